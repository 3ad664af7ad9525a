/*
 * Main-thread handler that hides the warning tip when the delayed message from showTip arrives.
 */
package com.ximalaya.ting.android.hybridview.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TipHandler extends Handler {

    final WarnTipViewManager manager;

    TipHandler(WarnTipViewManager warnTipViewManager, Looper looper) {
        super(looper);
        this.manager = warnTipViewManager;
    }

    @Override
    public void dispatchMessage(Message msg) {
        AppMethodBeat.i(44602);
        // Every message hides the tip, whatever its what value; showTip posts what 0 two seconds
        // after showing. Because dispatchMessage is overridden, handleMessage and any posted
        // Runnable or message callback are bypassed.
        switch (msg.what){
            case 0:
                manager.setTipVisibility(View.GONE);
                break;
            default:
                manager.setTipVisibility(View.GONE);
                break;
        }
        AppMethodBeat.o(44602);
    }
}
