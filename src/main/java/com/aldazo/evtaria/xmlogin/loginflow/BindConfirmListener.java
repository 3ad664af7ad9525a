/*
 * Handles the confirm button of the already-bound-phone dialog by resending the phone login with
 * forceBind set. LoginResultHandler.onLoginRequest builds it from the request's params, login
 * model, signer and callback. onExecute adds the forced-bind fields before calling
 * LoginRequest.loginByPhone.
 */
package com.aldazo.evtaria.xmlogin.loginflow;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

/**
 * 点击确认绑定按钮监听器
 */
class BindConfirmListener implements DialogBuilder2.ExecuteCallback {
    BindConfirmListener(
            LoginResultHandler loginResultHandler,
            Map params,
            LoginInfoModelNew limn,
            RequestSigner signer,
            ResultCallback callback) {
        this.owner = loginResultHandler;
        this.params = params;
        this.loginInfo = limn;
        this.loginCallback = signer;
        this.bindCallback = callback;
    }
    @Override
    public void onExecute() {
        AppMethodBeat.i(21507);
        // Writes into the caller's own map, so that map keeps forceBind and, when a model exists,
        // the keys below.
        Map forceBindParams = this.params;
        String forceBindKey = "forceBind";
        String forceBindValue = "true";
        forceBindParams.put(forceBindKey, forceBindValue);
        LoginInfoModelNew time = this.loginInfo;
        // Without a login model only forceBind is added; bizKey and smsKey both come from the
        // model.
        if (time != null) {

            Map bizKeyParams = this.params;
            String bizKeyName = "bizKey";
            String bizKey = time.getBizKey();
            bizKeyParams.put(bizKeyName, bizKey);

            Map smsKeyParams = this.params;
            String smsKeyName = "smsKey";
            String smsKey = this.loginInfo.getSmsKey();
            smsKeyParams.put(smsKeyName, smsKey);
        }
        // The signer stored in loginCallback goes with the request, and bindCallback receives the
        // result.
        LoginRequest.loginByPhone(this.loginCallback, this.params, this.bindCallback);
        AppMethodBeat.o(21507);
    }

    final LoginResultHandler owner;
    final Map params;
    final LoginInfoModelNew loginInfo;
    final RequestSigner loginCallback;
    final ResultCallback bindCallback;
}
