/*
 * Thread factory that names each thread it creates "LoginRequest #n", with n counting up from 1
 * for each factory instance.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class LoginThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCounter;

    LoginThreadFactory() {
        AppMethodBeat.i(317);
        threadCounter = new AtomicInteger(1);
        AppMethodBeat.o(317);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        AppMethodBeat.i(318);
        // getAndIncrement is atomic, so concurrent calls get distinct numbers: the first thread is
        // #1 and the second #2. The caller must start the thread.
        Thread thread = new Thread(runnable, "LoginRequest #" + threadCounter.getAndIncrement());
        AppMethodBeat.o(318);
        return thread;
    }
}
