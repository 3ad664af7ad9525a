/*
 * Copies text chosen from a RichWebView selection action to the system clipboard and shows a short
 * toast. The clipboard service comes from the application context of the view's context. The first
 * onClick argument becomes the clip's label and the second becomes its text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.CustomToast;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CopyTextListener implements RichWebView.ActionSelectListener {
    final RichWebView webView;

    CopyTextListener(RichWebView view) {
        this.webView = view;
    }

    @Override
    public void onClick(String currentImageAddress, String currentText) {
        AppMethodBeat.i(123532);
        // The toast is shown before the copy is attempted, so it appears even if setting the clip
        // fails.
        CustomToast.showToast("已复制");
        ((ClipboardManager) this.webView.getContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(currentImageAddress, currentText));
        AppMethodBeat.o(123532);
    }
}
