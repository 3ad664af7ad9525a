/*
 * Holds the fields of one parsed JSON reply, with plain getters and setters and no logic of its
 * own. Most fields are strings, but answer, data and slots are kept as Gson JsonElement trees.
 * Their content can be an object, array, primitive or JsonNull, and callers inspect it themselves.
 * Each getter returns null for a field that was never set.
 */
package com.aldazo.evtaria.speakerclient.utils.bean;

import com.google.gson.JsonElement;

public class JsonFixedBean {

    /**
     * Raw Gson tree, so the caller checks its kind, for example with isJsonObject, before calling
     * getAsJsonObject.
     */
    private JsonElement answer;
    private String code;
    private JsonElement data;
    private String desc;
    private String domain;

    /**
     * Read and written through getEnglishDomain and setEnglishDomain, so the accessor names differ
     * from the field name.
     */
    private String english_domain;
    private String intent;
    private String reportQueryHistory;
    private String sid;
    private JsonElement slots;
    private String text;

    public String getText() {
        return text;
    }

    public String getSid() {
        return sid;
    }

    public String getReportQueryHistory() {
        return reportQueryHistory;
    }

    public void setAnswer(JsonElement answer) {
        this.answer = answer;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setEnglishDomain(String english_domain) {
        this.english_domain = english_domain;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setReportQueryHistory(String reportQueryHistory) {
        this.reportQueryHistory = reportQueryHistory;
    }

    public void setSlots(JsonElement slots) {
        this.slots = slots;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public JsonElement getAnswer() {
        return answer;
    }

    public JsonElement getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getDomain() {
        return domain;
    }

    public String getEnglishDomain() {
        return english_domain;
    }

    public String getIntent() {
        return intent;
    }

    public JsonElement getSlots() {
        return slots;
    }
}
