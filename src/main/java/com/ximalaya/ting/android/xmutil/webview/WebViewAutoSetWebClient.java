package com.ximalaya.ting.android.xmutil.webview;

import android.webkit.WebView;

/** Gives a WebView the crash-safe client (FixCrashWebViewClient). */
public class WebViewAutoSetWebClient {

    public static void setWebClient(WebView webView) {
        if (webView != null) {
            webView.setWebViewClient(new FixCrashWebViewClient());
        }
    }
}
