/*
 * Holds a captcha response with five fields: a ret code, a message, a captcha type, a background
 * string and a token. Each field has a plain getter and setter that store and return the value
 * unchecked. Numbers read 0 and strings read null until they are set.
 */
package com.ximalaya.ting.android.loginservice.model;

public class BitmapCaptcha {
    private String background;
    private int captchaType;
    private String msg;
    private int ret;
    private String token;

    public String getBackground() {
        return this.background;
    }

    public int getCaptchaType() {
        return this.captchaType;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getRet() {
        return this.ret;
    }

    public String getToken() {
        return this.token;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCaptchaType(int captchaType) {
        this.captchaType = captchaType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
