/*
 * WebView client for HelpWebView that turns load errors into the retry view while the device is
 * offline, and routes link clicks through the fragment's checkUrl.
 */
package com.aldazo.evtaria.speakerclient.ui.web;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.aldazo.evtaria.speakerclient.utils.NetworkUtils2;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;

class HelpWebViewClient extends FixCrashWebViewClient {

    final HelpWebView helpWebView;

    HelpWebViewClient(HelpWebView helpWebView) {
        super();
        this.helpWebView = helpWebView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // While a network is connected, the error is ignored and loadError stays false, so the
        // chrome client can still reveal the content.
        if (NetworkUtils2.isNetworkConnected()) {
            return;
        }
        helpWebView.loadError = true;
        helpWebView.showRetryView();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
        if (requestUrl == null)
            return true;

        // Returning true stops the WebView's default handling for URLs the fragment opened
        // elsewhere.
        if (helpWebView.checkUrl(helpWebView.getActivity(), requestUrl)) {
            return true;
        }
        // URLs that checkUrl does not take are loaded into this same WebView, and true is returned
        // because the load is already started here.
        view.loadUrl(requestUrl);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }
}
