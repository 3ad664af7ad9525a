/*
 * Passes each connection event (message, connected, disconnected) on to a wrapped listener, so a
 * subclass can intercept an event by overriding its method and still forward it by calling super.
 */
package com.cmcm.xiaobao.phone.smarthome.forwarding;

import androidx.annotation.CallSuper;

import com.cmcm.xiaobao.phone.smarthome.socket.protocol.SocketConnection;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CallbackForwarder implements SocketConnection.ConnectionListener {
    /**
     * May be null; every callback then does nothing.
     */
    private SocketConnection.ConnectionListener delegate;

    public CallbackForwarder(SocketConnection.ConnectionListener delegate) {
        this.delegate = delegate;
    }

    /**
     * An override of any of these methods that skips super stops the delegate from seeing that
     * event.
     */
    @CallSuper
    @Override
    public void onMessage(String message) {
        AppMethodBeat.i(22880);
        if (delegate != null) {
            delegate.onMessage(message);
        }
        AppMethodBeat.o(22880);
    }

    @CallSuper
    @Override
    public void onDisconnected() {
        AppMethodBeat.i(22886);
        if (delegate != null) {
            delegate.onDisconnected();
        }
        AppMethodBeat.o(22886);
    }

    @CallSuper
    @Override
    public void onConnected() {
        AppMethodBeat.i(22883);
        if (delegate != null) {
            delegate.onConnected();
        }
        AppMethodBeat.o(22883);
    }
}
