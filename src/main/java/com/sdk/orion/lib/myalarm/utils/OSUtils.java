/*
 * Identifies the device's system build by reading system properties through a getprop shell
 * process. Properties are tried in a fixed order (MIUI, EMUI, OPPO, VIVO, Smartisan), then
 * Build.DISPLAY is checked for Flyme, and otherwise the upper-cased manufacturer is used. The
 * first call to check stores the detected name and version in static fields. Every later
 * is-method, getName and getVersion call compares against or returns these cached values without
 * running getprop again.
 */
package com.sdk.orion.lib.myalarm.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class OSUtils {
    private static final String TAG = "Rom";

    /**
     * Property keys queried by check, in the order its branches list them.
     */
    private static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";
    private static final String KEY_VERSION_EMUI = "ro.build.version.emui";
    private static final String KEY_VERSION_OPPO = "ro.build.version.opporom";
    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";
    private static final String KEY_VERSION_SMARTISAN = "ro.smartisan.version";
    /**
     * Values sName can take when a property or Build.DISPLAY matches, and the strings the
     * is-methods pass to check.
     */
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_QIKU = "QIKU";

    /**
     * Both stay null until the first check call; after that sName is never null and detection does
     * not run again.
     */
    private static String sName;
    private static String sVersion;

    public static boolean isEmui() {
        AppMethodBeat.i(47452);
        boolean booleanValue = check(ROM_EMUI);
        AppMethodBeat.o(47452);
        return booleanValue;
    }

    public static boolean isMiui() {
        AppMethodBeat.i(47453);
        boolean booleanValue = check(ROM_MIUI);
        AppMethodBeat.o(47453);
        return booleanValue;
    }

    public static boolean isVivo() {
        AppMethodBeat.i(47454);
        boolean booleanValue = check(ROM_VIVO);
        AppMethodBeat.o(47454);
        return booleanValue;
    }

    public static boolean isOppo() {
        AppMethodBeat.i(47456);
        boolean booleanValue = check(ROM_OPPO);
        AppMethodBeat.o(47456);
        return booleanValue;
    }

    public static boolean isFlyme() {
        AppMethodBeat.i(47457);
        boolean booleanValue = check(ROM_FLYME);
        AppMethodBeat.o(47457);
        return booleanValue;
    }

    public static boolean is360() {
        AppMethodBeat.i(47458);
        // Neither QIKU nor 360 is set by a property branch, so this can only match through the
        // manufacturer fallback, for example a manufacturer string "qiku" becoming "QIKU".
        boolean is360 = check(ROM_QIKU) || check("360");
        AppMethodBeat.o(47458);
        return is360;
    }

    public static boolean isSmartisan() {
        AppMethodBeat.i(47459);
        boolean booleanValue = check(ROM_SMARTISAN);
        AppMethodBeat.o(47459);
        return booleanValue;
    }

    public static String getName() {
        AppMethodBeat.i(47460);
        if (sName == null) {
            // Called only to fill the cache; the comparison against the empty string is discarded.
            check("");
        }
        String name = sName;
        AppMethodBeat.o(47460);
        return name;
    }

    public static String getVersion() {
        AppMethodBeat.i(47462);
        if (sVersion == null) {
            check("");
        }
        String version = sVersion;
        AppMethodBeat.o(47462);
        return version;
    }

    /**
     * Returns whether the detected name equals rom, running detection only when nothing is cached
     * yet.
     */
    public static boolean check(String rom) {
        AppMethodBeat.i(47465);
        if (sName != null) {
            boolean equals = sName.equals(rom);
            AppMethodBeat.o(47465);
            return equals;
        }

        // Each condition assigns the property value to sVersion before testing it, so the first
        // non-empty property both picks the name and becomes the version; a MIUI value such as V12
        // gives name MIUI and version V12.
        if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_MIUI))) {
            sName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_EMUI))) {
            sName = ROM_EMUI;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_OPPO))) {
            sName = ROM_OPPO;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_VIVO))) {
            sName = ROM_VIVO;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_SMARTISAN))) {
            sName = ROM_SMARTISAN;
        } else {
            // Flyme is recognised by a case-insensitive match on Build.DISPLAY, which also becomes
            // the version.
            sVersion = Build.DISPLAY;
            if (sVersion.toUpperCase().contains(ROM_FLYME)) {
                sName = ROM_FLYME;
            } else {
                // With no match, the version is the literal "unknown" and the name is the
                // upper-cased manufacturer.
                sVersion = "unknown";
                sName = Build.MANUFACTURER.toUpperCase();
            }
        }
        boolean equals2 = sName.equals(rom);
        AppMethodBeat.o(47465);
        return equals2;
    }


    /**
     * Returns the first line getprop prints for name, null if nothing is printed, or null after
     * logging if the process cannot be read; check treats both null and empty as not found.
     */
    public static String getProp(String name) {
        String line = null;
        BufferedReader input = null;
        AppMethodBeat.i(47466);
        try {
            Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e(TAG, "Unable to read prop " + name, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // In finally so the closing call runs on the IOException return too, matching the
            // opening call above.
            AppMethodBeat.o(47466);
        }
        return line;
    }
}
