/*
 * Runnable that moves the shared AppStateMonitor from foreground to background: if the monitor is
 * in the foreground it clears the monitor's isForeground flag, broadcasts the new state and starts
 * a log upload, and otherwise it does nothing.
 */
package com.aldazo.evtaria.speakerclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ActivityLifecycleRunnable implements Runnable {
    final AppStateMonitor monitor;

    ActivityLifecycleRunnable(AppStateMonitor appStateMonitor) {
        this.monitor = appStateMonitor;
    }

    @Override // java.lang.Runnable
    public void run() {
        AppMethodBeat.i(53551);
        if (this.monitor.isForeground) {
            this.monitor.isForeground = false;
            AppStateMonitor appStateMonitor = this.monitor;
            appStateMonitor.sendAppStateBroadcast(appStateMonitor.isForeground);
            this.monitor.uploadLogOnBackground();
        }
        AppMethodBeat.o(53551);
    }
}
