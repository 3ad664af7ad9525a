/*
 * Account fields exposed through camelCase getters over snake_case fields, e.g. avatar_url through
 * getAvatarUrl. Only the VIP flag has a setter, so it alone can be changed locally after filling.
 * Strings may be null.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

/** The content-platform account of the signed-in user (profile/user_info). */
public class UserInfo {
    private long id;
    private String nickname;
    private String avatar_url;
    private boolean is_vip;
    private long vip_expired_at;

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatar_url;
    }

    public boolean isVip() {
        return is_vip;
    }

    public void setVip(boolean vip) {
        this.is_vip = vip;
    }

    public long getVipExpiredAt() {
        return vip_expired_at;
    }
}
