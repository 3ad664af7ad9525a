/*
 * Handle returned by a send, letting the caller withdraw that one request.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

/**
 * 用于取消已发送的请求
 */
public interface Cancellable {
    void cancel();
}
