/*
 * Plain holder of a total count and a list of AlbumModel entries. The setters store values as
 * given with no checks, and albums stays null until setAlbums is called.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

public class SubscribeListModel {
    private int totalCount;
    private java.util.List<AlbumModel> albums;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public java.util.List<AlbumModel> getAlbums() {
        return albums;
    }

    public void setAlbums(java.util.List<AlbumModel> albums) {
        this.albums = albums;
    }
}
