/*
 * Callback delivering either a typed result object or an error code with message.
 */
package com.aldazo.evtaria.xmlogin.opensdk.httputil;

/** 以实体类为支持回调 */
public interface IDataSupportCallBack<T> {

    void onSuccess(T object);

    void onError(int code, String message);

}
