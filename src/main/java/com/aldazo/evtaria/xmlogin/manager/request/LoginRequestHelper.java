/*
 * Static helpers for the password-reset flow plus a timestamp ping. submitPasswordReset encrypts
 * the new password in place, then asks LoginRequest for an SMS token with a NonceCallback
 * attached. That callback signs the fields with signParams and posts them once the nonce arrives.
 * sendRetryLater answers the caller with a ret -1 "try later" response when the flow cannot
 * continue.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import com.aldazo.evtaria.xmlogin.constants.AppConfig2;
import com.ximalaya.ting.android.loginservice.BaseResponse;
import com.ximalaya.ting.android.loginservice.LoginConfig;
import com.ximalaya.ting.android.loginservice.LoginEncryptUtil;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.LoginUtils;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class LoginRequestHelper {

    /**
     * 这里一般是由于客户端出现未知异常，返回一个默认值，给予客户一个提示
     * 提示 请稍候再试
     *
     * @param callback -
     */
    static void sendRetryLater(ResultCallback<BaseResponse> callback) {
        AppMethodBeat.i(24571);
        if (callback != null) {
            BaseResponse response = new BaseResponse();
            response.setRet(-1);
            response.setMsg("请稍候再试");
            // Failure is reported through onSuccess with ret -1, so callers must check ret rather
            // than wait for onError.
            callback.onSuccess(response);
        }
        AppMethodBeat.o(24571);
    }

    static String signParams(RequestSigner requester, Map<String, String> params) {
        AppMethodBeat.i(24575);
        // The second argument is true whenever LoginConfig.environment is not 1.
        String signature = LoginEncryptUtil.getInstance().encryptParams(requester.getContext(), 1 != LoginConfig.environment, params);
        AppMethodBeat.o(24575);
        return signature;
    }

    /**
     * 提交修改密码请求
     *
     * @param requester 请求器
     * @param params    -
     * @param callback  -
     */
    public static void submitPasswordReset(RequestSigner requester, Map<String, String> params, ResultCallback<BaseResponse> callback) {
        AppMethodBeat.i(24565);
        // 提交密文
        if (params != null) {
            if (params.containsKey("newPwd")) {
                // The caller's map is changed in place: the plain password is replaced by its
                // encrypted form before NonceCallback reads it.
                params.put("newPwd", LoginUtils.encryPsw(params.get("newPwd")));
            }
            // NonceCallback keeps this same map and reads newPwd and smsKey from it when the token
            // arrives.
            LoginRequest.requestSmsToken(requester, new NonceCallback(callback, params, requester));
        } else {
            sendRetryLater(callback);
        }
        AppMethodBeat.o(24565);
    }

    /**
     * 推送当前时间戳
     */
    public static void sendTimestampRequest() {
        AppMethodBeat.i(24568);
        Map<String, String> params = new HashMap<>();
        // ts is the current epoch time in milliseconds, sent as a decimal string.
        params.put("ts", System.currentTimeMillis() + "");
        CommonRequestM.get(AppConfig2.getInstance().getTimestampUrl(), params, null, null);
        AppMethodBeat.o(24568);
    }

}
