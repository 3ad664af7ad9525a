/*
 * Wraps a list of AlbumModel entries; the no-argument constructor leaves it null, and the other
 * stores the given list as is.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

public class RecommendListModel {
    public RecommendListModel() {
    }

    public RecommendListModel(java.util.List<AlbumModel> albums) {
        this.albums = albums;
    }

    private java.util.List<AlbumModel> albums;

    public java.util.List<AlbumModel> getAlbums() {
        return albums;
    }

    public void setAlbums(java.util.List<AlbumModel> albums) {
        this.albums = albums;
    }
}
