/*
 * Callback contract: an implementer receives SDK events as a String and supplies an AppMessage.
 */
package com.sdk.orion.ui.baselibrary.listener;

import com.sdk.orion.ui.baselibrary.listener.bean.AppMessage;

/**
 * 需要接收android端事件的接口需要实现该方法
 */
public interface ISdkEventListener {

    void onSdkEvent(String params);

    AppMessage getAppMessage();
}
