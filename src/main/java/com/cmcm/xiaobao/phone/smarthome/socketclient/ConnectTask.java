/*
 * Runs on its own thread to open a TCP connection to the owner's host, replacing any earlier
 * connection. On success it starts the read loop and reports that the client is connected; any
 * failure hands off to the owner's reconnect logic.
 */
package com.cmcm.xiaobao.phone.smarthome.socketclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import app.log.LogUtil;
import com.cmcm.xiaobao.phone.commons.utils.Closeables;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

class ConnectTask implements Runnable {
    final SocketClient owner;

    ConnectTask(SocketClient client) {
        this.owner = client;
    }

    @Override
    public void run() {
        AppMethodBeat.i(22984);
        Socket socket = null;
        try {
            // The old connection is closed first, so its blocked read fails and its read loop ends
            // before a new one starts.
            if (owner.connection != null) {
                owner.connection.close();
            }
            // The port comes from the system property smarthome.speaker.port, falling back to
            // 9090; the connect times out after 2000 ms.
            owner.log("start to buildSocket address=" + owner.host + ":" + Integer.getInteger("smarthome.speaker.port", 9090));
            socket = new Socket();
            socket.connect(new InetSocketAddress(owner.host, Integer.getInteger("smarthome.speaker.port", 9090)), (int) TimeUnit.SECONDS.toMillis(2));
            if (socket.isConnected()) {
                owner.connection = new LineConnection(socket);
                owner.log("client connected");
                owner.startReading(owner.connection);
                owner.notifyConnected();
                // The counter resets only here, so a later failure again gets one retry.
                owner.retryCount = 0;
                AppMethodBeat.o(22984);
                return;
            }
        } catch (Throwable th) {
            LogUtil.logError("XPhoneSocket", "connect socket error", th);
            Closeables.close(socket);
            Closeables.close(owner.connection);
        }
        // connecting failed: retry or report the failure
        owner.reconnect();
        AppMethodBeat.o(22984);
    }
}
