/*
 * Serializable account profile whose annotated fields map to the JSON keys userId, nickname and
 * sex.
 */
package com.aldazo.evtaria.speakerclient.m.account;

import com.google.gson.annotations.SerializedName;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IJsonBean;

import java.io.Serializable;

public class AccountInfo implements Serializable, IJsonBean {
    /**
     * Value of sex that denotes a girl; no other sex value is defined here.
     */
    public static final int SEX_GIRL = 2;

    private static final long serialVersionUID = -8215967584293576994L;
    @SerializedName("userId")
    public String userId;
    @SerializedName("nickname")
    public String nickname;

    @SerializedName("sex")
    public int sex;
    public long birthdayDt;
}
