/*
 * Plain holder for cookie data: a shared path and domain plus three key/value pairs. Each field
 * has a getter and setter that store and return the value unchanged, with no checks.
 */
package com.sdk.orion.ui.baselibrary.base;

/**
 * cookie信息
 */
public class CookiesModel {

    // cookie值包含 path和domain
    private String path;
    private String domain;

    // 三个cookie键值对
    private String token_key;
    /**
     * Each key field pairs with the value field of the same prefix, for example token_key with
     * token_value. Nothing here checks that both halves of a pair are set.
     */
    private String token_value;
    private String device_key;
    private String device_value;
    private String remeber_me_key;
    private String remeber_me_value;

    /**
     * Getters return null until the matching setter runs, since no field is given an initial
     * value.
     */
    public String getDevice_key() {
        return device_key;
    }

    public String getDevice_value() {
        return device_value;
    }

    public String getDomain() {
        return domain;
    }

    public String getPath() {
        return path;
    }

    public String getRemeber_me_key() {
        return remeber_me_key;
    }

    public String getRemeber_me_value() {
        return remeber_me_value;
    }

    public String getToken_key() {
        return token_key;
    }

    public String getToken_value() {
        return token_value;
    }

    /**
     * Setters accept null and replace any earlier value.
     */
    public void setDevice_key(String device_key) {
        this.device_key = device_key;
    }

    public void setDevice_value(String device_value) {
        this.device_value = device_value;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRemeber_me_key(String remeber_me_key) {
        this.remeber_me_key = remeber_me_key;
    }

    public void setRemeber_me_value(String remeber_me_value) {
        this.remeber_me_value = remeber_me_value;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }
}
