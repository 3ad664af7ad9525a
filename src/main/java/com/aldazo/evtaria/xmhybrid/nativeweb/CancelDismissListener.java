/*
 * Dismiss listener for the alert dialog built in NativeWebChromeClient.onJsAlert: when that dialog
 * is dismissed it cancels the JsResult it was created with, which ends the page's pending
 * JavaScript alert call.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CancelDismissListener implements DialogInterface.OnDismissListener {
    final NativeWebChromeClient owner;
    final JsResult jsResult;

    CancelDismissListener(NativeWebChromeClient nativeWebChromeClient, JsResult result) {
        owner = nativeWebChromeClient;
        jsResult = result;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppMethodBeat.i(93803);
        jsResult.cancel();
        AppMethodBeat.o(93803);
    }
}
