/*
 * Chrome client for WebViewFragment. It keeps the JS prompt bridge from PromptWebChromeClient and
 * reveals the content once progress reaches 60, unless loadError is set.
 */
package com.aldazo.evtaria.speakerclient.ui.web;

import android.webkit.WebView;

class WebViewFragmentChromeClient extends PromptWebChromeClient {

    final WebViewFragment webViewFragment;

    WebViewFragmentChromeClient(WebViewFragment webViewFragment) {
        super();
        this.webViewFragment = webViewFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress >= 60 && !webViewFragment.loadError) {
            webViewFragment.showContentView();
        }
    }

}
