/*
 * Click handler for the feedback title-bar item that NativeMenuHandler adds for message bit 4.
 * Each click writes one debug log line under the same tag ContactMenuListener uses.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.util.Log;

import com.ximalaya.ting.android.hybridview.view.TitleBarItem;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FeedbackMenuListener implements TitleBarItem.ItemClickListener {

    final NativeMenuHandler handler;

    FeedbackMenuListener(NativeMenuHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick() {
        AppMethodBeat.i(93881);
        try {
            Log.d("MyNativeHybridHandler", "-onMenuItemClicked-");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(93881);
    }

}
