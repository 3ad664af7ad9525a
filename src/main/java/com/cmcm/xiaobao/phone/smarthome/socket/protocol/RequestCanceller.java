/*
 * Cancels one request id by dropping its callback and its timeout, so neither a reply nor the
 * timeout reaches the caller.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

class RequestCanceller implements Cancellable {
    final SocketProtocolImpl owner;
    final int requestId;

    RequestCanceller(SocketProtocolImpl impl, int id) {
        owner = impl;
        requestId = id;
    }

    @Override
    public void cancel() {
        owner.pendingRequests.remove(requestId);
        owner.timeoutWatcher.cancel(requestId);
    }
}
