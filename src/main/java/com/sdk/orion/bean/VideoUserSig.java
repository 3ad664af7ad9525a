/*
 * Holds an int appId and a userSig string as plain fields, which stay 0 and null until their
 * setters run.
 */
package com.sdk.orion.bean;

/**
 * 腾讯云实时音视频（TRTC）
 */

public class VideoUserSig {

    private int appId;

    private String userSig;

    public int getAppId() {
        return appId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
