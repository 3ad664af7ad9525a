/*
 * Holds one guess-you-like result as plain data: a total and a list of albums, each read and
 * written straight through its getter and setter.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

public class GuessYouLikeModel {
    /**
     * Kept as set and not computed from albums, so it can differ from albums.size().
     */
    private int total;
    private java.util.List<com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel> albums;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public java.util.List<com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel> getAlbums() {
        return albums;
    }

    public void setAlbums(java.util.List<com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel> albums) {
        this.albums = albums;
    }
}
