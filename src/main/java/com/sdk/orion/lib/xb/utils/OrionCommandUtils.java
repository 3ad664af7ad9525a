/*
 * Turns a command error code into a toast with the matching localized message. Only the seven
 * codes 1701 to 1707 are handled; any other code shows nothing.
 */
package com.sdk.orion.lib.xb.utils;

import com.sdk.orion.lib.xb.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

/**
 * Has only static members, and its codes are private, so callers pass the raw integer code.
 */
public class OrionCommandUtils {
    // 已经被设置的指令
    private static final int COMMAND_IS_SET = 1701;
    // 指令没有设置过
    private static final int COMMAND_IS_NOT_SET = 1702;
    // 没有资源
    private static final int HAS_NO_RESOURCE = 1703;
    // 指令数量达到上限
    private static final int NUM_LT_MAX_COUNT = 1704;
    // 敏感词异常
    private static final int SENSITIVE_WORD_EXCEPTION = 1705;
    // 自定义命令字违反规则
    private static final int COMMAND_TEXT_ILLEGAL = 1706;
    // 指令与唤醒词相同
    private static final int COMMAND_EQ_WAKE_UP_WORD = 1707;

    /**
     * 根据错误码提示错误信息
     * @param errorCode 错误码
     */
    public static void showErr(int errorCode){
        // Each message is read from the application context through BaseApp, so no Activity is
        // needed; each case shows one toast and then breaks.
        switch (errorCode) {
            case COMMAND_IS_SET:
                ToastUtils.showToast(BaseApp.getAppContext().getString(R.string.orion_sdk_order_had_setting));
                break;
            case COMMAND_IS_NOT_SET:
                ToastUtils.showToast(BaseApp.getAppContext().getString(R.string.orion_sdk_order_not_setting));
                break;
            case HAS_NO_RESOURCE:
                ToastUtils.showToast(BaseApp.getAppContext().getString(R.string.orion_sdk_no_resource));
                break;
            case NUM_LT_MAX_COUNT:
                ToastUtils.showToast(BaseApp.getAppContext().getString(R.string.orion_sdk_user_ai_limit));
                break;
            case SENSITIVE_WORD_EXCEPTION:
                ToastUtils.showToast(BaseApp.getAppContext().getString(R.string.orion_sdk_reset_setting));
                break;
            case COMMAND_TEXT_ILLEGAL:
                ToastUtils.showToast(BaseApp.getAppContext().getString(R.string.orion_sdk_illegal));
                break;
            case COMMAND_EQ_WAKE_UP_WORD:
                ToastUtils.showToast(BaseApp.getAppContext().getString(R.string.orion_sdk_wold_repeat));
                break;
        }

    }
}
