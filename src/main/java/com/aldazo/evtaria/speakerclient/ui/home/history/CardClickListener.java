/*
 * Click handler for the image history card. It first lets the owning ImageCardHolder route the
 * card's link itself, and otherwise passes the card to the holder's openLink.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.View;

import com.sdk.orion.lib.history.event.MaskLayerGoneEvent;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

/**
 * item点击
 */
class CardClickListener extends AbstractOnSingleClickListener {
    final ImageCardHolder owner;

    CardClickListener(ImageCardHolder owner) {
        this.owner = owner;
    }

    @Override
    protected void onSingleClick(View v) {
        AppMethodBeat.i(87715);
        // not handled by the scheme router, hand the link to the host
        if (!this.owner.tryHandleLink(this.owner.boundItem)) {
            // bindData assigns boundItem before it attaches this listener to either image view, so
            // boundItem is already set whenever a click arrives through those views.
            this.owner.openLink(this.owner.boundItem.getResponse().getCard());
        } else {
            // handled, dismiss the mask layer
            EventBus.getDefault().post(new MaskLayerGoneEvent());
        }
        AppMethodBeat.o(87715);
    }
}
