/*
 * Loads the native wake_word library when the class is first loaded, copies a raw resource into
 * the app's files/data directory on construction, and exposes native calls that turn a wake word
 * into pinyin bytes and score those bytes.
 */
package com.aldazo.sdk.lib.wakeupword.utils;

import android.content.Context;

import com.aldazo.sdk.lib.wakeupword.R;

public class WakeWordNative {

    public static float PASS_MARK = 2.5f;

    public String path = "";

    static {
        System.loadLibrary("wake_word");
    }

    public WakeWordNative(Context context) {
        // path keeps whatever the copy helper returns and is empty until then.
        path = FileOperationUtils.copyFilesFromRaw(context, R.raw.out, "out.bin", context.getFilesDir() + "/data");
    }

    public native void initMap(String path);

    public native byte[] transWakeWordToPyin(byte[] wakeWord);

    public native float getWakeWordScore(byte[] pinyin);


}
