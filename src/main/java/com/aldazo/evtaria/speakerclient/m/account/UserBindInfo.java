/*
 * Serializable set of binding flags for one user; each isBind field holds an int code to compare
 * against HAS_BIND.
 */
package com.aldazo.evtaria.speakerclient.m.account;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IJsonBean;

import java.io.Serializable;

public class UserBindInfo implements Serializable, IJsonBean {
    public static final int HAS_BIND = 1;

    public int userId;
    public int isBindMobile;
    public int isBindWechat;
    public int isBindXm;
    public int isBindDb;
    public int isBindXmly;
    public int isBindMSmart;
}
