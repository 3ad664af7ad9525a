/*
 * Carries the calling WebView and the port from a JSBridge URL into a handler method, with a
 * main-thread Handler shared by all instances.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 * 持有发起调用的WebView（弱引用）以及调用URL中的port
 */
public class JsBridgeResponder {

    /**
     * Held weakly so a pending responder does not keep a destroyed WebView alive.
     */
    private WeakReference<WebView> webViewRef;

    private String port;

    private static Handler mainHandler;

    static {
        AppMethodBeat.i(114956);
        // Created once at class load and bound to the main looper, so posted work runs on the UI
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(114956);
    }

    public JsBridgeResponder(WebView webView, String port) {
        AppMethodBeat.i(114950);
        this.webViewRef = new WeakReference<>(webView);
        this.port = port;
        AppMethodBeat.o(114950);
    }
}
