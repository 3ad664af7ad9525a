/*
 * Plain data holder pairing the is_record flag with a list of ColdBootMusicBean entries. Nothing
 * is validated, and next_list stays null until set.
 */
package com.aldazo.evtaria.speakerclient.ui.guide.bean;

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

    public List<ColdBootMusicBean> getNext_list() {
        return next_list;
    }

    public void setNext_list(List<ColdBootMusicBean> next_list) {
        this.next_list = next_list;
    }
}
