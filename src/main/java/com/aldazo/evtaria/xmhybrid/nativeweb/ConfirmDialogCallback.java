/*
 * OK-button callback for the alert dialog built in NativeWebChromeClient.onJsAlert: onExecute
 * confirms the JsResult it was created with, reporting acceptance to the page's pending JavaScript
 * alert, while CancelDismissListener covers dismissal.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.sylador.ting.android.framework.smartdevice.view.dialog.DialogBuilder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ConfirmDialogCallback implements DialogBuilder.DialogCallback {
    final NativeWebChromeClient owner;
    final JsResult jsResult;

    ConfirmDialogCallback(NativeWebChromeClient nativeWebChromeClient, JsResult result) {
        owner = nativeWebChromeClient;
        jsResult = result;
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(93796);
        jsResult.confirm();
        AppMethodBeat.o(93796);
    }
}
