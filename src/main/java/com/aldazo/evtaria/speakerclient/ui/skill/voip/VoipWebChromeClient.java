/*
 * Relays WebView progress, title and file-chooser events to the owning VoipWebView, and reveals
 * its content once loading is far enough along.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.voip;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.web.PromptWebChromeClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VoipWebChromeClient extends PromptWebChromeClient {

    final VoipWebView webView;

    VoipWebChromeClient(VoipWebView voipWebView) {
        this.webView = voipWebView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        AppMethodBeat.i(109514);
        super.onProgressChanged(view, newProgress);
        // Content appears from 60 percent progress on, but not while loadFailed is set, so the
        // retry view is not replaced; for example, progress 75 with loadFailed false shows the
        // content.
        if (newProgress >= 60 && !webView.loadFailed) {
            webView.showContentView();
        }
        AppMethodBeat.o(109514);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        AppMethodBeat.i(109513);
        super.onReceivedTitle(view, title);
        ContainsFragmentActivity containsFragmentActivity = (ContainsFragmentActivity) webView.getActivity();
        if (title != null && containsFragmentActivity != null) {
            // A title meaning the page cannot be opened is shown as an empty title; any other
            // non-null title is copied to the activity.
            containsFragmentActivity.setTitle("网页无法打开".equals(title) ? "" : title);
        }
        AppMethodBeat.o(109513);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        AppMethodBeat.i(109515);
        // Returning true means the app handles the chooser itself, so the stored callback must
        // later be given the chosen files.
        this.webView.filePathCallback = filePathCallback;
        this.webView.setImageChooser();
        AppMethodBeat.o(109515);
        return true;
    }
}
