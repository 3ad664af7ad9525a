/*
 * Pairs one keyword category, given by id and name, with its album list and a total. It also keeps
 * on-screen state in the same object: whether the entry is selected, whether a pull-to-refresh is
 * under way and a selected position.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;

import java.util.List;

/**
 * 全部有声书模块搜索
 */

public class VIPAudiobookCategoryModel {
    /**
     * Null until set; the getter returns this same list instance.
     */
    private List<AlbumModel> albums;
    private int keyword_id;
    private String keyword_name;
    /**
     * UI-state flags live beside the data fields and default to false; setSelected and
     * setPullToRefresh write them.
     */
    private boolean isSelected;
    private boolean isPullToRefresh;
    /**
     * An int index defaulting to 0 with no bound check, so callers must keep it inside the album
     * list.
     */
    private int selectedPosition;
    /**
     * Set independently of albums, so it need not equal the list size; for example, a total of 50
     * can sit beside a list of 10.
     */
    private int total;

    public List<AlbumModel> getAlbums() {
        return albums;
    }

    public int getKeyword_id() {
        return keyword_id;
    }

    public String getKeyword_name() {
        return keyword_name;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getTotal() {
        return total;
    }

    public boolean isPullToRefresh() {
        return isPullToRefresh;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAlbums(List<AlbumModel> albums) {
        this.albums = albums;
    }

    public void setKeyword_id(int keyword_id) {
        this.keyword_id = keyword_id;
    }

    public void setKeyword_name(String keyword_name) {
        this.keyword_name = keyword_name;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        isPullToRefresh = pullToRefresh;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
