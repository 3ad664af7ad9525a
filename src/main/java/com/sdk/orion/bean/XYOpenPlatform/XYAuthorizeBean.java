/*
 * Holds the device code, user code, verification URI and two int timings of one answer, each with
 * a getter and setter. The bean does no parsing, checking or timing itself.
 */
package com.sdk.orion.bean.XYOpenPlatform;

/**
 * Answer of the device-code call: the code a speaker screen shows.
 */
public class XYAuthorizeBean {

    private String device_code;
    private String user_code;
    private String verification_uri;
    /**
     * Stays 0 until set, and the bean accepts any value, including 0 or a negative one.
     */
    private int expires_in;
    /**
     * Also an int defaulting to 0 when never set; callers that wait on it must handle 0.
     */
    private int interval;

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getVerification_uri() {
        return verification_uri;
    }

    public void setVerification_uri(String verification_uri) {
        this.verification_uri = verification_uri;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
