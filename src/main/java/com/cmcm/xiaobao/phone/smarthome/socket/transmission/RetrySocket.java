/*
 * Gives each request one retry across a socket restart, on top of an EncryptedSocket. send wraps
 * the caller's callback in a RetryCallback. On its first failure, that callback parks itself in
 * retryQueue under the request's JSON id and, unless a restart is under way, replaces the inner
 * socket. The new socket reports to the same RetryListener. On connect it resends every queued
 * request; on disconnect it fails them all with code 101. Those requests are then no longer
 * retryable, so a second failure reaches the caller.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import android.util.SparseArray;

import com.cmcm.xiaobao.phone.smarthome.forwarding.CallbackForwarder;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.SocketConnection;
import com.google.gson.Gson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.log.LogUtil;

public class RetrySocket implements SocketConnection {
    private String address;
    private Gson gson = new Gson();
    /**
     * Kept so that each socket created by restartSocket gets the same listener; setListener must
     * therefore run before any restart.
     */
    private RetryListener encryptedSocket;
    /**
     * True from restartSocket until the new socket connects or disconnects. While it is set,
     * further failures queue requests without starting another restart.
     */
    private volatile boolean restarting = false;
    private SocketConnection socket;
    /**
     * Requests waiting for the restarted socket, keyed by SocketBean id, so equal ids share one
     * slot.
     */
    private SparseArray<RetryCallback> retryQueue = new SparseArray<>();

    private class RetryListener extends CallbackForwarder {

        RetryListener(ConnectionListener callback) {
            super(callback);
        }

        // Resends the requests queued while the socket was restarting
        @Override
        public void onConnected() {
            AppMethodBeat.i(23473);
            super.onConnected();
            // Cleared first, so that failures of later, still retryable requests can start a new
            // restart.
            RetrySocket.this.restarting = false;
            while (RetrySocket.this.retryQueue.size() > 0) {
                // Each pass takes and removes the first entry. Because retryable is set to false
                // before resending, a failed resend goes to the caller instead of re-entering the
                // queue, so the loop ends.
                int key = RetrySocket.this.retryQueue.keyAt(0);
                RetryCallback callback = RetrySocket.this.retryQueue.get(key);
                callback.retryable = false;
                RetrySocket.this.retryQueue.remove(key);
                RetrySocket.this.socket.send(callback.json, callback);
            }
            AppMethodBeat.o(23473);
        }

        // Fails the requests queued while the socket was restarting
        @Override
        public void onDisconnected() {
            AppMethodBeat.i(23476);
            super.onDisconnected();
            RetrySocket.this.restarting = false;
            while (RetrySocket.this.retryQueue.size() > 0) {
                int key = RetrySocket.this.retryQueue.keyAt(0);
                RetryCallback callback = RetrySocket.this.retryQueue.get(key);
                callback.retryable = false;
                RetrySocket.this.retryQueue.remove(key);
                callback.onFailure(101, new Exception("ERR_SOCKET_DEAD onFail"));
            }
            AppMethodBeat.o(23476);
        }
    }

    private class RetryCallback implements Callback2 {
        private Callback2 callback;
        private SocketBean bean;
        private String json;
        /**
         * Set to false once the request has been resent or failed after a restart.
         */
        private boolean retryable = true;

        RetryCallback(String json, Callback2 callback) {
            AppMethodBeat.i(23464);
            this.json = json;
            this.bean = RetrySocket.this.gson.fromJson(json, SocketBean.class);
            this.callback = callback;
            AppMethodBeat.o(23464);
        }

        @Override
        public void onSuccess() {
            AppMethodBeat.i(23465);
            this.callback.onSuccess();
            AppMethodBeat.o(23465);
        }

        @Override
        public void onReceive(int code, String data) {
            AppMethodBeat.i(23467);
            this.callback.onReceive(code, data);
            AppMethodBeat.o(23467);
        }

        // The first failure queues the request and restarts the socket
        @Override
        public void onFailure(int code, Exception e) {
            AppMethodBeat.i(23468);
            LogUtil.log("XPhoneSocket", "on retrylayer failed retry=" + this.retryable);
            if (this.retryable) {
                // The request is queued even while a restart is running; only a failure seen while
                // no restart is under way calls restartSocket.
                RetrySocket.this.retryQueue.put(this.bean.getId(), this);
                if (!RetrySocket.this.restarting) {
                    RetrySocket.this.restartSocket();
                }
            } else {
                this.callback.onFailure(code, e);
            }
            AppMethodBeat.o(23468);
        }
    }

    public RetrySocket(String address) {
        AppMethodBeat.i(23482);
        this.address = address;
        this.socket = new EncryptedSocket(address);
        AppMethodBeat.o(23482);
    }

    @Override
    public void destroy() {
        AppMethodBeat.i(23485);
        this.socket.destroy();
        // Queued requests are dropped without calling their callbacks.
        this.retryQueue.clear();
        AppMethodBeat.o(23485);
    }

    @Override
    public void send(String message, Callback2 callback) {
        AppMethodBeat.i(23484);
        this.socket.send(message, new RetryCallback(message, callback));
        AppMethodBeat.o(23484);
    }

    @Override
    public void setListener(ConnectionListener listener) {
        AppMethodBeat.i(23487);
        this.encryptedSocket = new RetryListener(listener);
        this.socket.setListener(this.encryptedSocket);
        AppMethodBeat.o(23487);
    }

    private synchronized void restartSocket() {
        AppMethodBeat.i(23490);
        // Set before the old socket is destroyed, so failures it reports during destruction only
        // queue requests.
        this.restarting = true;
        try {
            this.socket.destroy();
            this.socket = new EncryptedSocket(this.address);
            this.socket.setListener(this.encryptedSocket);
        } catch (Throwable e) {
            LogUtil.logError("XPhoneSocket", "restartSocket error", e);
            // Reset so a later failure can try again; queued requests stay in retryQueue.
            this.restarting = false;
        }
        AppMethodBeat.o(23490);
    }
}
