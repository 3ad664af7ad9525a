/*
 * Holds one response record: six String fields (code, domain, english_domain, intent, sid, text)
 * and a nested BootData, each with a plain getter and setter. The class does no validation or
 * conversion, and every field stays null until its setter runs. It implements Serializable, and so
 * does BootData, so a whole instance can go through Java serialization.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.bean;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IJsonBean;

import java.io.Serializable;

public class FirstBootEduBean implements Serializable, IJsonBean {

    private String code;
    private BootData data;
    private String domain;
    private String english_domain;
    private String intent;
    private String sid;
    private String text;

    /**
     * Has no fields, so serializing or copying a BootData carries no content; only whether data is
     * null or non-null tells anything.
     */
    public static class BootData implements Serializable {

    }

    public String getCode() {
        return code;
    }

    public BootData getData() {
        return data;
    }

    public String getDomain() {
        return domain;
    }

    public String getEnglish_domain() {
        return english_domain;
    }

    public String getIntent() {
        return intent;
    }

    public String getSid() {
        return sid;
    }

    public String getText() {
        return text;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(BootData data) {
        this.data = data;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setEnglish_domain(String english_domain) {
        this.english_domain = english_domain;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setText(String text) {
        this.text = text;
    }
}
