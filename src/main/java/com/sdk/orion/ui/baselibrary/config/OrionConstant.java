package com.sdk.orion.ui.baselibrary.config;

import android.content.Context;

import java.io.File;

/** The SDK's file places under the app's files: BASE_PATH, voice downloads (savePath) and their decoded copies. */
public class OrionConstant {
    public static String BASE_PATH = "";
    public static String savePath = "";
    public static String decodePath = "";

    public static void init(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        BASE_PATH = base.getAbsolutePath() + "/orion/";
        savePath = BASE_PATH + "voice/";
        decodePath = BASE_PATH + "voice_decode/";
        new File(savePath).mkdirs();
        new File(decodePath).mkdirs();
    }
}
