/*
 * Handler task carrying one received line to the client's listener. The listener is read when the
 * task runs, so messages still queued after destroy are dropped rather than delivered.
 */
package com.cmcm.xiaobao.phone.smarthome.socketclient;

import com.cmcm.xiaobao.phone.smarthome.socket.protocol.SocketConnection;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NotifyMessageTask implements Runnable {
    final String message;
    final BaseSocketClient owner;

    NotifyMessageTask(BaseSocketClient client, String message) {
        this.owner = client;
        this.message = message;
    }

    @Override
    public void run() {
        AppMethodBeat.i(22921);
        SocketConnection.ConnectionListener listener = owner.listener;
        if (listener != null) {
            listener.onMessage(this.message);
        }
        AppMethodBeat.o(22921);
    }
}
