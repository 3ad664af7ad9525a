/*
 * Runs a pre-request over HTTP and turns the outcome into a PreResponse. Only GET is supported,
 * through CommonRequestM.baseGet. Success maps to code 0 with the body text, an HTTP failure to
 * its status code with no body, and a missing response, an IOException or a non-GET method to -1
 * with a message.
 */
package com.aldazo.evtaria.xmhybrid.prerequest;

import android.text.TextUtils;

import com.sylador.ting.android.framework.smartdevice.manager.request.CommonRequestM;
import com.ximalaya.prerequest.PreRequest;
import com.ximalaya.prerequest.PreResponse;
import com.ximalaya.prerequest.RequestChain;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

class RequestExecutor implements com.ximalaya.prerequest.Interceptor2 {

    @Override
    public PreResponse intercept(RequestChain chain) {
        AppMethodBeat.i(95906);

        PreRequest request = chain.request;
        String url = request.getUrl();
        Map<String, String> params = request.getParams();
        String method = request.getMethod();
        // Matching ignores case, so "GET" and "Get" both pass, while "POST" falls to the final
        // branch.
        if (TextUtils.equals(method.toLowerCase(), "get")) {
            Response response = CommonRequestM.baseGet(url, params);
            if (response == null) {
                PreResponse preResponse = new PreResponse(-1, "not found result", request);
                AppMethodBeat.o(95906);
                return preResponse;
            }
            try {
                if (response.isSuccessful()) {
                    String content = null;
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads the whole body into memory and closes it, which also
                        // releases the response.
                        content = body.string();
                    }
                    // Any successful status, not only 200, is reported as 0.
                    PreResponse preResponse = new PreResponse(0, response.message(), content, request);
                    AppMethodBeat.o(95906);
                    return preResponse;
                } else {
                    // On a non-2xx status the body is never read, so the response is closed here;
                    // e.g. a 404 yields code 404 with the server's message.
                    PreResponse preResponse = new PreResponse(response.code(), response.message(), null, request);
                    response.close();
                    AppMethodBeat.o(95906);
                    return preResponse;
                }
            } catch (IOException e) {
                e.printStackTrace();
                PreResponse preResponse = new PreResponse(-1, "request error:" + e.getMessage(), request);
                AppMethodBeat.o(95906);
                return preResponse;
            }
        } else {
            PreResponse preResponse = new PreResponse(-1, "not support this method," + method, request);
            AppMethodBeat.o(95906);
            return preResponse;
        }
    }
}
