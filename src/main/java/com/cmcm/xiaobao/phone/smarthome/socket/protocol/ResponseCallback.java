/*
 * Observer for parsed replies, given either the data or an exception.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

public interface ResponseCallback {
    void onSuccess(int id, String data);

    void onError(int id, Exception e);
}
