package com.sylador.ting.android.framework.smartdevice.util;

import android.content.Context;

import java.io.File;

/**
 * Where the framework keeps downloads and its permanent image cache: folders under the app's
 * external files dir (internal files dir when no external storage), set up by init.
 */
public class StorageUtils {

    private static File sRoot;

    public static void init(Context context) {
        File root = context.getExternalFilesDir(null);
        sRoot = root != null ? root : context.getFilesDir();
    }

    private static String dir(String name) {
        if (sRoot == null) {
            return null;
        }
        File dir = new File(sRoot, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getCurSavePath() {
        return dir("download");
    }

    public static String getCurImagePath() {
        return dir("images");
    }
}
