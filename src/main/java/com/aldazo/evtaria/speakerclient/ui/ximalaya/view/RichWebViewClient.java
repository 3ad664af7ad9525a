/*
 * WebView client for RichWebView that sends link clicks to an optional URL listener. When a page
 * finishes, it asks the page script to report the body height and then notifies an optional
 * page-finished listener.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.webkit.WebView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;

class RichWebViewClient extends FixCrashWebViewClient {
    final RichWebView webView;

    RichWebViewClient(RichWebView view) {
        this.webView = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppMethodBeat.i(123526);
        // Both branches return true, so the WebView never loads a clicked URL itself. The listener
        // is called only for its side effects, and its result does not change the outcome.
        if (this.webView.urlClickListener == null || !this.webView.urlClickListener.onUrlClick(url)) {
            AppMethodBeat.o(123526);
            return true;
        }
        AppMethodBeat.o(123526);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AppMethodBeat.i(123525);
        // This calls JsInterface.resize in the page with the body height, so it only has an effect
        // if the page exposes a JavaScript object by that name.
        view.loadUrl("javascript:JsInterface.resize(document.body.getBoundingClientRect().height)");
        if (this.webView.pageFinishedListener != null) {
            this.webView.pageFinishedListener.onFinished();
        }
        AppMethodBeat.o(123525);
    }
}
