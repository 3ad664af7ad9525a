/*
 * A plain data holder for five slot values: a domain, a sub-source number, album and track ids
 * kept as strings, and a numeric content id. The constructor fills all of them, and each has a
 * getter and setter whose camel-case name maps to the snake_case field.
 */
package com.sdk.orion.ui.baselibrary.web;

public class PlaceOrderSlotsBean {
    private String domain;
    private int sub_source;
    private String album_id;
    private String track_id;
    private int content_id;

    /**
     * Stores the values as given without checks, so null ids pass through unchanged.
     */
    public PlaceOrderSlotsBean(String domain, int sub_source, String album_id, String track_id, int content_id) {
        this.domain = domain;
        this.sub_source = sub_source;
        this.album_id = album_id;
        this.track_id = track_id;
        this.content_id = content_id;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getSubSource() {
        return sub_source;
    }

    public void setSubSource(int sub_source) {
        this.sub_source = sub_source;
    }

    public String getAlbumId() {
        return album_id;
    }

    public void setAlbumId(String album_id) {
        this.album_id = album_id;
    }

    public String getTrackId() {
        return track_id;
    }

    public void setTrackId(String track_id) {
        this.track_id = track_id;
    }

    public int getContentId() {
        return content_id;
    }

    public void setContentId(int content_id) {
        this.content_id = content_id;
    }
}
