/*
 * Holds one personalization profile as plain fields, each read and written through its own getter
 * and setter with no checks or conversion. It implements Serializable, so the whole profile can
 * travel as one serialized object, and that serialization works on the underscore field names
 * rather than on the camelCase accessor names.
 */
package com.sylador.ting.android.framework.smartdevice.data.bean;

import java.io.Serializable;

public class PersonalityBean implements Serializable {
    private String app_hi_audio;//个性化首页问候语音
    private String app_hi_txt;//个性化首页问候文字
    private String app_hi_txt2;//个性化首页问候文字2
    private String avatar_1;//个性化首页左边端
    private String avatar_2;//个性化首页右边端
    /**
     * Int fields such as this one and id read 0 until set, so an unset value cannot be told apart
     * from a real 0.
     */
    private int character_type; //个性化类型
    private String desc;//个性化描述,
    private String device_min_ver;//可设置的最小版本
    private int id;//个性化Id,
    private String name;//个性化名称
    private String prop_img;//形象图,
    private String status;//状态,
    /**
     * The three speech settings are kept as strings and passed on as given; nothing here parses
     * them as numbers.
     */
    private String tts_per;// 发音人名称,
    private String tts_pit;//语调,
    private String tts_speed;// 语速

    public String getAppHiAudio() {
        return app_hi_audio;
    }

    public String getAppHiTxt() {
        return app_hi_txt;
    }

    public String getAppHiTxt2() {
        return app_hi_txt2;
    }

    public String getAvatar1() {
        return avatar_1;
    }

    public String getAvatar2() {
        return avatar_2;
    }

    /**
     * Unlike the other accessors, the type's getter and setter keep the underscore field name.
     */
    public int getCharacter_type() {
        return character_type;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceMinVer() {
        return device_min_ver;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPropImg() {
        return prop_img;
    }

    /**
     * Status is held as a string, not an int, so callers compare its text.
     */
    public String getStatus() {
        return status;
    }

    public String getTtsPer() {
        return tts_per;
    }

    public String getTtsPit() {
        return tts_pit;
    }

    public String getTtsSpeed() {
        return tts_speed;
    }

    /**
     * Setters store the given reference as is, so null or empty values are kept.
     */
    public void setAppHiAudio(String appHiAudio) {
        app_hi_audio = appHiAudio;
    }

    public void setAppHiTxt(String appHiTxt) {
        app_hi_txt = appHiTxt;
    }

    public void setAppHiTxt2(String appHiTxt2) {
        app_hi_txt2 = appHiTxt2;
    }

    public void setAvatar1(String avatar1) {
        avatar_1 = avatar1;
    }

    public void setAvatar2(String avatar2) {
        avatar_2 = avatar2;
    }

    public void setCharacter_type(int character_type) {
        this.character_type = character_type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceMinVer(String deviceMinVer) {
        device_min_ver = deviceMinVer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPropImg(String propImg) {
        prop_img = propImg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTtsPer(String ttsPer) {
        tts_per = ttsPer;
    }

    public void setTtsPit(String ttsPit) {
        tts_pit = ttsPit;
    }

    public void setTtsSpeed(String ttsSpeed) {
        tts_speed = ttsSpeed;
    }
}
