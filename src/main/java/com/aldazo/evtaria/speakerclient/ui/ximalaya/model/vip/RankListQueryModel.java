/*
 * Holds the parameters for a ranking-list request: a page number, a page size and a list id
 * string. The caller fills it through the setters before use.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

/**
 * 大家正在听有声书请求
 */

public class RankListQueryModel {
    /**
     * page and size default to 0 and are not range-checked, so any clamping must happen before the
     * request is built.
     */
    private int page;
    private String ranking_list_id;
    private int size;

    public int getPage() {
        return page;
    }

    public String getRanking_list_id() {
        return ranking_list_id;
    }

    public int getSize() {
        return size;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRanking_list_id(String ranking_list_id) {
        this.ranking_list_id = ranking_list_id;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
