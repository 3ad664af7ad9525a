/*
 * Holds update timing constants and builds the download location for update APKs in the public
 * Downloads folder. In debug builds, InitTimeConfig reads a JSON file named updateconfig.txt from
 * that folder, and the three getUpdate getters then return its values instead of the constants. In
 * release builds, or before a successful read, they return the constants.
 */
package com.aldazo.evtaria.speakerclient.update.appupdate;

import android.os.Environment;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.debug.DebugHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class UpdateConfig {

    /**
     * 15 * 60 * 1000 = 900,000 ms; the L suffix makes the product a long.
     */
    public static final long APP_UPDATE_TIP_ALLOW_TIME = 15 * 60 * 1000L;
    public static final long APP_UPDATE_BOXPLAY_ALLOW_TIME = 15 * 60 * 1000L;

    public static final long ROM_UPDATE_TIP_ALLOW_TIME = 30 * 60 * 1000L;
    public static final long ROM_UPDATE_BOXPLAY_ALLOW_TIME = 30 * 60 * 1000L;

    public static final String SP_UPDATE_LASTTIME ="update_lasttime";


    /**
     * 60 * 60 * 1000 = 3,600,000 ms, the default returned by getUpdateRepeatTime; it is held as an
     * int and widened to long there.
     */
    public static final int REPEAT_TIME = 60 * 60 * 1000;
    public static final int UPDATE_START_TIME = 19;
    public static final int UPDATE_END_TIME = 7;

    /**
     * Stays null unless a debug read succeeds, so it decides between the file values and the
     * constants.
     */
    private static UpdateUrlBuilder.UpdateConfigTime mConfitTime = null;

    public static void InitTimeConfig() {

        if (DebugHelper.DEBUG) {//debug模式下从下载目录读取时间配置文件
            // The first successful read sticks; while the field is still null, each call retries,
            // so a file added later is picked up.
            if (mConfitTime == null) {
                try {
                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    String apkFilePath = folder.getPath();
                    apkFilePath +=File.separator+ "updateconfig.txt";
                    try (InputStream is = new FileInputStream(apkFilePath);
                         BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
                        Gson gson = new Gson();

                        mConfitTime = gson.fromJson(br, UpdateUrlBuilder.UpdateConfigTime.class);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * For version 2.1 this yields <Downloads>/cmrassistant_2.1.apk, the same name startDownload
     * uses as the download destination.
     */
    public static String getDownloadPath(String strUpdateVer) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String apkFilePath = folder.getPath();

        return apkFilePath +File.separator+ getApkName(strUpdateVer);
    }
    public static String getApkName(String strUpdateVer) {
        String downloadFileName ="cmrassistant_" + strUpdateVer+".apk";
        return downloadFileName;
    }
    public static String getApkRootPath() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String apkFilePath = folder.getPath();
        return apkFilePath;
    }
    public static long getUpdateRepeatTime() {
        long lRet = REPEAT_TIME;
        if (DebugHelper.DEBUG) {
            if (mConfitTime != null) {
                lRet = mConfitTime.getRepeattime();
            }
        }

        return lRet;
    }

    public static long getUpdateStartTime() {
        long lRet = UPDATE_START_TIME;
        if (DebugHelper.DEBUG) {
            if (mConfitTime != null) {
                lRet = mConfitTime.getStartime();
            }
        }

        return lRet;
    }

    public static long getUpdateEndime() {
        long lRet = UPDATE_END_TIME;
        if (DebugHelper.DEBUG) {
            if (mConfitTime != null) {
                lRet = mConfitTime.getEndtime();
            }
        }


        return lRet;
    }


}
