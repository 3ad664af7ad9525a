/*
 * Holds a track id and an offset as Strings. They are filled either by setters after the
 * no-argument constructor or by the two-argument constructor.
 */
package com.sdk.orion.bean;

public class DropFromPalyListBean {

    private String offset;
    private String track_id;

    public DropFromPalyListBean() {
    }

    public String getOffset() {
        return offset;
    }

    public String getTrackId() {
        return track_id;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setTrackId(String track_id) {
        this.track_id = track_id;
    }

    /**
     * Argument order is track_id then offset.
     */
    public DropFromPalyListBean(String track_id, String offset) {
        this.track_id = track_id;
        this.offset = offset;
    }
}
