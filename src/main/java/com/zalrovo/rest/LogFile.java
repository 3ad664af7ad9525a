package com.zalrovo.rest;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** The request library's log files: initPath picks the folder, the push log is appended to there. */
public class LogFile {
    private static File sDir;

    public static void initPath(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        sDir = new File(base, "log");
        sDir.mkdirs();
    }

    public static synchronized void writePushLogToFile(String text) {
        if (sDir == null) return;
        try (FileWriter writer = new FileWriter(new File(sDir, "push_log.txt"), true)) {
            writer.write(text);
        } catch (IOException ignored) {
        }
    }
}
