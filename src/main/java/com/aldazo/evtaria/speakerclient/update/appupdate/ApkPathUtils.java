/*
 * Builds the storage paths for downloaded update APKs inside the app's external Downloads
 * directory.
 */
package com.aldazo.evtaria.speakerclient.update.appupdate;

import android.os.Environment;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

public class ApkPathUtils {
    public static String getDownloadDir() {
        AppMethodBeat.i(126044);
        String path = SpeakerApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        AppMethodBeat.o(126044);
        return path;
    }

    public static String getApkFilePath(String versionName) {
        AppMethodBeat.i(126042);
        // This rebuilds the directory path instead of calling getDownloadDir, which gives the same
        // result, then adds a separator and the file name.
        String filePath = SpeakerApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + getApkFileName(versionName);
        AppMethodBeat.o(126042);
        return filePath;
    }

    public static String getApkFileName(String versionName) {
        AppMethodBeat.i(126043);
        // Version "2.1.3" yields "cmrassistant_2.1.3.apk", and a null version yields
        // "cmrassistant_null.apk" through string concatenation.
        String fileName = "cmrassistant_" + versionName + ".apk";
        AppMethodBeat.o(126043);
        return fileName;
    }
}
