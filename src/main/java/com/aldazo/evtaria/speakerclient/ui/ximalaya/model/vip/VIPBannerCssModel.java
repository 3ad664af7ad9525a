/*
 * Holds background settings: a colour string, an image string and an int fill mode. All three are
 * stored and returned as set, with no parsing or checks.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

/**
 * 专属优惠 样式
 */

public class VIPBannerCssModel extends XimalayaResponse {

    private String bg_color;
    /**
     * Defaults to 0 if never set. The allowed values are not limited by this class.
     */
    private int    bg_fill_mode;
    /**
     * Kept alongside bg_color with nothing here choosing between them; a reader decides which to
     * use when both are present.
     */
    private String bg_image;

    public String getBg_color() {
        return bg_color;
    }

    public int getBg_fill_mode() {
        return bg_fill_mode;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_fill_mode(int bg_fill_mode) {
        this.bg_fill_mode = bg_fill_mode;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }
}
