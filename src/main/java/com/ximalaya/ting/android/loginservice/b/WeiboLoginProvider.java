/*
 * Starts Weibo login. It first checks that the Weibo client package is installed and reports code
 * 1 if not. It then creates an IWBAPI, registers the app with the configured client id, secret and
 * scopes, and authorizes with a WeiboAuthListener that reports back to this provider. The handler
 * stays available from getWeiboSsoHandler until release.
 */
package com.ximalaya.ting.android.loginservice.b;

import android.app.Activity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.ximalaya.ting.android.loginservice.LoginConfig;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class WeiboLoginProvider extends AbstractLoginProvider {
    private com.sina.weibo.sdk.openapi.IWBAPI weiboSsoHandler;

    @Override
    protected void doLogin(Activity activity) {
        AppMethodBeat.i(56311);
        // isAppInstalled returns false for a null activity, so that case also reports this error.
        if (!isAppInstalled(activity, "com.sina.weibo")) {
            onLoginError(new LoginError(1, "请安装微博"));
            AppMethodBeat.o(56311);
            return;
        }

        weiboSsoHandler = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(activity);
        AuthInfo authInfo = new AuthInfo(activity.getBaseContext(), LoginConfig.clientId, LoginConfig.clientSecret, LoginConfig.weiboScopes);
        weiboSsoHandler.registerApp(activity, authInfo);
        weiboSsoHandler.authorize(activity, new WeiboAuthListener(this));
        AppMethodBeat.o(56311);
    }

    @Override
    public void release() {
        weiboSsoHandler = null;
    }


    public com.sina.weibo.sdk.openapi.IWBAPI getWeiboSsoHandler() {
        return weiboSsoHandler;
    }
}
