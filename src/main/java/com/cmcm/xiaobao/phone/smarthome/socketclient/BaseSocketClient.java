/*
 * Shared event plumbing for socket clients. Reader and connect threads call the notify methods,
 * which post each event as a task to the background handler, so the listener is called on that
 * handler's thread. The listener is checked before posting and again inside each task, because
 * destroy can clear it after a task is queued.
 */
package com.cmcm.xiaobao.phone.smarthome.socketclient;

import android.os.Handler;

import com.cmcm.xiaobao.phone.smarthome.socket.protocol.SocketConnection;
import app.log.LogUtil;
import app.support.Handlers;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseSocketClient implements SocketConnection {
    /**
     * Names worker threads tshsocket-1, tshsocket-2 and so on, unique across all clients.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger(1);
    SocketConnection.ConnectionListener listener;
    /**
     * Connect attempts since the last success, raised by reconnect and reset to 0 by a successful
     * connect.
     */
    int retryCount;

    final void notifyMessage(String message) {
        if (this.listener == null) {
            return;
        }
        getHandler().post(new NotifyMessageTask(this, message));
    }

    private Handler getHandler() {
        return Handlers.getBackgroundHandler();
    }

    @Override
    public void destroy() {
        this.listener = null;
    }

    void startReading(LineConnection connection) {
        startThread(new ReadLoopTask(this, connection));
    }

    void notifyConnected() {
        if (this.listener == null) {
            return;
        }
        getHandler().post(new ConnectedNotifier(this));
    }

    @Override
    public void setListener(SocketConnection.ConnectionListener listener) {
        this.listener = listener;
    }

    void notifyFailed() {
        if (this.listener == null) {
            return;
        }
        getHandler().post(new FailedNotifier(this));
    }

    protected void log(String message) {
        LogUtil.log("XPhoneSocket", message);
    }

    void startThread(Runnable runnable) {
        new Thread(runnable, "tshsocket-" + threadCounter.getAndIncrement()).start();
    }
}
