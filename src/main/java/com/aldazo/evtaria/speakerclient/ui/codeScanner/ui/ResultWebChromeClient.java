/*
 * Chrome client for ShowResultActivity's WebView that drives the activity's progressBar from load
 * progress and logs page titles.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.ui;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ResultWebChromeClient extends WebChromeClient {

    final ShowResultActivity activity;

    ResultWebChromeClient(ShowResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        AppMethodBeat.i(79027);
        super.onProgressChanged(webView, newProgress);

        // Progress runs from 0 to 100; at 100 the bar is hidden, and any lower value shows it
        // again, so a new load after a finished one makes it reappear.
        if (newProgress == 100) {
            // 隐藏进度条
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
        AppMethodBeat.o(79027);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        AppMethodBeat.i(79030);
        super.onReceivedTitle(webView, title);
        // Logged at error level under the tag "ShowResultActivity"; the title is not shown
        // anywhere in the UI.
        Log.e("ShowResultActivity", "onReceivedTitle: "+title );
        AppMethodBeat.o(79030);
    }
}
