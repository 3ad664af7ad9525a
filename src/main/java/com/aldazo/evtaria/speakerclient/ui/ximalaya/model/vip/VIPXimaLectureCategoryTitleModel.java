/*
 * Holds the fields of one lecture category: ids, name, cover, description, tag, order and book
 * count, plus an isSelected flag. It shares no base class with XimaLectureCategoryModel, which
 * declares the same nine fields again. A change to one class's fields is therefore not reflected
 * in the other. Values are stored as given, with 0, false or null until set.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

public class VIPXimaLectureCategoryTitleModel {
    private int book_count;
    private int category_id;
    private String category_name;
    private String cover;
    private String description;
    /**
     * The only field without a snake_case name. Its accessors are isSelected and setSelected, so
     * the bean property name is "selected".
     */
    private boolean isSelected;
    private int parent_category_id;
    private int sequence_number;
    private String tag;

    public int getBook_count() {
        return book_count;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public int getParent_category_id() {
        return parent_category_id;
    }

    public int getSequence_number() {
        return sequence_number;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBook_count(int book_count) {
        this.book_count = book_count;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Any int is stored; nothing checks that it differs from category_id or names an existing
     * category.
     */
    public void setParent_category_id(int parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    /**
     * Only changes this object. Nothing here clears the flag on other categories, so callers must
     * do that to keep one selection.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * No ordering is applied here. The value is only kept for callers that sort by it.
     */
    public void setSequence_number(int sequence_number) {
        this.sequence_number = sequence_number;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
