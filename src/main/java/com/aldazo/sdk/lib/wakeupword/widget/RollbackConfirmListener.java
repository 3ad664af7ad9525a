/*
 * Confirm-button action of the rollback dialog. It sends the rollback request for the stored wake
 * word id and then finishes the activity at once, without waiting for the request's reply.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.app.Activity;
import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RollbackConfirmListener implements DialogInterface.OnClickListener {

    final int wakeWordId;
    final Activity activity;

    RollbackConfirmListener(int wakeWordId, Activity activity) {
        this.wakeWordId = wakeWordId;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(44890);
        // 回滚唤醒词并关闭页面
        WakeWordRollbackHelper.rollback(wakeWordId);
        activity.finish();
        AppMethodBeat.o(44890);
    }
}
