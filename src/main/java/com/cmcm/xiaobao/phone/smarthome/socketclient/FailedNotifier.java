/*
 * Handler task posted once connecting has finally failed; it reports this as onDisconnected to the
 * listener current at run time, and does nothing if destroy has cleared it.
 */
package com.cmcm.xiaobao.phone.smarthome.socketclient;

import com.cmcm.xiaobao.phone.smarthome.socket.protocol.SocketConnection;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FailedNotifier implements Runnable {
    final BaseSocketClient owner;

    FailedNotifier(BaseSocketClient client) {
        this.owner = client;
    }

    @Override
    public void run() {
        AppMethodBeat.i(22941);
        SocketConnection.ConnectionListener listener = owner.listener;
        if (listener != null) {
            listener.onDisconnected();
        }
        AppMethodBeat.o(22941);
    }
}
