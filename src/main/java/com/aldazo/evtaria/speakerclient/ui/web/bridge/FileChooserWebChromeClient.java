/*
 * Chrome client for the web fragment that reveals content once loading passes 80 percent, records
 * page titles in the shared sTitle and shows them through CashierTitleTask, and routes file-input
 * requests to a system chooser. The pending chooser callback lives on the fragment, so only one
 * request is open at a time.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FileChooserWebChromeClient extends WebChromeClient {

    final BaseWebViewFragment fragment;

    FileChooserWebChromeClient(BaseWebViewFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        AppMethodBeat.i(114640);
        super.onProgressChanged(view, newProgress);
        // Content appears at 80 percent rather than 100, unless the fragment is already showing
        // its retry view.
        if (newProgress >= 80 && !fragment.retryViewShown) {
            fragment.showContentView();
        }
        AppMethodBeat.o(114640);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        AppMethodBeat.i(114642);
        super.onReceivedTitle(view, title);
        if(TextUtils.isEmpty(title) || title.startsWith("http") || fragment.webView.getUrl().contains(title)) {
            BaseWebViewFragment.sTitle = "";
        }else {
            BaseWebViewFragment.sTitle = title;
        }
        Activity activity = fragment.getActivity();
        if(activity != null) {
            // The update is posted only while the fragment is attached; sTitle is set either way.
            activity.runOnUiThread(new CashierTitleTask(this));
        }
        AppMethodBeat.o(114642);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        AppMethodBeat.i(114653);
        // A request still waiting is answered with null first, so the page learns it was cancelled
        // before the new callback replaces it.
        if(fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(null);
            fragment.filePathCallback = null;
        }

        fragment.filePathCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            // The callback stays on the fragment so it can be answered when the chooser returns
            // under request code 5174.
            fragment.startActivityForResult(intent, 5174);
        } catch (ActivityNotFoundException e) {
            // With no app able to pick files, the page gets null and false tells WebView the
            // chooser was not handled.
            fragment.filePathCallback.onReceiveValue(null);
            fragment.filePathCallback = null;
            AppMethodBeat.o(114653);
            return false;
        }
        AppMethodBeat.o(114653);
        return true;
    }
}
