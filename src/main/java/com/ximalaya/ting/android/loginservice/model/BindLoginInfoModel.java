/*
 * Plain data carrier pairing a LoginInfoModelNew with a country code, mobile number, timestamp and
 * two login-mode flags. Every field stays null, 0 or false until its setter runs.
 */
package com.ximalaya.ting.android.loginservice.model;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

public class BindLoginInfoModel {
    private LoginInfoModelNew loginInfoModel;
    /**
     * 国际电话区号
     */
    private String countryCode;
    /**
     * 手机号
     */
    private String mobile;

    /**
     * 时间戳
     */
    private long curTimeStamp;

    /**
     * 是否是邮箱登录
     */
    private boolean isLoginByEmail;

    /**
     * 是否是密码登录
     */
    private boolean loginByPwd;


    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returned exactly as stored; nothing here fixes its unit or clock.
     */
    public long getCurTimeStamp() {
        return curTimeStamp;
    }

    /**
     * Getter for loginByPwd, named with a get prefix rather than is.
     */
    public boolean getLoginByPwd() {
        return loginByPwd;
    }

    public LoginInfoModelNew getLoginInfoModel() {
        return loginInfoModel;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Despite the is prefix, this overload is the setter; the no-argument isLoginByEmail reads the
     * value back.
     */
    public void isLoginByEmail(boolean isLoginByEmail) {
        this.isLoginByEmail = isLoginByEmail;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurTimeStamp(long curTimeStamp) {
        this.curTimeStamp = curTimeStamp;
    }

    public void setLoginByPwd(boolean loginByPwd) {
        this.loginByPwd = loginByPwd;
    }

    public void setLoginInfoModel(LoginInfoModelNew loginInfoModel) {
        this.loginInfoModel = loginInfoModel;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isLoginByEmail() {
        return isLoginByEmail;
    }
}
