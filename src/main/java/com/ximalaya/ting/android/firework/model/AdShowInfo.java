/*
 * Plain record of one ad display: ad id, show time, destination URL, resource MD5 and resource
 * type, with public fields plus a getter and setter for each except the type.
 */
package com.ximalaya.ting.android.firework.model;

public class AdShowInfo {
    public int adId;
    public long showTime;
    public String destUrl;
    public String resMd5;
    public int resType;
    public int getAdId() {
        return adId;
    }

    public String getDestUrl() {
        return destUrl;
    }

    public String getResMd5() {
        return resMd5;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setDestUrl(String destUrl) {
        this.destUrl = destUrl;
    }

    public void setResMd5(String resMd5) {
        this.resMd5 = resMd5;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
