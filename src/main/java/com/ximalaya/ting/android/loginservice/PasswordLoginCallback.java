/*
 * First stage of password login. It receives a nonce, then starts RiskVerifyManager verification
 * with the password biz id and bizTag. PasswordRiskCallback picks up from there and sends the
 * actual login with this object's params, requestSender and callback. Errors go straight to the
 * wrapped callback, and an empty nonce goes to LoginRequest.notifyLoginRetryLater.
 */
package com.ximalaya.ting.android.loginservice;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.tool.risk.RiskVerifyManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

final class PasswordLoginCallback implements ResultCallback {
    final ResultCallback callback;
    final FragmentActivity activity;
    final String bizTag;
    /**
     * Holds the account and password entries that PasswordRiskCallback copies into the final login
     * request.
     */
    final Map params;
    /**
     * Used later to sign and post the login request.
     */
    final RequestSigner requestSender;

    PasswordLoginCallback(ResultCallback callback, FragmentActivity activity, String bizTag, Map params, RequestSigner requestSender) {
        this.callback = callback;
        this.activity = activity;
        this.bizTag = bizTag;
        this.params = params;
        this.requestSender = requestSender;
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(389);
        // The cast expects a String or null. Any other result type would throw ClassCastException.
        onRiskVerified((String) result);
        AppMethodBeat.o(389);
    }

    @Override
    public void onError(int ret, String message) {
        AppMethodBeat.i(388);
        if (null != callback) {
            callback.onError(ret, message);
        }
        AppMethodBeat.o(388);
    }

    public void onRiskVerified(@Nullable String nonce) {
        AppMethodBeat.i(385);
        // A null nonce and an empty nonce both take this branch, and no verification starts.
        if (TextUtils.isEmpty(nonce)) {
            LoginRequest.notifyLoginRetryLater(callback);
            AppMethodBeat.o(385);
            return;
        }
        // The activity is handed to the risk verifier, and the nonce travels inside the new
        // PasswordRiskCallback for use in the login request.
        RiskVerifyManager.getInstance().verify(activity, null, RiskVerifyBizIds.getInstance().getPasswordBizId(), bizTag, new PasswordRiskCallback(this, nonce));
        AppMethodBeat.o(385);
    }
}
