/*
 * One page of an album list: the list id, a discounts activity id, page, limit and total_page
 * ints, and that page's AlbumModel items. Only plain getters and setters; nothing checks that page
 * stays within total_page or that albums holds at most limit items.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

public class AlbumListModel {
    private long album_list_id;
    private long discounts_activity_id;
    private int page;
    private int limit;
    private int total_page;
    /**
     * Null until set; setAlbums stores the given list object itself and getAlbums returns that
     * same object.
     */
    private java.util.List<AlbumModel> albums;

    public long getAlbum_list_id() {
        return album_list_id;
    }

    public void setAlbum_list_id(long album_list_id) {
        this.album_list_id = album_list_id;
    }

    public long getDiscounts_activity_id() {
        return discounts_activity_id;
    }

    public void setDiscounts_activity_id(long discounts_activity_id) {
        this.discounts_activity_id = discounts_activity_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public java.util.List<AlbumModel> getAlbums() {
        return albums;
    }

    public void setAlbums(java.util.List<AlbumModel> albums) {
        this.albums = albums;
    }
}
