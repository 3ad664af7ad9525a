/*
 * Stores one music track's text fields along with four independent boolean flags, and has only
 * getters and setters with no other logic. Three getters (album id, artist id and source) return
 * an empty string for a null field. The other string getters return null unchanged, so callers
 * must null-check title, artist, album, sub_source, track_id and category. The boolean flags read
 * false until they are set.
 */
package com.sdk.orion.bean;

public class HammerMusicBean {

    private String album;
    private String album_id;
    private String artist;
    private String artist_id;
    private String category = "1";
    private int copyright = 1;
    private String source;
    private String sub_source;
    private String title;
    private String track_id;

    // 手动选择状态
    private boolean selected;

    /**
     * 是否可以选择
     */
    private boolean selectable;

    // 是否是正在播放状态
    private boolean isPlaying;

    // 是否正在加载数据
    private boolean isVodLoading;

    public boolean isPlaying() {
        return isPlaying;
    }

    public String getAlbum() {
        return album;
    }

    /**
     * Returns "" instead of null, so a new bean gives "" here but null from getTrack_id.
     * getArtist_id and getSource follow the same rule.
     */
    public String getAlbum_id() {
        return album_id == null ? "" : album_id;
    }

    public String getArtist() {
        return artist;
    }

    public String getArtist_id() {
        return artist_id == null ? "" : artist_id;
    }

    public String getCategory() {
        return category;
    }

    public int getCopyright() {
        return copyright;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public String getSub_source() {
        return sub_source;
    }

    public String getTitle() {
        return title;
    }

    public String getTrack_id() {
        return track_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isVodLoading() {
        return isVodLoading;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * None of the flags checks another. setSelected stores true even when isSelectable is false,
     * and setPlaying leaves the loading flag as it is, so callers must keep them consistent.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSub_source(String sub_source) {
        this.sub_source = sub_source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    public void setVodLoading(boolean vodLoading) {
        isVodLoading = vodLoading;
    }
}
