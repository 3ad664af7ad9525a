/*
 * Receives WeChat authorization results for one transaction and reports them to
 * WeixinLoginProvider. On success the returned code is passed as the back code; on failure it is
 * mapped to a LoginError.
 */
package com.ximalaya.ting.android.loginservice.b;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.wxcallback.wxsharelogin.DefaultWxListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class WeixinAuthCallback extends DefaultWxListener {
    final WeixinLoginProvider provider;
    final IWXAPI wxApi;

    WeixinAuthCallback(WeixinLoginProvider provider, String transaction, IWXAPI wxApi) {
        super(transaction);
        this.provider = provider;
        this.wxApi = wxApi;
    }


    @Override
    public void onResult(boolean success, String retCode, int errCode) {
        AppMethodBeat.i(1296);
        if (success) {
            XmLoginInfo loginInfo = new XmLoginInfo();
            loginInfo.authInfo = new XmLoginInfo.AuthInfo();
            // Only the one-time code from WeChat is set here; no token or openid is filled.
            loginInfo.authInfo.setBackCode(retCode);
            provider.onLoginSuccess(loginInfo);
        } else {
            // This default error is kept if querying the WeChat API level throws, so a failure is
            // still reported.
            LoginError error = new LoginError();
            try {
                int wxSdkVersion = wxApi.getWXAppSupportAPI();
                // Client API levels below this threshold are reported as too old whatever errCode
                // says; only newer clients distinguish a user cancel from other failures.
                if (wxSdkVersion < 620823552) {
                    error = new LoginError(6, "微信版本低，请升级");
                } else {
                    if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                        error = new LoginError(666, "登录取消！");
                    } else {
                        error = new LoginError(666, "登录微信失败！");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.provider.onLoginError(error);
        }
        AppMethodBeat.o(1296);
    }
}
