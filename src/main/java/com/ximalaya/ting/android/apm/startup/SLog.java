/*
 * Forwards the startup module's debug and error lines, with the caller's tag, to the xmutil
 * Logger.
 */
package com.ximalaya.ting.android.apm.startup;

import com.ximalaya.ting.android.xmutil.Logger;

/** Log lines of the startup module. */
final class SLog {
    private SLog() {
    }

    static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }
}
