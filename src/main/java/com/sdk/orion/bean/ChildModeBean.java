/*
 * Holds one int child-mode value, 0 until set, behind camelCase accessors.
 */
package com.sdk.orion.bean;

/**
 * Desc      : 儿童模式 Bean
 */
public class ChildModeBean {

    private int child_mode;

    public int getChildMode() {
        return child_mode;
    }

    public void setChildMode(int child_mode) {
        this.child_mode = child_mode;
    }
}
