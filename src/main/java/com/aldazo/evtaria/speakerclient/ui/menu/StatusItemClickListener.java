/*
 * Passes the index of a tapped SpeakerStatusView list item straight to
 * ContentFragment.handleMenuAction; the listener holds no state of its own.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import com.sdk.orion.ui.baselibrary.widget.speakerstatus.SpeakerStatusView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Desc : 状态栏点击
 */
class StatusItemClickListener implements SpeakerStatusView.OnItemClickListener {
    final ContentFragment contentFragment;

    StatusItemClickListener(ContentFragment fragment) {
        this.contentFragment = fragment;
    }

    @Override
    public void onClickListInfo(int item) {
        AppMethodBeat.i(92117);
        contentFragment.handleMenuAction(item);
        AppMethodBeat.o(92117);
    }
}
