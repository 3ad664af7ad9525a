/*
 * Carries the five string values of a token refresh request, each with a getter and setter. The
 * bean only stores them; signing and sending happen elsewhere.
 */
package com.sdk.orion.bean;

/**
 * Fields of the user-center token refresh (all signed).
 */
public class RefreshTokenParamsBean {

    private String client_id;
    /**
     * Kept in memory as a plain string for as long as the bean lives.
     */
    private String client_secret;
    /**
     * A string, not a number, so whatever format the caller chooses is passed through unchanged.
     */
    private String timestamp;
    private String grant_type;
    /**
     * Null until set, like every field here; no defaults are filled in.
     */
    private String refresh_token;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
