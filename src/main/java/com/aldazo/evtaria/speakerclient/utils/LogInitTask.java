/*
 * Runnable that sets the log file path from the app context and then runs the app's initializers
 * in a fixed order, on whichever thread executes it.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.zalrovo.rest.LogFile;
import com.aldazo.evtaria.speakerclient.SpeakerApp;

class LogInitTask implements Runnable {
    @Override
    public void run() {
        // 初始化nohttp 日志
        LogFile.initPath(SpeakerApp.getAppContext());
        AppInitializer.initOpenSdkConfig();
        AppInitializer.initCrashReport();
        AppInitializer.initXmLogger();
        AppInitializer.initTrace();
        AppInitializer.initSmartDeviceAsync();
    }
}
