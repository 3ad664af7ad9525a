/*
 * Builds one text line per log call from a timestamp, the fixed process name main with its pid,
 * the current thread's name and tid, a short level name, the tag and the message. It then passes
 * that line to the subclass's println(int, String).
 */
package com.cmcm.xiaobao.phone.commons.log.printer;

import com.cmcm.xiaobao.phone.commons.log.LogLevel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串输出打印器，使用预定义的格式对日志内容进行格式化后输出
 * - 添加时间戳、PID、TID、Log级别等信息，便于调试
 */
abstract class StringPrinter implements Printer {
    private DateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINA);

    /**
     * The line reads as <time> P:main(<pid>) T:<thread>(<tid>) <level>/<tag> <msg>, with time as
     * month-day and clock time to milliseconds.
     */
    @Override
    public final void println(int logLevel, String tag, String msg) {
        // 获取当前时间
        String datetime;
        // SimpleDateFormat is not thread-safe, so the shared instance is locked while formatting.
        synchronized (mDateFormat) {
            datetime = mDateFormat.format(new Date(System.currentTimeMillis()));
        }
        // 获取当前进程名称与ID
        String process = String.format(Locale.CHINA, "P:%s(%d)",
                "main", android.os.Process.myPid());
        // 获取当前线程名称与ID
        String thread = String.format(Locale.CHINA, "T:%s(%d)",
                Thread.currentThread().getName(), android.os.Process.myTid());
        // 获取Log级别简短名称
        String logLevelStr = LogLevel.getShortLevelName(logLevel);
        // 格式化输出字符串
        String log = String.format(Locale.CHINA, "%s %s %s %s/%s %s",
                datetime, process, thread, logLevelStr, tag, msg);
        // 调用虚函数输出
        println(logLevel, log);
    }

    /**
     * println
     * @param logLevel 日志水平
     * @param log 日志内容
     */
    public abstract void  println(int logLevel, String log);

}
