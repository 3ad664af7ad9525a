/*
 * One queued write, run on the client's single send thread so lines never interleave. A write
 * failure is reported to the callback with code 102, or logged when no callback was given.
 */
package com.cmcm.xiaobao.phone.smarthome.socketclient;

import com.cmcm.xiaobao.phone.smarthome.socket.transmission.Callback2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import app.log.LogUtil;

class SendTask implements Runnable {
    final Callback2 callback;
    final String message;
    final SocketClient owner;

    SendTask(SocketClient client, String message, Callback2 callback) {
        this.owner = client;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(22995);
        try {
            // Uses the connection current when the task runs, not when it was queued.
            owner.connection.writeLine(this.message);
        } catch (Exception e2) {
            if (this.callback != null) {
                this.callback.onFailure(102, e2);
            } else {
                LogUtil.logError("XPhoneSocket", "sendMessage error", e2);
            }
        }
        AppMethodBeat.o(22995);
    }
}
