/*
 * Wraps a connected socket as a newline-delimited text channel. writeLine sends one line and
 * flushes it, readLoop blocks reading lines and hands each one to a listener until the stream ends
 * or fails, and close releases everything. Write failures are counted so isOpen can report the
 * link unusable even while the socket still looks connected. The reader and writer use the
 * platform default charset.
 */
package com.cmcm.xiaobao.phone.smarthome.socketclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import app.log.LogUtil;
import com.cmcm.xiaobao.phone.commons.utils.Closeables;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class LineConnection implements Closeable {
    /**
     * Consecutive write failures; any successful write resets it to 0.
     */
    private int errorCount;
    private BufferedReader reader;
    private Socket socket;
    private BufferedWriter writer;

    public interface LineListener {
        void onLine(String line);
    }

    LineConnection(Socket socket) throws IOException {
        AppMethodBeat.i(23057);
        this.errorCount = 0;
        this.socket = socket;
        this.reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        this.writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
        AppMethodBeat.o(23057);
    }

    void writeLine(String line) throws IOException {
        AppMethodBeat.i(23073);
        // Appends the terminator only when it is missing: "ping" is sent as "ping\n", while
        // "ping\n" goes out unchanged.
        if (!line.endsWith("\n")) {
            line = line + "\n";
        }
        try {
            this.writer.write(line);
            this.writer.flush();
            this.errorCount = 0;
        } catch (IOException e) {
            this.errorCount++;
            AppMethodBeat.o(23073);
            throw e;
        }
        AppMethodBeat.o(23073);
    }

    @Override
    public void close() {
        AppMethodBeat.i(23088);
        // The socket is closed first; this makes a readLine blocked on another thread throw, which
        // ends readLoop.
        Closeables.close(this.socket);
        Closeables.close(this.reader);
        Closeables.close(this.writer);
        AppMethodBeat.o(23088);
    }

    // Unusable after three write failures in a row.
    boolean isOpen() {
        AppMethodBeat.i(23078);
        Socket socket2 = this.socket;
        boolean open = socket2 != null && socket2.isConnected() && !this.socket.isClosed() && this.errorCount < 3;
        AppMethodBeat.o(23078);
        return open;
    }

    void readLoop(LineListener lineListener) {
        AppMethodBeat.i(23084);
        try {
            // Runs on the caller's thread and returns only when the socket closes, the peer ends
            // the stream, or a read throws.
            while (!this.socket.isClosed() && this.socket.isConnected()) {
                String readLine = this.reader.readLine();
                if (readLine == null) {
                    // end of stream: the peer closed the connection
                    break;
                }
                if (lineListener != null) {
                    lineListener.onLine(readLine);
                }
            }
        } catch (Exception e) {
            LogUtil.log("XPhoneSocket", "Socket Closed!" + e.getMessage());
        }
        AppMethodBeat.o(23084);
    }
}
