/*
 * Shows the web view's stored error text and does nothing when no text is stored.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ErrorTextRunnable implements Runnable {
    final PayWebChromeClient task;

    ErrorTextRunnable(PayWebChromeClient task) {
        this.task = task;
    }

    @Override
    public void run() {
        AppMethodBeat.i(6484);
        // A null or empty loadedUrl means there is nothing to show.
        if (TextUtils.isEmpty(this.task.webView.loadedUrl)) {
            AppMethodBeat.o(6484);
            return;
        }
        // For this one exact message the stored text is blanked, so the error text is shown empty.
        if ("网页无法打开".equals(this.task.webView.loadedUrl)) {
            this.task.webView.loadedUrl = "";
        }
        SmartHomePayDeviceWebView.showErrorText(this.task.webView, this.task.webView.loadedUrl);
        AppMethodBeat.o(6484);
    }
}
