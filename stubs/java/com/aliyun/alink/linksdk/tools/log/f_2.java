// Stand-in for Aliyun IoT LinkKit (not on Maven Central; its obfuscated names kept): a logger whose lines go
// to android.util.Log with its prefix before the tag, each level only while ALog's level lets it through.
package com.aliyun.alink.linksdk.tools.log;

import android.util.Log;

import com.aliyun.alink.linksdk.tools.ALog;

public class f_2 {
    private final String prefix;

    f_2(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    public void d(String tag, String msg) {
        if (ALog.getLevel() <= ALog.LEVEL_DEBUG) Log.d(prefix + tag, msg);
    }

    public void i(String tag, String msg) {
        if (ALog.getLevel() <= ALog.LEVEL_INFO) Log.i(prefix + tag, msg);
    }

    public void w(String tag, String msg) {
        if (ALog.getLevel() <= ALog.LEVEL_WARNING) Log.w(prefix + tag, msg);
    }

    public void e(String tag, String msg) {
        if (ALog.getLevel() <= ALog.LEVEL_ERROR) Log.e(prefix + tag, msg);
    }
}
