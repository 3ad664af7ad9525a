/*
 * Plain holder pairing an integer bit rate with a float duration, shaped like MetaInfo; both read
 * 0 until set.
 */
package com.ximalaya.ting.android.upload.model;

public class ProcessResult {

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
