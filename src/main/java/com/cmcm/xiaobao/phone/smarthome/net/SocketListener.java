/*
 * Bridges heartbeat timeouts to the owning SocketManager by asking its connection to try a
 * reconnect with the code -10.
 */
package com.cmcm.xiaobao.phone.smarthome.net;

import com.cmcm.xiaobao.phone.smarthome.socket.protocol.HeartbeatProtocol;

class SocketListener implements HeartbeatProtocol.TimeoutListener {
    final SocketManager owner;

    SocketListener(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeout() {
        this.owner.connection.tryReconnect(-10);
    }
}
