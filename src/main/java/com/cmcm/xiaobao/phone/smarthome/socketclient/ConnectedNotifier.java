/*
 * Handler task that tells the client's current listener the connection is up; the listener is read
 * at run time, so a client destroyed after posting gets no callback.
 */
package com.cmcm.xiaobao.phone.smarthome.socketclient;

import com.cmcm.xiaobao.phone.smarthome.socket.protocol.SocketConnection;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ConnectedNotifier implements Runnable {
    final BaseSocketClient owner;

    ConnectedNotifier(BaseSocketClient client) {
        this.owner = client;
    }

    @Override
    public void run() {
        AppMethodBeat.i(22930);
        SocketConnection.ConnectionListener listener = owner.listener;
        if (listener != null) {
            listener.onConnected();
        }
        AppMethodBeat.o(22930);
    }
}
