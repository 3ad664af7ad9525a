/*
 * Watches page navigation for the hybrid host. onPageStarted tells the host's lifecycle listeners
 * that the WebView is detached when a local file, a component URL, a non-APK http(s) page or a
 * blank page begins loading. shouldOverrideUrlLoading consumes one fixed injection URL and the
 * iting sync URLs, so the WebView never navigates to them. handleSchemeUrl is public and static
 * and needs no instance.
 */
package com.ximalaya.ting.android.hybridview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ximalaya.ting.android.hybridview.utils.JsSecurityHelper;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.net.URLDecoder;
import java.util.Set;

public class JsWebViewClient extends WebViewClient {

    private HybridHost hybridView;

    public JsWebViewClient(HybridHost hybridView) {
        this.hybridView = hybridView;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        AppMethodBeat.i(9363);
        super.onPageStarted(webView, url, bitmap);
        if (url.startsWith("file://") || url.contains("//component.xm") ||
                (url.startsWith("http") && !url.endsWith(".apk")) ||
                url.startsWith("about:blank")
                ) {
            Set<LifeCycleListener> listeners = hybridView.getLifeCycleListeners();
            if (listeners != null) {
                // The try wraps the whole loop, so one listener's exception stops the remaining
                // listeners from being notified.
                try {
                    for (LifeCycleListener listener : listeners) {
                        listener.onWebViewDetached(hybridView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(9363);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppMethodBeat.i(9360);
        // 处理注入域名
        if ("iting://inject.component.oxm".equals(url)) {
            // Only an exact string match is handled; returning true stops the WebView from loading
            // this URL.
            JsSecurityHelper.injectComponent(view);
            AppMethodBeat.o(9360);
            return true;
        }

        // Scheme URLs handled below are consumed too; every other URL returns false and loads
        // normally.
        if (handleSchemeUrl(url)) {
            AppMethodBeat.o(9360);
            return true;
        }

        AppMethodBeat.o(9360);
        return false;
    }

    public static boolean handleSchemeUrl(String url) {
        // 处理UBT Scheme
        AppMethodBeat.i(9368);
        Uri uri = Uri.parse(url);
        // Uri.parse does not validate, so the check rests on the scheme being exactly "iting" and
        // then on the host.
        if (uri != null && "iting".equals(uri.getScheme())) {
            String host = uri.getHost();
            if (TextUtils.equals(host, "sync.xmly.ubt")) {
                // Both parameters are optional; each is used only when non-empty, and the URL is
                // consumed either way.
                String data = uri.getQueryParameter("data");
                String pageKey = uri.getQueryParameter("__pageKey");

                if (!TextUtils.isEmpty(data)) {
                    // Errors from the tracking call are printed, not rethrown, so a bad payload
                    // still returns true.
                    try {
                        XMTraceApi.EventBuilder.setH5TrackInfo(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!TextUtils.isEmpty(pageKey)) {
                    XMTraceApi.getInstance().recordCustomEvent(pageKey);
                }

                AppMethodBeat.o(9368);
                return true;
            } else if (TextUtils.equals(host, "sync.xmly.xlog")) {
                String data = uri.getQueryParameter("data");

                if (!TextUtils.isEmpty(data)) {
                    try {
                        // getQueryParameter has already decoded the value once; this decodes it a
                        // second time before upload.
                        data = URLDecoder.decode(data, "utf-8");
                        XMTraceApi.getInstance().uploadDebugLog(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                AppMethodBeat.o(9368);
                return true;
            }
        }
        // Unknown iting hosts and non-iting schemes fall through to false.
        AppMethodBeat.o(9368);
        return false;
    }
}
