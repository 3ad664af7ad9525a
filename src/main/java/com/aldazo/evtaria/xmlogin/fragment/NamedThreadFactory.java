/*
 * Thread factory that names every thread it creates SmsVerificationCodeFragment#thread and runs
 * the given Runnable. Priority and daemon status come from the calling thread, as the plain Thread
 * constructor does.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

/**
 * 命名线程
 */
class NamedThreadFactory implements ThreadFactory {

    /**
     * this
     */
    final SmsVerificationCodeFragment fragment;

    /**
     * 命名线程
     * @param fragment this
     */
    NamedThreadFactory(SmsVerificationCodeFragment fragment) {this.fragment = fragment;}

    @Override
    public Thread newThread(@NonNull Runnable r) {
        AppMethodBeat.i(11590);
        Thread thread = new Thread(r, "SmsVerificationCodeFragment#thread");
        AppMethodBeat.o(11590);
        return thread;
    }

}
