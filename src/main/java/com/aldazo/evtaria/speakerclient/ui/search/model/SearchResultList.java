/*
 * Plain data holder for one album entry of a search result page. Its field names mix camelCase and
 * snake_case, so each getter and setter keeps that exact spelling. id and playCount are long and
 * includeTrackCount is an int. Every setter stores its value with no check.
 */
package com.aldazo.evtaria.speakerclient.ui.search.model;

public class SearchResultList {
    private long id;
    private String albumTitle;
    private String album_short_intro;
    private String coverUrlMiddle;
    private int includeTrackCount;
    /**
     * Held as long, so counts above the int range still fit.
     */
    private long playCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getAlbum_short_intro() {
        return album_short_intro;
    }

    public void setAlbum_short_intro(String album_short_intro) {
        this.album_short_intro = album_short_intro;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public void setCoverUrlMiddle(String coverUrlMiddle) {
        this.coverUrlMiddle = coverUrlMiddle;
    }

    public int getIncludeTrackCount() {
        return includeTrackCount;
    }

    public void setIncludeTrackCount(int includeTrackCount) {
        this.includeTrackCount = includeTrackCount;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }
}
