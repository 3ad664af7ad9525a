/*
 * Sets a local debug flag and copies it into HybridLogger.debugEnabled, which gates the bridge's
 * debug logging.
 */
package com.ximalaya.ting.android.hybridview;

public class DebugSwitch {
    private static boolean debugEnabled = false;

    public static void setDebug(boolean isDebug) {
        debugEnabled = isDebug;
        HybridLogger.debugEnabled = debugEnabled;
    }
}
