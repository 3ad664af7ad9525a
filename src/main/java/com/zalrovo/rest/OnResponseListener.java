package com.zalrovo.rest;

import com.sdk.orion.bean.RequestBean;

/**
 * <p>
 * 网络响应监听
 * </p>
 * {@link RequestBean}
 */
public interface OnResponseListener<T> {

    /**
     * 请求发起时
     */
    void onRequest(RequestBean requestBean);


    /**
     * 开始启动request时
     *
     * @param what
     */
    void onStart(int what);

    /**
     * Each ForLog variant gets the same event plus a LogData built from the request URL. Messenger
     * calls it right after the plain callback, and only when its request is not null.
     */
    void onStartForLog(int what, LogData callback);

    /**
     * 响应返回时的操作
     *
     * @param response
     */
    void onSucceed(T response);

    void onSucceedForLog(T response, LogData callback);

    /**
     * 解析数据
     */

    T parseNetworkResponse(Response response) throws Exception;

    /**
     * 请求错误时调用，如果在任何响应中抛错会直接走将这个回调
     *
     * @param errorCode
     * @param e
     */
    void onFailed(int errorCode, String e);

    void onFailedForLog(int errorCode, String e, LogData callback);

    /**
     * 请求结束时调用
     *
     * @param what
     */
    void onFinish(int what);

    void onFinishForLog(int what, LogData callback);
}
