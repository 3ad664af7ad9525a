package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

/**
 * Receives the outcome of one send: a failure code, a reply, or success.
 */
public interface Callback2 {
    void onFailure(int i, Exception exception);

    void onReceive(int i, String str);

    void onSuccess();
}
