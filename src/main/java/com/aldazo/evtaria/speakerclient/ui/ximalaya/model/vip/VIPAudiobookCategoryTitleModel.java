/*
 * Describes one keyword tab by its id and display name, plus a selected flag. The flag starts
 * false and changes only through setSelected. No check ties the id to the name.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

/**
 * 全部有声书模块 顶部搜索标签
 */

public class VIPAudiobookCategoryTitleModel {

    private int    keyword_id;
    private String keyword_name;
    /**
     * Named isSelected, but its accessors are isSelected() and setSelected(boolean).
     */
    private boolean isSelected;

    public int getKeyword_id() {
        return keyword_id;
    }

    public String getKeyword_name() {
        return keyword_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setKeyword_id(int keyword_id) {
        this.keyword_id = keyword_id;
    }

    public void setKeyword_name(String keyword_name) {
        this.keyword_name = keyword_name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
