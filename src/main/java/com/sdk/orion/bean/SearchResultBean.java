/*
 * Models one page of search results: category and category name, current page, page size, total
 * count, event type, and a list of ListBean items describing albums and tracks with prices, paid
 * flags, artist, images and links. Every String getter turns a null field into "", and getList
 * turns a null list into an empty one, so the getters never return null. The setters still store
 * whatever they get, null included. The @Keep annotation on both classes tells the Android code
 * shrinker to leave them and their members in place.
 */
package com.sdk.orion.bean;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
@Keep
public class SearchResultBean {

    /**
     * 搜索分类
     */
    private String category;

    /**
     * 搜索分类名称
     */
    private String category_name;

    /**
     * 当前页码
     */
    private int current_page;

    /**
     * 事件类型
     */
    private int event_type;

    /**
     * 搜索结果列表
     */
    private List<ListBean> list;

    /**
     * 每页数量
     */
    private int page_size;

    /**
     * 搜索总数
     */
    private int total;

    public String getCategory() {
        // Null maps to "" here and in every other String getter of this file, so an empty string
        // cannot tell an unset field from one set to "".
        return category == null ? "" : category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory_name() {
        return category_name == null ? "" : category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * The paging numbers are stored as given and not related to each other here; when unset they
     * read as 0.
     */
    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public List<ListBean> getList() {
        AppMethodBeat.i(60610);

        // A null list yields a fresh ArrayList on each call, and that list is not stored in the
        // field. Items added to it are lost, and the next call returns another empty list, so add
        // items through setList instead.
        if (list == null) {
            ArrayList<ListBean> listBeans = new ArrayList<>();

            AppMethodBeat.o(60610);
            return listBeans;
        }

        AppMethodBeat.o(60610);
        // A non-null list is returned as the same object, so changes made through it change this
        // bean.
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One search hit. The String getters replace null with "", while pay_type, total_track_count
     * and the two paid flags fall back to 0 and false.
     */
    @Keep
    public static class ListBean {

        /**
         * 专辑名称
         */
        private String album;

        /**
         * 专辑 ID
         */
        private String album_id;

        /**
         * 专辑价格
         */
        private String album_price;

        /**
         * 当前用户是否购买
         */
        private boolean already_paid;

        /**
         * 播音人
         */
        private String artist_name;

        private String domain;

        /**
         * 专辑图片地址
         */
        private String image;

        /**
         * 最新声音价格
         */
        private String last_track_price;

        /**
         * 节目 URL
         */
        private String link_url;

        /**
         * pay_type is an int whose values are not interpreted anywhere in this class.
         */
        private int pay_type;

        private String source;

        /**
         * 专辑描述
         */
        private String subtitle;
        private String summary;
        private String title;

        /**
         * 是否付费
         */
        private boolean is_paid;

        /**
         * 付费专辑的声音总数
         */
        private int total_track_count;

        /**
         * 节目 ID
         */
        private String track_id;

        /**
         * 节目 URL
         */
        private String url;

        public String getAlbum() {
            return album == null ? "" : album;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public String getAlbum_id() {
            return album_id == null ? "" : album_id;
        }

        public void setAlbum_id(String album_id) {
            this.album_id = album_id;
        }

        public String getAlbum_price() {
            return album_price == null ? "" : album_price;
        }

        public void setAlbum_price(String album_price) {
            this.album_price = album_price;
        }

        /**
         * already_paid and is_paid are separate flags with separate accessors; neither is derived
         * from the other or from the price fields.
         */
        public boolean isAlready_paid() {
            return already_paid;
        }

        public void setAlready_paid(boolean already_paid) {
            this.already_paid = already_paid;
        }

        public String getArtist_name() {
            return artist_name == null ? "" : artist_name;
        }

        public void setArtist_name(String artist_name) {
            this.artist_name = artist_name;
        }

        public String getDomain() {
            return domain == null ? "" : domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Prices are kept as Strings, so callers that need numbers must parse them and handle ""
         * for an unset price.
         */
        public String getLast_track_price() {
            return last_track_price == null ? "" : last_track_price;
        }

        public void setLast_track_price(String last_track_price) {
            this.last_track_price = last_track_price;
        }

        public String getLink_url() {
            return link_url == null ? "" : link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getSource() {
            return source == null ? "" : source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSubtitle() {
            return subtitle == null ? "" : subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * This getter keeps the field name is_paid instead of the isXxx form used by
         * isAlready_paid, so callers must use this exact name.
         */
        public boolean is_paid() {
            return is_paid;
        }

        public void setIs_paid(boolean is_paid) {
            this.is_paid = is_paid;
        }

        public int getTotal_track_count() {
            return total_track_count;
        }

        public void setTotal_track_count(int total_track_count) {
            this.total_track_count = total_track_count;
        }

        public String getTrack_id() {
            return track_id == null ? "" : track_id;
        }

        public void setTrack_id(String track_id) {
            this.track_id = track_id;
        }

        /**
         * url and link_url are separate fields; neither getter falls back to the other when its
         * own value is empty.
         */
        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
