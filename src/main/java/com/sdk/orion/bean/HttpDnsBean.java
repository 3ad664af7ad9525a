/*
 * Pairs a dn string with an ip string. Both are stored and returned as given, and are null when
 * unset.
 */
package com.sdk.orion.bean;

public class HttpDnsBean {
    private String dn;
    private String ip;

    public String getDn() {
        return dn;
    }

    public String getIp() {
        return ip;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

}
