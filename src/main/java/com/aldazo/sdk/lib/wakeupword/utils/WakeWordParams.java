/*
 * Holds the shared constants for the wake-word screens: two display modes, server response codes,
 * word types, lifecycle statuses and two key strings.
 */
package com.aldazo.sdk.lib.wakeupword.utils;

public class WakeWordParams {
    public static final int MODE_PREVIEW = 1;
    public static final int MODE_EDIT = 2;

    /**
     * Zero is the only success code; each code from 520 to 526 names one specific rejection.
     */
    public static final int RESPONE_COEDE_SUCCED = 0;
    public static final int RESPONE_COEDE_EXISTED = 520;//已创建自定义唤醒词
    public static final int RESPONE_COEDE_DEFUANLT_NOEXISTED = 521;//不存在的系统唤醒词
    public static final int RESPONE_COEDE_ORIGINAL_NOEXISTED = 522;//不存在的源唤醒词
    public static final int RESPONE_COEDE_TARGET_NOEXISTED = 523;//不存在的准备替换的唤醒词
    public static final int RESPONE_COEDE_INVALID = 524;//无效的唤醒词
    public static final int RESPONE_COEDE_ONGOING = 525;//操作ON_GOING
    public static final int RESPONE_COEDE_TXID_NOEXISTED = 526;//TxID不存在

    public static String TYPE_DEFAULT = "DEFAULT";
    public static String TYPE_CUSTOM = "CUSTOM";

    public static String STATUS_ENABLED = "ENABLED";
    public static String STATUS_DISABLED = "DISABLED";
    /**
     * The PENDING_ statuses pair with ENABLED, DISABLED, creation and deletion as the states a
     * word passes through while an operation is in progress.
     */
    public static String STATUS_PENDING_CREATE = "PENDING_CREATE";
    public static String STATUS_PENDING_ENABLE = "PENDING_ENABLE";
    public static String STATUS_PENDING_DISABLE = "PENDING_DISABLE";
    public static String STATUS_PENDING_DELETE = "PENDING_DELETE";

    public static String WAKE_WORD_EDIT_INFO = "wake_word_edit_info";
    public static String WAKE_WORD_MODE_KEY   = "wake_word_mode_key";
}
