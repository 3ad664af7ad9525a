/*
 * Holds one page of lecture books as a XimalayaResponse: page number, total counts and the items
 * list.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class XimaLectureBookList extends XimalayaResponse {

    private int current_page;
    private int total_count;
    private int total_page;
    private List<XimaLectureBookModel> items;

    public int getCurrent_page() {
        return current_page;
    }

    /**
     * Stored as given. No check against total_page, so a page past the total is accepted.
     */
    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    /**
     * Not derived from items.size(). The list holds one page, while this is an independent stored
     * count.
     */
    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<XimaLectureBookModel> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference, and items stays null until this is called.
     */
    public void setItems(List<XimaLectureBookModel> items) {
        this.items = items;
    }
}
