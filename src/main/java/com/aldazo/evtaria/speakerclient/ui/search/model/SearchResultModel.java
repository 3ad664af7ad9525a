/*
 * Plain data holder for one page of search results. It keeps the query q, a category id, the
 * paging values page, limit, total_count and total_page, and the page's items as SearchResultList
 * entries. Nothing here ties the numbers together. For example, total_page is stored as given, not
 * computed from total_count and limit.
 */
package com.aldazo.evtaria.speakerclient.ui.search.model;

public class SearchResultModel {
    private String q;
    private int category_id;
    private int page;
    private int limit;
    private int total_count;
    private int total_page;
    /**
     * Null until set; an empty page and an unset list are different cases for a caller.
     */
    private java.util.List<SearchResultList> items;

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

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

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public java.util.List<SearchResultList> getItems() {
        return items;
    }

    public void setItems(java.util.List<SearchResultList> items) {
        this.items = items;
    }
}
