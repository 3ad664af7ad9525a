/*
 * Holds three URL strings, each null until its setter runs; the getters return them unchanged,
 * with no parsing or checking.
 */
package com.sdk.orion.bean;

public class XiaoWeiPayInfoBean {
    /**
     * The snake_case names carry over unchanged into the accessor names, such as getCdkey_url.
     */
    private String cdkey_url;
    private String default_url;
    private String pay_url;

    public String getCdkey_url() {
        return cdkey_url;
    }

    public String getDefault_url() {
        return default_url;
    }

    public String getPay_url() {
        return pay_url;
    }

    public void setCdkey_url(String cdkey_url) {
        this.cdkey_url = cdkey_url;
    }

    public void setDefault_url(String default_url) {
        this.default_url = default_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }
}
