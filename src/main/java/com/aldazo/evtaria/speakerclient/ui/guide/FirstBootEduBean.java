/*
 * Holds a response with text, code, domain, english_domain, sid and intent, plus a nested DataBean
 * of page strings, display flags and a VideoFileBean with a picture URL and a video URL. Each
 * value is reached only through a plain getter and setter with no checks or conversion, so Strings
 * stay null and booleans false until set. The outer class and both nested classes implement
 * Serializable, which Java serialization requires of every object in the graph, so an instance can
 * be written out together with its DataBean and VideoFileBean.
 */
package com.aldazo.evtaria.speakerclient.ui.guide;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IJsonBean;

import java.io.Serializable;

public class FirstBootEduBean implements Serializable, IJsonBean {

    /**
     * Null until setData is called, so callers reading nested values through getData() must check
     * it first.
     */
    private DataBean data;
    private String domain;
    private String text;
    private String code;
    private String english_domain;
    private String sid;
    private String intent;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getEnglish_domain() {
        return english_domain;
    }

    public void setEnglish_domain(String english_domain) {
        this.english_domain = english_domain;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no reference to an outer FirstBootEduBean and can be
     * created and serialized on its own.
     */
    public static class DataBean implements Serializable {

        private VideoFileBean vedio_file;
        private String weather_page;
        private String music_page;
        private String xmly_page;
        /**
         * Both flags default to false when never set.
         */
        private boolean is_show;
        private boolean need_show_with_coldstart;

        public VideoFileBean getVedio_file() {
            return vedio_file;
        }

        public void setVedio_file(VideoFileBean vedio_file) {
            this.vedio_file = vedio_file;
        }

        public String getWeather_page() {
            return weather_page;
        }

        public void setWeather_page(String weather_page) {
            this.weather_page = weather_page;
        }

        public String getMusic_page() {
            return music_page;
        }

        public void setMusic_page(String music_page) {
            this.music_page = music_page;
        }

        public String getXmly_page() {
            return xmly_page;
        }

        public void setXmly_page(String xmly_page) {
            this.xmly_page = xmly_page;
        }

        /**
         * Reads is_show; unlike the other getters it reuses the field name itself, while its
         * setter is setIs_show.
         */
        public boolean is_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public boolean isNeed_show_with_coldstart() {
            return need_show_with_coldstart;
        }

        public void setNeed_show_with_coldstart(boolean need_show_with_coldstart) {
            this.need_show_with_coldstart = need_show_with_coldstart;
        }

    }

    /**
     * Static nested class held in DataBean's vedio_file; its two URL strings start as null and are
     * set independently.
     */
    public static class VideoFileBean implements Serializable {
        private String pic_url;
        private String vedio_url;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getVedio_url() {
            return vedio_url;
        }

        public void setVedio_url(String vedio_url) {
            this.vedio_url = vedio_url;
        }
    }
}
