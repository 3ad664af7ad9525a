/*
 * When run by its Timer, this TimerTask calls connectTimeout on the Wi-Fi connect activity, on the
 * Timer's own thread.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.TimerTask;

/**
 * 连接超时任务.
 *
 */
class ConnectTimeoutTask extends TimerTask {
    // CHECKSTYLE IGNORE 1 LINE
    final WifiConnectActivity activity;

    ConnectTimeoutTask(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(81579);
        activity.connectTimeout();
        AppMethodBeat.o(81579);
    }

}
