/*
 * WebView client for ShowResultActivity that keeps every navigation inside the same WebView; it
 * extends FixCrashWebViewClient, and the page start and finish hooks only pass through to it.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;

class ResultWebViewClient extends FixCrashWebViewClient {

    final ShowResultActivity activity;

    ResultWebViewClient(ShowResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppMethodBeat.i(79021);
        // 在当前 WebView 内打开链接
        view.loadUrl(url);
        AppMethodBeat.o(79021);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppMethodBeat.i(79023);
        super.onPageStarted(view, url, favicon);
        AppMethodBeat.o(79023);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AppMethodBeat.i(79024);
        super.onPageFinished(view, url);
        AppMethodBeat.o(79024);
    }
}
