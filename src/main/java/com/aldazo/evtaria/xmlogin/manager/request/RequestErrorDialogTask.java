/*
 * Shows a dialog built from a RequestError, adding a title and message when their text is
 * non-empty. Unlike ConfirmErrorDialogTask, it sets no positive button text or listener, and a
 * null error shows nothing.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import android.app.Activity;
import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.model2.RequestError;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 根据请求返回的错误信息弹出提示框
 */
class RequestErrorDialogTask implements Runnable {

    final RequestError error;
    final Activity activity;

    RequestErrorDialogTask(RequestError error, Activity activity) {
        this.error = error;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(22150);
        if (error == null) {
            AppMethodBeat.o(22150);
            return;
        }
        DialogBuilder2 builder = new DialogBuilder2(activity);
        if (!TextUtils.isEmpty(error.getTitle())) {
            builder.setTitle(error.getTitle());
        }
        if (!TextUtils.isEmpty(error.getDescription())) {
            builder.setMessage((CharSequence) error.getDescription());
        }
        // Starts at 1, so the count is 2 exactly when a cancel button is added. The flag on plus a
        // non-empty label gives showPositiveAndNegative, and anything else gives showPositiveOnly.
        int buttonCount = 1;
        if (error.isHasCancelButton() && !TextUtils.isEmpty(error.getCancelButtonText())) {
            buttonCount++;
            builder.setNegativeButton(error.getCancelButtonText(), null);
        }
        if (buttonCount == 2) {
            builder.showPositiveAndNegative();
        } else {
            builder.showPositiveOnly();
        }
        AppMethodBeat.o(22150);
    }
}
