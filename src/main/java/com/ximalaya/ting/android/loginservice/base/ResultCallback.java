package com.ximalaya.ting.android.loginservice.base;

import androidx.annotation.Nullable;

/**
 * 提供登录成功、登录失败的回调
 *
 * @param <T> result
 */
public interface ResultCallback<T> {
    /**
     * 登录成功
     *
     * @param result 返回登录结果
     */
    void onSuccess(@Nullable T result);

    /**
     * 登录失败
     *
     * @param code    错误码
     * @param message 错误消息
     */
    void onError(int code, String message);
}
