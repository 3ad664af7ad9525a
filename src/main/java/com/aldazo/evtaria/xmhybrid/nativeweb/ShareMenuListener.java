/*
 * Click handler for the share title-bar item added for message bit 16. It runs
 * handler.shareListener with a null View, reading the field at click time and skipping the call
 * when it is null.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.ximalaya.ting.android.hybridview.view.TitleBarItem;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ShareMenuListener implements TitleBarItem.ItemClickListener {

    final NativeMenuHandler handler;

    ShareMenuListener(NativeMenuHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick() {
        AppMethodBeat.i(93893);
        if (handler.shareListener != null) {
            handler.shareListener.onClick(null);
        }
        AppMethodBeat.o(93893);
    }

}
