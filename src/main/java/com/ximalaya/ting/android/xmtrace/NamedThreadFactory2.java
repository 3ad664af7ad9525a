/*
 * Thread factory for the monitor's single-thread executor; every thread it makes is named
 * "xmtrace_run_task", so all submitted exposure tasks run on a thread of that name.
 */
package com.ximalaya.ting.android.xmtrace;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

final class NamedThreadFactory2 implements ThreadFactory {
    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        AppMethodBeat.i(81927);
        Thread thread = new Thread(runnable, "xmtrace_run_task");
        AppMethodBeat.o(81927);
        return thread;
    }
}
