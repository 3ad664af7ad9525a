/*
 * Builds plain threads that all carry the name XmPageMonitorExecutor. No daemon flag or priority
 * is set, so new Thread takes those from the creating thread.
 */
package com.ximalaya.ting.android.pagemonitor;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

final class MonitorThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(@NonNull Runnable r) {
        AppMethodBeat.i(1658);
        Thread thread = new Thread(r, "XmPageMonitorExecutor");
        AppMethodBeat.o(1658);
        return thread;
    }
}
