/*
 * Holds style settings: colour strings for account text, renewal text and background, a base image
 * URL and an int renewal setting. Every value is stored and returned unchanged.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

/**
 * VIP个人信息模块样式
 */

public class VIPInformationCssModel extends XimalayaResponse {

    /**
     * Kept as raw text; format checks, if any, happen where a caller converts it.
     */
    private String account_text_color;
    private String base_image_url;
    private String bg_color;
    /**
     * An int that defaults to 0 when unset; no allowed range is enforced here.
     */
    private int    ios_renew;
    private String renew_text_color;

    public String getAccount_text_color() {
        return account_text_color;
    }

    public String getBase_image_url() {
        return base_image_url;
    }

    public String getBg_color() {
        return bg_color;
    }

    public int getIos_renew() {
        return ios_renew;
    }

    public String getRenew_text_color() {
        return renew_text_color;
    }

    public void setAccount_text_color(String account_text_color) {
        this.account_text_color = account_text_color;
    }

    public void setBase_image_url(String base_image_url) {
        this.base_image_url = base_image_url;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setIos_renew(int ios_renew) {
        this.ios_renew = ios_renew;
    }

    public void setRenew_text_color(String renew_text_color) {
        this.renew_text_color = renew_text_color;
    }
}
