// Stand-in for Aliyun IoT LinkKit: the SDK's log switch (levels as in the SDK: 1 debug ... 5 none) and its
// debug log, written to android.util.Log while the level lets debug through.
package com.aliyun.alink.linksdk.tools;

import android.util.Log;

public class ALog {
    public static final byte LEVEL_DEBUG = 1;
    public static final byte LEVEL_INFO = 2;
    public static final byte LEVEL_WARNING = 3;
    public static final byte LEVEL_ERROR = 4;
    private static byte level = LEVEL_ERROR;

    public static void setLevel(byte newLevel) {
        level = newLevel;
    }

    public static byte getLevel() {
        return level;
    }

    public static void d(String tag, String msg) {
        if (level <= LEVEL_DEBUG) {
            Log.d(tag, msg);
        }
    }
}
