/*
 * Holds the data for a power-off choice: a banner with text before and after, a now_ts value, and
 * a list of RadiosBean options. Each option carries a duration, end_ts, rid, label text and a
 * chosen flag. All members are plain accessors, so the list is returned and stored by reference,
 * and edits made through it change this bean.
 */
package com.sdk.orion.bean;

import java.util.List;

public class PowerOffBean {

    private BannerBean banner;
    /**
     * now_ts and end_ts are int, so only values up to Integer.MAX_VALUE fit; no conversion is done
     * here.
     */
    private int now_ts;
    private List<RadiosBean> radios;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public int getNowTs() {
        return now_ts;
    }

    public void setNowTs(int now_ts) {
        this.now_ts = now_ts;
    }

    public List<RadiosBean> getRadios() {
        return radios;
    }

    public void setRadios(List<RadiosBean> radios) {
        this.radios = radios;
    }

    public static class BannerBean {
        private String post_text;
        private String pre_text;

        public String getPostText() {
            return post_text;
        }

        public void setPostText(String post_text) {
            this.post_text = post_text;
        }

        public String getPreText() {
            return pre_text;
        }

        public void setPreText(String pre_text) {
            this.pre_text = pre_text;
        }
    }

    /**
     * is_choose is read with isChoose and written with setIsChoose. More than one entry in the
     * list may be flagged, since nothing here keeps the choice to a single option.
     */
    public static class RadiosBean {
        private int duration;
        private int end_ts;
        private int rid;
        private String text;
        private boolean is_choose;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getEndTs() {
            return end_ts;
        }

        public void setEndTs(int end_ts) {
            this.end_ts = end_ts;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isChoose() {
            return is_choose;
        }

        public void setIsChoose(boolean is_choose) {
            this.is_choose = is_choose;
        }
    }
}
