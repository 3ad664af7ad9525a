/*
 * Paging parameters only: page and size, both 0 until set and stored without checks.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

public class NewestQueryModel {
    private int page;
    private int size;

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
