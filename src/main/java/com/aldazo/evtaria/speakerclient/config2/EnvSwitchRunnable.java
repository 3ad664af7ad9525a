/*
 * Applies a dialog choice on the background task: only a changed index is stored and leads to a
 * delayed logout and restart, while picking the current row does nothing.
 */
package com.aldazo.evtaria.speakerclient.config2;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class EnvSwitchRunnable implements Runnable {

    final DebugDialogClickListener listener;
    final int which;

    EnvSwitchRunnable(DebugDialogClickListener listener, int i) {
        this.listener = listener;
        this.which = i;
    }

    @Override
    public void run() {
        AppMethodBeat.i(54165);
        if (this.listener.helper.getEnvironment() != this.which) {
            this.listener.helper.setEnvironment(this.which);
            this.listener.helper.scheduleRestart(this.listener.activity, this.listener.relaunch);
        }
        AppMethodBeat.o(54165);
    }
}
