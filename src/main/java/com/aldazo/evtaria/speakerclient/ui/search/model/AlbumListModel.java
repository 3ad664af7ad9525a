/*
 * Plain data holder for an album in search data: an id, an image path, a keyword, and play and
 * tracks values. Each field has a getter and a setter that stores the value unchecked. id and play
 * are long, and tracks is an int.
 */
package com.aldazo.evtaria.speakerclient.ui.search.model;

public class AlbumListModel {
    private long id;
    private String img_path;
    private String keyword;
    private long play;
    private int tracks;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getPlay() {
        return play;
    }

    public void setPlay(long play) {
        this.play = play;
    }

    public int getTracks() {
        return tracks;
    }

    public void setTracks(int tracks) {
        this.tracks = tracks;
    }
}
