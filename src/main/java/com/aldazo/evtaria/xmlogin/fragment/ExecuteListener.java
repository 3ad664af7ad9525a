package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Delegates execution to requestSmsCodeIfIdle. Any check for a request already in flight is left
 * to that method.
 */
class ExecuteListener implements com.ximalaya.ting.android.xdeviceframework.view.a.i.a_2 {
    final GetAndVerifySmsCodeFragment fragment;

    ExecuteListener(GetAndVerifySmsCodeFragment getAndVerifySmsCodeFragment) {
        this.fragment = getAndVerifySmsCodeFragment;
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(11452);
        GetAndVerifySmsCodeFragment.requestSmsCodeIfIdle(fragment);
        AppMethodBeat.o(11452);
    }
}
