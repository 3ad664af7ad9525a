/*
 * Final chain step that performs the pre-request over OkHttp as a blocking GET and turns failures
 * into PreResponse values rather than exceptions. It checks cancellation first, rejects any method
 * other than get, appends the request's params to the URL as a query string, and then runs the
 * call synchronously on the caller's thread. Code 0 marks an HTTP success and other HTTP replies
 * keep their status code. Cancellation, unsupported methods and exceptions all get -1.
 */
package com.ximalaya.prerequest;

import android.net.Uri;
import android.text.TextUtils;

import com.ximalaya.prerequest.log.PreRequestLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

class NetworkInterceptor implements Interceptor2 {
    OkHttpClient client;

    public NetworkInterceptor(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public PreResponse intercept(RequestChain chain) {
        AppMethodBeat.i(44988);
        PreRequest preRequest = chain.request;
        // Cancellation set by the manager's cleanUp is checked before any network work, so a
        // released page costs no request.
        if (preRequest.cancelled) {
            PreRequestLogger.getInstance().writeLine("preRequest cancel");
            PreResponse cancelResponse = new PreResponse(-1, "cancel", chain.request);
            AppMethodBeat.o(44988);
            return cancelResponse;
        }
        Request.Builder builder = new Request.Builder();
        builder.url(preRequest.url);
        // An empty method counts as GET; anything else, such as post, ends the chain with code -1
        // and no call is made.
        if (!TextUtils.isEmpty(preRequest.method) && !"get".equalsIgnoreCase(preRequest.method)) {
            PreRequestLogger.getInstance().writeLine("not support this method:" + preRequest.method);
            PreResponse unsupported = new PreResponse(-1, "not support this method:" + preRequest.method, chain.request);
            AppMethodBeat.o(44988);
            return unsupported;
        }
        Map<String, String> params = preRequest.params;
        if (params != null) {
            StringBuilder urlBuilder = new StringBuilder(preRequest.url);
            if (Uri.parse(preRequest.url).getQuery() == null) {
                urlBuilder.append("?");
            }

            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                char last = urlBuilder.charAt(urlBuilder.length() - 1);
                if (last != '?' && last != '&') {
                    urlBuilder.append('&');
                }
                urlBuilder.append(entry.getKey());
                urlBuilder.append('=');
                urlBuilder.append(entry.getValue());
            }
            builder.url(urlBuilder.toString());
        }
        builder.get();
        try {
            PreRequestLogger.getInstance().writeLine("do real request ");
            Response execute = client.newCall(builder.build()).execute();
            PreRequestLogger.getInstance().writeLine("do real Response:" + execute.code() + ",msg:" + execute.message());
            PreResponse preResponse;
            // On a 2xx reply the body is read fully into a string and the code is set to 0, which
            // the manager treats as success; otherwise the real status code is kept with whatever
            // body exists.
            if (execute.isSuccessful()) {
                preResponse = new PreResponse(0, execute.message(),
                        execute.body().string(), chain.request);
            } else {
                ResponseBody body = execute.body();
                String body1 = body != null ? body.string() : null;
                preResponse = new PreResponse(execute.code(), execute.message(), body1, chain.request);
            }
            AppMethodBeat.o(44988);
            return preResponse;
        } catch (Exception e) {
            e.printStackTrace();
            PreResponse errorResponse = new PreResponse(-1, e.getMessage(), chain.request);
            AppMethodBeat.o(44988);
            return errorResponse;
        }
    }
}
