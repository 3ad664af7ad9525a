/*
 * Holds latestCreateDt as a long and latestTTS as a string, with plain accessors. When unset, they
 * read as 0 and null.
 */
package com.sdk.orion.bean;

public class HomeQueryInfo {
    private long latestCreateDt;
    private String latestTTS;

    public long getLatestCreateDt() {
        return latestCreateDt;
    }

    public String getLatestTTS() {
        return latestTTS;
    }

    public void setLatestCreateDt(long latestCreateDt) {
        this.latestCreateDt = latestCreateDt;
    }

    public void setLatestTTS(String latestTTS) {
        this.latestTTS = latestTTS;
    }
}
