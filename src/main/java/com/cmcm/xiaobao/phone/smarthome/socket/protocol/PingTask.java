/*
 * Runs one heartbeat step and reposts itself 10 seconds later on the background handler.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import app.support.Handlers;

class PingTask implements Runnable {
    final HeartbeatProtocol heartbeat;

    PingTask(HeartbeatProtocol protocol) {
        this.heartbeat = protocol;
    }

    @Override
    public void run() {
        // Clearing any queued copy first keeps a single chain when onConnected posts the task
        // again.
        Handlers.getBackgroundHandler().removeCallbacks(heartbeat.pingTask);
        heartbeat.sendPing();
        Handlers.getBackgroundHandler().postDelayed(heartbeat.pingTask, HeartbeatProtocol.pingInterval);
    }
}
