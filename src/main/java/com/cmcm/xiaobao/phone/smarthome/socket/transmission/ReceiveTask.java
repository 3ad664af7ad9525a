/*
 * Carries a received code and data string to the main thread. MainThreadCallback.onReceive posts
 * it, and run passes both to handleReceive.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ReceiveTask implements Runnable {
    final int code;
    final String data;
    final MainThreadCallback target;

    ReceiveTask(MainThreadCallback target, int code, String data) {
        this.target = target;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        AppMethodBeat.i(23442);
        this.target.handleReceive(this.code, this.data);
        AppMethodBeat.o(23442);
    }
}
