/*
 * Listener that SpeakerSocketProtocol puts on each socket it opens: connecting sets CONNECTED, and
 * a disconnect sets RECONNECTING and starts one refetch of speaker info.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import app.log.LogUtil;

class ReconnectListener implements SocketConnection.ConnectionListener {
    final SpeakerSocketProtocol owner;

    ReconnectListener(SpeakerSocketProtocol self) {
        owner = self;
    }

    @Override
    public void onConnected() {
        owner.state = SpeakerSocketProtocol.Status.CONNECTED;
    }

    @Override
    public void onDisconnected() {
        owner.state = SpeakerSocketProtocol.Status.RECONNECTING;
        // The flag is cleared only by reconnect or forceReconnect; until then, further disconnects
        // change state but start no new fetch.
        if (owner.reconnecting) return;
        // Socket Disconnected 状态下的重连
        owner.reconnecting = true;
        LogUtil.log(SpeakerSocketProtocol.TAG, "reconnect Socket!");
        owner.fetchSpeakerInfo();
    }

    @Override
    public void onMessage(String message) {
    }
}
