/*
 * Runnable that builds a POST request and hands it to CommonRequestM.enqueueRequest. A non-empty
 * jsonBody is sent as the body with the given encoding; otherwise params form the body through
 * BaseBuilder.urlPost. Headers come from CommonRequestM.addHeaders and the tag is attached. Build
 * failures reach the callback as errors.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import android.text.TextUtils;

import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.opensdk.datatrasfer.OkHttpDataCallback;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseBuilder;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

import okhttp3.Request;

class UrlPostTask implements Runnable {

    final String jsonBody;
    final String url;
    final Map params;
    final String encoding;
    final Map headers;
    final String tag;
    final IDataCallBack callback;
    final CommonRequestM.ResponseParser parser;
    final int timeout;

    UrlPostTask(String jsonBody, String url, Map params, String encoding, Map headers, String tag, IDataCallBack callback, CommonRequestM.ResponseParser parser, int timeout) {
        this.jsonBody = jsonBody;
        this.url = url;
        this.params = params;
        this.encoding = encoding;
        this.headers = headers;
        this.tag = tag;
        this.callback = callback;
        this.parser = parser;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        AppMethodBeat.i(24050);
        Request request;
        try {
            Request.Builder builder;
            // Empty and null jsonBody both count as absent, so params are used as the body.
            if (TextUtils.isEmpty(jsonBody)) {
                builder = BaseBuilder.urlPost(url, params);
            } else {
                builder = BaseBuilder.urlPost(url, jsonBody, encoding);
            }
            // params is still passed for header building even when the body is JSON.
            CommonRequestM.getInstance().addHeaders(builder, params, url, headers);
            request = builder.tag(tag).build();
        } catch (XimalayaException e) {
            if (callback != null) {
                CommonRequestM.callbackDispatcher.deliverError(e.getErrorCode(), e.getErrorMessage(), callback);
            }
            AppMethodBeat.o(24050);
            return;
        }
        if(tag != null && tag.startsWith("page_load")){
            IDataCallBack iDataCallBack = new OkHttpDataCallback(callback,url,tag);
            // Same page_load wrapping as UrlGetTask; unlike that task, the tag is also passed to
            // enqueueRequest.
            CommonRequestM.enqueueRequest(request, url, params, iDataCallBack, parser, tag, timeout);
        } else {
            CommonRequestM.enqueueRequest(request, url, params, callback, parser, tag, timeout);
        }
        AppMethodBeat.o(24050);
    }

}
