/*
 * Wraps a list of banner entries as an SDK response. Each XYBanner extends the SDK Banner and adds
 * scheduling, position and link fields, with @SerializedName mapping snake_case JSON keys onto
 * them; getBannerUrl is redirected so code reading the Banner API gets the picture_url value.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;
import com.ximalaya.ting.android.opensdk.model.banner.Banner;

import java.util.List;

/**
 * @Description: 轮播图列表
 */

public class BannerList extends XimalayaResponse {

    /**
     * Whatever list the constructor or setter receives is stored and returned as is, including
     * null.
     */
    private List<XYBanner> mBannerList; //轮播图列表

    public BannerList(List<XYBanner> bannerList) {
        this.mBannerList = bannerList;
    }

    public List<XYBanner> getBannerList() {
        return mBannerList;
    }

    public void setBannerList(List<XYBanner> bannerList) {
        this.mBannerList = bannerList;
    }

    /**
     * 轮播图
     */
    public static class XYBanner extends Banner {

        @SerializedName("end_time")
        private String endTime;
        private int imageId;
        @SerializedName("picture_url")
        private String pictureUrl;
        @SerializedName("position_number")
        private int positionNumber;
        /**
         * Start and end times stay as raw strings; nothing here parses or compares them.
         */
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("webpage_url")
        private String webpageUrl;


        /**
         * Overrides the Banner getter so the URL comes from picture_url rather than from anything
         * Banner itself stores.
         */
        @Override
        public String getBannerUrl() {
            return getPictureUrl();
        }

        public String getEndTime() {
            return endTime;
        }

        public int getImageId() {
            return imageId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public int getPositionNumber() {
            return positionNumber;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setPositionNumber(int positionNumber) {
            this.positionNumber = positionNumber;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
        }
    }
}
