/*
 * Runs on the main looper after a toast's display time: it clears isShowing and forgets the shown
 * text so that the same text may be enqueued again. It then lets ToastCustomManager show the
 * newest pending entry.
 */
package com.ximalaya.ting.android.xdeviceframework.util.toast;

import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ToastDismissTask implements Runnable {

    @Override
    public void run() {
        AppMethodBeat.i(19520);
        Logger.d("ToastCustomManager", "Toast展示结束结束");
        ToastCustomManager.isShowing = false;
        if (ToastCustomManager.lastToastText != null) {
            ToastCustomManager.lastToastText.clear();
        }
        ToastCustomManager.lastToastText = null;
        ToastCustomManager.onToastDismissed();
        AppMethodBeat.o(19520);
    }
}
