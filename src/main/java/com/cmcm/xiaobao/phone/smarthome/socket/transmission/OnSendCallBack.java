/*
 * Reports a send's ack, its size and content, or a failure code with its exception.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

public interface OnSendCallBack {
    void onAck();

    void onSend(int size, String content);

    void onFailed(int errCode, Exception e);
}
