/*
 * Client for one host. The constructor starts connecting on a worker thread, sends are checked and
 * then queued on a single-thread executor, and destroy tears down the listener, connection and
 * executor. The connection field is shared by the connect, read and send threads. A failed connect
 * gets one retry before the listener hears onDisconnected.
 */
package com.cmcm.xiaobao.phone.smarthome.socketclient;

import android.text.TextUtils;

import com.cmcm.xiaobao.phone.smarthome.socket.transmission.Callback2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import app.log.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketClient extends BaseSocketClient {
    LineConnection connection;
    private ExecutorService sendExecutor;
    String host;

    /**
     * An empty ip leaves host unset and starts no connection, so every send then fails with code
     * 101.
     */
    public SocketClient(String ip) {
        AppMethodBeat.i(23007);
        this.sendExecutor = Executors.newFixedThreadPool(1);
        if (TextUtils.isEmpty(ip)) {
            AppMethodBeat.o(23007);
            return;
        }
        this.host = ip;
        connect();
        AppMethodBeat.o(23007);
    }

    private void connect() {
        AppMethodBeat.i(23011);
        if (isConnected()) {
            log("client socket already build");
            AppMethodBeat.o(23011);
            return;
        }
        startThread(new ConnectTask(this));
        AppMethodBeat.o(23011);
    }

    // Retries once after a short delay, then reports the failure.
    final void reconnect() {
        AppMethodBeat.i(23018);
        // Runs on the connect thread. On the first failure retryCount becomes 1, the thread sleeps
        // 200 ms and reconnects. On a second failure it becomes 2, which resets it to 0 and
        // reports the failure.
        this.retryCount++;
        if (this.retryCount > 1) {
            this.retryCount = 0;
            notifyFailed();
        } else {
            try {
                Thread.sleep(((long) this.retryCount) * 200);
                connect();
            } catch (Throwable th) {
                LogUtil.logError("XPhoneSocket", "sleep error", th);
            }
        }
        AppMethodBeat.o(23018);
    }

    @Override
    public void destroy() {
        AppMethodBeat.i(23035);
        super.destroy();
        log("Client Destroy");
        if (connection != null) {
            connection.close();
            connection = null;
        }
        sendExecutor.shutdown();
        AppMethodBeat.o(23035);
    }

    public boolean isConnected() {
        AppMethodBeat.i(23023);
        boolean connected = connection != null && connection.isOpen();
        AppMethodBeat.o(23023);
        return connected;
    }

    @Override
    public void send(String message, Callback2 callback) {
        AppMethodBeat.i(23031);
        // Both checks fail fast with code 101 on the caller's thread. After destroy the connection
        // is null, so sends end here instead of reaching the shut-down executor.
        boolean socketUnavailable = !isConnected();
        boolean isEmpty = TextUtils.isEmpty(message);
        if (socketUnavailable || isEmpty) {
            if (callback != null) {
                callback.onFailure(101, new IllegalStateException("send message failed! socketIsUnavailable=" + socketUnavailable + " messageIsEmpty=" + isEmpty));
            }
            AppMethodBeat.o(23031);
            return;
        }
        sendExecutor.submit(new SendTask(this, message, callback));
        AppMethodBeat.o(23031);
    }
}
