package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import com.cmcm.xiaobao.phone.smarthome.socket.transmission.Callback2;

/**
 * Protocols stack on this interface: the heartbeat and speaker wrappers forward to an inner
 * implementation that owns the connection.
 */
public interface SocketProtocol {
    /**
     * @param host 服务端IP
     * @param listener 监听Socket Connection
     */
    void connect(String host, SocketConnection.ConnectionListener listener);
    void destroy();

    /**
     * @param cmd cmd
     * @param data json
     * @param callback Callbacks
     * @return 用来cancel Request
     */
    Cancellable send(@ISocketCommon.S_CMD int cmd, String data, Callback2 callback);
}
