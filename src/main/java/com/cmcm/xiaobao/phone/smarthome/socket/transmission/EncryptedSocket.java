/*
 * Adds an encryption layer over a SocketClient for the given URL. Outgoing text is encrypted by
 * the EncryptManager singleton, Base64-encoded, then handed to the inner socket. Incoming messages
 * go through DecryptingCallback, which reverses both steps before the caller's listener sees them.
 * The listener must be set through setListener for that wrapping to happen. Debug text is logged
 * under the PhoneSocket tag only while SmartHomeSdk.sdkEnabled is true.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import android.text.TextUtils;
import android.util.Base64;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.cmcm.xiaobao.phone.smarthome.forwarding.CallbackForwarder;
import com.cmcm.xiaobao.phone.smarthome.security.EncryptManager;
import com.cmcm.xiaobao.phone.smarthome.socketclient.SocketClient;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.SocketConnection;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.log.LogUtil;

public class EncryptedSocket implements SocketConnection {
    private SocketConnection socket;

    /**
     * Sits between the inner socket and the caller's listener. Only onMessage is changed; other
     * events keep CallbackForwarder's behaviour.
     */
    private class DecryptingCallback extends CallbackForwarder {
        DecryptingCallback(ConnectionListener callback) {
            super(callback);
        }

        @Override
        public void onMessage(String message) {
            AppMethodBeat.i(23424);
            // Null or empty text is ignored without reaching the listener.
            if (TextUtils.isEmpty(message)) {
                AppMethodBeat.o(23424);
                return;
            }
            EncryptedSocket.logDebug("Decrypt Raw : " + message);
            String decodeMessage;
            try {
                // Reverses send: Base64 text back to ciphertext bytes, then decryption with the
                // same EncryptManager singleton.
                byte[] messageEncrypted = Base64.decode(message.getBytes(), 2);
                byte[] messageDecrypted = EncryptManager.getInstance().decrypt(messageEncrypted);
                // A null decryption result is forwarded as an empty string rather than dropped.
                decodeMessage = messageDecrypted != null ? new String(messageDecrypted) : "";
                EncryptedSocket.logDebug("Decrypt content : " + decodeMessage);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                // On a decoding error the message is dropped
                AppMethodBeat.o(23424);
                return;
            }
            try {
                // Forwarded outside the first try, so an IllegalArgumentException thrown by the
                // listener is not swallowed as a decoding error.
                super.onMessage(decodeMessage);
            } finally {
                AppMethodBeat.o(23424);
            }
        }
    }

    EncryptedSocket(String url) {
        AppMethodBeat.i(23426);
        this.socket = new SocketClient(url);
        AppMethodBeat.o(23426);
    }

    static void logDebug(String message) {
        AppMethodBeat.i(23434);
        logMessage(message);
        AppMethodBeat.o(23434);
    }

    private static void logMessage(String message) {
        AppMethodBeat.i(23433);
        if (SmartHomeSdk.sdkEnabled) {
            LogUtil.log("PhoneSocket", message);
        }
        AppMethodBeat.o(23433);
    }

    @Override
    public void destroy() {
        AppMethodBeat.i(23430);
        this.socket.destroy();
        AppMethodBeat.o(23430);
    }

    @Override
    public void send(String message, Callback2 callback) {
        AppMethodBeat.i(23429);
        logMessage("Encrypt Base 64: " + message);
        // A null result means encryption failed. The request then fails with code 107 and nothing
        // is sent.
        byte[] messageEncrypted = EncryptManager.getInstance().encrypt(message.getBytes());
        if (messageEncrypted == null) {
            callback.onFailure(107, new Exception("Encrypt Error!"));
            AppMethodBeat.o(23429);
            return;
        }
        String encodeMessage = Base64.encodeToString(messageEncrypted, 2);
        logMessage("Encrypt Base 64: " + encodeMessage);
        // The caller's callback goes straight to the inner socket; apart from an encryption
        // failure, this layer reports nothing of its own.
        this.socket.send(encodeMessage, callback);
        AppMethodBeat.o(23429);
    }

    @Override
    public void setListener(ConnectionListener listener) {
        AppMethodBeat.i(23431);
        this.socket.setListener(new DecryptingCallback(listener));
        AppMethodBeat.o(23431);
    }
}
