/*
 * ReadyCallback that marks the login fragment's hint-state view as selected when onReady fires, so
 * the selected look is applied only once the ready signal arrives.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 选中
 */
class SelectOnReadyListener implements ReadyCallback {

    /**
     * this
     */
    final GetAndVerifySmsCodeFragment fragment;

    /**
     * 选中
     * @param fragment this
     */
    SelectOnReadyListener(GetAndVerifySmsCodeFragment fragment) {this.fragment = fragment;}

    @Override
    public void onReady() {
        AppMethodBeat.i(11488);
        fragment.loginHintStateView.setSelected(true);
        AppMethodBeat.o(11488);
    }

}
