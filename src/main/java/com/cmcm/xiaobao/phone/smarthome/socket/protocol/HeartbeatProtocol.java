/*
 * Adds a heartbeat to a wrapped SocketProtocol. connect wraps the caller's listener so that
 * onConnected posts PingTask on the background handler, which sends cmd 4 with "ping" through this
 * object's send and repeats every 10 seconds. A ping failing with errcode -10 reaches
 * PingResponseCallback, which calls the TimeoutListener; destroy removes the queued ping after
 * destroying the delegate.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import app.support.Handlers;

import com.cmcm.xiaobao.phone.smarthome.forwarding.CallbackForwarder;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.Callback2;

import java.util.concurrent.TimeUnit;

public class HeartbeatProtocol extends ForwardingSocketProtocol {
    /** 发送心跳包的时间间隔 */
    static final long pingInterval = TimeUnit.SECONDS.toMillis(10L);
    final TimeoutListener timeoutListener;

    /**
     * A single shared task instance, so removeCallbacks in PingTask and destroy can find the
     * queued post.
     */
    Runnable pingTask = new PingTask(this);

    public HeartbeatProtocol(SocketProtocol protocol, TimeoutListener listener) {
        super(protocol);
        this.timeoutListener = listener;
    }

    @Override
    public void destroy() {
        super.destroy();
        Handlers.getBackgroundHandler().removeCallbacks(pingTask);
    }

    public interface TimeoutListener {
        void onTimeout();
    }

    final void sendPing() {
        String msg = "ping";
        Callback2 callback = new PingResponseCallback(this);
        send(4, msg, callback);
    }

    @Override
    public void connect(String host, SocketConnection.ConnectionListener listener) {
        super.connect(host, new ConnectedPingListener(listener));
    }

    /** 连接Socket的时候，启动ping */
    private class ConnectedPingListener extends CallbackForwarder {
        ConnectedPingListener(SocketConnection.ConnectionListener listener) {
            super(listener);
        }

        @Override
        public void onConnected() {
            super.onConnected();
            // 发送ping
            Handlers.getBackgroundHandler().post(pingTask);
        }
    }
}
