/*
 * Relays each socket callback to the listener passed in at construction, and skips it when that
 * listener is null. A subclass can handle one event itself and still forward it by calling super,
 * which @CallSuper asks it to do.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.base;

import android.support.annotation.CallSuper;

import com.cmcm.xiaobao.phone.smarthome.socket.protocol.ISocket;

/**
 * SocketListener，默认将各回调转发给外部传入的监听，子类可按需重写
 */
public class BaseSocketListener implements ISocket.OnSocketListener {
    private ISocket.OnSocketListener mOutListener;

    public BaseSocketListener(ISocket.OnSocketListener outListener) {
        mOutListener = outListener;
    }

    @CallSuper
    @Override
    public void onSocketGetMessage(String msg) {
        if (mOutListener != null) {
            mOutListener.onSocketGetMessage(msg);
        }
    }

    @CallSuper
    @Override
    public void onSocketConnectSuccess() {
        if (mOutListener != null) {
            mOutListener.onSocketConnectSuccess();
        }
    }

    @CallSuper
    @Override
    public void onSocketConnectFail() {
        if (mOutListener != null) {
            mOutListener.onSocketConnectFail();
        }
    }
}
