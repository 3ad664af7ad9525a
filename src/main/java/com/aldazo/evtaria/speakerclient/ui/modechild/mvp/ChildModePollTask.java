/*
 * Runnable that drives polling: each run schedules its next run on the presenter's main-looper
 * handler, then asks the SDK for the current child mode and hands the answer to a
 * ChildModePollCallback.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild.mvp;

import com.sdk.orion.orion.OrionClient;

class ChildModePollTask implements Runnable {

    final ModeChildPresenterImpl presenter;

    ChildModePollTask(ModeChildPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // reschedule itself every 5 seconds until polling is stopped
        presenter.handler.postDelayed(presenter.pollTask, 5000);
        // Rescheduling happens before the request, so a new request goes out every 5 seconds
        // whether or not the previous one has answered.
        OrionClient.getInstance().getChildModeXY(new ChildModePollCallback(this));
    }
}
