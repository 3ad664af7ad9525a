package com.cmcm.xiaobao.phone.commons.log.printer;

/**
 * Output target for log lines. Each call gets the level, the tag and the message.
 */
public interface Printer {
    /**
     * println
     * @param logLevel 日志水平
     * @param tag tag
     * @param log 日志内容
     */
    void println(int logLevel, String tag, String log);

}
