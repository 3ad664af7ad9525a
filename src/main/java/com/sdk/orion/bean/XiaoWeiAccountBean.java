package com.sdk.orion.bean;

/**
 * Answer of binding or unbinding the QQ-music (XiaoWei) account: code ("200" when done) and desc.
 */
public class XiaoWeiAccountBean {

    private String code;
    private String desc;
    private String sid;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getSid() {
        return sid;
    }
}
