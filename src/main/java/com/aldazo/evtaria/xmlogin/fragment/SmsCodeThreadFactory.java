/*
 * Creates plain threads named GetAndVerifySmsCodeFragment#thread for whatever uses this factory,
 * which makes them easy to pick out in thread dumps; each call returns a new unstarted thread that
 * the caller must start.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

class SmsCodeThreadFactory implements ThreadFactory {
    final GetAndVerifySmsCodeFragment fragment;

    SmsCodeThreadFactory(GetAndVerifySmsCodeFragment getAndVerifySmsCodeFragment) {
        this.fragment = getAndVerifySmsCodeFragment;
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        AppMethodBeat.i(11417);
        Thread thread = new Thread(runnable, "GetAndVerifySmsCodeFragment#thread");
        AppMethodBeat.o(11417);
        return thread;
    }
}
