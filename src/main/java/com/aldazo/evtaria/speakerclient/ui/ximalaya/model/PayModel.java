package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

public class PayModel extends XimalayaResponse {
    private long album_Id;
    private long discounts_activity_id;
    private long discounts_coupon_id;
    private String pay_content;
    /**
     * Price is a plain double; no currency or rounding is applied here.
     */
    private double price;
    private String price_type;
    private String return_url;

    public long getAlbum_Id() {
        return this.album_Id;
    }

    /**
     * The accessor names here are camelCase, while the field keeps its snake_case name, so code
     * that goes through fields and code that goes through accessors use different names for the
     * same value.
     */
    public long getDiscountsActivityId() {
        return this.discounts_activity_id;
    }

    public long getDiscountsCouponId() {
        return this.discounts_coupon_id;
    }

    public String getPay_content() {
        return this.pay_content;
    }

    public double getPrice() {
        return this.price;
    }

    public String getPrice_type() {
        return this.price_type;
    }

    public String getReturn_url() {
        return this.return_url;
    }

    public void setAlbum_Id(long album_Id) {
        this.album_Id = album_Id;
    }

    public void setDiscountsActivityId(long discounts_activity_id) {
        this.discounts_activity_id = discounts_activity_id;
    }

    public void setDiscountsCouponId(long discounts_coupon_id) {
        this.discounts_coupon_id = discounts_coupon_id;
    }

    public void setPay_content(String pay_content) {
        this.pay_content = pay_content;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }
}
