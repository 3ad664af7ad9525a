/*
 * Singleton that turns request parameters or a single string into encrypted text through native
 * methods from the login_encrypt library. encryptParams builds a key-sorted query string in Java
 * and passes it, with the Context and the flag, to a native method; encryptString hands its
 * argument straight to another native method.
 */
package com.ximalaya.ting.android.loginservice;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class LoginEncryptUtil {
    /**
     * Lazy holder: the instance is created on the first getInstance call, and JVM class
     * initialisation ensures it is built only once.
     */
    private static class InstanceHolder {
        private static final LoginEncryptUtil INSTANCE;

        static {
            AppMethodBeat.i(256);
            INSTANCE = new LoginEncryptUtil();
            AppMethodBeat.o(256);
        }
    }

    static {
        AppMethodBeat.i(292);
        // Must run before any native method is called; if the library cannot be loaded, class
        // initialisation fails with an error.
        System.loadLibrary("login_encrypt");
        AppMethodBeat.o(292);
    }

    public static LoginEncryptUtil getInstance() {
        AppMethodBeat.i(266);
        LoginEncryptUtil util = LoginEncryptUtil.InstanceHolder.INSTANCE;
        AppMethodBeat.o(266);
        return util;
    }

    /**
     * Joins the entries sorted by key as "key=value&" and encrypts the result natively;
     * returns null for a null or empty map.
     */
    public String encryptParams(Context context, boolean z, Map<String, String> map) {
        AppMethodBeat.i(268);
        String args = null;
        if (map == null) {
        } else {
            if (!map.isEmpty()) {
                Map.Entry<String, String> entry;
                // TreeMap orders keys by natural String order, so {b=2, a=1} becomes "a=1&b=2&",
                // trailing ampersand included; a null key makes this copy throw.
                TreeMap<String, String> treeMap = new TreeMap<String, String>(map);
                StringBuilder stringBuilder = new StringBuilder();
                for (Iterator<Map.Entry<String, String>> entryIterator = treeMap.entrySet().iterator();
                     entryIterator.hasNext(); ) {
                    entry = entryIterator.next();
                    stringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                }
                args = ELRZNleVMo(context, z, stringBuilder.toString());
            }
        }
        AppMethodBeat.o(268);
        return args;
    }

    public String encryptString(String str) {
        AppMethodBeat.i(270);
        String result = fApxcXNOui(str);
        AppMethodBeat.o(270);
        return result;
    }

    private native String YQcKjafEvY(Context context, Map<String, String> map);

    private native String ELRZNleVMo(Context context, boolean z, String str);

    private native String fApxcXNOui(String str);

}
