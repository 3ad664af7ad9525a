/*
 * Shared base for the socket client. It starts each blocking task on a new thread and runs the
 * receive loop on such a thread. Each incoming message and connect result is re-posted onto the
 * background Handler from Executors.getBgHandler(), so listeners run there and not on the socket
 * thread. The listener field is read twice, once before posting and again inside the posted task,
 * so a destroy() between the two drops the event. Subclasses call receive, onSocketConnectSuccess
 * and onSocketConnectFail once a connect attempt ends.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.data;

import android.os.Handler;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import com.cmcm.xiaobao.phone.commons.utils.Executors;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.ISocket;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Socket客户端类抽象
 */
public abstract class BaseSocket implements ISocket {
    public static final String TAG = "XPhoneSocket";
    static final int PORT = 9090;
    /**
     * Allows one retry after the first failed attempt, so a client tries to connect twice before
     * reporting failure.
     */
    static final int MAX_RETRY_COUNT = 1;
    /**
     * Numbers thread names across all instances, giving tshsocket-1, tshsocket-2 and so on.
     */
    private static final AtomicInteger THREAD_NUMBER = new AtomicInteger(1);
    /**
     * Base delay in milliseconds, multiplied by the retry count, so the single retry waits 200 ms.
     */
    static final int RETRY_INTERVAL = 200;
    private OnSocketListener mListener;

    /**
     * 重试计数
     */
    int mRetryCount;

    @Override
    public boolean isSocketAvailable() {
        // The default reports unavailable; a subclass overrides it with a real connection check.
        return false;
    }

    /**
     * 开启接受线程
     */
    void receive(final SocketConnection connection) {
        executeTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // connection.receive blocks until the peer closes or a read fails, so it must
                    // run off the caller's thread.
                    connection.receive(new SocketConnection.GetMessageListener() {
                        @Override
                        public void onGetMessage(String msg) {
                            // 收到对方发来的消息
                            hadGetMessage(msg);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setSocketListener(OnSocketListener listener) {
        mListener = listener;
    }

    private void hadGetMessage(final String msg) {
        if (mListener != null) {
            // 转发给Socket连接的监听
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    OnSocketListener listener = mListener;
                    if (listener != null) {
                        listener.onSocketGetMessage(msg);
                    }
                }
            });
        }
    }

    /**
     * Socket连接成功
     */
    void onSocketConnectSuccess() {
        if (mListener != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    OnSocketListener listener = mListener;
                    if (listener != null) {
                        listener.onSocketConnectSuccess();
                    }
                }
            });
        }
    }

    /**
     * Socket连接失败
     */
    void onSocketConnectFail() {
        if (mListener != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    OnSocketListener listener = mListener;
                    if (listener != null) {
                        listener.onSocketConnectFail();
                    }
                }
            });
        }
    }

private Handler getHandler() {
    return Executors.getBgHandler();
}

    protected void log(String msg) {
        LogUtil.d(TAG, msg);
    }

    /**
     * 在新线程中执行任务
     */
    void executeTask(Runnable task) {
        // Uses a fresh thread per task, not a pool, because a receive loop holds its thread for
        // the whole life of the connection.
        new Thread(task, "tshsocket-" + THREAD_NUMBER.getAndIncrement()).start();
    }

    @Override
    public void destroy() {
        // Only clears the listener, so tasks already posted see null and drop their event.
        mListener = null;
    }
}
