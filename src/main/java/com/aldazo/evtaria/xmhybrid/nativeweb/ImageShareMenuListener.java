/*
 * Forwards each title-bar click to the View.OnClickListener that NativeMenuHandler takes from
 * message.obj when bit 512 is set.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.view.View;

import com.ximalaya.ting.android.hybridview.view.TitleBarItem;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ImageShareMenuListener implements TitleBarItem.ItemClickListener {

    final NativeMenuHandler handler;
    final View.OnClickListener clickListener;

    ImageShareMenuListener(NativeMenuHandler handler, View.OnClickListener listener) {
        this.handler = handler;
        clickListener = listener;
    }

    @Override
    public void onClick() {
        AppMethodBeat.i(93899);
        // The listener is called with a null View and is not null-checked, so the one passed in
        // must be non-null.
        clickListener.onClick(null);
        AppMethodBeat.o(93899);
    }

}
