/*
 * Pairs a numeric speech-synthesis error code with a Chinese description. The one-argument
 * constructor fills the description from errorDescription, a switch over fixed codes grouped by
 * range: 1xxx for authorization and engine, 2xxx for synthesizer state, parameters and Bluetooth,
 * 3xxx for network, 4xxx for the player, and 499–506 for server responses. Codes with no case fall
 * back to a generic server text for 3200–3999, or to an undefined-error text otherwise. toString
 * renders the description followed by the code in parentheses.
 */
package com.aldazo.speechsynthesizer.error;

/**
 * 错误描述类
 *
 */
public class SpeechError {
    /**
     * 错误码
     */
    public int code;

    /**
     * 错误的描述
     */

    public String description;

    /**
     * Derives the description from the code. For example, new SpeechError(3002) gets the
     * connection-timeout text, and new SpeechError(9999) gets the undefined-error text.
     */
    public SpeechError(int code) {
        this.code = code;
        this.description = SpeechError.errorDescription(code);
    }

    /**
     * Keeps the caller's description as given, without consulting the code table, so it may not
     * match errorDescription(code).
     */
    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Never returns null: every case and the default branch assign a non-empty string before the
     * single return.
     */
    public static String errorDescription(int errorCode) {
        String result = "";
        switch (errorCode) {

            case 2002:
                result = "合成器尚未初始化";
                break;
            case 2003:
                result = "合成器忙";
                break;
            case 2004:
                result = "传入文本为空";
                break;
            case 2005:
                result = "传入文本过长[>1024B]";
                break;
            case 2006:
                result = "播放器未开始工作，不能执行继续或暂停操作";
                break;
            case 2007:
                result = "播放器未处于播放状态，不能执行暂停操作";
                break;
            case 2008:
                result = "播放器未处于暂停状态，不能执行继续操作";
                break;

            case 3001:
                result = "网络连接发生错误";
                break;
            case 3002:
                result = "网络连接建立超时,可能是网络不好";
                break;
            case 3003:
                result = "连接服务器超时或失败";
                break;
            case 3004:
                result = "网络连接断开";
                break;
            case 4001:
                result = "没有音频数据被播放(请检查文本)";
                break;
            case 4002:
                result = "播放服务已阵亡";
                break;
            case 4003:
                result = "播放器初始化失败，请检查音频文件内容";
                break;
            case 4004:
                result = "播放器发生未知错误";
                break;
            case 4005:
                result = "播放器资源已释放，需要重新构造对象";
                break;

            // Codes 2001 and 2009–2014 are listed after the 4xxx block; case order does not change
            // which branch the switch picks.
            case 2001:
                result = "初始化参数无效";
                break;
            case 2009:
                result = "没有蓝牙权限";
                break;
            case 2010:
                result = "蓝牙音频不可用";
                break;
            case 2011:
                result = "参数key非法";
                break;
            case 2012:
                result = "参数value非法";
                break;
            case 2013:
                result = "文本编码错误";
                break;
            case 2014:
                result = "so库链接错误";
                break;
            case 1001:
                result = "授权文件下载失败";
                break;
            case 1002:
                result = "认证失败";
                break;
            case 1004:
                result = "资源文件不匹配";
                break;
            case 1005:
                result = "参数错误";
                break;
            case 1006:
                result = "引擎内部错误";
                break;
            case 1007:
                result = "引擎正在初始化（不能再次请求初始化）";
                break;

            // 错误码500
            case 500:
                result = "合成不支持";

                break;

            // 错误码501
            case 501:
                result = "参数错误，详细信息参见SDK回传的SpeechError对象";
                break;

            // 错误码503
            case 503:
                result = "服务器后端错误";

                break;

            // 错误码506
            case 506:
                result = "签名校验失败";

                break;

            // 错误码504
            case 504:
                result = "请求QPS限制";

                break;
            // 错误码505
            case 505:
                result = "请求PV限制";

                break;

            // 错误码502
            case 502:
                result = "认证信息有误";

                break;

            // 错误码499
            case 499:
                result = "服务器数据解析错误，请检查LogCat输出的error日志";

                break;

            default:
                // Reached only for codes without their own case. For example, 3500 gets the
                // server-backend text, while 3100 and 4006 get the undefined text; 3001–3004 never
                // reach here because they have explicit cases.
                if (errorCode >= 3200 && errorCode < 4000) {
                    result = "服务器后端错误，详细信息参见SDK回传的SpeechError对象";
                } else {
                    result = "未定义错误(请查看JavaDoc)";
                }
                break;
        }
        return result;
    }

    /**
     * Puts the description first and the code in parentheses, e.g. a 2003 error prints the busy
     * text followed by (2003).
     */
    public String toString() {
        return this.description + "(" + this.code + ")";
    }
}
