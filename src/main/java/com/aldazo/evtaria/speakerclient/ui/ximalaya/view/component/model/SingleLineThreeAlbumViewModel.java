/*
 * Plain data holder extending AlbumModel for one album entry: the album's identity, title, three
 * cover URL sizes and content type, the playback details of one track, the anchor id, and floor,
 * tab and view-type labels. Every field has a matching getter and setter that store and return the
 * value unchanged. Nothing is validated, and no field gets a default beyond Java's own except the
 * two label strings, which start empty.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;

public class SingleLineThreeAlbumViewModel extends AlbumModel {
    private long album_id; //专辑ID
    private String album_title; //专辑名称
    private String album_cover_url_large; //专辑的大封面
    private String album_cover_url_small; //专辑的小封面
    private String album_cover_url_middle; //专辑的中封面
    private int content_type;//专辑内容类型

    private long track_cover_url_middle;
    private int break_second;
    private int track_duration; //音频时长
    private int track_id; //音频ID
    private String track_title; //音频标题
    private long play_begin_at; //开始播放的时间点 long型时间戳
    private long play_end_at; //结束播放的时间点 long型时间戳。

    private int uid; //主播id
    private int albumFloorType;
    /**
     * Starts as an empty string, as does tabName, so their getters return "" rather than null
     * until set; the setters below accept null and would replace that default.
     */
    private String albumFloorName = "";
    private String tabName = "";
    private int viewTypeId;
    private long updatedTracksCount; // tracks added since the user last listened

    public String getAlbumFloorName() {
        return albumFloorName;
    }

    public int getAlbumFloorType() {
        return albumFloorType;
    }

    public String getAlbum_cover_url_large() {
        return album_cover_url_large;
    }

    public String getAlbum_cover_url_middle() {
        return album_cover_url_middle;
    }

    public String getAlbum_cover_url_small() {
        return album_cover_url_small;
    }

    /**
     * album_id is a long while track_id and uid are ints, so ids above Integer.MAX_VALUE fit only
     * the album field.
     */
    public long getAlbum_id() {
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

    public String getTabName() {
        return tabName;
    }

    public long getTrack_cover_url_middle() {
        return track_cover_url_middle;
    }

    public int getTrack_duration() {
        return track_duration;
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

    public int getViewTypeId() {
        return viewTypeId;
    }

    public void setAlbumFloorName(String albumFloorName) {
        this.albumFloorName = albumFloorName;
    }

    /**
     * albumFloorType and viewTypeId are plain ints that default to 0; this class gives their
     * values no meaning of its own.
     */
    public void setAlbumFloorType(int albumFloorType) {
        this.albumFloorType = albumFloorType;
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

    public void setAlbum_id(long album_id) {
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

    /**
     * Begin and end times are stored independently; nothing here checks that play_end_at is not
     * earlier than play_begin_at.
     */
    public void setPlay_begin_at(long play_begin_at) {
        this.play_begin_at = play_begin_at;
    }

    public void setPlay_end_at(long play_end_at) {
        this.play_end_at = play_end_at;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTrack_cover_url_middle(long track_cover_url_middle) {
        this.track_cover_url_middle = track_cover_url_middle;
    }

    /**
     * Duration is kept as an int with no unit conversion, so getTrack_duration returns whatever
     * unit the caller stored.
     */
    public void setTrack_duration(int track_duration) {
        this.track_duration = track_duration;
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

    public void setViewTypeId(int viewTypeId) {
        this.viewTypeId = viewTypeId;
    }

    /**
     * Returns 0 until setUpdatedTracksCount is called, since the field has no initializer.
     */
    public long getUpdatedTracksCount() {
        return updatedTracksCount;
    }

    public void setUpdatedTracksCount(long updatedTracksCount) {
        this.updatedTracksCount = updatedTracksCount;
    }
}
