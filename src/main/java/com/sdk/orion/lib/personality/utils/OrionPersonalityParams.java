/*
 * Shared constants for the personality screens: dialog type ids, result codes, task status codes
 * and online flags.
 */
package com.sdk.orion.lib.personality.utils;

public class OrionPersonalityParams {

    public static final int DIALOG_TYPE_VOICE = 1;
    /**
     * 切换音色
     */
    public static final int DIALOG_TYPE_CHAGE = 2;
    /**
     * 暂无切换音色功能，没有服务
     */
    public static final int DIALOG_TYPE_NOSUPPORT = 3;
    /**
     * 保存返回，有设置的需要提示保存
     */
    public static final int DIALOG_TYPE_SAVE_BACk = 4;
    /**
     * 保存提示语
     */
    public static final int DIALOG_TYPE_SAVE_HINT = 5;
    /**
     * 设置开关
     */
    public static final int DIALOG_TYPE_SET_SWITCH = 6;

    /**
     * This field is not final, so any code can reassign it at runtime.
     */
    public static int MAX_VALUE = 500;

    public static final int RST_CODE_771 = 771;

    public static final int RST_CODE_778 = 778;

    /**
     * 修改成功
     */
    public static final int STATUS_SUCCESS = 800;
    /**
     * OrionPersonalityStatusPoll sorts these codes. 806, 807 and 808 show a toast and stop the
     * poll. 802, 804, 805 and 809 count as failure. 801, 803 and any unlisted code keep the poll
     * running.
     */
    public static final int STATUS_801 = 801;
    public static final int STATUS_802 = 802;
    public static final int STATUS_803 = 803;
    public static final int STATUS_804 = 804;
    public static final int STATUS_805 = 805;
    public static final int STATUS_806 = 806;
    public static final int STATUS_807 = 807;
    public static final int STATUS_808 = 808;
    public static final int STATUS_809 = 809;

    /**
     * 未在线
     */
    public static final String STATUS_NOONLINE = "0";
    /**
     * 在线
     */
    public static final String STATUS_ONLINE = "1";


}
