/*
 * Describes one play-history record, the album and track played with cover URLs and play times,
 * and nests ListWrap, the paged response carrying a list of these records. Record fields have no
 * @SerializedName, so under Gson's default naming each is read from a key equal to its snake_case
 * field name; ListWrap instead maps its camelCase fields to snake_case keys explicitly.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 播放历史数据的 model
 */

public class HistoryModel extends XimalayaResponse {


    /**
     * album_id, track_id and uid are int, so they hold values only up to 2147483647.
     */
    private int album_id;
    private String album_cover_url_large;
    private String album_cover_url_middle;
    private String album_cover_url_small;
    private String album_title;
    /**
     * play_begin_at and play_end_at are long and kept exactly as received; no unit conversion
     * happens here.
     */
    private long play_begin_at;
    private long play_end_at;
    private int break_second;
    private String track_cover_url_middle;
    private String track_title;
    private int track_id;
    /**
     * content_type is a bare int; this class gives no meaning to its values.
     */
    private int content_type;
    private int uid;

    public String getAlbum_cover_url_large() {
        return album_cover_url_large;
    }

    public String getAlbum_cover_url_middle() {
        return album_cover_url_middle;
    }

    public String getAlbum_cover_url_small() {
        return album_cover_url_small;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public int getBreak_second() {
        return break_second;
    }

    public int getContent_type() {
        return content_type;
    }

    public long getPlay_begin_at() {
        return play_begin_at;
    }

    public long getPlay_end_at() {
        return play_end_at;
    }

    public String getTrack_cover_url_middle() {
        return track_cover_url_middle;
    }

    public int getTrack_id() {
        return track_id;
    }

    public String getTrack_title() {
        return track_title;
    }

    public int getUid() {
        return uid;
    }

    public void setAlbum_cover_url_large(String album_cover_url_large) {
        this.album_cover_url_large = album_cover_url_large;
    }

    public void setAlbum_cover_url_middle(String album_cover_url_middle) {
        this.album_cover_url_middle = album_cover_url_middle;
    }

    public void setAlbum_cover_url_small(String album_cover_url_small) {
        this.album_cover_url_small = album_cover_url_small;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setBreak_second(int break_second) {
        this.break_second = break_second;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setPlay_begin_at(long play_begin_at) {
        this.play_begin_at = play_begin_at;
    }

    public void setPlay_end_at(long play_end_at) {
        this.play_end_at = play_end_at;
    }

    public void setTrack_cover_url_middle(String track_cover_url_middle) {
        this.track_cover_url_middle = track_cover_url_middle;
    }

    public void setTrack_id(int track_id) {
        this.track_id = track_id;
    }

    public void setTrack_title(String track_title) {
        this.track_title = track_title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


    public static class ListWrap extends XimalayaResponse {

        /**
         * Read from currentPage; the other keys below are snake_case.
         */
        @SerializedName("currentPage")
        private int currentPage;

        public int getCurrentPage() {
            return currentPage;
        }

        /**
         * Starts as an empty list, so a ListWrap deserialized without a play_histories key returns
         * an empty list rather than null.
         */
        @SerializedName("play_histories")
        private List<HistoryModel> playHistories = new ArrayList<>();

        public List<HistoryModel> getPlayHistories() {
            return playHistories;
        }

        @SerializedName("sort")
        private int sort;

        public int getSort() {
            return sort;
        }

        /**
         * sync_at is an int, unlike the long play times on each record.
         */
        @SerializedName("sync_at")
        private int syncAt;

        public int getSyncAt() {
            return syncAt;
        }

        /**
         * total_count and total_page are kept as given; nothing here checks them against the list
         * size or currentPage.
         */
        @SerializedName("total_count")
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }

        @SerializedName("total_page")
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Read from the uid key, the same name each record uses for its own uid field.
         */
        @SerializedName("uid")
        private int uid;

        public int getUid() {
            return uid;
        }
    }
}
