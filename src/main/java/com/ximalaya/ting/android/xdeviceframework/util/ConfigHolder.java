/*
 * Process-wide holder for one string: getInstance returns a single lazily created instance, and
 * getValue returns what setValue last stored, ignoring its Context argument.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ConfigHolder {
    private String value = "";

    public static ConfigHolder getInstance() {
        AppMethodBeat.i(17910);
        ConfigHolder inst = InstanceHolder.instance;
        AppMethodBeat.o(17910);
        return inst;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue(Context context) {
        return value;
    }

    /**
     * The static block runs when getInstance first touches this class, and class initialization
     * happens once, so every caller shares one instance.
     */
    private static class InstanceHolder {
        private static final ConfigHolder instance;

        static {
            AppMethodBeat.i(17899);
            instance = new ConfigHolder();
            AppMethodBeat.o(17899);
        }
    }

    private ConfigHolder() {

    }
}
