/*
 * Implements the listener with empty lifecycle, request and log hooks. It returns the body text
 * unparsed, with no status-code check.
 */
package com.sdk.orion.callback;

import com.zalrovo.rest.LogData;
import com.zalrovo.rest.OnResponseListener;
import com.zalrovo.rest.Response;
import com.sdk.orion.bean.RequestBean;

public abstract class JsonUCenterCallback implements OnResponseListener<String> {


    @Override
    public void onStart(int what) {

    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onRequest(RequestBean request) {

    }

    @Override
    public String parseNetworkResponse(Response response) {
        // Unlike the other parsers here, an empty body is returned as is instead of becoming null.
        return response.get().toString();
    }

    @Override
    public void onStartForLog(int what, LogData logData) {

    }

    @Override
    public void onFailedForLog(int what, String url, LogData logData) {

    }

    @Override
    public void onSucceedForLog(String result, LogData logData) {

    }

    @Override
    public void onFinishForLog(int what, LogData logData) {

    }
}
