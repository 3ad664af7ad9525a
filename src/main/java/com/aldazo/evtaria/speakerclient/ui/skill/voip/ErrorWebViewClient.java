/*
 * Watches page-load errors in the VoIP web view and switches it to the retry view only when the
 * device has no network connection.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.voip;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.aldazo.evtaria.speakerclient.utils.NetworkUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;

class ErrorWebViewClient extends FixCrashWebViewClient {

    final VoipWebView webView;

    ErrorWebViewClient(VoipWebView voipWebView) {
        this.webView = voipWebView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppMethodBeat.i(109511);
        super.onPageStarted(view, url, favicon);
        AppMethodBeat.o(109511);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        AppMethodBeat.i(109512);
        // When a connection is present, the error changes nothing here: loadFailed keeps its value
        // and the current view stays.
        super.onReceivedError(view, request, error);

        if (NetworkUtils2.isNetworkConnected()) {
            //TODO 在加统计页 打印个日志输出
        } else {
            webView.loadFailed = true;
            webView.showRetryView();
        }
        AppMethodBeat.o(109512);
    }

}
