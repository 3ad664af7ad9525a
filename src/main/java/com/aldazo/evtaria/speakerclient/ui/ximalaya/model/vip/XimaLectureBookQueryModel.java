/*
 * Paged query by category: category_id, page and size are ints that default to 0 and are stored as
 * given, with no range checks.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

public class XimaLectureBookQueryModel {
    private int category_id;
    private int page;
    private int size;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
