package com.aldazo.evtaria.speakerclient;

import java.util.function.Supplier;

import host.SignedIn;

/** Runs the main looper until what a background answer brings is there (at most 20 s). */
public final class Until {
    private Until() {
    }

    public static <T> T there(Supplier<T> what) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            SignedIn.idle();
            T t = what.get();
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("not there within 20 s");
    }
}
