/*
 * Reports the push-permission state using the application context, then asks the activity to check
 * personality, one after the other on the thread running the task.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import com.aldazo.evtaria.speakerclient.push.utils.PushUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PushRegisterTask implements Runnable {
    final HomeActivity activity;

    PushRegisterTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(85758);
        PushUtils.reportPushGrant(activity.getApplicationContext());
        activity.checkPersonality();
        AppMethodBeat.o(85758);
    }
}
