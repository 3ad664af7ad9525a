/*
 * Classifies the device firmware as MIUI, EMUI or neither by looking for vendor-specific system
 * properties. Above Android 7.1 the properties are read through the hidden SystemProperties class
 * by reflection; on older releases build.prop on the system partition is loaded as a Properties
 * file. Both paths apply the same rule: any MIUI property wins, otherwise any EMUI property keeps
 * the EMUI key, and with none the result is an empty string.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 专门用于进行厂商 Rom 相关适配工作。
 */
public final class RomUtils {

    // Rom 类型
    public static final String ROM_TYPE_SYS_MIUI_KEY = "sys_miui";
    public static final String ROM_TYPE_SYS_EMUI_KEY = "sys_emui";


    /**
     * 获取当前设备的 Rom 类型。
     *
     * @return Rom 类型名称，无法识别时为空字符串
     */
    public static String getRomType() {
        AppMethodBeat.i(126988);
        // Starts as EMUI so that only the branch with no EMUI property has to clear it; a device
        // with only ro.build.version.emui set keeps sys_emui.
        String romName = ROM_TYPE_SYS_EMUI_KEY;
        // N_MR1 is API 25, so the reflection path serves API 26 and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // Each lookup defaults to empty, so a missing property or a failed reflection call
            // counts as absent.
            if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.code", ""))
                    || !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""))
                    || !TextUtils.isEmpty(getSystemProperty("ro.miui.internal.storage", ""))) {
                romName = ROM_TYPE_SYS_MIUI_KEY;
            } else if (TextUtils.isEmpty(getSystemProperty("ro.build.hw_emui_api_level", ""))
                    && TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""))
                    && TextUtils.isEmpty(getSystemProperty("ro.confg.hw_systemversion", ""))) {
                // 既不是 MIUI 也不是 EMUI
                romName = "";
            }
            AppMethodBeat.o(126988);
            return romName;
        }
        // Try-with-resources closes the stream on every exit; Environment.getRootDirectory() is
        // the system partition root.
        try (FileInputStream in = new FileInputStream(new File(
                Environment.getRootDirectory(), "build.prop"))) {
            Properties properties = new Properties();
            properties.load(in);
            // Here presence is tested against null, so a property listed with an empty value still
            // counts, unlike on the reflection path.
            if (properties.getProperty("ro.miui.ui.version.code", null) != null
                    || properties.getProperty("ro.miui.ui.version.name", null) != null
                    || properties.getProperty("ro.miui.internal.storage", null) != null) {
                romName = ROM_TYPE_SYS_MIUI_KEY;
            } else if (properties.getProperty("ro.build.hw_emui_api_level", null) == null
                    && properties.getProperty("ro.build.version.emui", null) == null
                    && properties.getProperty("ro.confg.hw_systemversion", null) == null) {
                // 既不是 MIUI 也不是 EMUI
                romName = "";
            }
        } catch (final IOException e) {
            // A read failure, e.g. build.prop missing or unreadable, reports no known ROM instead
            // of the EMUI default.
            e.printStackTrace();
            AppMethodBeat.o(126988);
            return "";
        } catch (Throwable e) {
            // Any other throwable, such as a security error, is handled the same way.
            AppMethodBeat.o(126988);
            return "";
        }
        AppMethodBeat.o(126988);
        return romName;
    }

    private static String getSystemProperty(String propName, String defaultValue) {
        AppMethodBeat.i(126991);
        String value = "";
        Object object;
        try {
            // SystemProperties is not public API, so its static get(String, String) is looked up
            // by name; the first invoke argument is ignored for a static method.
            object = Class.forName("android.os.SystemProperties");
            Class clazz = (Class) object;
            Method method = clazz.getMethod("get", String.class, String.class);
            value = (String) (method.invoke(object, propName, defaultValue));
        } catch (Exception e) {
            // If the class or method cannot be found or the call fails, the caller's default comes
            // back unchanged.
            AppMethodBeat.o(126991);
            return defaultValue;
        }
        AppMethodBeat.o(126991);
        return value;
    }
}
