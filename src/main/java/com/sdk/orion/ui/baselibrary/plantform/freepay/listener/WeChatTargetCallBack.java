/*
 * Declares one callback that delivers an int weChatTarget value to the implementer.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay.listener;

public interface WeChatTargetCallBack {
    void doCallBack(int weChatTarget);
}
