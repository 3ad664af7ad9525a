/*
 * Holds one is_deleted flag, read through a getter also named is_deleted(). It reads false when
 * unset.
 */
package com.sdk.orion.bean;

public class MyAlarmDelBean {

    private boolean is_deleted;

    public boolean is_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }
}
