/*
 * Holds a response listing the content page's channel tabs: a code, a message and a list of
 * HomePageTabDataBean. Each tab bean is Serializable so it can be put in an Intent or Bundle. Of
 * its fields, only id and source have setters; the rest are read-only here and filled by
 * deserialization. source is transient, so it does not survive Java serialization.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

public class HomePageTabModel {
    private int code;
    private String message;
    /**
     * Null until set.
     */
    private java.util.List<HomePageTabDataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public java.util.List<HomePageTabDataBean> getData() {
        return data;
    }

    public void setData(java.util.List<HomePageTabDataBean> data) {
        this.data = data;
    }

    /** One channel tab of the content page. */
    public static class HomePageTabDataBean implements java.io.Serializable {
        /**
         * The id is a String, unlike the numeric ids of the floor models.
         */
        private String id;
        private String name;
        private String inner_url;
        private String outer_url;
        // the channel is an H5 page (h5_url) rather than native floors
        private boolean is_router_h5;
        /**
         * Only meaningful when is_router_h5 is true; otherwise the tab is built from inner_url and
         * outer_url data.
         */
        private String h5_url;
        private boolean red;
        // where the tab was opened from; not part of the response
        private transient String source;
        private com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SearchModel floor_search;
        private java.util.List<com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.ContentBannerModel> top_banner_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getInner_url() {
            return inner_url;
        }

        public String getOuter_url() {
            return outer_url;
        }

        public boolean isIs_router_h5() {
            return is_router_h5;
        }

        public String getH5_url() {
            return h5_url;
        }

        public boolean isRed() {
            return red;
        }

        public String getSource() {
            return source;
        }

        /**
         * This is the only way source gets a value. A bean passed through Java serialization comes
         * back with source null, so the receiving side must set it again.
         */
        public void setSource(String source) {
            this.source = source;
        }

        public com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SearchModel getFloor_search() {
            return floor_search;
        }

        public java.util.List<com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.ContentBannerModel> getTop_banner_list() {
            return top_banner_list;
        }
    }
}
