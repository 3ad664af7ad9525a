/*
 * ReadyCallback whose only effect is to start the countdown on its SMS fragment, so the countdown
 * begins when onReady fires rather than when this object is created.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 刷新
 */
class ReadyRefreshListener implements ReadyCallback {

    /**
     * this
     */
    final SmsVerificationCodeFragment fragment;

    /**
     * 刷新
     * @param fragment this
     */
    ReadyRefreshListener(SmsVerificationCodeFragment fragment) {this.fragment = fragment;}

    @Override
    public void onReady() {
        AppMethodBeat.i(11605);
        fragment.startCountdown();
        AppMethodBeat.o(11605);
    }

}
