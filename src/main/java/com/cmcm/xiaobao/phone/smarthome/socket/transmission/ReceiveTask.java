package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Holds a reply code and its payload and passes both to handleReceive on the main thread.
 */
class ReceiveTask implements Runnable {
    final int arg1;
    final String arg2;
    final MainThreadCallback target;

    ReceiveTask(MainThreadCallback target, int arg1, String arg2) {
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        AppMethodBeat.i(23442);
        this.target.handleReceive(this.arg1, this.arg2);
        AppMethodBeat.o(23442);
    }
}
