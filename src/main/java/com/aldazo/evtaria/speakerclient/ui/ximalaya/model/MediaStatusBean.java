/*
 * Holds an id, an album id, a state and a network status with plain getters and setters. albumId
 * is a boxed Long, so it is null when unset, and unboxing it into a long then throws
 * NullPointerException.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

public class MediaStatusBean {
    private String id;
    private Long albumId;
    private String state;
    private String netStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(String netStatus) {
        this.netStatus = netStatus;
    }
}
