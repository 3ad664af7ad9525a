/*
 * Reacts to a login-state check result. Only an explicit false, an expired token, posts a
 * LoginStateCheckTask to the activity's UI thread; true, null, errors and a null activity are all
 * ignored.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 处理登陆态检测
 */
class LoginResultCallback implements ResultCallback {

    final Activity activity;

    LoginResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {}

    public void handleResult(@Nullable Boolean aBoolean) {
        AppMethodBeat.i(22164);
        if (aBoolean != null && !aBoolean) {
            // token已过期
            if (activity != null) {
                activity.runOnUiThread(new LoginStateCheckTask(this));
            }
        }
        AppMethodBeat.o(22164);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(22167);
        // Expects a Boolean result; null passes the cast and handleResult ignores it.
        handleResult((Boolean) result);
        AppMethodBeat.o(22167);
    }
}
