/*
 * Wraps one connected Socket with a buffered line reader and writer that use the platform default
 * charset. Messages are newline-delimited both ways: sendMessage appends a missing \n and flushes,
 * and receive reads line by line until end of stream or an error. isAvailable combines the socket
 * state with a count of consecutive failed writes.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.data;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import com.cmcm.xiaobao.phone.commons.utils.Closeables;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

/**
 * Socket连接
 */
public class SocketConnection implements Closeable {

    /**
     * 最大连续发送失败次数，达到后socket视为不可用
     */
    private static final int MAX_SEND_FAILED_COUNT = 3;
    private static final String LINE_END_CHAR = "\n";
    private Socket mSocket;
    private BufferedReader mReader;
    private BufferedWriter mWriter;
    /**
     * 当前连续sendMessage失败的次数，达到MAX_SEND_FAILED_COUNT后Socket视为不可用
     */
    private int mSendFailedCount = 0;

    SocketConnection(Socket socket) throws IOException {
        this.mSocket = socket;
        // getInputStream and getOutputStream throw IOException if the socket is closed or not
        // connected, so a connection is built only after connect succeeds.
        mReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        mWriter = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
    }

    void sendMessage(String msg) throws IOException {
        if (!msg.endsWith(LINE_END_CHAR)) { // 消息结尾必须以\n结尾来表示消息结束，否则服务端将接受不了
            msg += LINE_END_CHAR;
        }
        try {
            mWriter.write(msg);
            mWriter.flush();
            // A successful write resets the streak, so failures must be back to back: fail, fail,
            // ok, fail leaves the count at 1.
            mSendFailedCount = 0;
        } catch (IOException e) {
            mSendFailedCount++;
            throw e;
        }
    }

    boolean isAvailable() {
        // isConnected stays true once the socket has connected, even after close, so isClosed and
        // the failure count are what make this false.
        return mSocket != null && mSocket.isConnected() && !mSocket.isClosed() &&
                mSendFailedCount < MAX_SEND_FAILED_COUNT;
    }

    void receive(GetMessageListener listener) {
        try {
            // 只要对面Socket不关闭，我们便一直循环接受数据
            while (!mSocket.isClosed() && mSocket.isConnected()) {
                // 如果读取到数据，我们需要转发
                String originMsg = mReader.readLine();
                if (originMsg == null) {
                    // 对方已关闭连接
                    break;
                }
                if (listener != null) {
                    listener.onGetMessage(originMsg);
                }
            }
        } catch (Exception e) {
            // Closing the socket from another thread makes readLine throw, which ends the loop
            // here with only a debug log.
            LogUtil.d(BaseSocket.TAG, "Socket Closed!" + e.getMessage());
        }
    }

    @Override
    public void close() {
        Closeables.close(mSocket);
        Closeables.close(mReader);
        Closeables.close(mWriter);
    }

    public interface GetMessageListener {
        void onGetMessage(String message);
    }
}
