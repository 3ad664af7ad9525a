/*
 * Handles an SMS verification result and, on success, starts a mobile login with the returned
 * business key. Success requires ret 0 and a non-empty bizKey. The mobile comes from inputInfo,
 * and LoginRequest.loginByMobile reports through a ProxyLoginInfoCallback back to this object's
 * callback and loginInfo. Any other outcome becomes a LoginError.
 */
package com.ximalaya.ting.android.loginservice;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;

import java.util.HashMap;
import java.util.Map;

class VerifySmsCallback implements ResultCallback<VerifySmsResponse> {
    final LoginManager manager;
    final XmLoginInfo.InputLoginInfo inputInfo;
    final InfoLoginCallback callback;
    final XmLoginInfo loginInfo;

    VerifySmsCallback(LoginManager manager, XmLoginInfo.InputLoginInfo inputInfo, InfoLoginCallback callback, XmLoginInfo loginInfo) {
        this.manager = manager;
        this.inputInfo = inputInfo;
        this.callback = callback;
        this.loginInfo = loginInfo;
    }

    public void onVerifySms(@Nullable VerifySmsResponse response) {
        if (response != null && response.getRet() == 0 && !TextUtils.isEmpty(response.getBizKey())) {
            Map<String, String> params = new HashMap<>();
            // The encrypted name is preferred and is sent as encryptedMobile, which loginByMobile
            // moves to mobile without re-encrypting; a plain name is encrypted there instead. If
            // both are empty, only smsKey is sent.
            if (!TextUtils.isEmpty(inputInfo.getEncryptedName())) {
                params.put("encryptedMobile", inputInfo.getEncryptedName());
            } else if (!TextUtils.isEmpty(inputInfo.getName())) {
                params.put("mobile", inputInfo.getName());
            }
            params.put("smsKey", response.getBizKey());
            // manager.executor serves as the RequestSigner for the follow-up login.
            LoginRequest.loginByMobile(manager.executor, params, new ProxyLoginInfoCallback(this));
        } else if (callback != null) {
            // A non-null failure keeps the server's ret code and uses its msg when that is
            // non-empty, falling back to the default text. A null response is reported as code -1.
            String msg = "服务端错误";
            if (response != null) {
                if (!TextUtils.isEmpty(response.getMsg())) {
                    msg = response.getMsg();
                }
                callback.onFailure(new LoginError(response.getRet(), msg));
            } else {
                callback.onFailure(new LoginError(-1, "服务端错误"));
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onFailure(new LoginError(code, message));
        }
    }

    @Override
    public void onSuccess(@Nullable VerifySmsResponse response) {
        onVerifySms(response);
    }
}
