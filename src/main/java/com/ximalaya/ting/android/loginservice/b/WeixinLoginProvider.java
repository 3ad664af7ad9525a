/*
 * Starts WeChat login. It creates an IWXAPI with the configured app key and stops with code 1 if
 * WeChat is not installed. It then registers the app, builds an auth request, registers a
 * WeixinAuthCallback for that request's transaction with the shared dispatcher, and sends the
 * request. The callback stays registered until release unregisters it.
 */
package com.ximalaya.ting.android.loginservice.b;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ximalaya.ting.android.loginservice.LoginConfig;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.wxcallback.wxsharelogin.DefaultWxListener;
import com.ximalaya.ting.android.wxcallback.wxsharelogin.WxCallbackDispatcher;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 微信登录
 */
public class WeixinLoginProvider extends AbstractLoginProvider {
    private DefaultWxListener wxCallback;


    @Override
    protected void doLogin(Activity activity) {
        AppMethodBeat.i(1494);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, LoginConfig.appKey, true);

        // Defaults to true, so an exception from the install check lets login continue.
        boolean isInstalled = true;
        try {
            isInstalled = wxApi.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isInstalled) {
            onLoginError(new LoginError(1, "请安装微信"));
            AppMethodBeat.o(1494);
            return;
        }

        wxApi.registerApp(LoginConfig.appKey);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = LoginConfig.wechatScope;
        // 用于保持请求和回调的状态，授权请求后原样带回。
        req.state = "sample_app";
        req.transaction = "5";

        // The callback is registered before sendReq so it is already in the dispatcher when a
        // reply arrives.
        wxCallback = new WeixinAuthCallback(this, req.transaction, wxApi);
        WxCallbackDispatcher.getInstance().register(wxCallback);
        wxApi.sendReq(req);

        AppMethodBeat.o(1494);
    }

    @Override
    public void release() {
        AppMethodBeat.i(1524);
        WxCallbackDispatcher.getInstance().unregister(wxCallback);
        AppMethodBeat.o(1524);
    }
}
