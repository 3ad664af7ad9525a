/*
 * Runs the trace check and then has the activity rebuild its placeholder, back to back on the same
 * thread.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ServiceStopTask implements Runnable {
    final HomeActivity activity;

    ServiceStopTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(85747);
        XMTraceApi.getInstance().checkTrace();
        // The placeholder is rebuilt only after the trace check returns.
        activity.initPlaceholder();
        AppMethodBeat.o(85747);
    }
}
