/*
 * Raw transport under SocketProtocolImpl: it takes a listener for connection events and incoming
 * text, sends one serialized message with a result callback, and is released by destroy.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import com.cmcm.xiaobao.phone.smarthome.socket.transmission.Callback2;

public interface SocketConnection {
    void setListener(ConnectionListener listener);

    /**
     * @param id 要发送的JSON消息
     * @param callback 发送结果回调
     */
    void send(String id, Callback2 callback);

    void destroy();

    interface ConnectionListener {
        void onConnected();
        void onDisconnected();

        /**
         * 收到服务端消息
         * @param message msg
         */
        void onMessage(String message);
    }
}
