/*
 * Delivers a PlayHistoryList to a HistoryXmFragment through the static handleHistoryResult with
 * true, but only while canUpdateUi returns true; otherwise the answer is dropped. On failure,
 * under the same check, it shows the network-error view when the fragment has no items and ends
 * the refresh state.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryXmCallback implements ResultCallback {
    final HistoryXmFragment fragment;

    HistoryXmCallback(HistoryXmFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(@NonNull PlayHistoryList playHistoryList) {
        AppMethodBeat.i(117418);
        if (fragment.canUpdateUi()) {
            HistoryXmFragment.handleHistoryResult(fragment, playHistoryList, true);
        }
        AppMethodBeat.o(117418);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback
    public void onFail(String errorMsg) {
        AppMethodBeat.i(117422);
        if (fragment.canUpdateUi()) {
            if (fragment.items.isEmpty()) {
                fragment.showNetworkError();
            }
            fragment.refreshComplete();
        }
        AppMethodBeat.o(117422);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(117426);
        onSuccess((PlayHistoryList) result);
        AppMethodBeat.o(117426);
    }
}
