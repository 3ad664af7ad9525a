/*
 * Declares one callback through which a URL string is passed to the implementer.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay.listener;

/**
 * 微信端检测
 */

public interface WeChatUrlListener {

    void setWeChatUrl(String url);
}
