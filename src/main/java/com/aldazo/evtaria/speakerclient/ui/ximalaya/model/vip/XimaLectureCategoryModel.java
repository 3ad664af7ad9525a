/*
 * Holds one lecture category plus its books. It declares the same nine category fields as
 * VIPXimaLectureCategoryTitleModel, but with no shared type. It adds four more fields: the data
 * list of XimaLectureBookModel, isPullToRefresh, selectedPosition and albumId. Unlike
 * XimaLectureBookModel it has no constructor, so data is null until setData runs. Callers must
 * check it before iterating.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import java.util.List;

public class XimaLectureCategoryModel {
    private int book_count;
    private int category_id;
    private String category_name;
    private String cover;
    private String description;
    private int parent_category_id;
    private int sequence_number;
    private String tag;
    private boolean isSelected;
    /**
     * Null until setData; the book_count field is not derived from this list's size.
     */
    private List<XimaLectureBookModel> data;
    private boolean isPullToRefresh;
    /**
     * Defaults to 0, which is also a valid first index, so an unset value looks like the first
     * item being selected.
     */
    private int selectedPosition;
    /**
     * A long, unlike the int id fields, so values beyond the int range fit here.
     */
    private long albumId;

    public long getAlbumId() {
        return albumId;
    }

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

    public List<XimaLectureBookModel> getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public int getParent_category_id() {
        return parent_category_id;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getSequence_number() {
        return sequence_number;
    }

    public String getTag() {
        return tag;
    }

    public boolean isPullToRefresh() {
        return isPullToRefresh;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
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

    /**
     * Keeps the caller's list reference, so later changes to that list show through getData.
     */
    public void setData(List<XimaLectureBookModel> data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParent_category_id(int parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    /**
     * The field is isPullToRefresh, but the setter drops the "is", so the bean property is
     * "pullToRefresh".
     */
    public void setPullToRefresh(boolean pullToRefresh) {
        isPullToRefresh = pullToRefresh;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Any int is accepted, including negative or past the end of data; nothing checks it against
     * the list size.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSequence_number(int sequence_number) {
        this.sequence_number = sequence_number;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
