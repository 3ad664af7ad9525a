/*
 * Handles the reply when history is pulled in at the top of the list. A failure shows a network
 * message while the fragment is attached. A page with more data is loaded at the top, and a final
 * page goes to the fragment's finish handling if loading is not yet marked finished. An empty
 * reply just stops load-more on the view.
 */
package com.aldazo.evtaria.speakerclient.ui.history;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryTopLoadCallback extends JsonXYCallback<XYSpeakerHistory> {
    final HistoryFragment fragment;

    HistoryTopLoadCallback(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int errorId, String errorMessage) {
        AppMethodBeat.i(84473);
        // getString requires an attached fragment, hence the isAdded guard before building the
        // message.
        if (fragment.isAdded()) {
            fragment.historyView.onTopLoadFail(fragment.getString(R.string.orion_sdk_network_not_good));
        }
        AppMethodBeat.o(84473);
    }

    @Override
    public void onSucceed(XYSpeakerHistory data) {
        AppMethodBeat.i(84472);
        // Null data or a count of 0 falls to stopLoadMore, so the view is told to stop loading
        // without being given rows.
        if (data != null && data.getPageInfo().getCount() > 0) {
            if (data.getPageInfo().isHasMore()) {
                fragment.loadFinished = false;
                fragment.historyView.loadTopData(data);
            } else if (!fragment.loadFinished) {
                fragment.updateIfFinishData(HistoryFragment.LoadType.TOP, data);
            }
        } else {
            fragment.historyView.stopLoadMore();
        }
        AppMethodBeat.o(84472);
    }
}
