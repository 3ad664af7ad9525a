/*
 * Receives the result of a playback control command sent from the play-history screen. On success
 * it calls notifyDataSetChanged on the fragment's adapter so that every row is bound again.
 * Failure and not-supported answers do nothing, so the list keeps its current look.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryMusicControlCallback implements OrionInverseControlCallback {
    final HistoryMusicFragment fragment;

    HistoryMusicControlCallback(HistoryMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback
    public void onSuccess(int code, String message) {
        AppMethodBeat.i(117053);
        fragment.adapter.notifyDataSetChanged();
        AppMethodBeat.o(117053);
    }

    @Override // com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback
    public void onFailed(int code, String message) {
    }

    @Override // com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback
    public void onNotSupport() {
    }
}
