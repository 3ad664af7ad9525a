/*
 * Holds a description string and a collect flag behind plain getters and setters. The flag is
 * false until it is set.
 */
package com.sdk.orion.bean;

public class CommandMarketCollectBean {

    private String desc;
    private boolean is_collect;

    public String getDesc() {
        return desc;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }
}
