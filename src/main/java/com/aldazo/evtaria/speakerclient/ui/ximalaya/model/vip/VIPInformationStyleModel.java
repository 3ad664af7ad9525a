/*
 * Holds a user's profile and VIP status as a response object built on the SDK's XimalayaResponse.
 * It is only fields with plain getters and setters, no logic or checks. Numbers default to 0,
 * is_vip to false and strings to null until set.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

public class VIPInformationStyleModel extends XimalayaResponse {
    private int age;
    private String avatar_url;
    private int id;
    private boolean is_vip;
    private String nickname;
    private long vip_expire_time;

    public int getAge() {
        return age;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public long getVip_expire_time() {
        return vip_expire_time;
    }

    /**
     * Boolean getter named from the snake_case field with an "is" prefix, which gives the doubled
     * "isIs_vip".
     */
    public boolean isIs_vip() {
        return is_vip;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stores the value as given, with no check against the current time or against is_vip. A 0
     * here is the unset default.
     */
    public void setVip_expire_time(long vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }
}
