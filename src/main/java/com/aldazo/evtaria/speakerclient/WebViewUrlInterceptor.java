/*
 * Observer for WebView URL loads that logs every URL and reports plain-http requests as a trace
 * event. HTTPS URLs, empty URLs, and http URLs whose lowercase form contains a static-resource
 * marker such as .js or .png are not reported.
 */
package com.aldazo.evtaria.speakerclient;

import android.text.TextUtils;
import android.webkit.WebView;

import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.webview.WebViewLoadUrlListener;

import java.util.Locale;

class WebViewUrlInterceptor implements WebViewLoadUrlListener.UrlObserver {
    final SpeakerApp app;

    WebViewUrlInterceptor(SpeakerApp app) {
        this.app = app;
    }

    @Override
    public void onRequest(WebView view, String url) {
        AppMethodBeat.i(53705);
        Logger.i("cf_test", "webview加载url：_____" + url);
        // 上报非https的http地址，静态资源除外
        if (!TextUtils.isEmpty(url) && url.startsWith("http") && !url.startsWith("https")) {
            Logger.e("cf_test", "webview加载非法url：_____" + url);
            String[] urlArray = new String[]{".js", ".css", ".ttf", ".png", ".jpg", ".jpeg", ".webp", ".awebp", ".svg", ".json", ".ico", ".gif", "imagev2"};
            for (String temp : urlArray) {
                if (url.toLowerCase(Locale.ROOT).contains(temp)) {
                    // The exit call is repeated before this early return, so the entry call at the
                    // top of the method still gets its matching exit.
                    AppMethodBeat.o(53705);
                    return;
                }
            }
            XMTraceApi.EventBuilder eventBuilder = new XMTraceApi.EventBuilder();
            // The event carries a fixed meta id, the service id others, and the full URL under the
            // key h5_url.
            eventBuilder.setMetaId(52764);
            eventBuilder.setServiceId("others");
            eventBuilder.put("h5_url", url);

            eventBuilder.send();
        }
        AppMethodBeat.o(53705);
    }
}
