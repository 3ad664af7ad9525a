/*
 * Opens the "appmarketpreferences" file through the context supplied by the SmartHomeSdk singleton
 * and exposes typed reads plus an editor. Reads reopen the file on every call. The edit method
 * instead uses the static reference set by the most recent constructor, so a single process-wide
 * handle serves writes from every instance.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SharedPrefStore {
    /**
     * Static, so every instance's edit writes through the handle opened by the latest
     * construction.
     */
    private static SharedPreferences prefs;
    private Context context;

    public SharedPrefStore() {
        AppMethodBeat.i(3214);
        prefs = openPrefs();
        AppMethodBeat.o(3214);
    }

    private SharedPreferences openPrefs() {
        AppMethodBeat.i(3249);
        // The context is fetched lazily and kept per instance, so later reopens from the read
        // methods reuse it.
        if (context == null) {
            context = SmartHomeSdk.getInstance().getContext();
        }
        // Multi-process mode is requested only on API level 11 and above. Older devices use mode
        // 0, which is Android's private mode.
        if (Build.VERSION.SDK_INT >= 11) {
            // 4 is MODE_MULTI_PROCESS
            SharedPreferences sharedPreferences = context.getSharedPreferences("appmarketpreferences", 4);
            AppMethodBeat.o(3249);
            return sharedPreferences;
        }
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("appmarketpreferences", 0);
        AppMethodBeat.o(3249);
        return sharedPreferences2;
    }

    public SharedPreferences.Editor edit() {
        AppMethodBeat.i(3223);
        SharedPreferences.Editor editEditor = prefs.edit();
        AppMethodBeat.o(3223);
        return editEditor;
    }

    /**
     * Each read calls openPrefs again rather than using prefs. It returns the stored int, or
     * defaultValue when the key is absent.
     */
    public int readInt(String key, int defaultValue) {
        AppMethodBeat.i(3227);
        int defInt = openPrefs().getInt(key, defaultValue);
        AppMethodBeat.o(3227);
        return defInt;
    }

    public String readString(String key, String defaultValue) {
        AppMethodBeat.i(3232);
        String defStr = openPrefs().getString(key, defaultValue);
        AppMethodBeat.o(3232);
        return defStr;
    }

    public long readLong(String key, long defaultValue) {
        AppMethodBeat.i(3236);
        long defLong = openPrefs().getLong(key, defaultValue);
        AppMethodBeat.o(3236);
        return defLong;
    }

    public boolean readBoolean(String key, boolean defaultValue) {
        AppMethodBeat.i(3241);
        boolean defBool = openPrefs().getBoolean(key, defaultValue);
        AppMethodBeat.o(3241);
        return defBool;
    }

    public float readFloat(String key, float defaultValue) {
        AppMethodBeat.i(3243);
        float defFloat = openPrefs().getFloat(key, defaultValue);
        AppMethodBeat.o(3243);
        return defFloat;
    }
}
