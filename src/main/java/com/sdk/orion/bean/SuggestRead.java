/*
 * Holds a single read flag; the accessor is named is_read() after the field, and a missing value
 * reads as false.
 */
package com.sdk.orion.bean;

public class SuggestRead {

    private boolean is_read;

    public boolean is_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }
}
