/*
 * Holds each field of the authorize request as text, with a getter and setter for every field.
 */
package com.sdk.orion.bean;

/**
 * Fields of the user-center authorize call (all signed).
 */
public class AuthorizeParamsBean {

    /**
     * Every field starts null and is filled only through its setter.
     */
    private String response_type;
    private String client_id;
    private String access_token;
    private String scope;
    private String format;
    /**
     * The timestamp is kept as text, not as a number, so the caller chooses its format when
     * setting it.
     */
    private String timestamp;

    public String getResponse_type() {
        return response_type;
    }

    public void setResponse_type(String response_type) {
        this.response_type = response_type;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
