/*
 * Binds one history item to its push card holder. On a single click it runs the holder's card
 * check for that item through PushViewHolder.performCheckCard, and the check's result is
 * discarded.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.View;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PushItemClickListener extends AbstractOnSingleClickListener {
    final PushViewHolder owner;
    final XYSpeakerHistory.ListBean item;

    PushItemClickListener(PushViewHolder pushViewHolder, XYSpeakerHistory.ListBean item) {
        this.owner = pushViewHolder;
        this.item = item;
    }

    @Override
    public void onSingleClick(View view) {
        AppMethodBeat.i(88759);
        PushViewHolder.performCheckCard(owner, item);
        AppMethodBeat.o(88759);
    }
}
