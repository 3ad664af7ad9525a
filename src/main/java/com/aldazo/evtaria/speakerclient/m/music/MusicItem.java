/*
 * Mutable holder for one track's display data (name, artist, album, image, source), plus a UI
 * state and a playing flag, read and written only through plain getters and setters.
 */
package com.aldazo.evtaria.speakerclient.m.music;

public class MusicItem {
    /**
     * The three allowed values for state, and a new item starts in STATE_NORMAL; setState does not
     * check its argument, so any int is accepted.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_EDITING = 1;
    public final static int STATE_SELECT = 2;

    private String sound_name;
    private String artist_name;
    private String album_name;
    private String sound_image;
    private int source;
    private int state = STATE_NORMAL;

    /**
     * Starts false and is read through is_playing() rather than a get-prefixed getter.
     */
    private boolean is_playing = false;

    public String getSound_name() {
        return sound_name;
    }

    public void setSound_name(String sound_name) {
        this.sound_name = sound_name;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getSound_image() {
        return sound_image;
    }

    public void setSound_image(String sound_image) {
        this.sound_image = sound_image;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean is_playing() {
        return is_playing;
    }

    public void setIs_playing(boolean is_playing) {
        this.is_playing = is_playing;
    }
}
