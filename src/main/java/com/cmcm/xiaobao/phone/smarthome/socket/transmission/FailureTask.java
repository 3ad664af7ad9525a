package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Holds a failure code and its exception and passes both to handleFailure on the main thread.
 */
class FailureTask implements Runnable {
    final int arg1;
    final Exception arg2;
    final MainThreadCallback target;

    FailureTask(MainThreadCallback target, int arg1, Exception arg2) {
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        AppMethodBeat.i(23446);
        this.target.handleFailure(this.arg1, this.arg2);
        AppMethodBeat.o(23446);
    }
}
