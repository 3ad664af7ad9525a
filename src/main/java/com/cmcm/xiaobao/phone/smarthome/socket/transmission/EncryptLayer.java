/*
 * Wraps a SocketClient for the host. Outgoing text is encrypted by EncryptMgr and Base64-encoded
 * with NO_WRAP, so the result has no line breaks, before it is sent. Incoming text is
 * Base64-decoded and decrypted before it reaches the outer listener. Availability checks and
 * destroy pass straight through to the inner socket. The listener passed in is wrapped in
 * EncryptSocketListener before the inner socket gets it.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import android.text.TextUtils;
import android.util.Base64;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;
import com.cmcm.xiaobao.phone.smarthome.socket.base.BaseSocketListener;
import com.cmcm.xiaobao.phone.smarthome.socket.data.SocketClient;
import com.cmcm.xiaobao.phone.smarthome.socket.encrypt.EncryptMgr;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.ISocket;

/**
 * 加密，对body加密的层
 *
 */

public class EncryptLayer implements ISocket {

    private static final String TAG = "PhoneSocket";

    private ISocket mSocket;

    EncryptLayer(String host) {
        mSocket = new SocketClient(host);
    }

    @Override
    public void sendMessage(String msg, OnSendCallBack callBack) {
        log("Encrypt Base 64: " + msg);
        // getBytes uses the platform default charset, and the receive path rebuilds the string
        // with the same default, so both ends of this layer agree.
        byte[] result = EncryptMgr.getIns().encrypt(msg.getBytes());
        if (null == result) {
            // A null encrypt result is reported to the caller as error code 107, and nothing
            // reaches the inner socket.
            callBack.onFailed(107, new Exception("Encrypt Error!"));
        } else {
            String base64 = Base64.encodeToString(result, Base64.NO_WRAP);
            log("Encrypt Base 64: " + base64);
            mSocket.sendMessage(base64, callBack);
        }
    }

    @Override
    public void destroy() {
        mSocket.destroy();
    }

    @Override
    public void setSocketListener(OnSocketListener listener) {
        mSocket.setSocketListener(new EncryptSocketListener(listener));
    }

    @Override
    public boolean isSocketAvailable() {
        return mSocket.isSocketAvailable();
    }

    private class EncryptSocketListener extends BaseSocketListener {

        EncryptSocketListener(OnSocketListener inner) {
            super(inner);
        }

        @Override
        public void onSocketGetMessage(String rawMsg) {
            // Null or empty messages stop here and never reach the wrapped listener.
            if (!TextUtils.isEmpty(rawMsg)) {
                log("Decrypt Raw : " + rawMsg);
                try {
                    byte[] base64Result = Base64.decode(rawMsg.getBytes(), Base64.NO_WRAP);
                    byte[] result = EncryptMgr.getIns().decrypt(base64Result);
                    // A null decrypt result becomes an empty string, which is still forwarded to
                    // the wrapped listener.
                    rawMsg = result != null ? new String(result) : "";
                    log("Decrypt content : " + rawMsg);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    rawMsg = "";
                } finally {
                    // Runs even when Base64 decoding throws IllegalArgumentException, so an
                    // empty string is forwarded in that case.
                    super.onSocketGetMessage(rawMsg);
                }
            }
        }
    }

    /**
     * Logs only when SmartHomeSDK.DEBUG is set, so the plaintext and Base64 log lines above are
     * skipped otherwise.
     */
    private static void log(String msg) {
        if (SmartHomeSDK.DEBUG) {
            LogUtil.d(TAG, msg);
        }
    }

}
