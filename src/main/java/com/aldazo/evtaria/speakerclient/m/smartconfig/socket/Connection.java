/*
 * Wraps one client Socket for a line-based text exchange: readMessage reads one line, sendMessage
 * writes one line, and shutdown closes the socket. The reader and writer are created on first use
 * and then kept, so every read goes through the same buffer. ConnectionThread calls readMessage in
 * a loop and passes this object to the MessageHandler, so a handler can reply on the same socket.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.socket;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class Connection {
    private static final String TAG = "Connection";

    @NonNull
    private Socket socket;
    /**
     * Created on first use by sendMessage, with auto-flush on.
     */
    private PrintWriter writer;
    /**
     * Created on first use by readMessage and reused for every later read.
     */
    private BufferedReader reader;

    public Connection(@NonNull Socket socket) {
        this.socket = socket;
    }

    public InetAddress getInetAddress() {
        AppMethodBeat.i(60407);
        InetAddress inetAddress = socket.getInetAddress();
        AppMethodBeat.o(60407);
        return inetAddress;
    }

    public boolean isShutdown() {
        AppMethodBeat.i(60403);
        boolean isShutdown = socket.isClosed();
        AppMethodBeat.o(60403);
        return isShutdown;
    }

    /**
     * Returns the next line without its terminator. It returns null when the peer ends the stream.
     * It returns "" when the socket was already closed or the read failed, and a failed read also
     * closes the socket.
     */
    public String readMessage() {
        AppMethodBeat.i(60405);
        if (socket.isClosed()) {
            Log.w(TAG, "socket close");
            AppMethodBeat.o(60405);
            return "";
        }
        try {
            if (reader == null) {
                // Only one BufferedReader may exist: a new one on each call would lose bytes the
                // previous reader had already buffered.
                reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            }
            String readLine = reader.readLine();
            AppMethodBeat.o(60405);
            return readLine;
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            shutdown();
            AppMethodBeat.o(60405);
            return "";
        }
    }

    public boolean sendMessage(String msg) {
        AppMethodBeat.i(60404);
        try {
            if (writer == null) {
                // With auto-flush, println sends each message at once. PrintWriter swallows write
                // errors, so checkError below is how a failure is seen; the catch only covers
                // getOutputStream.
                writer = new PrintWriter(new OutputStreamWriter(socket.getOutputStream()), true);
            }
            writer.println(msg);
            boolean sent = !writer.checkError();
            AppMethodBeat.o(60404);
            return sent;
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            AppMethodBeat.o(60404);
            return false;
        }
    }

    public void shutdown() {
        AppMethodBeat.i(60406);
        try {
            // The isClosed check lets shutdown be called more than once, as both ConnectionThread
            // and readMessage may do.
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(60406);
    }
}
