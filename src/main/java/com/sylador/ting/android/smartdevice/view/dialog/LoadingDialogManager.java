package com.sylador.ting.android.smartdevice.view.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

/** One progress dialog at a time for the smart-device pages (binding, unbinding). */
public final class LoadingDialogManager {
    private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();
    private ProgressDialog mDialog;

    private LoadingDialogManager() {
    }

    public static LoadingDialogManager getInstance() {
        return INSTANCE;
    }

    /** Shows a progress dialog with message (none if empty); the previous one, if any, goes. */
    public void showProgressDialog(Context context, String message, boolean cancelable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        hideProgressDialog();
        mDialog = new ProgressDialog(context);
        if (!TextUtils.isEmpty(message)) {
            mDialog.setMessage(message);
        }
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void hideProgressDialog() {
        if (mDialog != null) {
            try {
                mDialog.dismiss();
            } catch (RuntimeException ignored) {
                // the page it belonged to is gone
            }
            mDialog = null;
        }
    }
}
