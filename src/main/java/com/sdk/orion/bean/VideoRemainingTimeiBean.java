/*
 * Wraps the remaining free call seconds as a String, set by the constructor or the setter; nothing
 * here parses it into a number.
 */
package com.sdk.orion.bean;

/**
 * 视频通话免费时长
 */

public class VideoRemainingTimeiBean {
    //剩余免费通话的秒数
    private String free_seconds;

    public VideoRemainingTimeiBean(String free_seconds) {
        this.free_seconds = free_seconds;
    }

    public String getFree_seconds() {
        return free_seconds;
    }

    public void setFree_seconds(String free_seconds) {
        this.free_seconds = free_seconds;
    }
}
