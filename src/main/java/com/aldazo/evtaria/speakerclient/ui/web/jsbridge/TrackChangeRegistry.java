/*
 * Looks up TrackChangeListener instances by name from a singleton created lazily through
 * InstanceHolder. Unlike JsMethodRegistry, the map is an instance field built in the constructor.
 * Its only entry, "onTrackChanged", routes to HybridScriptInvoker.TrackChangedNotifier.
 */
package com.aldazo.evtaria.speakerclient.ui.web.jsbridge;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册音箱状态变化与H5交互的列表
 */
public class TrackChangeRegistry {
    private Map<String, TrackChangeListener> handlers;

    public static TrackChangeRegistry getInstance() {
        AppMethodBeat.i(113146);
        TrackChangeRegistry registry = InstanceHolder.INSTANCE;
        AppMethodBeat.o(113146);
        return registry;
    }

    private static class InstanceHolder {
        private static TrackChangeRegistry INSTANCE;

        static {
            AppMethodBeat.i(112058);
            INSTANCE = new TrackChangeRegistry();
            AppMethodBeat.o(112058);
        }
    }

    private TrackChangeRegistry() {
        AppMethodBeat.i(113143);
        handlers = new HashMap<>();
        // 注册播放控制变化的方法回调
        handlers.put("onTrackChanged", new HybridScriptInvoker.TrackChangedNotifier());
        AppMethodBeat.o(113143);
    }

    /**
     * Returns null for any name except "onTrackChanged", so callers need a null check before
     * notifying.
     */
    public TrackChangeListener getHandler(String methodName) {
        AppMethodBeat.i(113149);
        TrackChangeListener listener = handlers.get(methodName);
        AppMethodBeat.o(113149);
        return listener;
    }
}
