/*
 * Loads the home cover through the activity and then refreshes the token, in that order, on
 * whichever thread runs the task.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PostInitTask implements Runnable {
    final HomeActivity activity;

    PostInitTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(85652);
        activity.fetchHomeCover();
        XimalayaApiClient.refreshXmToken();
        AppMethodBeat.o(85652);
    }
}
