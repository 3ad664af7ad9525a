/*
 * Sets DebugHelper's tap count back to zero; registerClick posts it two seconds after each tap
 * that does not complete three.
 */
package com.aldazo.evtaria.speakerclient.config2;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ResetCountRunnable implements Runnable {

    final DebugHelper helper;

    ResetCountRunnable(DebugHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        AppMethodBeat.i(54162);
        this.helper.resetClickCount();
        AppMethodBeat.o(54162);
    }
}
