/*
 * Holds one customized recommendation list as plain data: the album list's id and name, the
 * channel and general ids, a total, a flag for whether more exists, and the albums. Each of the
 * seven fields has a getter and a setter that read or write it directly, with no checks. setAlbums
 * keeps the list reference it is given, so the caller and this object share one list.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

public class CustomizeRecommendModel {
    private long album_list_id;
    private String album_list_name;
    private long channel_id;
    private long general_id;
    private int total;
    /**
     * Its getter keeps the field's underscore name, so it is called isIs_more.
     */
    private boolean is_more;
    /**
     * Null until setAlbums is called, so getAlbums can return null.
     */
    private java.util.List<com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel> albums;

    public long getAlbum_list_id() {
        return album_list_id;
    }

    public void setAlbum_list_id(long album_list_id) {
        this.album_list_id = album_list_id;
    }

    public String getAlbum_list_name() {
        return album_list_name;
    }

    public void setAlbum_list_name(String album_list_name) {
        this.album_list_name = album_list_name;
    }

    public long getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(long channel_id) {
        this.channel_id = channel_id;
    }

    public long getGeneral_id() {
        return general_id;
    }

    public void setGeneral_id(long general_id) {
        this.general_id = general_id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isIs_more() {
        return is_more;
    }

    public void setIs_more(boolean is_more) {
        this.is_more = is_more;
    }

    public java.util.List<com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel> getAlbums() {
        return albums;
    }

    public void setAlbums(java.util.List<com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel> albums) {
        this.albums = albums;
    }
}
