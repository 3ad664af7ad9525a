/*
 * Decorates another transfer so that, after its socket reports a successful connection, command 4
 * with data "ping" is sent at once on the background handler and then every 10 seconds until
 * destroy. create clears the destroyed flag and wraps the listener so a connect success starts the
 * loop. destroy sets the flag and removes queued runs under the same lock the task holds before
 * rescheduling, so a run racing with destroy cannot post again. A ping that fails with -10 is
 * reported to OnSignErrorListener.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import com.cmcm.xiaobao.phone.commons.utils.Executors;
import com.cmcm.xiaobao.phone.smarthome.socket.base.BaseSocketListener;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.OnSendCallBack;

import java.util.concurrent.TimeUnit;

/**
 * 连接成功后定时发送 ping（cmd = 4）的数据过程实现
 */

public class PingSocketTransfer extends DataTransferWraper {
    private static final long PING_INTERVAL = TimeUnit.SECONDS.toMillis(10);

    private final OnSignErrorListener mOnSignErrorListener;

    private final Object mPingLock = new Object();

    private volatile boolean mDestroyed;

    public PingSocketTransfer(IDataTransfer transfer, OnSignErrorListener onSignErrorListener) {
        super(transfer);
        this.mOnSignErrorListener = onSignErrorListener;
    }

    @Override
    public void create(String ipAddress, ISocket.OnSocketListener listener) {
        mDestroyed = false;
        super.create(ipAddress, new ConnectedCallback(listener));
    }

    private class ConnectedCallback extends BaseSocketListener {

        ConnectedCallback(ISocket.OnSocketListener innerListener) {
            super(innerListener);
        }

        @Override
        public void onSocketConnectSuccess() {
            super.onSocketConnectSuccess();
            Executors.getBgHandler().post(mSendPingTask);
        }
    }

    /**
     * 每隔 PING_INTERVAL 发送一次 ping
     */
    private Runnable mSendPingTask = new Runnable() {
        @Override
        public void run() {
            // Dropping queued copies first keeps a single cycle even when a reconnect posts the
            // task again.
            Executors.getBgHandler().removeCallbacks(this);
            sendPingMessage();
            synchronized (mPingLock) {
                if (!mDestroyed) {
                    Executors.getBgHandler().postDelayed(this, PING_INTERVAL);
                }
            }
        }
    };

    private void sendPingMessage() {
        send(4, "ping", new OnSendCallBack() {
            @Override
            public void onAck() {

            }

            @Override
            public void onSend(int err, String msg) {

            }

            @Override
            public void onFailed(int err, Exception e) {
                // -10 is marked as an authentication failure in PullIpTransfer; other ping errors
                // are ignored.
                if (err == -10) {
                    mOnSignErrorListener.onSignError();
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        synchronized (mPingLock) {
            mDestroyed = true;
            Executors.getBgHandler().removeCallbacks(mSendPingTask);
        }
    }

    public interface OnSignErrorListener {
        void onSignError();
    }
}
