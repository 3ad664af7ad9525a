/*
 * Holds one page of album results: the album list plus the current page, total page count and
 * total item count. Each value is stored exactly as set, with no check between them. Extending
 * XimalayaResponse lets it be passed wherever that SDK type is expected.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

/**
 * 大咖讲书&精品有声书
 */

public class BigCoffeeOrAudiobookModel extends XimalayaResponse {

    /**
     * Null until setAlbums runs. The getter returns this same list object, so a caller's changes
     * to it show up here too.
     */
    private List<AlbumModel> albums;
    private int current_page;
    private int total_count;
    private int total_page;

    public List<AlbumModel> getAlbums() {
        return albums;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setAlbums(List<AlbumModel> albums) {
        this.albums = albums;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
