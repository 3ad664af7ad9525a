/*
 * WebView client for WebViewFragment that restores missing login cookies on prepare-order pages,
 * sets loadError on failed loads and decides which URLs leave the WebView. tel: links open the
 * dialer, and the album pay address finishes the activity and posts ToggleFlagHolder(true). Other
 * schemes that do not start with http go to an ACTION_VIEW intent, and the rest fall through to
 * FixCrashWebViewClient.
 */
package com.aldazo.evtaria.speakerclient.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.utils.NetworkUtils2;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;

import org.greenrobot.eventbus.EventBus;

class WebViewFragmentClient extends FixCrashWebViewClient {

    final WebViewFragment webViewFragment;

    WebViewFragmentClient(WebViewFragment webViewFragment) {
        super();
        this.webViewFragment = webViewFragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (url.contains("m.ximalaya.com/trade/prepareorder")) {
            String cookies = CookieManager.getInstance().getCookie(url);
            // No cookie, or no _token among the cookies, makes loadWithCookies store fresh cookies
            // and reload the fragment's url.
            if (TextUtils.isEmpty(cookies) || !cookies.contains("_token")) {
                webViewFragment.loadWithCookies();
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // On a page whose address contains amap, errors are ignored while online; any other error
        // sets loadError so progress no longer reveals the content.
        if (view != null && view.getUrl() != null && view.getUrl().contains("amap") && NetworkUtils2.isNetworkConnected()) {
            return;
        }
        webViewFragment.loadError = true;
        // The retry view appears only when offline; an online error only sets the flag.
        if (!NetworkUtils2.isNetworkConnected()) {
            webViewFragment.showRetryView();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
        // For a null URL, returning false leaves the navigation to the WebView itself.
        if (requestUrl == null)
            return false;
        if (!TextUtils.isEmpty(requestUrl) && requestUrl.startsWith("tel:")) {
            webViewFragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(requestUrl)));
            return true;
        } else if (!TextUtils.isEmpty(requestUrl) && requestUrl.startsWith(EvtariaConstants.albumPayUrl)) {
            // The activity is finished before the event is posted, and subscribers to
            // ToggleFlagHolder receive true.
            webViewFragment.getActivity().finish();
            EventBus.getDefault().post(new EvtariaConstants.ToggleFlagHolder(true));
            return true;
        } else if (!TextUtils.isEmpty(requestUrl) && !requestUrl.startsWith("http")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                webViewFragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();

            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, requestUrl);
    }
}
