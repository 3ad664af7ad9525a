/*
 * Loops on accept, starting one ConnectionThread per socket and keeping it in a copy-on-write
 * list, so shutdown can walk the list from another thread while the loop adds to it. The flag is
 * checked only between accepts, so a blocked accept returns only when a connection arrives or the
 * socket fails.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.socket;

import android.util.Log;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Accepts the speaker's connections on the setup socket, each served by its own ConnectionThread. */
class ListeningThread extends Thread {
    private static final String TAG = "ListeningThread";

    private final SocketServer socketServer;
    private final ServerSocket serverSocket;
    private final List<ConnectionThread> connections = new CopyOnWriteArrayList<>();
    private volatile boolean isRunning = true;

    ListeningThread(SocketServer socketServer, ServerSocket serverSocket) {
        this.socketServer = socketServer;
        this.serverSocket = serverSocket;
    }

    @Override
    public void run() {
        while (isRunning) {
            try {
                Socket socket = serverSocket.accept();
                ConnectionThread connectionThread = new ConnectionThread(socket, socketServer);
                connections.add(connectionThread);
                connectionThread.start();
            } catch (IOException e) {
                // Errors that come after shutdown are expected, so they are not logged.
                if (isRunning) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }
                // An error on a closed server socket ends the loop; after any other error the loop
                // logs it and keeps accepting.
                isRunning = !serverSocket.isClosed() && isRunning;
            }
        }
    }

    /** Closes the open connections; the server keeps listening. */
    void disconnection() {
        for (ConnectionThread connection : connections) {
            connection.shutdown();
        }
        connections.clear();
    }

    /** Stops listening and closes the open connections. */
    void shutdown() {
        isRunning = false;
        disconnection();
    }
}
