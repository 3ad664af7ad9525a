/*
 * Holds a list of startup popups, each with an id, title, image URL, link type, link URL, and a
 * start and end timestamp. No code here compares the timestamps or filters the list.
 */
package com.sdk.orion.bean;

import java.util.List;

/**
 * VIP 开屏窗
 */

public class VIPOnStartBean {

    /**
     * Null until setPopups runs; the getter returns the stored reference itself.
     */
    private List<Popups> popups;

    public List<Popups> getPopups() {
        return popups;
    }

    public void setPopups(List<Popups> popups) {
        this.popups = popups;
    }

    /**
     * Static nested, so instances exist without a VIPOnStartBean. Every field defaults to 0 or
     * null until set.
     */
    public static class Popups {

        private long end_ts;                 //结束时间（时间戳）
        private int id;                  //弹窗ID
        private String image_url;             //弹窗图片地址
        /**
         * link_type is a plain int with no named values in this class; setLink_type stores any
         * number.
         */
        private int link_type;               //跳转类型
        private String link_url;             //跳转地址
        private long start_ts;               //开始时间（时间戳）
        private String title;             //标题

        public long getEnd_ts() {
            return end_ts;
        }

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getLink_type() {
            return link_type;
        }

        public String getLink_url() {
            return link_url;
        }

        public long getStart_ts() {
            return start_ts;
        }

        public String getTitle() {
            return title;
        }

        public void setEnd_ts(long end_ts) {
            this.end_ts = end_ts;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setStart_ts(long start_ts) {
            this.start_ts = start_ts;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
