/*
 * Wraps a caller's listener for the login browser, with both paths using the context given at
 * construction. onSuccess arrives untyped and is cast to PlatformLoginResponseBean before it
 * reaches onLoginSuccess.
 */
package com.cmcm.xiaobao.phone.smarthome.platform;

import android.content.Context;
import android.util.Log;

import com.sdk.orion.bean.PlatformLoginResponseBean;
import com.sdk.orion.ui.baselibrary.plantform.PlatformBrowser;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 登录结果回调：关闭登录页面后转发给调用方
 */
class LoginCallback implements ResponseCallBackListener {
    final Context context;
    final PlatformLoginForm owner;
    final ResponseCallBackListener listener;

    LoginCallback(PlatformLoginForm platformLoginForm, Context context, ResponseCallBackListener listener) {
        this.owner = platformLoginForm;
        this.context = context;
        this.listener = listener;
    }

    /**
     * This is not an override, and onSuccess reaches it after the cast.
     */
    public void onLoginSuccess(PlatformLoginResponseBean responseBean) {
        AppMethodBeat.i(23680);
        Log.d("", "PlatformLoginResponseBean : " + responseBean);
        PlatformBrowser.closeBrowser(context);
        listener.onSuccess(responseBean);
        AppMethodBeat.o(23680);
    }

    @Override
    public void onError(String code, String message) {
        AppMethodBeat.i(23683);
        PlatformBrowser.closeBrowser(context);
        listener.onError(code, message);
        AppMethodBeat.o(23683);
    }

    @Override
    public void onSuccess(Object o) {
        AppMethodBeat.i(23685);
        // Throws ClassCastException if o is any other type, while a null passes the cast and
        // reaches the listener as null.
        onLoginSuccess((PlatformLoginResponseBean) o);
        AppMethodBeat.o(23685);
    }
}
