/*
 * Defines the integer error codes for failed component package installs and maps each code to a
 * short Chinese message. The codes run from 101 to 113, with 110 unused, and AssemblerException
 * carries one of them.
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

public class AssembleError {

    /**
     * This annotation has no members, retention or target, so nothing enforces it at runtime. It
     * only marks int parameters and fields that are meant to hold one of the codes below.
     */
    public @interface Error {
    }

    /**
     * zip包不存在
     */
    public static final int ERROR_ZIP_NOT_EXIST = 101;

    /**
     * 组件不存在
     */
    public static final int ERROR_COMPONENT_NOT_EXIST = 102;

    /**
     * 增量更新找不到对应老版本
     */
    public static final int ERROR_DELTA_NO_DEP = 103;

    /**
     * 增量更新包校验失败
     */
    public static final int ERROR_DELTA_VERIFY = 104;

    /**
     * 复制失败
     */
    public static final int ERROR_COPY = 105;

    /**
     * 组件包的config.json缺失
     */
    public static final int ERROR_CONFIG_MISS = 106;

    /**
     * 解压失败
     */
    public static final int ERROR_UNZIP_OR_RENAME = 107;

    /**
     * 无权限
     */
    public static final int ERROR_NO_PERMISSION = 108;

    /**
     * 磁盘空间不足
     */
    public static final int ERROR_NO_SPACE = 109;

    /**
     * 重命名失败
     */
    public static final int ERROR_RENAME_FAILED = 111;

    /**
     * 保存到数据库失败
     */
    public static final int ERROR_SAVE_TO_DB = 112;

    /**
     * 增量更新的老版本被篡改
     */
    public static final int ERROR_INVALID_PATCH = 113;


    /**
     * Looks the code up in the switch. Any value not listed, such as 110 or 0, falls through to
     * the default "unknown error" text, so the method never returns null.
     */
    public static String getErrorMessage(@Error int error) {
        switch (error) {
            case ERROR_ZIP_NOT_EXIST:
                return "zip包不存在";
            case ERROR_COMPONENT_NOT_EXIST:
                return "component不存在";
            case ERROR_DELTA_NO_DEP:
                return "增量更新找不到对应老版本";
            case ERROR_DELTA_VERIFY:
                return "增量更新包校验失败";
            case ERROR_COPY:
                return "复制失败";
            case ERROR_CONFIG_MISS:
                return "组件包config.json缺失";
            case ERROR_UNZIP_OR_RENAME:
                return "解压失败";
            case ERROR_NO_PERMISSION:
                return "无权限";
            case ERROR_NO_SPACE:
                return "磁盘空间不足";
            case ERROR_RENAME_FAILED:
                return "重命名失败";
            case ERROR_SAVE_TO_DB:
                return "保存到数据库失败";
            case ERROR_INVALID_PATCH:
                return "增量更新老版本被篡改";
            default:
                return "未知错误";
        }
    }
}
