/*
 * Builds and shows a dialog from a RequestError when run as a Runnable. The title, message and
 * each button are added only when their text is non-empty. The confirm button is wired to
 * ConfirmButtonListener, which navigates to the error's URL.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import android.app.Activity;
import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.model2.RequestError;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 根据请求返回的错误信息弹出提示框，确认按钮处理错误中携带的链接
 */
class ConfirmErrorDialogTask implements Runnable {

    final Activity activity;
    final RequestError error;

    ConfirmErrorDialogTask(Activity activity, RequestError error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        AppMethodBeat.i(22180);
        DialogBuilder2 builder = new DialogBuilder2(activity);
        if (!TextUtils.isEmpty(error.getTitle())) {
            builder.setTitle(error.getTitle());
        }
        if (!TextUtils.isEmpty(error.getDescription())) {
            builder.setMessage((CharSequence) error.getDescription());
        }
        // Counts the buttons actually added, and only a count of 2 selects the two-button layout.
        int buttonCount = 0;
        if (!TextUtils.isEmpty(error.getConfirmButtonText())) {
            buttonCount++;
            builder.setPositiveButton(error.getConfirmButtonText(), new ConfirmButtonListener(this));
        }
        // A cancel button needs both the flag and a non-empty label, and it gets a null listener.
        if (error.isHasCancelButton() && !TextUtils.isEmpty(error.getCancelButtonText())) {
            buttonCount++;
            builder.setNegativeButton(error.getCancelButtonText(), null);
        }
        // Example: confirm text present plus a labelled cancel button gives 2 and shows both
        // buttons; either one alone gives 1 and takes showPositiveOnly.
        if (buttonCount == 2) {
            builder.showPositiveAndNegative();
        } else {
            builder.showPositiveOnly();
        }
        AppMethodBeat.o(22180);
    }
}
