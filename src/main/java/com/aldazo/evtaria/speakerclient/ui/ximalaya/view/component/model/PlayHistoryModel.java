/*
 * Data holder for one play-history entry: user, track and album ids, titles, cover URLs in several
 * sizes, playback position fields and a content type. Each getter returns its field and each
 * setter stores its argument without checks, so unset strings read as null and numbers as 0.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

public class PlayHistoryModel extends XimalayaResponse {
    /**
     * uid, track_id and album_id are int, unlike the long ids in BannerModel and QuickEntryModel,
     * so values above 2,147,483,647 cannot be stored.
     */
    private int uid;
    private int track_id;
    private String track_title;
    private int track_duration;

    /**
     * The track has a single cover field, while the album has middle, large and small. Each is set
     * and read separately, with no fallback between sizes.
     */
    private String track_cover_url_middle;
    private String album_cover_url_middle;

    private String album_cover_url_large;
    private String album_cover_url_small;

    private String album_title;
    private int album_id;
    /**
     * break_second and track_duration are int, while play_begin_at and play_end_at are long.
     * Nothing here converts between them or checks that end follows begin.
     */
    private int break_second;
    private long play_begin_at;
    private long play_end_at;
    /**
     * content_type is a plain int with no range or enum check.
     */
    private int content_type;

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getTrack_cover_url_middle() {
        return track_cover_url_middle;
    }

    public void setTrack_cover_url_middle(String track_cover_url_middle) {
        this.track_cover_url_middle = track_cover_url_middle;
    }

    public String getAlbum_cover_url_middle() {
        return album_cover_url_middle;
    }

    public void setAlbum_cover_url_middle(String album_cover_url_middle) {
        this.album_cover_url_middle = album_cover_url_middle;
    }

    public String getAlbum_cover_url_large() {
        return album_cover_url_large;
    }

    public void setAlbum_cover_url_large(String album_cover_url_large) {
        this.album_cover_url_large = album_cover_url_large;
    }

    public String getAlbum_cover_url_small() {
        return album_cover_url_small;
    }

    public void setAlbum_cover_url_small(String album_cover_url_small) {
        this.album_cover_url_small = album_cover_url_small;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Accepts 0 and negative values as given.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTrack_id() {
        return track_id;
    }

    public void setTrack_id(int track_id) {
        this.track_id = track_id;
    }

    public String getTrack_title() {
        return track_title;
    }

    public void setTrack_title(String track_title) {
        this.track_title = track_title;
    }

    public int getTrack_duration() {
        return track_duration;
    }

    public void setTrack_duration(int track_duration) {
        this.track_duration = track_duration;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public int getBreak_second() {
        return break_second;
    }

    public void setBreak_second(int break_second) {
        this.break_second = break_second;
    }

    public long getPlay_begin_at() {
        return play_begin_at;
    }

    public void setPlay_begin_at(long play_begin_at) {
        this.play_begin_at = play_begin_at;
    }

    public long getPlay_end_at() {
        return play_end_at;
    }

    public void setPlay_end_at(long play_end_at) {
        this.play_end_at = play_end_at;
    }
}
