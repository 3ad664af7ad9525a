/*
 * Advances GetAndVerifySmsCodeFragment's countdown by one on each run, then asks the fragment to
 * refresh the countdown text; the caller decides how often it runs, so countdownSeconds counts
 * runs, not measured time.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CountdownTickRunnable implements Runnable {
    final GetAndVerifySmsCodeFragment fragment;

    CountdownTickRunnable(GetAndVerifySmsCodeFragment getAndVerifySmsCodeFragment) {
        this.fragment = getAndVerifySmsCodeFragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(11446);
        fragment.countdownSeconds++;
        fragment.updateCountdownText();
        AppMethodBeat.o(11446);
    }
}
