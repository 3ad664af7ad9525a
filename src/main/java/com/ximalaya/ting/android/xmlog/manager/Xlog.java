/*
 * Collects log lines in one static in-memory buffer that every instance shares. The buffer is
 * appended to today's file when it reaches 8 KiB, or on an explicit flush or close. open must set
 * the log folder first: until then currentLogFile is null, so flushes return early and the buffer
 * keeps growing.
 */
package com.ximalaya.ting.android.xmlog.manager;

import com.ximalaya.ting.android.xmlog.action.ILogLibLoader;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File appender of the log: lines are buffered and appended to logDir/prefix_yyyyMMdd.xlog (plain
 * text, one line a log). A flush writes the buffer; the file changes each day.
 */
public class Xlog implements Log.LogImp {

    private static String sLogDir;
    private static String sCacheDir;
    private static String sPrefix = "xmlog";
    private static boolean sConsole;
    private static final StringBuilder sBuffer = new StringBuilder();
    /**
     * The threshold counts characters: 8 * 1024 = 8192. An append that brings the buffer to 8192
     * or more makes that same call write it out.
     */
    private static final int FLUSH_AT = 8 * 1024;

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir, String prefix,
                            String pubKey, ILogLibLoader loader) {
        sCacheDir = cacheDir;
        sLogDir = logDir;
        // A null prefix keeps the previous one, which starts as xmlog.
        if (prefix != null) {
            sPrefix = prefix;
        }
        checkLogDir();
    }

    public static void setConsoleLogOpen(boolean open) {
        sConsole = open;
    }

    /** Makes the log and cache folders when they are missing. */
    public static void checkLogDir() {
        if (sLogDir != null) {
            new File(sLogDir).mkdirs();
        }
        if (sCacheDir != null) {
            new File(sCacheDir).mkdirs();
        }
    }

    public static File currentLogFile() {
        if (sLogDir == null) {
            return null;
        }
        // The date is taken when the flush happens, not when a line was logged. So lines buffered
        // before midnight and flushed after it land in the next day's file.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return new File(sLogDir, sPrefix + "_" + day + ".xlog");
    }

    @Override
    public void logD(String tag, String msg) {
        if (sConsole) {
            android.util.Log.d(tag, String.valueOf(msg));
        }
        boolean flush;
        synchronized (sBuffer) {
            sBuffer.append(msg).append('\n');
            // Only the size check happens under the lock. The flush runs after the lock is
            // released, so other threads can keep appending while the file is written.
            flush = sBuffer.length() >= FLUSH_AT;
        }
        if (flush) {
            appenderFlush(true);
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        File file = currentLogFile();
        if (file == null) {
            return;
        }
        String data;
        synchronized (sBuffer) {
            if (sBuffer.length() == 0) {
                return;
            }
            data = sBuffer.toString();
            // The buffer is copied and emptied in one locked step. Lines appended during the write
            // go into the next flush; they are neither lost nor written twice.
            sBuffer.setLength(0);
        }
        // The folders are made again in case they were deleted after open.
        checkLogDir();
        try (Writer w = new FileWriter(file, true)) {
            w.write(data);
        } catch (IOException e) {
            // The buffer was already cleared, so the lines of a failed write are not retried; only
            // a warning reaches logcat.
            android.util.Log.w("Xlog", "write failed", e);
        }
    }

    @Override
    public void appenderClose() {
        appenderFlush(true);
    }
}
