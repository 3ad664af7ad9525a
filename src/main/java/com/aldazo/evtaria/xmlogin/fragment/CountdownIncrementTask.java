/*
 * Runnable that advances the SMS countdown by one tick on its fragment, then has the fragment
 * redraw the timing label from the new count.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 计时递增
 */
class CountdownIncrementTask implements Runnable {

    /**
     * this
     */
    final SmsVerificationCodeFragment fragment;

    /**
     * 计时递增
     * @param fragment this
     */
    CountdownIncrementTask(SmsVerificationCodeFragment fragment) {this.fragment = fragment;}

    @Override
    public void run() {
        AppMethodBeat.i(11594);
        fragment.countdown++;
        fragment.refreshTimingView();
        AppMethodBeat.o(11594);
    }

}
