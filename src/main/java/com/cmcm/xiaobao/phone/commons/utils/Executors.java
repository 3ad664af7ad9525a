/*
 * Provides two shared Handlers, one on the main looper and one on a background HandlerThread named
 * "BgThread". Each is built in a create() factory passed to Singleton, and the getters return what
 * its get() yields.
 */
package com.cmcm.xiaobao.phone.commons.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class Executors {

    private Executors() {
        throw new IllegalAccessError();
    }

    private static Singleton<Handler> UI_HANDLER = new Singleton<Handler>() {
        @Override
        protected Handler create() {
            return new Handler(Looper.getMainLooper());
        }
    };

    private static Singleton<Handler> BG_HANDLER = new Singleton<Handler>() {
        @Override
        protected Handler create() {
            HandlerThread thread = new HandlerThread("BgThread", 0);
            // The thread must be started before getLooper, which returns null for a thread that is
            // not alive.
            thread.start();
            return new Handler(thread.getLooper());
        }
    };

    public static Handler getUiHandler() {
        return UI_HANDLER.get();
    }

    public static Handler getBgHandler() {
        return BG_HANDLER.get();
    }
}
