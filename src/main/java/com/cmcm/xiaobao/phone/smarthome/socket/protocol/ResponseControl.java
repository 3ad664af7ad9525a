/*
 * Returned by send; discard stops tracking that request's reply.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

/**
 * 控制数据回包
 */
public interface ResponseControl {
    void discard();
}
