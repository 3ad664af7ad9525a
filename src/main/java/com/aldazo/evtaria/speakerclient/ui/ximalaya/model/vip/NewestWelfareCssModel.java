/*
 * Stores the style settings for a module: colours and titles as strings, and a grid of
 * display_columns by display_rows plus cover and play settings as ints. Every accessor is a direct
 * read or overwrite with no conversion or checks. The field set is identical to DiscountCssModel,
 * so a change to one layout usually needs to be matched in the other. It extends XimalayaResponse.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

/**
 * 最新福利样式
 */

public class NewestWelfareCssModel extends XimalayaResponse {

    /**
     * Colour strings pass through untouched; a malformed value is only caught, if at all, where a
     * caller parses it.
     */
    private String bg_color;
    private int    cover_style;
    private int    display_columns;
    /**
     * Rows and columns are unchecked ints defaulting to 0. A 4-column, 1-row setting stays just
     * those two numbers until a caller works out the cell count from them.
     */
    private int    display_rows;
    private String list_name;
    private String module_sub_title;
    private String module_title;
    /**
     * Kept as raw text with no URL check, and null until set.
     */
    private String more_link_url;
    private String more_text_color;
    /**
     * These int flags have no range enforced here; an unset value reads as 0.
     */
    private int    play_button;
    private int    play_nums;
    private String title_icon;
    private String title_text_color;

    public String getBg_color() {
        return bg_color;
    }

    public int getCover_style() {
        return cover_style;
    }

    public int getDisplay_columns() {
        return display_columns;
    }

    public int getDisplay_rows() {
        return display_rows;
    }

    public String getList_name() {
        return list_name;
    }

    public String getModule_sub_title() {
        return module_sub_title;
    }

    public String getModule_title() {
        return module_title;
    }

    public String getMore_link_url() {
        return more_link_url;
    }

    public String getMore_text_color() {
        return more_text_color;
    }

    public int getPlay_button() {
        return play_button;
    }

    public int getPlay_nums() {
        return play_nums;
    }

    public String getTitle_icon() {
        return title_icon;
    }

    public String getTitle_text_color() {
        return title_text_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setCover_style(int cover_style) {
        this.cover_style = cover_style;
    }

    public void setDisplay_columns(int display_columns) {
        this.display_columns = display_columns;
    }

    public void setDisplay_rows(int display_rows) {
        this.display_rows = display_rows;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }

    public void setModule_sub_title(String module_sub_title) {
        this.module_sub_title = module_sub_title;
    }

    public void setModule_title(String module_title) {
        this.module_title = module_title;
    }

    public void setMore_link_url(String more_link_url) {
        this.more_link_url = more_link_url;
    }

    public void setMore_text_color(String more_text_color) {
        this.more_text_color = more_text_color;
    }

    public void setPlay_button(int play_button) {
        this.play_button = play_button;
    }

    public void setPlay_nums(int play_nums) {
        this.play_nums = play_nums;
    }

    public void setTitle_icon(String title_icon) {
        this.title_icon = title_icon;
    }

    public void setTitle_text_color(String title_text_color) {
        this.title_text_color = title_text_color;
    }
}
