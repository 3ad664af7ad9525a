/*
 * Dialog callback that finishes the host activity of the given GetAndVerifySmsCodeFragment. It
 * skips this when the fragment has no activity or the activity is already finishing.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.app.Activity;

import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder;

/** "确定退出" in the forced phone-binding page's exit dialog: leaves the login screen. */
class ConfirmExitListener implements DialogBuilder.DialogCallback {
    final GetAndVerifySmsCodeFragment fragment;

    ConfirmExitListener(GetAndVerifySmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExecute() {
        Activity activity = fragment.getHostActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
