/*
 * Wraps one lazily created speaker connection built on a heartbeat protocol. Heartbeat timeouts
 * (SocketListener) and Wi-Fi changes (NetworkChangeReceiver) feed back into it by reading and
 * writing its package-private connection and wifiSsid fields. connect must run to start the link
 * and register the network receiver; outgoing data then goes through sendMessage or sendObject,
 * and each call returns a Cancellable.
 */
package com.cmcm.xiaobao.phone.smarthome.net;

import android.content.IntentFilter;

import app.log.LogUtil;
import app.support.LazyValue;
import app.support.NetworkUtils;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.Cancellable;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.HeartbeatProtocol;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.SocketProtocolImpl;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.SpeakerSocketProtocol;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.Callback2;
import com.google.gson.Gson;

public class SocketManager {
    /**
     * The instance is created on the first getInstance call and reused after that.
     */
    private static LazyValue<SocketManager> factory = new SocketManagerFactory();
    SpeakerSocketProtocol connection = null;
    /**
     * Last SSID seen; set by connect and replaced by NetworkChangeReceiver when the network
     * changes.
     */
    String wifiSsid = null;
    private SocketProtocolImpl config;

    public static SocketManager getInstance() {
        return factory.get();
    }

    public boolean isConnected() {
        return connection.isConnected();
    }

    /**
     * Tears the socket down first so that the reconnect starts from a destroyed connection.
     */
    public void reconnect() {
        destroySocket();
        connection.reconnect();
    }

    /**
     * Package-private so that instances come from SocketManagerFactory; the listener gets this
     * manager so timeouts reach its connection field.
     */
    SocketManager() {
        this.config = new SocketProtocolImpl();
        this.connection = new SpeakerSocketProtocol(new HeartbeatProtocol(config, new SocketListener(this)));
    }

    public void destroySocket() {
        LogUtil.log("XPhoneSocket", "pdestroy socket");
        this.connection.destroy();
    }

    /**
     * Static, so the flag is shared across instances; connect checks it to register the receiver
     * at most once.
     */
    private static boolean started = false;

    public void connect() {
        this.connection.reconnect();
        // The SSID is read on every connect, giving the receiver a fresh baseline to compare
        // against.
        wifiSsid = NetworkUtils.getWifiSsid();
        // the network change receiver is registered only once
        if(started) {
            return;
        }
        NetworkChangeReceiver receiver = new NetworkChangeReceiver(this);
        // Same action string as ConnectivityManager.CONNECTIVITY_ACTION.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        SmartHomeSdk.getInstance().getContext().registerReceiver(receiver, filter);
        started = true;
    }

    public Cancellable sendMessage(int what, String message, Callback2 callback) {
        return this.connection.send(what, message, callback);
    }

    /**
     * A String is sent unchanged rather than JSON-encoded; for example "on" goes out as on and not
     * as "\"on\"". Any other object is serialized by a new Gson on each call.
     */
    public Cancellable sendObject(int what, Object object, Callback2 callback) {
        if(object instanceof String) {
            return sendMessage(what, (String)object, callback);
        } else {
            String message = new Gson().toJson(object);
            return sendMessage(what, message, callback);
        }
    }

    /**
     * Callback2 for callers that want only the outcome: the speaker's answer with errcode 0 is a
     * success, any other errcode or a failed send is a failure; the ack alone is ignored.
     */
    public abstract static class ResultListener implements Callback2 {
        public abstract void onResultSuccess(int type, String content);

        public abstract void onResultFailed(int type, String errorMessage);

        @Override
        public void onReceive(int errcode, String content) {
            if (errcode == 0) {
                // The type passed on is the errcode itself, so success always reports 0.
                onResultSuccess(errcode, content);
            } else {
                onResultFailed(errcode, content);
            }
        }

        @Override
        public void onFailure(int errcode, Exception e) {
            // Passes a null message when no exception is given.
            onResultFailed(errcode, e != null ? e.getMessage() : null);
        }

        @Override
        public void onSuccess() {
        }
    }
}
