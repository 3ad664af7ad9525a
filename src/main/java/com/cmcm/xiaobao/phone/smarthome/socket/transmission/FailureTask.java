/*
 * Carries one failure's code and exception to the main thread. MainThreadCallback.onFailure posts
 * it, and run hands both to the target's handleFailure.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FailureTask implements Runnable {
    final int code;
    final Exception exception;
    final MainThreadCallback target;

    FailureTask(MainThreadCallback target, int code, Exception exception) {
        this.target = target;
        this.code = code;
        this.exception = exception;
    }

    @Override
    public void run() {
        AppMethodBeat.i(23446);
        this.target.handleFailure(this.code, this.exception);
        AppMethodBeat.o(23446);
    }
}
