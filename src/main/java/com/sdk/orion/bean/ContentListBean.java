/*
 * Holds one page of ContentHomePageItemBean entries for a module, with current_page, page_size and
 * total kept as independent fields. The page count is not derived here. For example, total 45 with
 * page_size 20 leaves the caller to compute ceil(45 / 20) = 3 pages.
 */
package com.sdk.orion.bean;

import java.util.List;

public class ContentListBean {

    private int current_page;
    /**
     * Stored and returned by reference. It is null until setList runs.
     */
    private List<ContentHomePageItemBean> list;
    private int module_id;
    private String module_name;
    private int page_size;
    private int total;

    public int getCurrent_page() {
        return current_page;
    }

    public List<ContentHomePageItemBean> getList() {
        return list;
    }

    public int getModule_id() {
        return module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setList(List<ContentHomePageItemBean> list) {
        this.list = list;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
