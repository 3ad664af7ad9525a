/*
 * Keeps a text-button card and its holder. On a single click it passes the link of the first UI
 * entry's button to the holder's handleHostJump. The card must have at least one UI entry with
 * attributes and a button, or the click throws.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.View;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TextButtonCardClickListener extends AbstractOnSingleClickListener {
    final HistoryTextButtonViewHolder owner;
    final XYSpeakerHistory.ListBean.ResponseBean.CardBean card;

    TextButtonCardClickListener(HistoryTextButtonViewHolder historyTextButtonViewHolder, XYSpeakerHistory.ListBean.ResponseBean.CardBean cardBean) {
        this.owner = historyTextButtonViewHolder;
        this.card = cardBean;
    }

    @Override
    public void onSingleClick(View view) {
        AppMethodBeat.i(88871);
        this.owner.handleHostJump(((XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean) this.card.getUi().get(0)).getAttr().getButton().link);
        AppMethodBeat.o(88871);
    }
}
