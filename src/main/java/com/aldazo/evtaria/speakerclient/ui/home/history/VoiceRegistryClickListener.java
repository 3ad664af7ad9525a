/*
 * Click handler for the order card's pay button; it keeps the holder passed to it, and
 * onSingleClick takes no action.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.View;

import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;

class VoiceRegistryClickListener extends AbstractOnSingleClickListener {
    final HistoryVoiceRegistryViewHolder holder;

    VoiceRegistryClickListener(HistoryVoiceRegistryViewHolder vh) {
        this.holder = vh;
    }

    @Override
    public void onSingleClick(View v) {

    }
}
