/*
 * Reports a socket request's outcome: failure, received data with code, or success.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

public interface Callback2 {
    void onFailure(int code, Exception exception);

    void onReceive(int code, String data);

    void onSuccess();
}
