/*
 * Login contract. init takes a Context and a RequestSigner. Logins then start either by SMS or by
 * an int login type passed with a StrategyProvider, and report success, failure or cancellation to
 * a LoginListener.
 */
package com.ximalaya.ting.android.loginservice.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 登录接口
 */
public interface ILogin {

    void init(android.content.Context context, RequestSigner executor);

    void loginWithSms(androidx.fragment.app.FragmentActivity activity, String name, String pass, LoginListener callback);

    void login(int loginType, StrategyProvider provider, androidx.fragment.app.FragmentActivity activity, LoginListener callback);

    RequestSigner getExecutor();

    void release();

    /**
     * 登录监听
     */
    interface LoginListener {

        void onLoginSuccess(com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew loginInfoModel,
                            com.ximalaya.ting.android.loginservice.XmLoginInfo loginInfo);

        void onFailure(LoginError error);

        void onCancel();
    }

    /**
     * Source retention only, so the tag marks int parameters at compile time and is gone at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LoginStrategies {
    }
}
