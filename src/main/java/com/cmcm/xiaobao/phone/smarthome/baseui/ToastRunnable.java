/*
 * Wraps a showToast call on a BaseActivity with a fixed message in a Runnable, so the toast is
 * shown only when the runnable is run.
 */
package com.cmcm.xiaobao.phone.smarthome.baseui;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ToastRunnable implements Runnable {
    final BaseActivity activity;
    final String message;

    ToastRunnable(BaseActivity baseActivity, String message) {
        this.activity = baseActivity;
        this.message = message;
    }

    @Override
    public void run() {
        AppMethodBeat.i(15618);
        this.activity.showToast(this.message);
        AppMethodBeat.o(15618);
    }
}
