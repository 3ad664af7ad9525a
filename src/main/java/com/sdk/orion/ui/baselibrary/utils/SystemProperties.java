/*
 * Reads Android system properties in two ways: by reflection on the platform's
 * android.os.SystemProperties class, or by running the getprop shell command and reading its first
 * output line. The methods are independent and share only the log tag. Failures are logged or
 * swallowed rather than thrown. The reflection variants then return an empty string, and the
 * command variant returns null for I/O errors.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 获取系统属性
 */

public class SystemProperties {

    private static final String TAG = SystemProperties.class.getSimpleName();

    /**
     * 获取系统属性值
     *
     * @param key   键值
     * @param def   默认值
     */
    public static String get(String key, String def) {
        AppMethodBeat.i(80969);
        String ret = "";
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            // If reflection fails the caller gets an empty string, not def, because ret starts as
            // "" and the exception is only logged.
            ret = (String) SystemProperties.getMethod("get", String.class, String.class).invoke(null, key, def);
        } catch (Exception err) {
            Log.e(TAG, "get() ERROR!!! Exception! " + err.getMessage());
        }
        AppMethodBeat.o(80969);
        return ret;
    }

    /**
     * 获取系统属性值
     *
     * @param key   键值
     */
    public static String get(String key) {
        AppMethodBeat.i(80966);
        String ret = "";
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            // Without a default, the platform method returns an empty string for an unset key, and
            // a reflection failure also leaves "" here.
            ret = (String) SystemProperties.getMethod("get", String.class).invoke(null, key);//调用这个函数可以获取到属性值
        } catch (Exception err) {
            Log.e(TAG, "get() ERROR!!! Exception!", err);
        }
        AppMethodBeat.o(80966);
        return ret;
    }

    /**
     * 获取系统属性
     * @param propName （终端或机型属性key）
     */
    public static String getSystemProperty(String propName) {
        AppMethodBeat.i(80970);
        String line;
        Log.i(TAG, "propName="+propName);
        BufferedReader input = null;
        try {
            // Runs getprop as a separate process. Only the first output line is read, and readLine
            // gives null if there is no output.
            Process p = Runtime.getRuntime().exec("getprop "+propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            AppMethodBeat.o(80970);
            return null;
        } catch (Throwable t) {
            AppMethodBeat.o(80970);
            throw t;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i(TAG, "line="+line);
        AppMethodBeat.o(80970);
        return line;
    }

}
