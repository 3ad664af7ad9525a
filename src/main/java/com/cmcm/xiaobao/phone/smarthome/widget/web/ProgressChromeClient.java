/*
 * Shows the fragment's content once page progress reaches the shared threshold, unless the main
 * page failed. For example, progress 45 does nothing and 60 or more shows the content.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.web;

import android.webkit.WebView;

class ProgressChromeClient extends JsPromptChromeClient {

    final WebViewFragment fragment;

    ProgressChromeClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress is reported many times per load, so showContentView may run more than once.
        if (newProgress >= fragment.progressThreshold && !fragment.loadFailed) {
            fragment.showContentView();
        }
    }
}
