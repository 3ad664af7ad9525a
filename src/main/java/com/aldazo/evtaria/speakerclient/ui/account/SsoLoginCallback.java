/*
 * Receives the SSO token reply for XYLoginFragment. onSessionResult accepts a bean only when it is
 * non-null, has a valid session and has a non-empty uid; it then logs and reports the auth result
 * through LoginReporter and hands the bean to onXmlyTokenReceived. Every rejected bean and every
 * onError ends in onLoginFailed.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.report.event.LoginReporter;
import com.sylador.ting.android.framework.smartdevice.data.bean.XmlyAuth2SsoTokenBean;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SsoLoginCallback implements IDataCallBack<XmlyAuth2SsoTokenBean> {
    /**
     * Fragment that receives either onXmlyTokenReceived or onLoginFailed. It is set once in the
     * constructor.
     */
    final XYLoginFragment fragment;

    SsoLoginCallback(XYLoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public void onSuccess(@Nullable XmlyAuth2SsoTokenBean xmlyAuth2SsoTokenBean) {
        AppMethodBeat.i(67356);
        onSessionResult(xmlyAuth2SsoTokenBean);
        AppMethodBeat.o(67356);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(67355);
        // Only the message is logged here. The error code is not included, and nothing is sent to
        // LoginReporter on this path.
        AppLogger.infoAndRecord("XYLoginFragment", "登录失败，错误信息：" + message);
        this.fragment.onLoginFailed();
        AppMethodBeat.o(67355);
    }

    public void onSessionResult(@Nullable XmlyAuth2SsoTokenBean xmlyAuth2SsoTokenBean) {
        AppMethodBeat.i(67354);
        // The null test comes first so the short-circuit stops before isSessionValid or getUid is
        // called on a null bean. A bean with a valid session but an empty uid still fails.
        if (xmlyAuth2SsoTokenBean == null || !xmlyAuth2SsoTokenBean.isSessionValid() || TextUtils.isEmpty(xmlyAuth2SsoTokenBean.getUid())) {
            AppLogger.infoAndRecord("XYLoginFragment", "开放平台账号登录失败");
            LoginReporter.reportAuthResult("失败", "xmly登录回调 Session 不可用");
            this.fragment.onLoginFailed();
        } else {
            AppLogger.infoAndRecord("XYLoginFragment", "开放平台账号登录成功");
            // The success report is sent before the fragment gets the token, so it is recorded
            // even if onXmlyTokenReceived throws.
            LoginReporter.reportAuthResult("成功", "xmly登录回调 Session 可用");
            this.fragment.onXmlyTokenReceived(xmlyAuth2SsoTokenBean);
        }
        AppMethodBeat.o(67354);
    }
}
