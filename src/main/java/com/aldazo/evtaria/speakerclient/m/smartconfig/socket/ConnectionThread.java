/*
 * Runs the read loop for one client connection. Each pass checks whether the socket is closed,
 * reads one line, and hands it with the Connection to the server's current MessageHandler. The
 * loop ends when the socket closes or shutdown is called. It also ends after three passes that got
 * a null line or found no handler, counted in total because retry is never reset.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.socket;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.net.Socket;

/**
 * Socket连接线程
 */
class ConnectionThread extends Thread {
    private static final String TAG = "ConnectionThread";

    private Connection connection;
    private SocketServer socketServer;

    /**
     * Cleared by shutdown or by the closed-socket check; the loop stops before its next pass.
     */
    private boolean isRunning;

    public ConnectionThread(Socket socket, SocketServer socketServer) {
        AppMethodBeat.i(60408);
        this.socketServer = socketServer;
        connection = new Connection(socket);
        isRunning = true;
        AppMethodBeat.o(60408);
    }

    @Override
    public void run() {
        AppMethodBeat.i(60410);

        Log.i(TAG, String.format("response : current thread name = %s, id = %d", Thread.currentThread().getName(),
                Thread.currentThread().getId()));

        int retry = 0;
        while (isRunning) {

            // 已断开连接
            if (connection.isShutdown()) {
                isRunning = false;
                Log.w(TAG, "socket close");
                break;
            }

            // 监听客户端发送的消息
            Log.d(TAG, "start readLine");
            // After a read error, readMessage returns "" and closes the socket, so the next pass
            // leaves through the isShutdown check.
            String msg = connection.readMessage();
            Log.d(TAG, "readLine = " + msg);
            // The handler is looked up on every pass, so a setMessageHandler call on the server
            // applies to the lines read after it.
            MessageHandler messageHandler = socketServer.getMessageHandler();
            if (msg != null && messageHandler != null) {
                messageHandler.onReceive(connection, msg);
            } else {
                if (++retry >= 3) {
                    Log.e(TAG, "read message error !!!!!");
                    shutdown();
                }
            }

        }
        AppMethodBeat.o(60410);
    }

    /**
     * 关闭连接
     */
    public void shutdown() {
        AppMethodBeat.i(60411);
        Log.d(TAG, "shutdown: ");
        isRunning = false;
        // Closing the socket also makes a readLine blocked in run fail, so the loop does not wait
        // for more input.
        connection.shutdown();
        AppMethodBeat.o(60411);
    }
}
