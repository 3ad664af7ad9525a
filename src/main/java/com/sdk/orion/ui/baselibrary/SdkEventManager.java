/*
 * Singleton that holds the one listener the host app registers and routes SDK events and status
 * queries to it. setEventListener replaces any earlier listener and removeEventListener clears it;
 * with no listener, events are dropped and queries return null or false.
 */
package com.sdk.orion.ui.baselibrary;

import com.sdk.orion.ui.baselibrary.listener.ISdkEventListener;
import com.sdk.orion.ui.baselibrary.listener.bean.AppMessage;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SdkEventManager {

    private SdkEventManager() {
    }

    /**
     * Holder class: its static initializer runs on the first getInstance call, and the JVM
     * initializes a class once, so only one instance is ever built.
     */
    private static class SingleHandler {
        private static final SdkEventManager mAppInstance;

        static {
            AppMethodBeat.i(51111);
            mAppInstance = new SdkEventManager();
            AppMethodBeat.o(51111);
        }
    }

    public static SdkEventManager getInstance() {
        AppMethodBeat.i(51114);
        SdkEventManager sdkEventManager = SingleHandler.mAppInstance;
        AppMethodBeat.o(51114);
        return sdkEventManager;
    }

    /**
     * 和app层事件交互通道
     */
    private ISdkEventListener mISdkEventListener;

    public AppMessage getAppMessage() {
        AppMethodBeat.i(51119);
        if (mISdkEventListener != null) {
            AppMessage appMessage = mISdkEventListener.getAppMessage();
            AppMethodBeat.o(51119);
            return appMessage;
        } else {
            AppMethodBeat.o(51119);
            return null;
        }
    }

    /**
     * False when no listener is set or the listener returns no message; otherwise it is the
     * message's own flag.
     */
    public boolean isMqttConnected() {
        AppMethodBeat.i(51122);
        if (mISdkEventListener == null ) {
            AppMethodBeat.o(51122);
            return false;
        }
        AppMessage appMessage = getAppMessage();
        if (appMessage == null) {
            AppMethodBeat.o(51122);
            return false;
        }
        boolean mqttConnected = appMessage.isMqttConnected();
        AppMethodBeat.o(51122);
        return mqttConnected;
    }

    public void removeEventListener() {
        mISdkEventListener = null;
    }

    /**
     * The event is handed to the listener directly, on the caller's thread.
     */
    public void sendEventToApp(String event) {
        AppMethodBeat.i(51117);
        if (mISdkEventListener != null) {
            mISdkEventListener.onSdkEvent(event);
        }
        AppMethodBeat.o(51117);
    }

    public void setEventListener(ISdkEventListener eventListener) {
        mISdkEventListener = eventListener;
    }

}
