/*
 * Handles a content login reply. A non-empty body counts as success and anything else shows a
 * fixed error message; the loading dialog is dismissed in both cases.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;

import com.cmcm.xiaobao.phone.smarthome.widget.LoadingDialog2;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginCallback extends ContentCallBack<String> {
    final SmartHomeLoginFragment fragment;
    final LoadingDialog2 loadingDialog;

    LoginCallback(SmartHomeLoginFragment fragment, LoadingDialog2 loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSucceed(String content) {
        AppMethodBeat.i(6347);
        if (TextUtils.isEmpty(content)) {
            // An empty body is turned into a failure with code 404, so it goes through the same
            // message and dismissal.
            onFailed(404, content);
            AppMethodBeat.o(6347);
            return;
        }
        this.fragment.showLoginSuccess();
        this.loadingDialog.dismiss();
        AppMethodBeat.o(6347);
    }

    @Override
    public void onFailed(int errorCode, String message) {
        AppMethodBeat.i(6353);
        // The error code and message are ignored, so every failure shows the same text.
        this.fragment.onLoginFailed("账号或者密码错误，请重试");
        this.loadingDialog.dismiss();
        AppMethodBeat.o(6353);
    }
}
