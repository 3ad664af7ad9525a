/*
 * Single-method interface for objects that handle an Android Message.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.os.Message;

public interface MessageHandler2 {

    /**
     * 处理消息
     * @param message
     */
    void handleMessage(Message message);
}
