/*
 * Posts the wrapped task on ToastManager2's main handler, with a 150 ms delay when there is no top
 * activity or that activity is finishing, and with no delay otherwise.
 */
package com.ximalaya.ting.android.xdeviceframework.util.toast;

import android.app.Activity;

import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DelayedPostTask implements Runnable {
    final Runnable task;

    DelayedPostTask(Runnable task) {
        this.task = task;
    }
    @Override
    public void run() {
        AppMethodBeat.i(19634);
        Activity activity = BaseApplication.getTopActivity();
        final long delay = (activity == null || activity.isFinishing()) ? 150 : 0;
        ToastManager2.mainHandler.postDelayed(task, delay);
        AppMethodBeat.o(19634);
    }
}
