/*
 * Holds styling values for a VIP rights list as a response object built on XimalayaResponse. All
 * five fields are strings stored and returned unchanged, so colors and links are never parsed or
 * checked here. Each stays null until its setter is called.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

public class VIPRightsCssModel extends XimalayaResponse {
    private String bg_color;
    private String list_name;
    private String more_link_url;
    private String more_text_color;
    private String title_image_url;

    public String getBg_color() {
        return bg_color;
    }

    public String getList_name() {
        return list_name;
    }

    public String getMore_link_url() {
        return more_link_url;
    }

    public String getMore_text_color() {
        return more_text_color;
    }

    public String getTitle_image_url() {
        return title_image_url;
    }

    /**
     * Any string is accepted, including an empty one; no color format is enforced.
     */
    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }

    /**
     * Stored as given, with no URL check.
     */
    public void setMore_link_url(String more_link_url) {
        this.more_link_url = more_link_url;
    }

    public void setMore_text_color(String more_text_color) {
        this.more_text_color = more_text_color;
    }

    public void setTitle_image_url(String title_image_url) {
        this.title_image_url = title_image_url;
    }
}
