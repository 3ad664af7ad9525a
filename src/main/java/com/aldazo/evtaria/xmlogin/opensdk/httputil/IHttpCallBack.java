/*
 * Callback receiving either a raw OkHttp Response or a failure code with message.
 */
package com.aldazo.evtaria.xmlogin.opensdk.httputil;

import okhttp3.Response;

public interface IHttpCallBack {

    /**
     * 加载数据成功
     * @param out 响应
     */
    void onResponse(Response out);

    void onFailure(int code, String message);
}
