/*
 * Pairs a chapter string with an integer time_len. Both are plain mutable fields that read as null
 * and 0 until their setters run.
 */
package com.sdk.orion.bean;

public class ContentCatalogItemBean {

    private String chapter;
    private int time_len;

    public String getChapter() {
        return chapter;
    }

    public int getTime_len() {
        return time_len;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setTime_len(int time_len) {
        this.time_len = time_len;
    }
}
