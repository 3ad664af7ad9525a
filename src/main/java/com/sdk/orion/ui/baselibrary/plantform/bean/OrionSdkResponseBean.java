package com.sdk.orion.ui.baselibrary.plantform.bean;

/** A payment platform's answer to the browser page: its code (800 paid) and description. */
public class OrionSdkResponseBean {
    private int code;
    private String desc;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
}
