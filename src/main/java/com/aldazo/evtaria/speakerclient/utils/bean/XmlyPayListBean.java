/*
 * Carries three string fields (a pay number, a payment access token and an order number) as a
 * mutable bean. Its underscore-named fields are read and written through camel-case getters and
 * setters with no checks.
 */
package com.aldazo.evtaria.speakerclient.utils.bean;

public class XmlyPayListBean {

    private String orion_pay_no;
    private String pay_access_token;
    private String xmly_order_no;

    public String getOrionPayNo() {
        return orion_pay_no;
    }

    public String getPayAccessToken() {
        return pay_access_token;
    }

    public String getXmlyOrderNo() {
        return xmly_order_no;
    }

    public void setOrionPayNo(String orion_pay_no) {
        this.orion_pay_no = orion_pay_no;
    }

    public void setPayAccessToken(String pay_access_token) {
        this.pay_access_token = pay_access_token;
    }

    public void setXmlyOrderNo(String xmly_order_no) {
        this.xmly_order_no = xmly_order_no;
    }
}
