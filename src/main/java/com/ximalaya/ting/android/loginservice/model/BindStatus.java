/*
 * Holds a third-party binding: the platform name and the nickname tied to it, both null until set.
 */
package com.ximalaya.ting.android.loginservice.model;

public class BindStatus {
    private String nickname;

    private String thirdpartyName;

    public String getNickname() {
        return nickname;
    }

    public String getThirdpartyName() {
        return thirdpartyName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setThirdpartyName(String thirdpartyName) {
        this.thirdpartyName = thirdpartyName;
    }
}
