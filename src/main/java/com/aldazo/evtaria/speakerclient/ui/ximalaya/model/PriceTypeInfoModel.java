/*
 * One price option: an int type id, a tag, a price and a discounted price as doubles, and a unit
 * string, each with a getter and setter. Nothing relates the two prices, so a discounted price
 * above price is stored as given.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

public class PriceTypeInfoModel {
    private int price_type_id;
    private String price_type_tag;
    /**
     * Stored as double, so amounts such as 0.1 are binary approximations and sums of them can show
     * rounding error.
     */
    private double price;
    private double discounted_price;
    private String price_unit;

    public int getPrice_type_id() {
        return price_type_id;
    }

    public void setPrice_type_id(int price_type_id) {
        this.price_type_id = price_type_id;
    }

    public String getPrice_type_tag() {
        return price_type_tag;
    }

    public void setPrice_type_tag(String price_type_tag) {
        this.price_type_tag = price_type_tag;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscounted_price() {
        return discounted_price;
    }

    public void setDiscounted_price(double discounted_price) {
        this.discounted_price = discounted_price;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }
}
