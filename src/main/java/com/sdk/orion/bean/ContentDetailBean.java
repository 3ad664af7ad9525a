/*
 * Describes one content item: a catalog of ContentCatalogItemBean chapters plus ids, names, a
 * picture string, a summary, a title and several integer type and count fields. It is a plain
 * mutable holder, and each getter returns its field as set, so catalog is shared by reference and
 * is null until setCatalog runs. No field is validated or derived from another, so total is not
 * computed from the catalog size.
 */
package com.sdk.orion.bean;

import java.util.List;

public class ContentDetailBean {

    /**
     * Uses the same element type as ContentCatalogListBean, so a catalog list can be passed
     * between the two without conversion.
     */
    private List<ContentCatalogItemBean> catalog;
    private int content_id;
    private String main_query;
    private int module_id;
    private String module_name;
    private String pic;
    /**
     * resource_id is a String while content_id and module_id are ints, so ids of these kinds
     * cannot be compared directly without converting one side.
     */
    private String resource_id;
    private String resource_name;
    /**
     * resource_style, resource_type and title_type are raw ints with no named constants here. An
     * unset field reads as 0.
     */
    private int resource_style;
    private int resource_type;
    private String summary;
    private String title;
    private int title_type;
    private int total;

    public List<ContentCatalogItemBean> getCatalog() {
        return catalog;
    }

    public int getContent_id() {
        return content_id;
    }

    public String getMain_query() {
        return main_query;
    }

    public int getModule_id() {
        return module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getPic() {
        return pic;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public int getResource_style() {
        return resource_style;
    }

    public int getResource_type() {
        return resource_type;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getTitle_type() {
        return title_type;
    }

    public int getTotal() {
        return total;
    }

    public void setCatalog(List<ContentCatalogItemBean> catalog) {
        this.catalog = catalog;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setMain_query(String main_query) {
        this.main_query = main_query;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public void setResource_style(int resource_style) {
        this.resource_style = resource_style;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_type(int title_type) {
        this.title_type = title_type;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
