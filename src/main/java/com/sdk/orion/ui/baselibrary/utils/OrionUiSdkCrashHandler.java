/*
 * A shared instance that init installs as the process-wide default handler. On an uncaught
 * exception it logs the thread name and full stack trace, then passes both on to the handler that
 * was installed before it.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;

import com.sdk.orion.utils.GrabLogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/** The SDK's uncaught-exception handler: writes the crash to the SDK log, then hands it to the handler before it. */
public class OrionUiSdkCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final OrionUiSdkCrashHandler INSTANCE = new OrionUiSdkCrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static OrionUiSdkCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Returning early when already installed keeps mDefaultHandler from pointing at this
        // instance, which would make uncaughtException call itself without end.
        if (current == this) return;
        mDefaultHandler = current;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        GrabLogUtils.write("crash in " + thread.getName() + ": " + writer);
        // With no earlier handler, writing the log line is all that happens.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
