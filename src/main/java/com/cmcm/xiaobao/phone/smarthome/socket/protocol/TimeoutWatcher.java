/*
 * Fails a request whose reply has not arrived in time, with errcode 103.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import com.cmcm.xiaobao.phone.smarthome.socket.transmission.Callback2;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.TimeoutScheduler;

class TimeoutWatcher extends TimeoutScheduler {
    final SocketProtocolImpl owner;

    TimeoutWatcher(SocketProtocolImpl impl) {
        owner = impl;
    }

    @Override
    public void onTimeout(int id) {
        // The owner's monitor, shared with send and dispatchMessage, lets take hand the callback
        // to either this or a reply; 103 is not a reconnect code.
        synchronized (owner) {
            Callback2 callback = owner.pendingRequests.take(id);
            if (callback != null) {
                callback.onFailure(103, new Exception("ERR_SOCKET_TIMEOUT"));
            }
        }
    }
}
