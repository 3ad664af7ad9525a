/*
 * Single-method hook that takes an Android Message, with the same shape as Handler.handleMessage.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.os.Message;

public interface IHandler {
    void handleMessage(Message msg);
}
