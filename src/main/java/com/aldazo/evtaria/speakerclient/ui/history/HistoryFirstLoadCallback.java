/*
 * Handles the first page of history. A failure passes the server's message to the view. Success
 * updates the "hi" image, then either loads the page while more remain or runs the fragment's
 * finish handling if loading is not yet marked finished.
 */
package com.aldazo.evtaria.speakerclient.ui.history;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryFirstLoadCallback extends JsonXYCallback<XYSpeakerHistory> {
    final HistoryFragment fragment;

    HistoryFirstLoadCallback(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int errorId, String errorMessage) {
        AppMethodBeat.i(84459);
        // Unlike the top and bottom callbacks, the raw errorMessage is shown and no isAdded check
        // is made.
        fragment.historyView.onFirstLoadFail(errorMessage);
        AppMethodBeat.o(84459);
    }

    @Override
    public void onSucceed(XYSpeakerHistory data) {
        AppMethodBeat.i(84456);
        fragment.onDisplayHiImage(data);
        // Null data skips loadFirstData; it reaches updateIfFinishData(FIRST, null) when loading
        // is not yet marked finished.
        if (data != null && data.getPageInfo().isHasMore()) {
            fragment.loadFinished = false;
            fragment.historyView.loadFirstData(data);
        } else if (!fragment.loadFinished) {
            fragment.updateIfFinishData(HistoryFragment.LoadType.FIRST, data);
        }
        AppMethodBeat.o(84456);
    }
}
