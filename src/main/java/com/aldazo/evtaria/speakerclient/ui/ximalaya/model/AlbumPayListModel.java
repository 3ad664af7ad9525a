/*
 * Holds a total page count and a list of AlbumModel entries; the setter keeps the given list
 * object, and the getter returns it, null until set.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

public class AlbumPayListModel {
    private int totalPage;
    private java.util.List<AlbumModel> albums;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public java.util.List<AlbumModel> getAlbums() {
        return albums;
    }

    public void setAlbums(java.util.List<AlbumModel> albums) {
        this.albums = albums;
    }
}
