/*
 * Listener type whose success method receives both the server's login model and the XmLoginInfo
 * built for the request; LoginManager.doLogin casts every listener it receives to this type.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.ILogin;

/**
 * 在{@link LoginManager}的回调中使用，返回登录结果 {@link LoginInfoModelNew}
 * 和登录时传入的{@link XmLoginInfo}对象
 */
public abstract class InfoLoginCallback implements ILogin.LoginListener {
    public abstract void onLoginSuccess(LoginInfoModelNew loginInfoModel, XmLoginInfo loginInfo);
}
