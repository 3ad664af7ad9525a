/*
 * Plain holder for an album's discount: description text, type text, tag image, and activity and
 * coupon ids. AlbumModel keeps one in its discounts field; unlike AlbumPayDiscountInfo it does not
 * implement XYDiscountInfo, so the two types cannot stand in for each other although both carry
 * activity and coupon ids.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

/**
 * @Description: 优惠信息
 */

public class DiscountInfo extends XimalayaResponse {

    private String discounts_desc_text;
    private String discounts_type_text;
    private String discounts_tag_img;
    /**
     * Getter and setter names use camelCase while the fields keep their snake_case names.
     */
    private long discounts_activity_id;
    private long discounts_coupon_id;

    public long getDiscountsActivityId() {
        return discounts_activity_id;
    }

    public long getDiscountsCouponId() {
        return discounts_coupon_id;
    }

    public String getDiscountsDescText() {
        return discounts_desc_text;
    }

    public String getDiscountsTagImg() {
        return discounts_tag_img;
    }

    public String getDiscountsTypeText() {
        return discounts_type_text;
    }

    public void setDiscountsActivityId(long discounts_activity_id) {
        this.discounts_activity_id = discounts_activity_id;
    }

    public void setDiscountsCouponId(long discounts_coupon_id) {
        this.discounts_coupon_id = discounts_coupon_id;
    }

    public void setDiscountsDescText(String discounts_desc_text) {
        this.discounts_desc_text = discounts_desc_text;
    }

    public void setDiscountsTagImg(String discounts_tag_img) {
        this.discounts_tag_img = discounts_tag_img;
    }

    public void setDiscountsTypeText(String discounts_type_text) {
        this.discounts_type_text = discounts_type_text;
    }


}
