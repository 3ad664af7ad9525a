/*
 * Holds the result of a captcha check: a ret code, a message, a boolean result, a token and a
 * validate string. Each field has a plain unchecked getter and setter. isResult reads the boolean
 * and stays false until setResult is called.
 */
package com.ximalaya.ting.android.loginservice.model;

public class CheckCaptchaModel {
    private String msg;
    private boolean result;
    private int ret;
    private String token;
    private String validate;

    public String getMsg() {
        return this.msg;
    }

    public int getRet() {
        return this.ret;
    }

    public String getToken() {
        return this.token;
    }

    public String getValidate() {
        return this.validate;
    }

    public boolean isResult() {
        return this.result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
