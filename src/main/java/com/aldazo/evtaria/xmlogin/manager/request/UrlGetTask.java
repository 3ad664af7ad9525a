/*
 * Runnable that builds a GET request and hands it to CommonRequestM.enqueueRequest. The URL,
 * parameters and HTTPS flag go to BaseBuilder.urlGet, CommonRequestM adds the headers, and the tag
 * is attached. A build failure is reported through the callback dispatcher instead of sending.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.opensdk.datatrasfer.OkHttpDataCallback;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseBuilder;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

import okhttp3.Request;

/**
 * 网络请求数据get方式 异步线程
 */
class UrlGetTask implements Runnable {

    final String url;
    final Map params;
    final boolean useHttps;
    final Map headers;
    final String tag;
    final IDataCallBack callback;
    final CommonRequestM.ResponseParser parser;
    final int timeout;

    UrlGetTask(String url, Map params, boolean useHttps, Map headers, String tag, IDataCallBack callback, CommonRequestM.ResponseParser parser, int timeout) {
        this.url = url;
        this.params = params;
        this.useHttps = useHttps;
        this.headers = headers;
        this.tag = tag;
        this.callback = callback;
        this.parser = parser;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        AppMethodBeat.i(22135);
        Request request;
        try {
            Request.Builder builder = BaseBuilder.urlGet(url, params, useHttps);
            CommonRequestM.getInstance().addHeaders(builder, params, url, headers);
            request = builder.tag(tag).build();
        } catch (XimalayaException e) {
            if (callback != null) {
                CommonRequestM.callbackDispatcher.deliverError(e.getErrorCode(), e.getErrorMessage(), callback);
            }
            AppMethodBeat.o(22135);
            return;
        }
        // Tags starting with page_load wrap the callback in an OkHttpDataCallback that also gets
        // the url and tag. Example: tag page_load_home is wrapped, while tag home or a null tag is
        // not.
        if(tag != null && tag.startsWith("page_load")){
            IDataCallBack iDataCallBack = new OkHttpDataCallback(callback,url,tag);
            CommonRequestM.enqueueRequest(request, url, params, iDataCallBack, parser, timeout);
        } else {
            CommonRequestM.enqueueRequest(request, url, params, callback, parser, timeout);
        }
        AppMethodBeat.o(22135);
    }
}
