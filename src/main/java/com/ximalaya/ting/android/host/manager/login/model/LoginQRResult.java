/*
 * Plain holder for two strings, a request URL and a whichLogin value, with one unchecked getter
 * and setter for each.
 */
package com.ximalaya.ting.android.host.manager.login.model;

public class LoginQRResult {
    private String requestUrl;
    private String whichLogin;

    public String getRequestUrl() {
        return this.requestUrl;
    }

    public String getWhichLogin() {
        return this.whichLogin;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setWhichLogin(String whichLogin) {
        this.whichLogin = whichLogin;
    }
}
