/*
 * Handles messages on the given looper. Message code 1 resets ManualExposureHelper.started to
 * false; other codes only reach the base Handler.
 */
package com.ximalaya.ting.android.xmtrace;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

final class ManualExposureHandler extends Handler {

    ManualExposureHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            ManualExposureHelper.started = false;
        }
    }
}
