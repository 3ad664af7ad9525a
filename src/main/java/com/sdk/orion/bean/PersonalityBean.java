/*
 * Describes one personality entry: an id, a name, a minimum device version, two avatars, greeting
 * text and audio, and a prop image. It also holds a description, an int character type, the
 * tts_per, tts_pit and tts_speed values as strings, and a status string. It implements
 * Serializable. Every field is an int or a String, both of which serialize, so no field blocks
 * Java serialization of the whole object.
 */
package com.sdk.orion.bean;

import java.io.Serializable;

public class PersonalityBean implements Serializable {
    private int id;
    private String name;
    private String device_min_ver;
    private String avatar_1;
    private String avatar_2;
    private String app_hi_txt;
    private String app_hi_txt2;
    private String app_hi_audio;
    private String prop_img;
    private String desc;
    private int character_type;
    private String tts_per;
    private String tts_pit;
    private String tts_speed;
    /**
     * status is a String here, unlike the int status in PersonalitySetStatusBean.
     */
    private String status;

    public int getCharacter_type() {
        return character_type;
    }

    public void setCharacter_type(int character_type) {
        this.character_type = character_type;
    }

    /**
     * Most accessors turn the snake_case field into camelCase, for example prop_img to getPropImg
     * and avatar_1 to getAvatar1. character_type keeps getCharacter_type, so the accessor name and
     * field name follow different patterns across members.
     */
    public String getPropImg() {
        return prop_img;
    }

    public void setPropImg(String prop_img) {
        this.prop_img = prop_img;
    }

    /**
     * The tts_* values are kept as strings. Nothing here parses them, so any numeric check or
     * conversion is up to the caller.
     */
    public String getTtsPit() {
        return tts_pit;
    }

    public void setTtsPit(String tts_pit) {
        this.tts_pit = tts_pit;
    }

    public String getTtsPer() {
        return tts_per;
    }

    public void setTtsPer(String tts_per) {
        this.tts_per = tts_per;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAvatar1() {
        return avatar_1;
    }

    public void setAvatar1(String avatar_1) {
        this.avatar_1 = avatar_1;
    }

    public String getAvatar2() {
        return avatar_2;
    }

    public void setAvatar2(String avatar_2) {
        this.avatar_2 = avatar_2;
    }

    public String getAppHiAudio() {
        return app_hi_audio;
    }

    public void setAppHiAudio(String app_hi_audio) {
        this.app_hi_audio = app_hi_audio;
    }

    public String getAppHiTxt() {
        return app_hi_txt;
    }

    public void setAppHiTxt(String app_hi_txt) {
        this.app_hi_txt = app_hi_txt;
    }

    public String getAppHiTxt2() {
        return app_hi_txt2;
    }

    public void setAppHiTxt2(String app_hi_txt2) {
        this.app_hi_txt2 = app_hi_txt2;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceMinVer() {
        return device_min_ver;
    }

    public void setDeviceMinVer(String device_min_ver) {
        this.device_min_ver = device_min_ver;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTtsSpeed() {
        return tts_speed;
    }

    public void setTtsSpeed(String tts_speed) {
        this.tts_speed = tts_speed;
    }
}
