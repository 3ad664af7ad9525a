/*
 * Plain holder for a file's integer bit rate and float duration; MkFileResponseNew carries one
 * through getMetaInfo.
 */
package com.ximalaya.ting.android.upload.model;

public class MetaInfo {

    private int bitRate;

    private float duration;

    public int getBitRate() {
        return bitRate;
    }

    public float getDuration() {
        return duration;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
