/*
 * Holds a record flag and a list of ColdBootMusicBean entries; the flag is false and the list null
 * until set.
 */
package com.sdk.orion.bean;

import java.util.List;

public class ColdBootBean {
    private boolean is_record;
    private List<ColdBootMusicBean> next_list;

    public boolean is_record() {
        return is_record;
    }

    public void setIs_record(boolean is_record) {
        this.is_record = is_record;
    }

    /**
     * Returns the stored list itself, not a copy, or null if never set.
     */
    public List<ColdBootMusicBean> getNext_list() {
        return next_list;
    }

    public void setNext_list(List<ColdBootMusicBean> next_list) {
        this.next_list = next_list;
    }
}
