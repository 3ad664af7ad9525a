/*
 * Holds the WebView and the message's port string for one bridge call. The view is held only
 * weakly, so a pending call does not keep the view alive. A main-looper Handler is shared by every
 * instance.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.web.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class JsCallContext {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private WeakReference<WebView> viewRef;
    private String port;


    public JsCallContext(WebView view, String port) {
        viewRef = new WeakReference<>(view);
        this.port = port;
    }
}
