/*
 * Holds status and nickname with getter and setter pairs. An unset status reads as 0, which
 * matches the waiting code.
 */
package com.sdk.orion.bean;

/**
 * State of a screen-speaker login authorization (0 waiting, 1 authorized, 2 refused).
 */
public class ScreenAuthorizationBean {

    private int status;
    private String nickname;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
