/*
 * Reads Android system properties by calling the hidden SystemProperties.get(String, String)
 * through reflection and caches the looked-up Method; the one-argument overload passes an
 * empty-string default.
 */
package com.ximalaya.ting.android.xmutil;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Method;

public class BuildProperties {
    private static final String CLASS_SYSTEM_PROPERTIES = "android.os.SystemProperties";
    private static final String METHOD_GET = "get";
    private static final String EMPTY_STRING = "";

    /**
     * Volatile so that the double-checked lookup below publishes a fully set Method to other
     * threads.
     */
    private static volatile Method sSystemPropertiesGet;

    public static String getSystemProperty(String name, String defaultValue) {
        AppMethodBeat.i(2630);
        // A null or empty name skips reflection and returns the default.
        if (TextUtils.isEmpty(name)) {
            AppMethodBeat.o(2630);
            return defaultValue;
        }

        try {
            if (sSystemPropertiesGet == null) {
                synchronized (BuildProperties.class) {
                    if (sSystemPropertiesGet == null){
                        Class<?> systemPropertiesClass = Class.forName(CLASS_SYSTEM_PROPERTIES);
                        sSystemPropertiesGet = systemPropertiesClass.getMethod(METHOD_GET,
                                new Class[]{String.class, String.class});
                        sSystemPropertiesGet.setAccessible(true);
                    }

                }

            }
            // The method is static, so the receiver is null; the platform itself returns
            // defaultValue when the property is unset.
            String value = (String) sSystemPropertiesGet
                    .invoke(null, new Object[]{name, defaultValue});
            AppMethodBeat.o(2630);
            return value;
        } catch (Exception e) {
            // Any reflection failure, such as a missing class or denied access, is logged and then
            // falls through to return defaultValue.
            Logger.e(e);
        }
        AppMethodBeat.o(2630);
        return defaultValue;
    }


    public static String getSystemProperty(String name) {
        AppMethodBeat.i(2634);
        String value = getSystemProperty(name, EMPTY_STRING);
        AppMethodBeat.o(2634);
        return value;

    }


}
