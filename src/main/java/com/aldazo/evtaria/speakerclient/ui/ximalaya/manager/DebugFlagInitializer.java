/*
 * initDebugFlag reads DebugHelper.debugEnabled into a local variable and returns nothing.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.config2.DebugHelper;

public class DebugFlagInitializer {
    public static void initDebugFlag() {
        boolean debugEnabled = DebugHelper.debugEnabled;
    }
}
