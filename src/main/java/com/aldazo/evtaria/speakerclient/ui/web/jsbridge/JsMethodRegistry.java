/*
 * Maps command names sent by the page to JsMethodHandler instances. The static map is created in
 * the class initializer. The private constructor fills it when InstanceHolder first loads, on the
 * first getInstance call. getHandler is an instance method, so the four entries are always present
 * by the time it runs.
 */
package com.aldazo.evtaria.speakerclient.ui.web.jsbridge;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册JS与原生的交互指令
 */
public class JsMethodRegistry {
    /**
     * Shared across the class and written only by the constructor, which runs once through
     * InstanceHolder.
     */
    private static Map<String, JsMethodHandler> handlers;

    static {
        AppMethodBeat.i(114271);
        handlers = new HashMap<>();
        AppMethodBeat.o(114271);
    }

    public static JsMethodRegistry getInstance() {
        AppMethodBeat.i(114264);
        JsMethodRegistry registry = InstanceHolder.INSTANCE;
        AppMethodBeat.o(114264);
        return registry;
    }

    /**
     * INSTANCE is created when the JVM first loads this holder, which happens once, on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        private static JsMethodRegistry INSTANCE;

        static {
            AppMethodBeat.i(113730);
            INSTANCE = new JsMethodRegistry();
            AppMethodBeat.o(113730);
        }
    }

    /**
     * Adding a page command means adding a put here with a JsMethodApi handler under the exact
     * name the page sends.
     */
    private JsMethodRegistry() {
        AppMethodBeat.i(114237);
        handlers.put("getUserInfo", new JsMethodApi.UserInfoHandler());
        handlers.put("getCurrentPlayTrack", new JsMethodApi.CurrentPlayTrackHandler());
        handlers.put("setCurrentPlayTrack", new JsMethodApi.SetCurrentPlayTrackHandler());
        handlers.put("setTrackTimeoutToast", new JsMethodApi.TrackTimeoutToastHandler());
        AppMethodBeat.o(114237);
    }

    /**
     * Returns null for an unregistered name, so callers must check before calling handle; the raw
     * JsMethodHandler type leaves the data type unchecked.
     */
    public JsMethodHandler getHandler(String methodName) {
        AppMethodBeat.i(114266);
        JsMethodHandler handler = handlers.get(methodName);
        AppMethodBeat.o(114266);
        return handler;
    }
}
