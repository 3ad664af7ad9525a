/*
 * Hosts a WebView verification page and reports its outcome through WebViewCallback. attachWebView
 * configures a WebView and installs the client. loadUrl then records the page host, writes cookies
 * and loads the page. The page signals its result by navigating to a fixed app-scheme URL, whose
 * code and token query parameters choose between onSuccess and onFail; load errors also end in
 * onFail. The string given to setUrl is used as a semicolon-separated cookie list, so call setUrl
 * and attachWebView before loadUrl.
 */
package com.ximalaya.ting.android.tool.risk;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;
import com.ximalaya.ting.android.xmutil.webview.WebViewLoadUrlListener;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * <p> 验证页面管理类
 */
public class WebViewHelper {

    /**
     * Set by attachWebView and cleared by destroyWebView; loadUrl needs it set.
     */
    private WebView webView;
    /**
     * Read by syncCookies as the cookie string and split on semicolons into name=value pairs; null
     * or empty means no cookies are written.
     */
    private String url;
    /**
     * May be null; every call through it is guarded, so events are then dropped.
     */
    private WebViewCallback callback;
    /**
     * Host of the page passed to loadUrl; only requests to this host get the cookie pairs.
     */
    private volatile String pageHost;

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Applies the settings and installs CaptchaWebViewClient; a null view is skipped. Each exit
     * path closes the AppMethodBeat pair with the same id it opened with.
     */
    private void configureWebView(WebView view) {
        AppMethodBeat.i(12424);
        if (null == view) {
            AppMethodBeat.o(12424);
            return;
        }
        WebSettings settings = view.getSettings();

        settings.setBuiltInZoomControls(false);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setSupportZoom(true);

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);


        settings.setDomStorageEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // On API 21 and later, where this per-view switch exists, lets the page store third-party
        // cookies.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager cookiemanager = CookieManager.getInstance();
            cookiemanager.setAcceptThirdPartyCookies(view, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Debugging follows the config's debugMode and stays off when no config is set.
            WebView.setWebContentsDebuggingEnabled(RiskVerifyManager.getInstance().getConfig() != null ? RiskVerifyManager.getInstance().getConfig().debugMode : false);
        }

