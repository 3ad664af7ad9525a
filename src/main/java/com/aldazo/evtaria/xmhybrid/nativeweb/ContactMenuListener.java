/*
 * Click handler for the contact title-bar item that NativeMenuHandler adds for message bit 64; a
 * click writes one debug log line.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.util.Log;

import com.ximalaya.ting.android.hybridview.view.TitleBarItem;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ContactMenuListener implements TitleBarItem.ItemClickListener {

    final NativeMenuHandler handler;

    ContactMenuListener(NativeMenuHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick() {
        AppMethodBeat.i(93888);
        // The log line is written only while handler.fragment.getActivity() returns an activity;
        // otherwise the click does nothing between the paired AppMethodBeat calls.
        if (handler.fragment.getActivity() != null) {
            try {
                Log.d("MyNativeHybridHandler", "-onMenuItemClicked-");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(93888);
    }

}
