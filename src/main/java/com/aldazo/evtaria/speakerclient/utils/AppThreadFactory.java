/*
 * Names each thread it creates APP_Start# plus a counter starting at 1, so threads show up as
 * APP_Start#1, APP_Start#2 and so on.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class AppThreadFactory implements ThreadFactory {

    private final AtomicInteger threadNumber;

    AppThreadFactory() {
        AppMethodBeat.i(127415);
        threadNumber = new AtomicInteger(1);
        AppMethodBeat.o(127415);
    }

    @Override
    public Thread newThread(Runnable r) {
        AppMethodBeat.i(127416);
        // getAndIncrement is atomic, so threads created at the same time still get distinct
        // numbers.
        Thread result = new Thread(r, "APP_Start#" + threadNumber.getAndIncrement());
        AppMethodBeat.o(127416);
        return result;
    }
}
