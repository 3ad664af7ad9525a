/*
 * Chrome client for HelpWebView that reveals the page content once loading passes 60 percent and
 * copies each page title into the hosting activity's title.
 */
package com.aldazo.evtaria.speakerclient.ui.web;

import android.webkit.WebView;

import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;

class HelpWebChromeClient extends PromptWebChromeClient {

    final HelpWebView helpWebView;

    HelpWebChromeClient(HelpWebView helpWebView) {
        super();
        this.helpWebView = helpWebView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // loadError is set by HelpWebViewClient when a load fails while offline, and while it is
        // true, progress never replaces the retry view. For example, progress 60 with no error
        // shows the content, and 59 does not.
        if (newProgress >= 60 && !helpWebView.loadError) {
            helpWebView.showContentView();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        ContainsFragmentActivity fragmentActivity = ((ContainsFragmentActivity) helpWebView.getActivity());
        if (title != null && fragmentActivity != null) {
            // The title of a page that could not be opened is blanked instead of shown.
            if ("网页无法打开".equals(title)) {
                title = "";
            }
            fragmentActivity.setTitle(title);
        }


    }
}
