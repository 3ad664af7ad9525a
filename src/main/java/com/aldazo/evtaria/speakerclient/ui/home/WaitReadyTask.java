/*
 * Holds back the start-up guide until the upgrade popup is gone, checking again every 100 ms by
 * reposting itself.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.os.Handler;

import com.aldazo.evtaria.speakerclient.devicebind.UpgradePopup;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class WaitReadyTask implements Runnable {
    final HomeActivity activity;

    WaitReadyTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(85723);
        if (UpgradePopup.showing) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. Example: if the popup closes at 250 ms, the guide shows at the 300 ms
            // check.
            new Handler().postDelayed(this, 100);
        } else {
            activity.showStartupGuide();
        }
        AppMethodBeat.o(85723);
    }
}
