package com.ximalaya.ting.android.loginservice.base;

import android.app.Activity;

import com.ximalaya.ting.android.loginservice.XmLoginInfo;

/**
 * 登录处理接口
 */
public interface LoginHandler {

    /**
     * 登录回调
     */
    interface LoginCallback {

        /**
         * 登录成功回调
         * @param loginInfo 登录返回的信息
         */
        void onLoginInfo(XmLoginInfo loginInfo);

        /**
         * 登录失败
         * @param error 登录失败错误信息
         */
        void onFailure(LoginError error);
    }

    /**
     * 登录
     * @param activity activity
     * @param token token
     * @param callback 登陆回调,登录完成后调用
     */
    void startLogin(Activity activity, XmLoginInfo.InputLoginInfo token, LoginCallback callback);

    /**
     * 释放
     */
    void release();
}
