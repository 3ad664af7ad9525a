/*
 * Turns the outcome of one HTTP call into a callback on the request's IDataCallBack. Transport
 * failures go to CommonRequestM.handleResponse. A received body is read as a string, parsed as
 * JSON and first offered to CommonRequestM.handleJsonResponse. If that returns false, a non-zero
 * "ret" becomes an error and anything else delivers the parser's result as success, both through
 * CommonRequestM.callbackDispatcher. Bodies that are not JSON objects go to the parser directly.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.opensdk.constants.ConstantsOpenSdk;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseCall;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseResponse;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.IHttpCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

class HttpResponseCallback implements IHttpCallBack {

    final IDataCallBack callback;
    final String url;
    final Map params;
    final CommonRequestM.ResponseParser parser;
    final String tag;

    HttpResponseCallback(IDataCallBack callback, String url, Map params, CommonRequestM.ResponseParser parser, String tag) {
        this.callback = callback;
        this.url = url;
        this.params = params;
        this.parser = parser;
        this.tag = tag;
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        AppMethodBeat.i(22144);
        CommonRequestM.handleResponse(errCode, errMsg, url, params, callback, parser, true);
        AppMethodBeat.o(22144);
    }

    @Override
    public void onResponse(Response response) {
        AppMethodBeat.i(22142);
        // With no one to notify, the body is never read, but the response is still closed to
        // release its connection.
        if (callback == null) {
            response.close();
            AppMethodBeat.o(22142);
            return;
        }
        BaseResponse baseRes = new BaseResponse(response);
        // Starts empty so the log lines in the catch blocks have a value even when reading the
        // body fails.
        String res = "";
        try {
            res = baseRes.getResponseBodyToString();
            try {
                JSONObject json = new JSONObject(res);
                // A true result means handleJsonResponse has already dealt with the response, and
                // nothing more is delivered here.
                boolean returnedCache = CommonRequestM.handleJsonResponse(json, url, params, callback, parser, true, tag);
                if (!returnedCache) {
                    // 处理出错情况
                    int innerCode = json.optInt("ret", -1);
                    // Only an explicit non-zero ret is an error. Example: {"ret":0} or a body with
                    // no ret key goes to the parser, while {"ret":3,"msg":"x"} delivers error 3
                    // with "x"; a missing msg falls back to the default text.
                    if (json.has("ret") && innerCode != 0) {
                        CommonRequestM.callbackDispatcher.deliverError(innerCode, json.optString("msg", "网络请求失败"), callback);
                    } else if (parser != null) {
                        CommonRequestM.callbackDispatcher.deliverSuccess(callback, parser.success(res), response.headers());
                    }
                }
            } catch (Exception e) {
                // Reached when the body is not a JSON object or a later step throws. The raw
                // string is then tried once more with the parser alone.
                try {
                    e.printStackTrace();
                    CommonRequestM.callbackDispatcher.deliverSuccess(callback, parser.success(res), response.headers());
                } catch (Exception e1) {
                    Logger.d("OPENSDK", "response json str:" + res);
                    // When ConstantsOpenSdk.isDebug is set, the exception text is shown; otherwise
                    // a generic text is used, and a network-failure text when the exception has no
                    // message.
                    if (!TextUtils.isEmpty(e1.getMessage())) {
                        CommonRequestM.callbackDispatcher.deliverError(BaseCall.ERROR_CODE_DEFALUT, ConstantsOpenSdk.isDebug ? e1.getMessage() : "数据异常", callback);
                    } else {
                        CommonRequestM.callbackDispatcher.deliverError(BaseCall.ERROR_CODE_DEFALUT, "网络请求失败", callback);
                    }
                }
            }
        } catch (Exception e) {
            // Reached when reading the body fails, and errors are reported the same way as in the
            // inner handler.
            Logger.d("OPENSDK", "response json str:" + res);
            if (!TextUtils.isEmpty(e.getMessage())) {
                CommonRequestM.callbackDispatcher.deliverError(BaseCall.ERROR_CODE_DEFALUT, ConstantsOpenSdk.isDebug ? e.getMessage() : "数据异常", callback);
            } else {
                CommonRequestM.callbackDispatcher.deliverError(BaseCall.ERROR_CODE_DEFALUT, "网络请求失败", callback);
            }
        }
        AppMethodBeat.o(22142);
    }

}
