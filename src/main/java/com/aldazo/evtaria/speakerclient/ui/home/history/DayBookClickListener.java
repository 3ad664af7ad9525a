/*
 * Click listener that carries one history bean, its card and the list position. On a single click
 * it hands all three unchanged to the owner's onButtonClick, and it keeps no other state.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.View;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DayBookClickListener extends AbstractOnSingleClickListener {
    final ImageTextButtonViewHolder owner;
    final XYSpeakerHistory.ListBean bean;
    final XYSpeakerHistory.ListBean.ResponseBean.CardBean card;
    final int position;

    /**
     * All four values are captured when the listener is built, so showing different data needs a
     * new listener.
     */
    DayBookClickListener(ImageTextButtonViewHolder owner, XYSpeakerHistory.ListBean bean, XYSpeakerHistory.ListBean.ResponseBean.CardBean card, int position) {
        this.owner = owner;
        this.bean = bean;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onSingleClick(View view) {
        AppMethodBeat.i(87461);
        owner.onButtonClick(bean, card, position);
        AppMethodBeat.o(87461);
    }
}
