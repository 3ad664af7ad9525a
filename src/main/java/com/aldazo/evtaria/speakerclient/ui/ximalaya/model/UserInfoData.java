/*
 * Envelope of an int code, a message and a VIPInformationStyleModel payload, with plain getters
 * and setters. Until filled, code is 0 and msg and data are null. Nothing here checks the code
 * before getData is read.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

public class UserInfoData {
    private int code;
    private String msg;
    private com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPInformationStyleModel data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPInformationStyleModel getData() {
        return data;
    }

    public void setData(com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPInformationStyleModel data) {
        this.data = data;
    }
}
