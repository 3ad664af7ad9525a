/*
 * Turns the numeric command error codes 1701 to 1707 into toast messages.
 */
package com.sdk.orion.lib.command.utils;

import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

public class OrionCommandUtils {

    private final static int COMMAND_IS_SET = 1701;
    private final static int COMMAND_IS_NOT_SET = 1702;
    private final static int HAS_NO_RESOURCE = 1703;
    private final static int NUM_LT_MAX_COUNT = 1704;
    private final static int SENSITIVE_WORD_EXCEPTION = 1705;
    private final static int COMMAND_TEXT_ILLEGAL = 1706;
    private final static int COMMAND_EQ_WAKE_UP_WORD = 1707;


    /**
     * Each known code shows one fixed message. Any other code falls to default and shows nothing,
     * so callers can pass every result code through here without filtering.
     */
    public static void showErr(int code) {
        switch (code) {
            case COMMAND_IS_NOT_SET:
                ToastUtils.showToast("口令没有设置");
                break;
            case COMMAND_IS_SET:
                ToastUtils.showToast("口令已经设置");
                break;
            case NUM_LT_MAX_COUNT:
                ToastUtils.showToast("用户AI口令设置超过上限");
                break;
            case HAS_NO_RESOURCE:
                ToastUtils.showToast("没有资源");
                break;
            case SENSITIVE_WORD_EXCEPTION:
                ToastUtils.showToast("包含敏感词，请重新设置！");
                break;
            case COMMAND_TEXT_ILLEGAL:
                ToastUtils.showToast("口令文本不合法");
                break;
            case COMMAND_EQ_WAKE_UP_WORD:
                ToastUtils.showToast("口令词和唤醒词重复");
                break;
            default:
                break;
        }
    }
}
