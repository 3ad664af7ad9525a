/*
 * Forwards history view events to the fragment. An item click is delegated and its result
 * returned, and top and initial loads start the matching fragment load. Flinging the "hi" item or
 * reaching the bottom dismisses the fragment's popup window.
 */
package com.aldazo.evtaria.speakerclient.ui.history;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryOperateListener implements OrionSpeakerHistoryView.OnOperateListener {
    final HistoryFragment fragment;

    HistoryOperateListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onClickItem(int position, XYSpeakerHistory.ListBean data) {
        AppMethodBeat.i(84428);
        // The boolean comes straight from the fragment and is passed back to the history view
        // unchanged.
        boolean result = fragment.onClickItem(position, data);
        AppMethodBeat.o(84428);
        return result;
    }

    @Override
    public boolean onClickItem(int position, XYSpeakerHistory.ListBean.ResponseBean.OrderBean data) {

        // Clicks on an order inside a response are not handled here and always report false.
        return false;
    }

    @Override
    public void onFlingHiItem() {
        AppMethodBeat.i(84430);
        fragment.dismissPopulateWindow();
        AppMethodBeat.o(84430);
    }

    @Override
    public void onClickListInfo(int position) {
        AppMethodBeat.i(84433);
        fragment.onClickListInfo(position);
        AppMethodBeat.o(84433);
    }

    @Override
    public void onLoadTop() {
        AppMethodBeat.i(84435);
        fragment.loadTop();
        AppMethodBeat.o(84435);
    }

    @Override
    public void onLoadBottom() {
        AppMethodBeat.i(84437);
        fragment.dismissPopulateWindow();
        AppMethodBeat.o(84437);
    }

    @Override
    public void onLoadInit() {
        AppMethodBeat.i(84438);
        fragment.loadFirst();
        AppMethodBeat.o(84438);
    }
}
