/*
 * Translates the QQ SDK's login callbacks into results for the owning QqLoginProvider. A completed
 * JSON response becomes auth info with access token, expiry and openid. A non-zero ret, a missing
 * field, an SDK error, a cancel or a warning becomes a LoginError. Each callback reports one
 * result through onLoginSuccess or onLoginError.
 */
package com.ximalaya.ting.android.loginservice.b;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener implements IUiListener {
    final QqLoginProvider provider;

    QqLoginListener(QqLoginProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onComplete(Object o) {
        AppMethodBeat.i(37444);
        JSONObject object = (JSONObject) o;
        if (object == null) {
            provider.onLoginError(new LoginError(6, "获取QQ授权信息失败！"));
            AppMethodBeat.o(37444);
            return;
        }
        try {
            XmLoginInfo loginInfo = new XmLoginInfo();
            loginInfo.authInfo = new XmLoginInfo.AuthInfo();
            // When ret is present, only 0 counts as success and any other value reports the
            // response's msg; a response without ret is read as success directly.
            if (object.has("ret")) {//有可能返回错误码
                int ret = object.getInt("ret");
                if (ret == 0) {
                    loginInfo.authInfo.setAccess_token(object.getString("access_token"));
                    loginInfo.authInfo.setExpires_in(object.getString("expires_in"));
                    loginInfo.authInfo.setOpenid(object.getString("openid"));
                    provider.onLoginSuccess(loginInfo);
                } else {
                    String msg = object.getString("msg");
                    provider.onLoginError(new LoginError(6, msg));
                }
            } else {
                loginInfo.authInfo.setAccess_token(object.getString("access_token"));
                loginInfo.authInfo.setExpires_in(object.getString("expires_in"));
                loginInfo.authInfo.setOpenid(object.getString("openid"));
                provider.onLoginSuccess(loginInfo);
            }
        } catch (JSONException e) {
            // Any missing key or wrong value type lands here, including a missing msg on the error
            // path.
            provider.onLoginError(new LoginError(6, "解析QQ信息失败，请稍候再试！"));
        }
        AppMethodBeat.o(37444);
    }

    @Override
    public void onError(UiError uiError) {
        AppMethodBeat.i(37446);
        // Uses code 666 with the SDK's own message, while the other failure paths use code 6.
        provider.onLoginError(new LoginError(666, uiError.errorMessage));
        AppMethodBeat.o(37446);
    }

    @Override
    public void onCancel() {
        AppMethodBeat.i(37449);
        provider.onLoginError(new LoginError(6, "登录取消！"));
        AppMethodBeat.o(37449);
    }

    @Override
    public void onWarning(int i) {
        // Any warning code is reported as the same generic failure.
        AppMethodBeat.i(37450);
        provider.onLoginError(new LoginError(6, "QQ登录失败！"));
        AppMethodBeat.o(37450);
    }

}
