/*
 * Sits on top of EncryptLayer and sends each message with an OnRetrySendCallback. On its first
 * failure, that callback parks itself in mRetrySocket under the message's id and rebuilds the
 * encrypt layer for the same host. When the rebuilt socket reports a connect success, every parked
 * message is resent once with retry turned off. When it reports a connect failure, every parked
 * callback fails through to the caller with code 101. mCreatingSocket stops further failures from
 * restarting the socket again until a connect result or a failed restart clears it.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import android.util.SparseArray;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import com.cmcm.xiaobao.phone.smarthome.socket.base.BaseSocketListener;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.ISocket;
import com.google.gson.Gson;

/**
 * socket 发送消息失败时，对相应层重连， 未发送的消息重新发送的层
 * 反馈消息给外部监听者的层
 *
 */

public class RetryLayer implements ISocket {

    private String mHost;

    private ISocket mSocket;

    /**
     * Kept so restartSocket can attach the same listener to each new EncryptLayer; it stays null
     * until setSocketListener runs.
     */
    private OnRetrySocketListener mRetryListener;

    private Gson mGson = new Gson();

    /**
     * Set while a rebuilt socket awaits its connect result; either connect callback clears it, and
     * so does a restart that throws.
     */
    private volatile boolean mCreatingSocket = false;

    /**
     * Callbacks waiting for a resend, keyed by the id parsed from their message; a second failure
     * with the same id replaces the earlier entry.
     */
    private SparseArray<OnRetrySendCallback> mRetrySocket = new SparseArray<>();

    public RetryLayer(String host) {
        this.mHost = host;
        mSocket = new EncryptLayer(host);
    }

    @Override
    public void sendMessage(String content, OnSendCallBack callBack) {
        mSocket.sendMessage(content, new OnRetrySendCallback(content, callBack));
    }

    @Override
    public void destroy() {
        // 清空所有缓存
        mSocket.destroy();
        mRetrySocket.clear();
    }

    @Override
    public void setSocketListener(OnSocketListener socketListener) {
        mRetryListener = new OnRetrySocketListener(socketListener);
        mSocket.setSocketListener(mRetryListener);
    }

    @Override
    public boolean isSocketAvailable() {
        return mSocket.isSocketAvailable();
    }

    private synchronized void restartSocket() {
        mCreatingSocket = true;
        try {
            mSocket.destroy();
            // The new layer gets the stored listener, so its connect results reach
            // OnRetrySocketListener and drain the retry queue.
            mSocket = new EncryptLayer(mHost);
            mSocket.setSocketListener(mRetryListener);
        } catch (Throwable e) {
            LogUtil.e("XPhoneSocket", "restartSocket error", e);
            // restart failed, unlock restart
            mCreatingSocket = false;
        }
    }

    private class OnRetrySendCallback implements OnSendCallBack {

        /**
         * True only for the first attempt; it is cleared before a resend or a forced failure, so a
         * later failure goes straight to the caller.
         */
        private boolean retry = true;

        private SocketBean bean;

        private String msg;

        private OnSendCallBack outListener;

        OnRetrySendCallback(String content, OnSendCallBack listener) {
            msg = content;
            // The message must be JSON that Gson can parse into a SocketBean, because its id keys
            // the retry entry in onFailed.
            bean = mGson.fromJson(msg, SocketBean.class);
            outListener = listener;
        }

        @Override
        public void onAck() {
            outListener.onAck();
        }

        @Override
        public void onSend(int size, String content) {
            outListener.onSend(size, content);
        }

        @Override
        public void onFailed(int errCode, Exception e) {
            LogUtil.d("XPhoneSocket", "on retrylayer failed retry=" + retry);
            if (retry) {
                // Only a first failure parks the message here; onAck and onSend always pass
                // straight through to the caller.
                mRetrySocket.put(bean.getId(), this);
                if (!mCreatingSocket) {
                    restartSocket();
                }
            } else {
                outListener.onFailed(errCode, e);
            }
        }
    }

    private class OnRetrySocketListener extends BaseSocketListener {

        OnRetrySocketListener(OnSocketListener inner) {
            super(inner);
        }

        @Override
        public void onSocketConnectSuccess() {
            super.onSocketConnectSuccess();
            mCreatingSocket = false;
            // With parked keys 3 and 7: at i=0 key 3 is taken and removed, and i drops to -1 and
            // then returns to 0, so key 7 is taken next. The loop ends once the array is empty.
            for (int i = 0; i < mRetrySocket.size(); i++) {
                int key = mRetrySocket.keyAt(i);
                OnRetrySendCallback value = (OnRetrySendCallback) mRetrySocket.get(key);
                value.retry = false;
                mRetrySocket.remove(key);
                // 删除后后续元素前移，索引回退
                i--;
                // Resent through the new socket with the same callback, whose retry is now false,
                // so a failure this time reaches the caller directly.
                mSocket.sendMessage(value.msg, value);
            }
        }

        @Override
        public void onSocketConnectFail() {
            super.onSocketConnectFail();
            mCreatingSocket = false;
            for (int i = 0; i < mRetrySocket.size(); i++) {
                int key = mRetrySocket.keyAt(i);
                OnRetrySendCallback value = (OnRetrySendCallback) mRetrySocket.get(key);
                value.retry = false;
                mRetrySocket.remove(key);
                // 删除后后续元素前移，索引回退
                i--;
                // With retry already cleared, this call forwards code 101 to the caller's listener
                // instead of parking the message again.
                value.onFailed(101, new Exception("ERR_SOCKET_DEAD onFail"));
            }
        }
    }
}
