package com.sdk.orion.bean;

/**
 * Client id and timestamp of a signed third-party platform call.
 */
public class PlatformParamsBean {

    private String client_id;
    private String timestamp;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
