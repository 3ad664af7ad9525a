/*
 * Lets the risk verification config send its requests through the OkHttpClient returned by
 * BaseCall.getInstanse(). configureRequest adds the common request headers to each builder it is
 * given.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.xmlogin.manager.request.CommonRequestM;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseCall;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.tool.risk.RiskVerifyConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import okhttp3.OkHttpClient;
import okhttp3.Request;

class RiskRequestCallback implements RiskVerifyConfig.HttpClientProvider {
    @Override
    public OkHttpClient getHttpClient() {
        AppMethodBeat.i(127277);
        OkHttpClient client = BaseCall.getInstanse().getOkHttpClient();
        AppMethodBeat.o(127277);
        return client;
    }

    @Override
    public void configureRequest(Request.Builder requestBuilder) {
        AppMethodBeat.i(127278);
        try {
            CommonRequestM.getInstance().addHeader(requestBuilder);
        } catch (XimalayaException e) {
            // If adding headers throws, the trace is printed and the builder is left without them;
            // the request still proceeds.
            e.printStackTrace();
        }
        AppMethodBeat.o(127278);
    }

}
