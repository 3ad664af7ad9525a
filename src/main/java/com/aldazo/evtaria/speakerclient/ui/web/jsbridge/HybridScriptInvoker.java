/*
 * Lets native code call functions on the page's global hybrid object. TrackChangedNotifier is
 * registered under "onTrackChanged" in TrackChangeRegistry. It passes its data to
 * callHybridMethod, which loads a URL such as javascript:hybrid.onTrackChanged({...}) in the
 * WebView.
 */
package com.aldazo.evtaria.speakerclient.ui.web.jsbridge;

import android.webkit.WebView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 原生调用H5页面中hybrid对象方法的类
 */
public class HybridScriptInvoker {

    private static void callHybridMethod(WebView webView, String hybridMethodName, String data) {
        AppMethodBeat.i(112048);
        // Data is inserted unescaped as the argument, so it must already be a valid JavaScript
        // expression such as JSON text; webView must be non-null here, because this method has no
        // guard for it.
        String script = "javascript:hybrid." + hybridMethodName + "(" + data + ")";
        webView.loadUrl(script);
        AppMethodBeat.o(112048);
    }

    public static class TrackChangedNotifier implements TrackChangeListener {
        @Override
        public void notifyTrackChanged(WebView webView, String data) {
            AppMethodBeat.i(112043);
            callHybridMethod(webView, "onTrackChanged", data);
            AppMethodBeat.o(112043);
        }
    }
}
