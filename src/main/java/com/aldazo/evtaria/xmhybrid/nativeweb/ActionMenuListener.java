/*
 * Runs the View.OnClickListener stored on a TitleBar.ActionType when its title-bar item is
 * clicked. NativeMenuHandler creates it for message bit 128, and the click is passed on with a
 * null View.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.view.View;

import com.sylador.ting.android.framework.smartdevice.view.TitleBar;
import com.ximalaya.ting.android.hybridview.view.TitleBarItem;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ActionMenuListener implements TitleBarItem.ItemClickListener {

    final NativeMenuHandler handler;
    final TitleBar.ActionType actionType;

    ActionMenuListener(NativeMenuHandler handler, TitleBar.ActionType actionType) {
        this.handler = handler;
        this.actionType = actionType;
    }

    @Override
    public void onClick() {
        AppMethodBeat.i(93907);
        // The listener is read at click time, so whatever actionType.listener holds then is what
        // runs. A null listener makes the click a no-op.
        View.OnClickListener listener = actionType.listener;
        if (listener != null) {
            listener.onClick(null);
        }
        AppMethodBeat.o(93907);
    }

}
