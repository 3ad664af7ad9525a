/*
 * Logs each message at info level to logcat and, when a log file path is set, appends it to that
 * file as a line prefixed with a millisecond timestamp. write(Throwable) turns a stack trace into
 * one such message. The class lock serializes file writes, and a file failure leaves only a logcat
 * warning.
 */
package com.sdk.orion.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's diagnostic log: lines go to logcat and, once a log file is set, are appended to it.
 */
public class GrabLogUtils {

    private static final String TAG = "GrabLog";
    /**
     * Volatile, so a path set on one thread is seen by writers on others.
     */
    private static volatile String sLogFile;

    public static void setLogFile(String path) {
        sLogFile = path;
    }

    public static void write(String msg) {
        Log.i(TAG, String.valueOf(msg));
        // The local copy keeps the check and the use on the same path even if setLogFile runs
        // meanwhile.
        String path = sLogFile;
        if (path == null) return;
        synchronized (GrabLogUtils.class) {
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            // Append mode keeps earlier lines, and try-with-resources closes the file after each
            // line.
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + msg + "\n");
            } catch (Exception e) {
                Log.w(TAG, "log file not writable: " + path);
            }
        }
    }

    public static void write(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        write(sw.toString());
    }
}
