package com.sdk.orion.bean;

/**
 * Where the speaker's upgrade page is and whether it should be shown.
 */
public class SpeakerUpdateInfo {

    private String url;
    private int show;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
