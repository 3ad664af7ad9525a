/*
 * Holds a list of lecture categories as a XimalayaResponse. The category count is stored
 * separately from the list.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class XimaLectureStyleModel extends XimalayaResponse {

    private int category_size;
    private List<XimaLectureCategoryModel> category_list;

    public int getCategory_size() {
        return category_size;
    }

    /**
     * Not derived from category_list; the count and the list size can disagree.
     */
    public void setCategory_size(int category_size) {
        this.category_size = category_size;
    }

    public List<XimaLectureCategoryModel> getCategory_list() {
        return category_list;
    }

    /**
     * Stores the reference without a copy; null until set.
     */
    public void setCategory_list(List<XimaLectureCategoryModel> category_list) {
        this.category_list = category_list;
    }
}
