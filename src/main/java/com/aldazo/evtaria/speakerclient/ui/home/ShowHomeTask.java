/*
 * Wraps the activity's initSplash call in a Runnable so it can be handed to a thread or a handler.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ShowHomeTask implements Runnable {
    final HomeActivity activity;

    ShowHomeTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(85786);
        activity.initSplash();
        AppMethodBeat.o(85786);
    }
}
