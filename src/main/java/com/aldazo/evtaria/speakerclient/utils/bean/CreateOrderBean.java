/*
 * Holds the fields of a created order as a plain mutable bean: detail, subject, an order number, a
 * payment access token and a BigDecimal total amount. The underscore field names are exposed
 * through camel-case getters and setters. All fields start null, and no setter checks its
 * argument.
 */
package com.aldazo.evtaria.speakerclient.utils.bean;

import java.math.BigDecimal;

public class CreateOrderBean {

    private String detail;
    private java.lang.String orion_order_no;
    private String pay_access_token;
    private String subject;
    /**
     * BigDecimal keeps the amount as an exact decimal rather than a binary floating value.
     */
    private BigDecimal totle_amount;

    public String getDetail() {
        return detail;
    }

    public java.lang.String getOrionOrderNo() {
        return orion_order_no;
    }

    public String getPayAccessToken() {
        return pay_access_token;
    }

    public String getSubject() {
        return subject;
    }

    public BigDecimal getTotleAmount() {
        return totle_amount;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setOrionOrderNo(java.lang.String orion_order_no) {
        this.orion_order_no = orion_order_no;
    }

    public void setPayAccessToken(String pay_access_token) {
        this.pay_access_token = pay_access_token;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotleAmount(BigDecimal totle_amount) {
        this.totle_amount = totle_amount;
    }
}
