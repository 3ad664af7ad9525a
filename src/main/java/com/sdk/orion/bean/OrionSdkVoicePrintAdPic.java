/*
 * Holds an image address (pic_url) and a link as plain strings, with no checks; each getter
 * returns null until its setter runs.
 */
package com.sdk.orion.bean;

public class OrionSdkVoicePrintAdPic {
    private String link;
    private String pic_url;

    public String getLink() {
        return link;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
