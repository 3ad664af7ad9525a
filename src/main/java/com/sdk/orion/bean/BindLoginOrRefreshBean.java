/*
 * Holds the token set returned on a bind-login or refresh: access and refresh tokens, their
 * expiry, the open id and the scope.
 */
package com.sdk.orion.bean;

/**
 * Tokens the user center hands out on bind-login or refresh.
 */
public class BindLoginOrRefreshBean {

    private String access_token;
    /**
     * The refresh token is kept beside the access token so a later refresh call can be made with
     * it.
     */
    private String refresh_token;
    /**
     * expires_in is a long that reads 0 until set; its unit is not fixed by this class.
     */
    private long expires_in;
    private String open_id;
    private String scope;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
