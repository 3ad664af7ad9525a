/*
 * Receives the outcome of a control request sent by DayBookViewHolder. Success leaves the views
 * unchanged. Failure or lack of support re-applies the holder's dayBookStatus through
 * updateButtonState, and a failure also toasts the message.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class InverseControlCallbackImpl implements OrionInverseControlCallback {
    final DayBookViewHolder owner;

    InverseControlCallbackImpl(DayBookViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int i, String s) {

    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(86165);
        // Re-applying the stored state also cancels a pending load timeout, unless that state is
        // loading itself.
        owner.updateButtonState(owner.dayBookStatus);
        ToastUtils.showToast(s);
        AppMethodBeat.o(86165);
    }

    @Override
    public void onNotSupport() {
        AppMethodBeat.i(86166);
        owner.updateButtonState(owner.dayBookStatus);
        AppMethodBeat.o(86166);
    }
}
