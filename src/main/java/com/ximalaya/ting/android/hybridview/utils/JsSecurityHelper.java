package com.ximalaya.ting.android.hybridview.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;
import com.ximalaya.ting.android.hybridview.HybridHost;

/** Guards the JS bridge: which host may call native code, and when a WebView may still be loaded. */
public class JsSecurityHelper {

    /** A call is only served for a living host that still has its WebView. */
    public static boolean isAccessAllowed(HybridHost host) {
        return host != null && host.isAlive() && host.getWebView() != null;
    }

    /** A call coming from a page of another host than the one the WebView shows is refused. */
    public static boolean isUrlForbidden(String url, String viewUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(viewUrl)) {
            return false;
        }
        String callHost = Uri.parse(url).getHost();
        String viewHost = Uri.parse(viewUrl).getHost();
        return callHost != null && viewHost != null && !callHost.equalsIgnoreCase(viewHost);
    }

    public static boolean isWebViewAccessible(HybridHost host) {
        return host != null && host.isAlive() && host.getWebView() != null;
    }

    public static boolean isWebViewLoadable(HybridHost host) {
        return isWebViewAccessible(host);
    }

    /** Loads a URL or "javascript:" text into a WebView that may already be gone. */
    public static void loadUrl(WebView webView, String url) {
        if (webView == null || url == null) {
            return;
        }
        webView.loadUrl(url);
    }

    /** Answers the page's inject request: tells its bridge that the native side is ready. */
    public static void injectComponent(WebView webView) {
        loadUrl(webView, "javascript:window.YA && YA.ready && YA.ready()");
    }
}
