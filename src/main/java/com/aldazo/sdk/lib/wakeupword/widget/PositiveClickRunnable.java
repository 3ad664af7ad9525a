/*
 * Delayed task posted by WakeWordSelectDialog's OK click. When it runs, it reads the owner's
 * confirmListener and forwards a positive-button click to it, passing the dialog itself as the
 * DialogInterface.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PositiveClickRunnable implements Runnable {

    final WakeWordSelectDialog owner;

    PositiveClickRunnable(WakeWordSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppMethodBeat.i(43992);
        // 调用确认回调
        owner.confirmListener.onClick(owner, DialogInterface.BUTTON_POSITIVE);
        AppMethodBeat.o(43992);
    }
}
