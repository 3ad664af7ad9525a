/*
 * Holds a priced purchase of album tracks: unit price, total price, the chosen track ids as one
 * string, and how many tracks are bought.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

/**
 * @Description: 支付model
 */

public class AlbumPayModel extends XimalayaResponse {

    private double single_price;

    /**
     * Stored as received; nothing here computes it from single_price and pay_count, so the two are
     * set independently.
     */
    private double total_price;

    private String track_ids;

    //购买节数
    private int pay_count;


    public int getPay_count() {
        return pay_count;
    }

    public double getSingle_price() {
        return single_price;
    }

    public double getTotal_price() {
        return total_price;
    }

    public String getTrack_ids() {
        return track_ids;
    }

    public void setPay_count(int pay_count) {
        this.pay_count = pay_count;
    }

    public void setSingle_price(double single_price) {
        this.single_price = single_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public void setTrack_ids(String track_ids) {
        this.track_ids = track_ids;
    }
}
