/*
 * Socket the transfer layer sends through: outgoing strings carry their own callback, while
 * connection results and incoming text arrive through the nested listener set with
 * setSocketListener.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import com.cmcm.xiaobao.phone.smarthome.socket.transmission.OnSendCallBack;

/**
 * Socket发送消息接口
 */
public interface ISocket {
    void sendMessage(String message, OnSendCallBack onSendCallBack);
    boolean isSocketAvailable();
    void setSocketListener(OnSocketListener listener);
    void destroy();

    public interface OnSocketListener {
        public void onSocketGetMessage(String message);
        public void onSocketConnectSuccess();
        public void onSocketConnectFail();
    }
}
