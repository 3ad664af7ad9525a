/*
 * Opens a ServerSocket on the given port at construction and starts a ListeningThread on it. It
 * holds the MessageHandler that each ConnectionThread reads through getMessageHandler. disconnect
 * and shutdown act only while the server socket exists and is still open.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.socket;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.net.ServerSocket;

public class SocketServer {
    private static final String TAG = "SocketServer";

    private ServerSocket serverSocket;
    private ListeningThread listeningThread;
    private MessageHandler messageHandler;

    public SocketServer(int port) {
        // With no handler, ConnectionThread counts each line read as a failed pass until
        // setMessageHandler is called.
        this(port, null);
    }

    public SocketServer(int port, MessageHandler messageHandler) {
        AppMethodBeat.i(60433);
        this.messageHandler = messageHandler;
        try {
            // If binding fails, the error is only logged; serverSocket stays null and both
            // disconnect and shutdown then do nothing.
            serverSocket = new ServerSocket(port);
            listeningThread = new ListeningThread(this, serverSocket);
            listeningThread.start();
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        AppMethodBeat.o(60433);
    }

    public void disconnect() {
        AppMethodBeat.i(60438);
        if (serverSocket != null && !serverSocket.isClosed()) {
            listeningThread.disconnection();
        }
        AppMethodBeat.o(60438);
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /**
     * 关闭服务器
     */
    public void shutdown() {
        AppMethodBeat.i(60442);
        try {
            if (serverSocket != null && !serverSocket.isClosed()) {
                // The listening thread is stopped and interrupted first. Closing the socket last
                // makes any thread blocked in accept on it throw SocketException.
                listeningThread.shutdown();
                listeningThread.interrupt();
                serverSocket.close();
            }
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        AppMethodBeat.o(60442);
    }
}
