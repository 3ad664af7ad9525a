/*
 * Delivers a parsed HistoryMusicList to a HistoryMusicFragment, but only while canUpdateUi returns
 * true, so an answer that arrives after that point is dropped. Success goes to handleResult with
 * true. Failure shows the network-error view if no items are listed yet and ends the refresh
 * state.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryMusicList;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryMusicListCallback extends JsonXYCallback<HistoryMusicList> {
    final HistoryMusicFragment fragment;

    HistoryMusicListCallback(HistoryMusicFragment fragment) {
        this.fragment = fragment;
    }

    public void onSucceed(HistoryMusicList result) {
        AppMethodBeat.i(117044);
        if (fragment.canUpdateUi()) {
            fragment.handleResult(result, true);
        }
        AppMethodBeat.o(117044);
    }

    @Override // com.sdk.orion.callback.JsonXYCallback
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(117045);
        if (fragment.canUpdateUi()) {
            // Items already shown keep the list visible, so an empty list is the only case that
            // switches to the error view.
            if (fragment.items.isEmpty()) {
                fragment.showNetworkError();
            }
            fragment.refreshComplete();
        }
        AppMethodBeat.o(117045);
    }

}
