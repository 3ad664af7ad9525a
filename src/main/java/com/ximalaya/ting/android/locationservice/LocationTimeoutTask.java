/*
 * Timer task that, when the timeout armed in LocationService.startLocating fires, stops locating
 * on the Timer thread.
 */
package com.ximalaya.ting.android.locationservice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.TimerTask;

class LocationTimeoutTask extends TimerTask {

    final LocationService owner;

    LocationTimeoutTask(LocationService owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        AppMethodBeat.i(6980);
        owner.stopLocating();
        AppMethodBeat.o(6980);
    }

}
