/*
 * Gives a lazily created, shared preferences accessor for a file named only_use_main_process_sp.
 */
package com.aldazo.evtaria.xmlogin.opensdk.util;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.util.BaseSharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OnlyUseMainProcessSharePreUtil extends BaseSharedPreferencesUtil {

    private static SharedPreferencesUtil instance;

    public OnlyUseMainProcessSharePreUtil(Context context, String name) {
        super(context, name);
    }

    public OnlyUseMainProcessSharePreUtil(Context context, String name, int mode) {
        super(context, name, mode);
    }

    /**
     * Returns a SharedPreferencesUtil, not an instance of this class, cached in the static field
     * on the first call; the null check takes no lock.
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        AppMethodBeat.i(29680);
        if (instance == null) {
            instance = new SharedPreferencesUtil(context, "only_use_main_process_sp");
        }
        AppMethodBeat.o(29680);
        return instance;
    }
}
