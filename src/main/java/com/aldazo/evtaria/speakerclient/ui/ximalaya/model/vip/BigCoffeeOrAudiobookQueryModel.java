/*
 * Query parameters for a paged list: keywordid, page, size and type. Each is an int that is 0
 * until set. The setters store any value without range checks.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

public class BigCoffeeOrAudiobookQueryModel {
    private int keywordid;
    private int page;
    private int size;
    private int type;

    public int getKeywordid() {
        return keywordid;
    }

    public void setKeywordid(int keywordid) {
        this.keywordid = keywordid;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
