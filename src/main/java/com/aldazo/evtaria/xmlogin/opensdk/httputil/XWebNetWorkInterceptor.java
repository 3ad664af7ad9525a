/*
 * OkHttp interceptor that runs the request and then replaces a 200 status with the status number
 * carried in the XmSonicRemoteCode response header. It drops that header from the rewritten
 * response.
 */
package com.aldazo.evtaria.xmlogin.opensdk.httputil;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Description : 用于H5 sonic 预加载 适配解析头部协议上进行 HTTP DNS 接入初步支持
 */
public class XWebNetWorkInterceptor implements Interceptor {

    public static final String WEB_HTTP_DNS_HEAD_KEY = "XmSonicRemoteCode";

    /* (non-Javadoc)
     * @see okhttp3.Interceptor#intercept(okhttp3.Interceptor.Chain)
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        AppMethodBeat.i(27508);
        Response response = chain.proceed(chain.request());

        // Only a 200 with a non-empty header is rewritten; for example, a 200 carrying header
        // value 304 is returned as 304. The header must hold a decimal integer, or parseInt throws
        // NumberFormatException.
        if (response.code() == 200 && !TextUtils.isEmpty(response.header(WEB_HTTP_DNS_HEAD_KEY))) {
            Response.Builder newResponse = response.newBuilder();
            newResponse.code(Integer.parseInt(response.header(WEB_HTTP_DNS_HEAD_KEY)));
            newResponse.removeHeader(WEB_HTTP_DNS_HEAD_KEY);

            response = newResponse.build();
        }
        AppMethodBeat.o(27508);
        return response;
    }

}
