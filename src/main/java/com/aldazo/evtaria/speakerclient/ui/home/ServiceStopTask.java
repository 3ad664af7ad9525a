package com.aldazo.evtaria.speakerclient.ui.home;

import com.ximalaya.ting.android.xmtrace.S;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ServiceStopTask implements Runnable {
    final HomeActivity activity;

    ServiceStopTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(85747);
        S.h().w();
        // The placeholder is rebuilt only after S.h().w() returns.
        activity.initPlaceholder();
        AppMethodBeat.o(85747);
    }
}
