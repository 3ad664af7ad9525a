/*
 * Adapts the Weibo SDK's authorization callbacks to WeiboLoginProvider. Cancel and error each
 * become a LoginError, and a completed authorization becomes an XmLoginInfo carrying token, expiry
 * time and user id.
 */
package com.ximalaya.ting.android.loginservice.b;

import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class WeiboAuthListener implements com.sina.weibo.sdk.auth.WbAuthListener {
    final WeiboLoginProvider provider;

    WeiboAuthListener(WeiboLoginProvider weiboLoginProvider) {
        provider = weiboLoginProvider;
    }

    @Override
    public void onCancel() {
        AppMethodBeat.i(56308);
        provider.onLoginError(new LoginError(4, "登录取消"));
        AppMethodBeat.o(56308);
    }

    @Override
    public void onComplete(com.sina.weibo.sdk.auth.Oauth2AccessToken token) {
        AppMethodBeat.i(56307);
        // Only when the token is valid is anything reported; otherwise the caller gets neither
        // success nor error.
        if (token.isSessionValid()) {
            XmLoginInfo loginInfo = new XmLoginInfo();
            loginInfo.authInfo = new XmLoginInfo.AuthInfo();
            loginInfo.authInfo.setAccess_token(token.getAccessToken());
            // The long expiry value is concatenated with an empty string to give its decimal text,
            // e.g. 7200 becomes "7200".
            loginInfo.authInfo.setExpires_in(token.getExpiresTime() + "");
            // The Weibo uid fills the openid slot, the same field the QQ listener uses.
            loginInfo.authInfo.setOpenid(token.getUid());
            provider.onLoginSuccess(loginInfo);
        }
        AppMethodBeat.o(56307);
    }

    @Override
    public void onError(com.sina.weibo.sdk.common.UiError e) {
        AppMethodBeat.i(56310);
        // The SDK's error details are dropped; callers always see this fixed message with code
        // 666.
        provider.onLoginError(new LoginError(666, "获取新浪授权失败！"));
        AppMethodBeat.o(56310);
    }
}
