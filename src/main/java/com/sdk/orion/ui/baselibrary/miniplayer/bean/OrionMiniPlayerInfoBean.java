/*
 * A plain mutable holder with no logic: each getter returns exactly what its setter last stored,
 * with no checks or conversion. Strings read as null until they are set, and volume reads as 0.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.bean;

/** What the mini player shows and sends back: the speaker's current track, its play action and volume. */
public class OrionMiniPlayerInfoBean {
    /**
     * album_id and albumTitle use different naming styles, and so do their accessors (getAlbum_id,
     * getAlbumTitle); callers must use these exact names.
     */
    private String album_id;
    private String albumTitle;
    private String domain;
    private String source;
    private String sub_source;
    private String track;
    private String track_id;
    private String artist;
    private String bgImgSmall;
    /**
     * actionKey and action are stored independently, and nothing here checks that they belong
     * together.
     */
    private String actionKey;
    private String action;
    /**
     * volume is a bare int with no range check, so any bounds are up to whoever sets it.
     */
    private int volume;

    public String getAlbum_id() { return album_id; }
    public void setAlbum_id(String album_id) { this.album_id = album_id; }
    public String getAlbumTitle() { return albumTitle; }
    public void setAlbumTitle(String albumTitle) { this.albumTitle = albumTitle; }
    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getSub_source() { return sub_source; }
    public void setSub_source(String sub_source) { this.sub_source = sub_source; }
    public String getTrack() { return track; }
    public void setTrack(String track) { this.track = track; }
    public String getTrack_id() { return track_id; }
    public void setTrack_id(String track_id) { this.track_id = track_id; }
    public String getArtist() { return artist; }
    public void setArtist(String artist) { this.artist = artist; }
    public String getBgImgSmall() { return bgImgSmall; }
    public void setBgImgSmall(String bgImgSmall) { this.bgImgSmall = bgImgSmall; }
    public String getActionKey() { return actionKey; }
    public void setActionKey(String actionKey) { this.actionKey = actionKey; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public int getVolume() { return volume; }
    public void setVolume(int volume) { this.volume = volume; }
}
