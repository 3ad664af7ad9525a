/*
 * Result handler for each heartbeat ping: replies and successes are ignored, and only a failure
 * with errcode -10 is reported to the heartbeat's TimeoutListener.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import com.cmcm.xiaobao.phone.smarthome.socket.transmission.Callback2;

class PingResponseCallback implements Callback2 {
    final HeartbeatProtocol heartbeat;

    PingResponseCallback(HeartbeatProtocol protocol) {
        heartbeat = protocol;
    }

    @Override
    public void onReceive(int errcode, String data) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(int errcode, Exception e) {
        if (errcode == -10) {
            heartbeat.timeoutListener.onTimeout();
        }
    }
}
