/*
 * Handles the reply to a request for older history at the bottom of the list. A failure shows a
 * network message on the history view. A non-empty page updates the "hi" image, then is either
 * appended while more pages remain or handed to the fragment's finish handling.
 */
package com.aldazo.evtaria.speakerclient.ui.history;

import android.util.Log;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryBottomLoadCallback extends JsonXYCallback<XYSpeakerHistory> {
    final HistoryFragment fragment;

    HistoryBottomLoadCallback(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int errorId, String errorMessage) {
        AppMethodBeat.i(84488);
        // getString needs the fragment attached to a context, so the failure message is shown only
        // while isAdded is true.
        if (fragment.isAdded()) {
            fragment.historyView.onBottomLoadFail(fragment.getString(R.string.orion_sdk_network_not_good));
        }
        AppMethodBeat.o(84488);
    }

    @Override
    public void onSucceed(XYSpeakerHistory data) {
        AppMethodBeat.i(84483);
        Log.d("test_home_hi", "" + new Gson().toJson(data));
        // Null data or a page count of 0 leaves both the list and the fragment's state unchanged.
        if (data != null && data.getPageInfo().getCount() > 0) {
            fragment.onDisplayHiImage(data);
            if (data.getPageInfo().isHasMore()) {
                // A page with more data behind it marks loading as not finished before it is
                // appended.
                fragment.loadFinished = false;
                fragment.historyView.loadBottomData(data);
            } else {
                fragment.updateIfFinishData(HistoryFragment.LoadType.BOTTOM, data);
            }
        }
        AppMethodBeat.o(84483);
    }
}
