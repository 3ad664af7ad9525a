/*
 * Discards the success body and just calls the subclass's onResponse.
 */
package com.sdk.orion.callback;

/**
 * @Description: 不需要返回结果的通知回调
 */
public abstract class VoidCallBack extends JustStateCallBack {

    @Override
    public void onSucceed(String responseString) {
        onResponse();
    }

    public abstract void onResponse();

}
