package com.sdk.orion.bean;

/**
 * A network the speaker knows: SSID and whether it is the one in use.
 */
public class SpeakerNetListBean {

    private String ssid;
    private boolean current;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
