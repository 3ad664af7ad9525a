/*
 * Handles the server reply to a request made from GetAndVerifySmsCodeFragment. Any reply clears
 * the fragment's isSendingCode flag and closes its loading dialog. Only when ret is 0 and the
 * fragment can still update its UI does it switch to the code-entry views and pass a
 * BindLoginInfoModel to JsonAsyncTask, whose JSON result goes to SaveBindPhoneCallback. onSuccess
 * funnels into handleResponse, and onError shows the message as a toast.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.xmlogin.util.JsonAsyncTask;
import com.ximalaya.ting.android.loginservice.BaseResponse;
import com.ximalaya.ting.android.loginservice.model.BindLoginInfoModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BindResultCallback implements com.ximalaya.ting.android.loginservice.base.ResultCallback {
    final GetAndVerifySmsCodeFragment fragment;

    BindResultCallback(GetAndVerifySmsCodeFragment getAndVerifySmsCodeFragment) {
        this.fragment = getAndVerifySmsCodeFragment;
    }

    public void handleResponse(@Nullable BaseResponse baseResponse) {
        AppMethodBeat.i(11460);
        fragment.isSendingCode = false;
        fragment.dismissLoadingDialog();
        // A null response or any nonzero ret falls through silently, leaving the fragment on the
        // get-code page with no toast.
        if (fragment.canUpdateUi() && baseResponse != null && baseResponse.getRet() == 0) {
            fragment.isGetCodePage = false;
            fragment.initVerifyCodeViews();
            BindLoginInfoModel bindLoginInfoModel = new BindLoginInfoModel();
            bindLoginInfoModel.setMobile(fragment.smsPhoneNumber);
            bindLoginInfoModel.setCountryCode(fragment.smsCountryCode);
            bindLoginInfoModel.setCurTimeStamp(System.currentTimeMillis());
            bindLoginInfoModel.isLoginByEmail(false);
            JsonAsyncTask.executeWithCallback(bindLoginInfoModel, new SaveBindPhoneCallback(this));
        }
        AppMethodBeat.o(11460);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(11462);
        fragment.isSendingCode = false;
        fragment.dismissLoadingDialog();
        com.sylador.ting.android.framework.smartdevice.util.CustomToast.showFailToast(message);
        AppMethodBeat.o(11462);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(11463);
        // The cast assumes the service delivers a BaseResponse; any other non-null type would
        // throw ClassCastException here.
        handleResponse((BaseResponse) result);
        AppMethodBeat.o(11463);
    }
}
