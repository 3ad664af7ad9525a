/*
 * Reads and writes a few typed values in one private SharedPreferences file, opened on each call
 * through ContextHolder's context.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.ContextHolder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class Prefs {
    private static String prefName = "xiaobao_test";

    private static SharedPreferences getPrefs() {
        AppMethodBeat.i(3938);
        // MODE_PRIVATE limits access to the file to this app's uid.
        SharedPreferences prefs = ContextHolder.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        AppMethodBeat.o(3938);
        return prefs;
    }

    public static void putBoolean(String key, Boolean value) {
        AppMethodBeat.i(3940);
        SharedPreferences.Editor editor = getPrefs().edit();
        // The Boolean is unboxed here and in getBoolean2, so a null value or default throws
        // NullPointerException.
        editor.putBoolean(key, value);
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        editor.apply();
        AppMethodBeat.o(3940);
    }

    public static int getInt2(String key, int defValue) {
        AppMethodBeat.i(3953);
        SharedPreferences prefs = getPrefs();
        int value = prefs.getInt(key, defValue);
        AppMethodBeat.o(3953);
        return value;
    }

    public static boolean getBoolean2(String key, Boolean defValue) {
        AppMethodBeat.i(3957);
        SharedPreferences prefs = getPrefs();
        boolean value = prefs.getBoolean(key, defValue);
        AppMethodBeat.o(3957);
        return value;
    }

}
