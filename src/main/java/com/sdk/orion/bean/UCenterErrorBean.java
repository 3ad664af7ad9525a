/*
 * Holds the numeric error code and the error text, each with a getter and setter, and does no
 * conversion.
 */
package com.sdk.orion.bean;

/**
 * A user-center error body.
 */
public class UCenterErrorBean {

    private int error_code;
    private String error;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
