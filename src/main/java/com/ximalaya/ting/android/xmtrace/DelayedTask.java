/*
 * Timer task that, once its delay elapses, hands the stored runnable to the monitor's executor
 * under the page key, so the resulting Future is recorded for that page.
 */
package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.TimerTask;

class DelayedTask extends TimerTask {
    final String key;
    final ScrollExposureMonitor monitor;
    final Runnable task;

    DelayedTask(ScrollExposureMonitor monitor, String key, Runnable task) {
        this.monitor = monitor;
        this.key = key;
        this.task = task;
    }

    @Override
    public void run() {
        AppMethodBeat.i(81929);
        this.monitor.submitTask(this.key, this.task);
        AppMethodBeat.o(81929);
    }
}
