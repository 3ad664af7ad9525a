/*
 * Groups a list of ContentHomePageItemBean entries under one module, together with the module id
 * and name, a style code, a total, an updated_at int and a weight. Fields are set and read only
 * through plain accessors, and the list is kept by reference.
 */
package com.sdk.orion.bean;

import java.util.List;

public class ContentHomePageData {

    private List<ContentHomePageItemBean> list;
    private int module_id;
    private String module_name;
    private int style;
    private int total;
    /**
     * updated_at is a 32-bit int, so it stays 0 when unset and cannot hold values above
     * Integer.MAX_VALUE.
     */
    private int updated_at;
    private int weight;

    public List<ContentHomePageItemBean> getList() {
        return list;
    }

    public int getModule_id() {
        return module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public int getStyle() {
        return style;
    }

    public int getTotal() {
        return total;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public int getWeight() {
        return weight;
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

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
