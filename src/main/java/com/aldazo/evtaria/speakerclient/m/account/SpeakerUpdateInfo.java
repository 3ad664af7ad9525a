/*
 * Serializable update entry with an id, a title and an h5_link, mapped by @SerializedName to JSON
 * keys of the same names and set together by its constructor.
 */
package com.aldazo.evtaria.speakerclient.m.account;

import com.google.gson.annotations.SerializedName;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IJsonBean;

import java.io.Serializable;

public class SpeakerUpdateInfo implements Serializable, IJsonBean {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("h5_link")
    public String h5_link;

    public SpeakerUpdateInfo(int id, String title, String h5_link) {
        this.id = id;
        this.title = title;
        this.h5_link = h5_link;
    }
}
