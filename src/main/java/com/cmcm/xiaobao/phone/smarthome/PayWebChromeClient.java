/*
 * Watches page titles in the web view of SmartHomePayDeviceWebView. It stores a cleaned title in
 * pageTitle and then runs ErrorTextRunnable on the UI thread. Progress callbacks only keep the
 * default behaviour.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PayWebChromeClient extends WebChromeClient {
    final SmartHomePayDeviceWebView payWebView;


    PayWebChromeClient(SmartHomePayDeviceWebView smartHomePayDeviceWebView) {
        this.payWebView = smartHomePayDeviceWebView;
    }


    @Override 
    public void onProgressChanged(WebView webView, int newProgress) {
        AppMethodBeat.i(6494);
        super.onProgressChanged(webView, newProgress);
        AppMethodBeat.o(6494);
    }

    @Override 
    public void onReceivedTitle(WebView webView, String title) {
        AppMethodBeat.i(6496);
        super.onReceivedTitle(webView, title);
        // Titles that are empty or just the page address are not shown
        if (TextUtils.isEmpty(title) || title.startsWith("http") || this.payWebView.webView.getUrl().contains(title)) {
            title = "";
        }
        this.payWebView.pageTitle = title;
        Activity activity = this.payWebView.getActivity();
        // With no attached activity the title is still stored, but the UI runnable is not posted.
        if (activity != null) {
            activity.runOnUiThread(new ErrorTextRunnable(this));
        }
        AppMethodBeat.o(6496);
    }
}
