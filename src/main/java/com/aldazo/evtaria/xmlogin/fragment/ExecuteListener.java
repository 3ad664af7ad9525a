/*
 * Dialog callback that, when the dialog's action executes, calls
 * GetAndVerifySmsCodeFragment.requestSmsCodeIfIdle and does nothing else, so any guard against
 * duplicate sends lives in that method.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ExecuteListener implements com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder.DialogCallback {
    final GetAndVerifySmsCodeFragment fragment;

    ExecuteListener(GetAndVerifySmsCodeFragment getAndVerifySmsCodeFragment) {
        this.fragment = getAndVerifySmsCodeFragment;
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(11452);
        fragment.requestSmsCodeIfIdle();
        AppMethodBeat.o(11452);
    }
}
