/*
 * Click handler that reads the activity's text field and passes non-empty input to
 * BarcodeActivity.encode; empty input only shows a short toast.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 提交按钮点击监听
 */
class BarcodeSubmitListener implements View.OnClickListener {

    final BarcodeActivity activity;

    BarcodeSubmitListener(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(78867);
        String content = activity.contentInput.getText().toString();
        // TextUtils.isEmpty only rejects null or zero-length text, so whitespace such as " " still
        // reaches encode.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(activity, "请先输入条形码内容!!", Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(78867);
            return;
        }

        activity.encode(content);
        AppMethodBeat.o(78867);
    }
}
