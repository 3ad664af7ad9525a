package com.sdk.orion.bean;

import java.io.Serializable;

/**
 * 用户绑定信息
 */

public class UserBindInfo implements Serializable {

    /**
     * 绑定
     */
    public static final int HAS_BIND = 1;

    /**
     * 用户Id
     */
    public int userId;

    /**
     * 是否绑定微信
     */
    public int isBindWechat;

    /**
     * 是否绑定手机号
     */
    public int isBindMobile;

    /**
     * 是否绑定Xm用户
     */
    public int isBindXm;

    /**
     * 是否绑定Db用户
     */
    public int isBindDb;

    /**
     * 是否绑定MSmart用户
     */
    public int isBindMSmart;

    /**
     * 是否绑定喜马拉雅用户
     */
    public int isBindXmly;

}
