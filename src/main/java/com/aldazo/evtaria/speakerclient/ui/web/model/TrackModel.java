/*
 * Serializable holder for one track's id, album id, play status and pay type, read and written
 * through plain getters and setters with no checks. An unset trackId stays null and unset numeric
 * fields stay 0.
 */
package com.aldazo.evtaria.speakerclient.ui.web.model;

import java.io.Serializable;

public class TrackModel implements Serializable {
    private int playStatus;
    private String trackId;
    private long albumId;
    private int trackPayType;


    public long getAlbumId() {
        return albumId;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public String getTrackId() {
        return trackId;
    }

    public int getTrackPayType() {
        return trackPayType;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setTrackPayType(int trackPayType) {
        this.trackPayType = trackPayType;
    }
}
