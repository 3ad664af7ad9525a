/*
 * Runs blocking HTTP GET and POST calls. Each method builds an OkHttp request, adds the common
 * headers through CommonRequestM, executes it synchronously on the calling thread, and wraps the
 * raw response in a BaseResponse. Failures while building or executing the request return null
 * instead of throwing, so callers must check for null.
 */
package com.sylador.ting.android.smartdevice;

import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseBuilder;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseCall;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseResponse;
import com.sylador.ting.android.framework.smartdevice.manager.request.CommonRequestM;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class SmartDeviceRequestM extends CommonRequestM {

    /**
     * Query params go to BaseBuilder.urlGet, while addHeader gets null for params. Any exception,
     * including one from the BaseResponse constructor, is printed and turns into null.
     */
    public static BaseResponse baseGetSyncResponse(String url, Map<String, String> params) {
        AppMethodBeat.i(45082);
        try {
            Request.Builder builder = BaseBuilder.urlGet(url, params);
            Request request = CommonRequestM.getInstanse().addHeader(builder, null, url).build();
            Response response = BaseCall.getInstanse().doSync(request, 0);
            if (response == null) {
                AppMethodBeat.o(45082);
                return null;
            }
            BaseResponse baseResponse = new BaseResponse(response);
            AppMethodBeat.o(45082);
            return baseResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(45082);
        return null;
    }

    public static BaseResponse basePostSyncResponse(String url, Map<String, String> params,
                                                    String contentType, String json, Map<String, String> header) {
        AppMethodBeat.i(45091);
        Request.Builder builder = null;
        Request request;
        try {
            // A null or empty contentType posts params through urlPost(url, params). Otherwise
            // json becomes the body with that content type, and params go only to addHeader.
            if (TextUtils.isEmpty(contentType)) {
                builder = BaseBuilder.urlPost(url, params);
            } else {
                builder = BaseBuilder.urlPost(url, contentType, json);
            }
            request = CommonRequestM.getInstanse().addHeader(builder, params, url, header).build();
        } catch (Exception e) {
            AppMethodBeat.o(45091);
            return null;
        }
        Response response = null;
        try {
            response = BaseCall.getInstanse().doSync(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response != null) {
            BaseResponse baseResponse = new BaseResponse(response);
            AppMethodBeat.o(45091);
            return baseResponse;
        }
        AppMethodBeat.o(45091);
        return null;
    }

}
