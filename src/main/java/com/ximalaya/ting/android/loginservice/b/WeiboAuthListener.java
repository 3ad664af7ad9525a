package com.ximalaya.ting.android.loginservice.b;

import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class WeiboAuthListener implements com.sina.weibo.sdk.auth.d_2 {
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
    public void a(com.sina.weibo.sdk.auth.c_2 token) {
        AppMethodBeat.i(56307);
        // Only when token.f() returns true is anything reported; otherwise the caller gets neither
        // success nor error.
        if (token.f()) {
            XmLoginInfo loginInfo = new XmLoginInfo();
            loginInfo.authInfo = new XmLoginInfo.AuthInfo();
            loginInfo.authInfo.setAccess_token(token.a());
            // The expiry value is stored as text, so it is concatenated into a string here.
            loginInfo.authInfo.setExpires_in(token.b() + "");
            loginInfo.authInfo.setOpenid(token.e());
            provider.onLoginSuccess(loginInfo);
        }
        AppMethodBeat.o(56307);
    }

    @Override
    public void a(com.sina.weibo.sdk.d.a_2 e) {
        AppMethodBeat.i(56310);
        // The exception's details are not passed on; every such failure becomes the same code 666
        // message.
        provider.onLoginError(new LoginError(666, "获取新浪授权失败！"));
        AppMethodBeat.o(56310);
    }
}
