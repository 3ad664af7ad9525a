/*
 * Holds one page of ContentCatalogItemBean entries along with current_page and page_size, keeping
 * the list by reference. Nothing here checks that the list length matches page_size.
 */
package com.sdk.orion.bean;

import java.util.List;

public class ContentCatalogListBean {

    private List<ContentCatalogItemBean> catalog;
    private int current_page;
    private int page_size;

    public List<ContentCatalogItemBean> getCatalog() {
        return catalog;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setCatalog(List<ContentCatalogItemBean> catalog) {
        this.catalog = catalog;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

}
