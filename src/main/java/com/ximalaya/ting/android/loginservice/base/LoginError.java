/*
 * Carries a failed login's code and message; the no-argument constructor leaves code 0 and msg
 * null.
 */
package com.ximalaya.ting.android.loginservice.base;

/**
 * 登录失败
 */
public class LoginError {
    private int code;
    private String msg;

    public LoginError() {
    }

    public LoginError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
