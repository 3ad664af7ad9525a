/*
 * Describes one banner entry: its id, name, picture URL, link URL, list name, a flag for showing
 * its button and an int colour. The colour starts at a shared default parsed once when the class
 * is initialised. Apart from that default, every field is a plain stored value with a matching
 * getter and setter.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import android.graphics.Color;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 专属优惠
 */

public class VIPBannerStyleDataModel {
    /**
     * A blank final. The static block assigns it exactly once, and that block runs before any
     * instance exists.
     */
    public static final int DEFUALT_COLOR;

    private int     banner_id;
    private String  banner_name;
    private String  banner_pic_url;
    private boolean buttonShowed;//Banner按钮是否显示
    /**
     * Every new instance starts with DEFUALT_COLOR. This is already set when the initialiser runs,
     * because class initialisation finishes before any constructor.
     */
    private int     evaluatorColor = DEFUALT_COLOR;
    private String  link_url;
    private String  list_name;

    static {
        // The i and o calls bracket the colour parsing with the same id, so both must change
        // together if the block is edited.
        AppMethodBeat.i(122160);
        // Color.parseColor turns "#ffffff" into an opaque white ARGB int. A malformed string here
        // would throw during class initialisation and make the class unusable.
        DEFUALT_COLOR = Color.parseColor("#ffffff");
        AppMethodBeat.o(122160);
    }

    public int getBanner_id() {
        return banner_id;
    }

    public String getBanner_name() {
        return banner_name;
    }

    public String getBanner_pic_url() {
        return banner_pic_url;
    }

    public int getEvaluatorColor() {
        return evaluatorColor;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getList_name() {
        return list_name;
    }

    public boolean isButtonShowed() {
        return buttonShowed;
    }

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }

    public void setBanner_name(String banner_name) {
        this.banner_name = banner_name;
    }

    public void setBanner_pic_url(String banner_pic_url) {
        this.banner_pic_url = banner_pic_url;
    }

    public void setButtonShowed(boolean buttonShowed) {
        this.buttonShowed = buttonShowed;
    }

    /**
     * Overwrites the default; there is no way to restore it except passing DEFUALT_COLOR back in.
     */
    public void setEvaluatorColor(int evaluatorColor) {
        this.evaluatorColor = evaluatorColor;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }
}
