/*
 * Fetches a WebView GET itself through a shared OkHttp client and hands the body back as a
 * response stream. A request goes ahead only when the DNS cache has entries for its URL, the query
 * does not opt out, and the call is off the main thread. The WebView's headers and cookies are
 * copied over and a marker header is added. Only a 200 reply with a usable Content-Type becomes a
 * StreamWebResourceResponse carrying the reply's headers; every other outcome, including any
 * thrown error, returns null.
 */
package com.aldazo.evtaria.xmhybrid.externalapp;

import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.dnscache.DnsCacheManager;

import com.sina.util.dnscache.model.DomainInfoWrapper;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseCall;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Re-fetches a request through the WebView DNS client; null lets the WebView load it itself.
public class SonicWebResourceLoader {

    /**
     * Fetched lazily from BaseCall on first network use and kept for the lifetime of this loader.
     */
    private OkHttpClient httpClient;
    /**
     * Fallback encoding used when Content-Type has no charset parameter.
     */
    private static final String charsetName = Charset.defaultCharset().name();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse loadSonicResponse(WebResourceRequest request) {
        Uri uri = request.getUrl();
        DomainInfoWrapper info = null;
        try {
            info = DnsCacheManager.getInstance().getDomainInfo(uri.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the URL has no cached domain entries, or the lookup threw, the request is not
        // proxied.
        if (info == null || info.domainInfos == null || info.domainInfos.size() == 0) {
            return null;
        }

        String sonic = uri.getQueryParameter("sonic");
        String sonicAnother = uri.getQueryParameter("_sonic");
        // Either ?sonic=no or ?_sonic=0 opts the page out; other values, such as sonic=yes, do
        // not.
        if ("no".equals(sonic) || "0".equals(sonicAnother)) {
            return null;
        }

        Map<String, String> headers = request.getRequestHeaders();

        Request.Builder builder = new Request.Builder();
        if (headers != null && headers.size() > 0) {
            Set<Map.Entry<String, String>> set = headers.entrySet();
            for (Map.Entry<String, String> entry : set) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        builder.url(uri.toString());

        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies held in the WebView's cookie store are copied onto the outgoing request by hand.
        String cookie = cookieManager.getCookie(uri.toString());
        if (!TextUtils.isEmpty(cookie)) {
            builder.addHeader("Cookie", cookieManager.getCookie(uri.toString()));
        }
        builder.addHeader("WEB_VIEW_DNS_PROXY", "yes");
        // The request is executed synchronously, so never on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }

        try {
            if (httpClient == null) {
                httpClient = BaseCall.getInstanse().getOkHttpClientFormWebViewDNS();
            }
            // Non-200 replies and replies without a Content-Type have their body closed and are
            // rejected.
            Response response = httpClient.newCall(builder.build()).execute();
            if (response.code() != 200) {
                response.body().close();
                return null;
            }

            String contentType = response.header("Content-Type");
            if (TextUtils.isEmpty(contentType)) {
                response.body().close();
                return null;
            }

            Map<String, String> headerList = new HashMap<>();
            Headers responseHeaders = response.headers();
            if (responseHeaders != null && responseHeaders.size() > 0) {
                Set<String> responseHeaderSet = responseHeaders.names();
                for (String responseHeader : responseHeaderSet) {
                    // Each header name keeps a single value, because Headers.get returns the last
                    // value for a name.
                    headerList.put(responseHeader, responseHeaders.get(responseHeader));
                }
            }
            String charset = "";
            String mimeType = "";
            // For example, "text/html; charset=utf-8" splits into two parts: the part with "=" and
            // "charset" yields "utf-8", and the part with "/" yields "text/html". A single part
            // such as "image/png" is the mime type with no charset. Three or more parts leave
            // mimeType empty, and zero parts skip this block; either way the result is null.
            String[] tmp = contentType.split(";");
            if (tmp.length > 0) {
                if (tmp.length == 2) {
                    for (String s : tmp) {
                        if (s.contains("=") && s.contains("charset")) {
                            String[] sArrays = s.split("=");
                            if (sArrays.length == 2) {
                                charset = sArrays[1];
                            }

                        } else if (s.contains("/")) {
                            mimeType = s;
                        }
                    }
                } else if (tmp.length == 1 && tmp[0].contains("/")) {
                    mimeType = tmp[0];
                }

                if (TextUtils.isEmpty(mimeType)) {
                    return null;
                }

                // The body stream is passed on unread, and is left open for the WebView to read.
                InputStream in = response.body().byteStream();
                WebResourceResponse resourceResponse = buildResponse(mimeType,
                        TextUtils.isEmpty(charset) ? charsetName : charset,
                        in
                );
                if (headerList.size() > 0) {
                    resourceResponse.setResponseHeaders(headerList);
                }
                return resourceResponse;
            }
        } catch (Throwable e) {
            return null;
        }

        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private static WebResourceResponse buildResponse(String mimeType, String encoding, InputStream data) {
        return new StreamWebResourceResponse(mimeType, encoding, data);
    }
}
