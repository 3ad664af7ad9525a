package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Passes page titles from the web view to the pay screen and blanks titles that look like an
 * address.
 */
class PayWebChromeClient extends WebChromeClient {
    final SmartHomePayDeviceWebView payWebView;


    PayWebChromeClient(SmartHomePayDeviceWebView smartHomePayDeviceWebView) {
        this.payWebView = smartHomePayDeviceWebView;
    }


    @Override 
    public void onProgressChanged(WebView webView, int i) {
        AppMethodBeat.i(6494);
        super.onProgressChanged(webView, i);
        AppMethodBeat.o(6494);
    }

    @Override 
    public void onReceivedTitle(WebView webView, String str) {
        AppMethodBeat.i(6496);
        super.onReceivedTitle(webView, str);
        // Titles that are empty or just the page address are not shown
        if (TextUtils.isEmpty(str) || str.startsWith("http") || this.payWebView.webView.getUrl().contains(str)) {
            str = "";
        }
        this.payWebView.pageTitle = str;
        // The title is stored first. It is only posted to the UI thread while the view has an
        // activity.
        Activity activity_2 = this.payWebView.getActivity();
        if (activity_2 != null) {
            activity_2.runOnUiThread(new ErrorTextRunnable(this));
        }
        AppMethodBeat.o(6496);
    }
}
