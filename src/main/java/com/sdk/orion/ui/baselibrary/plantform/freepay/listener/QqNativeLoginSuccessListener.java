/*
 * Declares one callback receiving openId, accessToken and expires, all as strings.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay.listener;

public interface QqNativeLoginSuccessListener {

    void checkCallBack(String openId, String accessToken, String expires);
}