        view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Remove JavaScript interfaces.
            view.removeJavascriptInterface("searchBoxJavaBridge_");
            view.removeJavascriptInterface("accessibility");
            view.removeJavascriptInterface("accessibilityTraversal");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Any exception from enabling JavaScript is printed, and the view still gets its client
        // below.
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.setWebViewClient(new CaptchaWebViewClient());
        AppMethodBeat.o(12424);
    }

    public void setCallback(WebViewCallback callback) {
        this.callback = callback;
    }


    /**
     * Makes the view transparent and software-rendered, keeps it as this helper's view, then
     * configures it. A null view throws at the first call.
     */
    public void attachWebView(WebView webView) {
        AppMethodBeat.i(12421);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.webView = webView;
        configureWebView(this.webView);
        AppMethodBeat.o(12421);
    }

    /**
     * Unhooks the view from its parent, blanks it, drops its clients and destroys it. Any
     * exception is printed, and the field is cleared either way.
     */
    public void destroyWebView() {
        AppMethodBeat.i(12425);
        if (webView != null) {
            try {
                ((ViewGroup) webView.getParent()).removeView(this.webView);
                webView.loadUrl("about:blank");
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.setDownloadListener(null);
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webView = null;
        AppMethodBeat.o(12425);
    }

    private void syncCookies(Context context, String url) {
        AppMethodBeat.i(12429);
        String cookies = this.url;
        if (TextUtils.isEmpty(cookies)) {
            AppMethodBeat.o(12429);
            return;
        }

        // sync
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //mark sure cookieSyncManager been created
            CookieSyncManager.createInstance(context);
        }
        CookieManager instance = CookieManager.getInstance();

        //(1)开启CookieManager接受Cookie
        instance.setAcceptCookie(true);

        //（2）清除旧Cookies
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            instance.removeSessionCookie();
        } else {
            instance.removeSessionCookies(null);
        }

        // Built once per call and appended to every pair, so all pairs share one domain and path.
        String sMidDesc = ";" + "domain" + "=" + getCookieDomain(url) + ";" + "path" + "=" + "/" + ";";

        //（3）为url设置Cookies
        if (!TextUtils.isEmpty(cookies)) {
            String[] split = cookies.split(";");
            for (String s : split) {
                // Skips empty segments, such as the one between ;; in the cookie string.
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                String cookieInfo = s + sMidDesc;
                instance.setCookie(url, cookieInfo);
            }
        }

        //（4）同步Cookies
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //sync
            CookieSyncManager.getInstance().sync();
        } else {
            instance.flush();
        }
        AppMethodBeat.o(12429);
    }

    /**
     * An empty url is ignored. The host is stored before cookies are synced, so
     * shouldInterceptRequest can match later requests against it.
     */
    public void loadUrl(String url) {
        AppMethodBeat.i(12426);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(12426);
            return;
        }
        pageHost = getCookieDomain(url);
        syncCookies(webView.getContext(), url);
        webView.loadUrl(url);
        AppMethodBeat.o(12426);
    }

    public static String getCookieDomain(String url) {
        AppMethodBeat.i(12432);
        try {
            URL std = new URL(url);
            String host = std.getHost();
            if (TextUtils.isEmpty(host)) {
                host = ".host.example";
            }
            AppMethodBeat.o(12432);

            return host;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(12432);
        return ".host.example";
    }

    /**
     * Connects WebView events to callback: errors become onFail, the result URL becomes onSuccess
     * or onFail, and same-host requests re-run syncCookies.
     */
    private class CaptchaWebViewClient extends FixCrashWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            AppMethodBeat.i(12415);
            super.onPageFinished(view, url);
            AppMethodBeat.o(12415);
        }

        /**
         * Legacy error form: any error reported here, main frame or not, ends in onFail.
         */
        @Override
        public void onReceivedError(WebView view, final int errorCode, String description, String failingUrl) {
            AppMethodBeat.i(12412);
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (callback != null) {
                callback.onFail("操作失败");
            }
            AppMethodBeat.o(12412);
        }

        /**
         * Re-syncs the cookies for every requested url on the page's host.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Runs off the UI thread, where pageHost is read. Returning null lets the WebView load
            // the resource itself.
            AppMethodBeat.i(12409);
            WebViewLoadUrlListener.shouldInterceptRequest(view, url);
            // Runs only on API 21 and later, and only when the request host equals the page host;
            // a script from another host leaves the cookies untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getCookieDomain(url).equals(pageHost)) {
                syncCookies(view.getContext(), url);
            }
            AppMethodBeat.o(12409);

            return null;
        }

        /**
         * Consumes navigations to the fixed app-scheme prefix. A code of 0 calls onSuccess with
         * the token parameter, which may be null; any other or missing code calls onFail.
         * Returning true stops the WebView from loading that URL, and other URLs go to the parent
         * client.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppMethodBeat.i(12410);
            if (url != null && url.startsWith("appscheme://sync.captcha.example")) {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    String code = uri.getQueryParameter("code");
                    String token = uri.getQueryParameter("token");
                    if ("0".equals(code)) {
                        if (callback != null) {
                            callback.onSuccess(token);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail("验证失败");
                        }
                    }
                }
                AppMethodBeat.o(12410);
                return true;
            }
            boolean b = super.shouldOverrideUrlLoading(view, url);
            AppMethodBeat.o(12410);
            return b;
        }

        /**
         * API 21 form; it delegates to the string overload so both entry points share one rule.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            AppMethodBeat.i(12411);
            boolean b = shouldOverrideUrlLoading(view, request.getUrl().toString());
            AppMethodBeat.o(12411);

            return b;
        }

        /**
         * Only main-frame failures end in onFail; a failed subresource such as an image is
         * ignored.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, final WebResourceError error) {
            AppMethodBeat.i(12414);
            super.onReceivedError(view, request, error);
            if (callback != null && request.isForMainFrame()) {
                callback.onFail("操作失败");
            }
            AppMethodBeat.o(12414);
        }
    }

    /**
     * onFail carries a fixed user-facing message, not the WebView's error details.
     */
    public interface WebViewCallback {
        void onSuccess(String token);

        void onFail(String errorMessage);
    }
}
