/*
 * Posted by MainThreadCallback.onSuccess; run calls the target's handleSuccess on the main
 * handler's thread.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SuccessTask implements Runnable {
    final MainThreadCallback target;

    SuccessTask(MainThreadCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        AppMethodBeat.i(23439);
        this.target.handleSuccess();
        AppMethodBeat.o(23439);
    }
}
