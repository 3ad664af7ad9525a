/*
 * Timer task that asks ScannerActivity to resume scanning: from the Timer thread it sends what 4
 * with obj "restart_review" to the activity's handler, whose thread does the actual work.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.ui;

import android.os.Bundle;
import android.os.Message;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.TimerTask;

/**
 * 重启扫描任务
 */
class RestartReviewTask extends TimerTask {
    final ScannerActivity activity;
    RestartReviewTask(ScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(78930);
        try {
            Message message = Message.obtain(activity.handler, 4, "restart_review");
            Bundle bundle = new Bundle();
            message.setData(bundle);
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(78930);
    }
}
