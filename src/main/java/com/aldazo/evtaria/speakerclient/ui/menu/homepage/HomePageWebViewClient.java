/*
 * Web view client for the home page fragment that reports page load outcomes to the fragment,
 * serves a bundled script asset in place of the network copy, sends payment-app URLs to external
 * activities, and decides which other URLs the WebView may load. Both shouldInterceptRequest
 * overloads first notify WebViewLoadUrlListener, then choose between the asset and the superclass
 * response by the request's last path segment. shouldOverrideUrlLoading resets cookies for trusted
 * URLs and then defers to OrionWebViewUtil.checkUrl. Any certificate error cancels the load.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.web.CookieUtils;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewUtil;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;
import com.ximalaya.ting.android.xmutil.webview.WebViewLoadUrlListener;

import java.io.IOException;
import java.io.InputStream;

class HomePageWebViewClient extends FixCrashWebViewClient {
    final HomePageContentFragment fragment;
    HomePageWebViewClient(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        AppMethodBeat.i(95211);
        super.onPageStarted(webView, url, favicon);
        AppMethodBeat.o(95211);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AppMethodBeat.i(95219);
        super.onPageFinished(view, url);
        // Reports success to the fragment once the page finishes, pairing with the NETWOEKERROR
        // report in onReceivedError.
        fragment.onLoadCompleted(BaseFragment.LoadCompleteType.OK);
        AppMethodBeat.o(95219);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      WebResourceRequest request) {
        AppMethodBeat.i(95226);
        WebResourceResponse webResourceResponse = null;
        // 这里重定向加速访问
        InputStream in = null;
        // Called for every request before the asset check; nothing it returns is used here, so it
        // cannot change the response.
        WebViewLoadUrlListener.shouldInterceptRequest(view, request);
        // Android版本变量
        final int version = Build.VERSION.SDK_INT;
        // 判断版本大于等于21的时候
        if (version >= 21) {
            // 判断链接中是否含有需要用本地 assets 资源替换的文件
            if ("min.js".equals(request.getUrl().getLastPathSegment())) {
                // Reached only for an exact last path segment of min.js, so /lib/min.js?v=2 is
                // served from assets (the query is not part of the segment), while /lib/app.min.js
                // goes to the superclass.
                try {
                    // 使用WebResourceResponse加载本地的H5资源，参数一：文件类型,参数2：编码格式，参数3：数据流
                    in = SpeakerApp.getAppContext().getResources()
                            .getAssets().open("min.js");
                    webResourceResponse = new WebResourceResponse("application/x-javascript",
                            "utf-8", in);
                } catch (IOException e) {
                    // If the asset cannot be opened, the request falls back to the superclass so
                    // the network copy is used.
                    Log.d(HomePageContentFragment.TAG, "IOException");
                    webResourceResponse = super.shouldInterceptRequest(view, request);
                }
            } else {
                webResourceResponse = super.shouldInterceptRequest(view, request);
            }
        } else {
            webResourceResponse = super.shouldInterceptRequest(view, request);
        }
        AppMethodBeat.o(95226);
        return webResourceResponse;
    }

    /**
     * Same asset substitution for the String-URL callback, except that the asset is opened through
     * the fragment's resources rather than the application context.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        AppMethodBeat.i(95234);
        WebResourceResponse webResourceResponse = null;
        InputStream in = null;
        WebViewLoadUrlListener.shouldInterceptRequest(view, url);
        // 版本号小于21的时候
        if ("min.js".equals(Uri.parse(url).getLastPathSegment())) {
            try {
                in = fragment.getResources().getAssets()
                        .open("min.js");
                webResourceResponse = new WebResourceResponse("application/x-javascript",
                        "utf-8", in);
            } catch (IOException e) {
                Log.d(HomePageContentFragment.TAG, "IOException");
                webResourceResponse = super.shouldInterceptRequest(view, url);
            }
        } else {
            webResourceResponse = super.shouldInterceptRequest(view, url);
        }
        AppMethodBeat.o(95234);
        return webResourceResponse;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppMethodBeat.i(95248);
        // Returning false for an empty URL leaves loading to the WebView.
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(95248);
            return false;
        }
        // Payment-scheme URLs always return true so the WebView never tries to load them itself;
        // if no app handles the intent, the user only gets a toast asking them to install it.
        if (url.startsWith("weixin://wap/pay?")) {//微信支付
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ToastUtils2.showToastResource(R.string.orion_sdk_tips_install_weixin);
            }
            AppMethodBeat.o(95248);
            return true;
        }
        // Any URL beginning with alipay, including alipays:, is handed to an external activity,
        // and any exception from startActivity leads to the install toast.
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {//支付宝支付
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils2.showToastResource(R.string.orion_sdk_tips_install_alipay);
            }
            AppMethodBeat.o(95248);
            return true;
        }
        // Cookies are reset for this URL before it is checked, if it is on a host trusted with them.
        if (BaseWebViewFragment.isTrustedUrl(url)) {
            CookieUtils.clearAndSetCookies(url);
        }
        // With UNKNOWN_TYPE, checkUrl's result is returned as is, so true stops the WebView from
        // loading the URL. For any other hit type the result is inverted, so a URL that passes
        // checkUrl is loaded and one that fails is blocked.
        if (view.getHitTestResult().getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
            boolean result = OrionWebViewUtil.checkUrl(fragment.getHostActivity(), url);
            AppMethodBeat.o(95248);
            return result;
        }
        if (!OrionWebViewUtil.checkUrl(fragment.getHostActivity(), url)) {
            AppMethodBeat.o(95248);
            return true;
        }
        AppMethodBeat.o(95248);
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        AppMethodBeat.i(95252);
        // Cancels the request on every SSL error, whatever its type, so the load does not continue
        // past it.
        handler.cancel();
        AppMethodBeat.o(95252);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        AppMethodBeat.i(95215);
        super.onReceivedError(view, request, error);
        // Marks the fragment's load as a network error for any error reported through this
        // overload.
        fragment.onLoadCompleted(BaseFragment.LoadCompleteType.NETWOEKERROR);
        AppMethodBeat.o(95215);
    }
}
