/*
 * First stage of sending an SMS code. It takes a nonce, picks a risk-control biz id from bizType
 * and starts RiskVerifyManager verification. SendSmsRiskCallback then sends the SMS request with
 * this object's params, requestSender and callback. An empty nonce goes to
 * LoginRequest.notifyRetryLater, and errors are forwarded to the wrapped callback.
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

final class SendSmsCallback implements ResultCallback {
    final ResultCallback callback;
    /**
     * Selects the biz id here, and SendSmsRiskCallback also sends it as the biz parameter.
     */
    final int bizType;
    /**
     * Supplies mobile and sendType to the later SMS request.
     */
    final Map params;
    final RequestSigner requestSender;
    final String bizTag;
    final FragmentActivity activity;

    SendSmsCallback(ResultCallback callback, int bizType, Map params, RequestSigner requestSender, String bizTag, FragmentActivity activity) {
        this.callback = callback;
        this.bizType = bizType;
        this.params = params;
        this.requestSender = requestSender;
        this.bizTag = bizTag;
        this.activity = activity;
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(596);
        // The cast expects a String or null, and any other result type would throw
        // ClassCastException.
        onRiskNonceReceived((String) result);
        AppMethodBeat.o(596);
    }

    @Override
    public void onError(int ret, String message) {
        AppMethodBeat.i(594);
        if (null != callback) {
            callback.onError(ret, message);
        }
        AppMethodBeat.o(594);
    }

    public void onRiskNonceReceived(@Nullable String nonce) {
        AppMethodBeat.i(592);
        if (TextUtils.isEmpty(nonce)) {
            LoginRequest.notifyRetryLater(callback);
            AppMethodBeat.o(592);
            return;
        }

        // pick the risk-control biz id; types 1 to 3 also pass the biz tag on
        long bizId = 0;
        boolean useBizTag = false;
        // For example, bizType 4 uses getVerifyBizId, which gives 152 when environment is 1 and
        // 208 otherwise, and bizTag is ignored. An unlisted bizType such as 0 or 6 leaves bizId at
        // 0 and uses the short verify call.
        switch (bizType) {
            case 1:
                bizId = RiskVerifyBizIds.getInstance().getAccountBizId();
                useBizTag = true;
                break;

            case 2:
            case 3:
                bizId = RiskVerifyBizIds.getInstance().getSmsBizId();
                useBizTag = true;
                break;

            case 4:
                bizId = RiskVerifyBizIds.getInstance().getVerifyBizId();
                break;

            case 5:
                bizId = RiskVerifyBizIds.getInstance().getQrBizId();
                break;
            default:
                break;
        }
        // From here on, callback means this risk callback and no longer the field. Use
        // this.callback for the outer one.
        SendSmsRiskCallback callback = new SendSmsRiskCallback(this, nonce);
        // Even for types 1 to 3, an empty bizTag falls back to the three-argument verify.
        if (TextUtils.isEmpty(bizTag) || !useBizTag) {
            RiskVerifyManager.getInstance().verify(activity, bizId, callback);
        } else {
            RiskVerifyManager.getInstance().verify(activity, null, bizId, bizTag, callback);
        }
        AppMethodBeat.o(592);
    }
}
