/*
 * Receives command replies: success gives cmd and data, failure an error code.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

/**
 * 指令发送收到回调
 */
public interface OnReceiveListener {
    void onSuccess(int cmd, String result);

    void onFailed(int code, Exception e);
}
