/*
 * Wraps the list of keyword categories, each a VIPAudiobookCategoryModel carrying its own albums
 * and selection state, along with a category count. Both values are stored as set.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

/**
 * 全部有声书
 */

public class VIPAudiobookStyleModel extends XimalayaResponse {

    /**
     * Null until set. Elements are shared references, so selection changes made through them show
     * up in this list.
     */
    private List<VIPAudiobookCategoryModel> category_list;
    /**
     * Not derived from category_list, so it can differ from the list's size.
     */
    private int                             category_size;

    public List<VIPAudiobookCategoryModel> getCategory_list() {
        return category_list;
    }

    public int getCategory_size() {
        return category_size;
    }

    public void setCategory_list(List<VIPAudiobookCategoryModel> category_list) {
        this.category_list = category_list;
    }

    public void setCategory_size(int category_size) {
        this.category_size = category_size;
    }
}
