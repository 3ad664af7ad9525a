/*
 * Mirrors the bound-service state into HomeActivity.serviceBound: the connect callback sets it to
 * true, and the disconnect callback sets it to false.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BoundServiceConnection implements ServiceConnection {
    final HomeActivity activity;

    BoundServiceConnection(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The binder is ignored, so callers can see whether the service is bound but get no interface
     * to it from here.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        AppMethodBeat.i(85619);
        activity.serviceBound = true;
        AppMethodBeat.o(85619);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        AppMethodBeat.i(85623);
        activity.serviceBound = false;
        AppMethodBeat.o(85623);
    }
}
