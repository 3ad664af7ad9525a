/*
 * Holds the answer to a login-state check: a login flag, a ret code, and a logout code and
 * message. Each field defaults to false, 0 or null until its setter runs.
 */
package com.ximalaya.ting.android.loginservice.model;

public class HasLogin {
    private boolean login;
    private int logoutCode;
    private String logoutMsg;
    private int ret;

    public int getLogoutCode() {
        return logoutCode;
    }

    public String getLogoutMsg() {
        return logoutMsg;
    }

    public int getRet() {
        return ret;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setLogoutCode(int logoutCode) {
        this.logoutCode = logoutCode;
    }

    public void setLogoutMsg(String logoutMsg) {
        this.logoutMsg = logoutMsg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
