/*
 * Background job that builds the interceptor list for one request, runs it, and posts the outcome
 * to the main thread. The chain is always the placeholder step first, then either the manager's
 * own interceptor or a NetworkInterceptor over a shared OkHttp client.
 */
package com.ximalaya.prerequest;

import com.ximalaya.prerequest.log.PreRequestLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

class RequestTask implements Callable<PreResponse> {
    final PreRequestManager manager;
    final RequestItemConfig config;
    final String loadUrl;
    final PreRequest request;
    final RequestCallback callback;

    RequestTask(PreRequestManager manager, PreRequest request,
                RequestItemConfig config, String loadUrl, RequestCallback callback) {
        this.manager = manager;
        this.request = request;
        this.config = config;
        this.loadUrl = loadUrl;
        this.callback = callback;
    }

    @Override
    public PreResponse call() throws Exception {
        AppMethodBeat.i(45953);
        PreResponse result = null;
        try {
            // The regexp must be copied before the chain runs because RegexParamInterceptor reads
            // it from the request.
            request.regexp = config.regexp;
            List<Interceptor2> preRequestInterceptorList = new ArrayList<>();
            preRequestInterceptorList.add(new RegexParamInterceptor(loadUrl));
            if (manager.interceptor == null) {
                if (manager.client == null) {
                    // The client is created lazily on the pool thread and then reused by all later
                    // tasks of this manager.
                    manager.client = new OkHttpClient();
                }
                preRequestInterceptorList.add(new NetworkInterceptor(manager.client));
            } else {
                preRequestInterceptorList.add(manager.interceptor);
            }
            RequestChain chain = new RequestChain(request, preRequestInterceptorList);
            result = chain.proceed();
            PreRequestLogger.getInstance().writeLine("request end:" + config.url + ",response:" + result.code
                    + ",msg:" + result.message + ",result:" + result.body);
            if (callback != null) {
                // A returned response, error codes included, goes through SuccessNotifier; the
                // manager's onResponse sorts it by code.
                manager.mainHandler.post(new SuccessNotifier(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            PreRequestLogger.getInstance().writeLine("submitRequest error:" + e.getMessage());
            if (callback != null) {
                manager.mainHandler.post(new ErrorNotifier(this, e));
            }
            AppMethodBeat.o(45953);
            // Rethrown after the error is posted, so the Future from submit also fails with this
            // exception.
            throw e;
        }
        AppMethodBeat.o(45953);
        return result;
    }
}
