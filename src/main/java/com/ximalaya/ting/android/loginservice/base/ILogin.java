package com.ximalaya.ting.android.loginservice.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 登录接口
 */
public interface ILogin {

    /**
     * 登录监听
     */
    interface LoginListener {

        void onFailure(LoginError error);

        void onCancel();
    }

    /**
     * Source retention only: tools see it, and nothing reads it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LoginStrategies {
    }
}
