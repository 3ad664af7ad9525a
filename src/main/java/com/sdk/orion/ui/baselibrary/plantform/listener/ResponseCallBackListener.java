/*
 * Generic result callback: onError receives an error code and message as strings, and onSuccess
 * receives a typed result.
 */
package com.sdk.orion.ui.baselibrary.plantform.listener;

public interface ResponseCallBackListener<T> {

    void onError(String errcode, String errmsg);

    void onSuccess(T t);
}
