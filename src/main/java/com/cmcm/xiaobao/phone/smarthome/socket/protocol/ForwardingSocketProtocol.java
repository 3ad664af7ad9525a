/*
 * Base wrapper that passes connect, destroy and send straight to another SocketProtocol;
 * subclasses override a method to add behavior and call super to reach the wrapped protocol.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import com.cmcm.xiaobao.phone.smarthome.socket.transmission.Callback2;

/** Forward Calls to Delegate Instance */
public class ForwardingSocketProtocol implements SocketProtocol {

    /**
     * Set once by the constructor and dereferenced by every call, so it must not be null.
     */
    private SocketProtocol delegate = null;

    ForwardingSocketProtocol(SocketProtocol protocol) {
        delegate = protocol;
    }

    @Override
    public void connect(String host, SocketConnection.ConnectionListener listener) {
        delegate.connect(host, listener);
    }

    @Override
    public void destroy() {
        delegate.destroy();
    }

    @Override
    public Cancellable send(int cmd, String data, Callback2 callback) {
        return delegate.send(cmd, data, callback);
    }
}
