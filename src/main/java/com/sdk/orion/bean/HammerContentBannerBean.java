/*
 * Holds a switch_time int and a list of ContentBannerBean entries. Each entry has an id, a title,
 * a picture string, a link URL with an integer link_style, and separate Android and iOS version
 * strings. Both levels are plain mutable holders: the list is returned by reference and is null
 * until setList runs, and switch_time reads 0 when unset.
 */
package com.sdk.orion.bean;

import java.util.List;

/**
 * <pre>
 *     desc   : 内容中心 banner 实体
 * </pre>
 */

public class HammerContentBannerBean {

    private int switch_time;
    private List<ContentBannerBean> list;

    public List<ContentBannerBean> getList() {
        return list;
    }

    public int getSwitch_time() {
        return switch_time;
    }

    public void setList(List<ContentBannerBean> list) {
        this.list = list;
    }

    public void setSwitch_time(int switch_time) {
        this.switch_time = switch_time;
    }

    public static class ContentBannerBean {

        /**
         * android_version and ios_version are Strings, so comparing them against an installed
         * version is left to the caller. Text order differs from numeric order; for example,
         * "10.0" sorts before "9.0" as text.
         */
        private String android_version;
        private int id;
        private String ios_version;
        private int link_style;
        private String link_url;
        private String pic;
        private String title;

        public String getAndroid_version() {
            return android_version;
        }

        public int getId() {
            return id;
        }

        public String getIos_version() {
            return ios_version;
        }

        public int getLink_style() {
            return link_style;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public void setAndroid_version(String android_version) {
            this.android_version = android_version;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIos_version(String ios_version) {
            this.ios_version = ios_version;
        }

        public void setLink_style(int link_style) {
            this.link_style = link_style;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
