/*
 * Connects to one peer host and sends newline-terminated messages to it. The constructor starts
 * connecting only when it is given a non-empty host. buildSocket runs on a new thread, closes any
 * earlier connection and connects with a 2-second timeout. On success it starts the receive loop
 * and reports success; otherwise sendRetryConnectSocket sleeps, tries once more, then reports
 * failure. Sends go through a single-thread executor, so writes on the shared connection run one
 * at a time in submission order, and destroy() stops that executor and closes the connection.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.data;

import android.text.TextUtils;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import com.cmcm.xiaobao.phone.commons.utils.Closeables;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.OnSendCallBack;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Socket客户端类
 */
public class SocketClient extends BaseSocket {
    /**
     * 消息发送连接
     */
    private SocketConnection mSocketConnection;
    /**
     * socket服务的地址
     */
    private String mHost;

    /**
     * 发送消息的ExecutorService
     */
    private ExecutorService mSendMsgThread;

    /**
     * 构造方法
     * @param data
     * 传入对方的IP地址
     */
    public SocketClient(String data) {
        mSendMsgThread = Executors.newFixedThreadPool(1);
        if (!TextUtils.isEmpty(data)) {
            mHost = data;
            buildSocket();
        }
    }

    /**
     * 创建Socket连接
     */
    private void buildSocket() {
        // Skips connecting when a usable connection already exists; this check runs on the
        // caller's thread, before the task below.
        if (isSocketAvailable()) {
            log("client socket already build");
            return;
        }
        executeTask(new Runnable() {
            @Override
            public void run() {
                Socket socket = null;
                try {
                    if (mSocketConnection != null) {
                        mSocketConnection.close();
                    }
                    log("start to buildSocket address=" + mHost + ":" + PORT);
                    socket = new Socket();
                    // 开始连接
                    socket.connect(new InetSocketAddress(mHost, Integer.getInteger("smarthome.speaker.port", PORT)), (int) TimeUnit.SECONDS.toMillis(2));
                    if (socket.isConnected()) {
                        mSocketConnection = new SocketConnection(socket);
                        log("client connected");
                        receive(mSocketConnection);
                        // receive starts before success is reported, and the retry counter is
                        // reset just after, so a later rebuild gets its full retry budget.
                        onSocketConnectSuccess();
                        // 连接成功
                        mRetryCount = 0;
                        return;
                    }
                } catch (Throwable e) {
                    LogUtil.e(TAG, "connect socket error", e);
                    // 连接失败
                    Closeables.close(socket);
                    Closeables.close(mSocketConnection);
                }
                // Reached both after an exception and when connect returned without isConnected
                // being true.
                sendRetryConnectSocket();
            }
        });
    }

    /**
     * 重连Socket
     */
    private void sendRetryConnectSocket() {
        mRetryCount++;
        if (mRetryCount > MAX_RETRY_COUNT) {
            mRetryCount = 0;
            onSocketConnectFail();
        } else { // 重试连接
            try {
                // Runs on the failed attempt's thread, so the sleep (200 ms on the first retry)
                // delays only that thread; buildSocket then starts another thread for the next
                // attempt.
                Thread.sleep(mRetryCount * RETRY_INTERVAL);
                buildSocket();
            } catch (Throwable e) {
                LogUtil.e(TAG, "sleep error", e);
            }
        }
    }

    @Override
    public boolean isSocketAvailable() {
        return mSocketConnection != null && mSocketConnection.isAvailable();
    }


    @Override
    public void sendMessage(final String message, final OnSendCallBack callBack) {
        boolean socketIsUnavailable = !isSocketAvailable();
        boolean messageIsEmpty = TextUtils.isEmpty(message);
        // Code 101 means the send was rejected before queuing; code 102 below means the write
        // itself threw.
        if (socketIsUnavailable || messageIsEmpty) {
            if (callBack != null) {
                callBack.onFailed(101,
                        new IllegalStateException("send message failed! socketIsUnavailable=" + socketIsUnavailable +
                                " messageIsEmpty=" + messageIsEmpty));
            }
            return;
        }
        mSendMsgThread.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // mSocketConnection is read when the task runs, not when it was queued; a
                    // failed write also raises the connection's failure count.
                    mSocketConnection.sendMessage(message);
                } catch (Exception e) {
                    if (callBack != null) {
                        callBack.onFailed(102, e);
                    } else {
                        LogUtil.e(TAG, "sendMessage error", e);
                    }
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        log("Client Destroy");
        // shutdown lets sends already queued finish but stops the executor from accepting new
        // ones.
        mSendMsgThread.shutdown();
        if (mSocketConnection != null) {
            mSocketConnection.close();
            mSocketConnection = null;
        }
    }
}
