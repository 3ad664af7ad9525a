package com.sdk.orion.bean;

/** The speaker's upgrade progress: mark "downloading", "upgrading" or "" when nothing runs. */
public class UpgradeSpeakerBean {
    private String mark;

    public String getMark() {
        return mark;
    }
}
