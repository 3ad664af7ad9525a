/*
 * Carries the discount shown when buying an album: text, image, button label, plus activity and
 * coupon ids. It is both an SDK response type and an XYDiscountInfo, so code written against that
 * interface can read the button text, ids and description, while the image URL and album id are
 * reachable only through this class.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import com.sdk.orion.bean.XYDiscountInfo;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

/**
 * @Description: 专辑的打折信息
 */

public class AlbumPayDiscountInfo extends XimalayaResponse implements XYDiscountInfo{

    private String discounts_img_url;
    private String discounts_info;
    private String btn_text;
    private long   album_id;

    public long getAlbumId() {
        return album_id;
    }


    @Override
    public String getBtnText() {
        return btn_text;
    }

    @Override
    public long getDiscountsActivityId() {
        return discounts_activity_id;
    }

    @Override
    public long getDiscountsCouponId() {
        return discounts_coupon_id;
    }

    public String getDiscountsImgUrl() {
        return discounts_img_url;
    }

    @Override
    public String getDiscountsInfo() {
        return discounts_info;
    }

    public void setAlbumId(long album_id) {
        this.album_id = album_id;
    }

    public void setBtnText(String btn_text) {
        this.btn_text = btn_text;
    }

    public void setDiscountsActivityId(long discounts_activity_id) {
        this.discounts_activity_id = discounts_activity_id;
    }

    public void setDiscountsCouponId(long discounts_coupon_id) {
        this.discounts_coupon_id = discounts_coupon_id;
    }

    public void setDiscountsImgUrl(String discounts_img_url) {
        this.discounts_img_url = discounts_img_url;
    }

    public void setDiscountsInfo(String discounts_info) {
        this.discounts_info = discounts_info;
    }

    /**
     * Declared after the methods but read by getDiscountsActivityId and getDiscountsCouponId like
     * any other field.
     */
    private long discounts_activity_id;

    private long discounts_coupon_id;


}
