/*
 * Carries a user's personal-service switch: a record id, a uid and the show_recommend flag, each
 * held in a plain field with an unchecked accessor. It extends XimalayaResponse, and unset fields
 * read 0 or false.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

public class UserPersonalServiceSwitchModel extends XimalayaResponse {

    private int id;
    private boolean show_recommend;
    private int uid;

    public int getId() {
        return id;
    }

    public boolean isShow_recommend() {
        return show_recommend;
    }

    public int getUid() {
        return uid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShow_recommend(boolean show_recommend) {
        this.show_recommend = show_recommend;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
