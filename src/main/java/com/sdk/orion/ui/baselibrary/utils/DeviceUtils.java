/*
 * Static helpers that read device and configuration values through the application context. They
 * also check whether a key is present in a string that may be JSON object text or a plain value.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xdeviceframework.util.AndroidIdProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

public class DeviceUtils {

    public static String getDeviceId() {
        AppMethodBeat.i(77563);
        // The id comes from AndroidIdProvider for the application context; this class adds no
        // caching of its own.
        String value = AndroidIdProvider.getInstance().getAndroidId(BaseApp.getAppContext());
        AppMethodBeat.o(77563);
        return value;
    }

    /**
     * 获取smallestScreenWidthDp
     */
    public static int getSmallestScreenWidthDp() {
        AppMethodBeat.i(77568);
        // Read from the current resources configuration, so the value reflects the configuration
        // at call time.
        int smallestScreen = BaseApp.getAppContext().getResources().getConfiguration().smallestScreenWidthDp;
        AppMethodBeat.o(77568);
        return smallestScreen;
    }

    @SuppressLint("HardwareIds")
    public static String getIMEI() {
        // Returns an empty string on every call.
        return "";
    }

    /**
     * 获取指定Json串中的指定key值
     *
     * @param data 待解析的完整的Json字符串
     * @param key  Json中的key值
     * @return 如果有则返回true，否则返回false
     */
    public static boolean getActionKey(String data, String key) {
        AppMethodBeat.i(77570);
        // Null or empty data or key gives false before any parsing.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            AppMethodBeat.o(77570);
            return false;
        }

        Gson gson = new Gson();
        boolean isActionExist = false;
        try {
            if (isJSONType(data)) {
                // Only top-level keys are checked; text Gson cannot read as a map makes it throw,
                // and the catch leaves the result false.
                Map<String, Object> map = gson.fromJson(data, Map.class);
                isActionExist = map.containsKey(key);
            } else {
                // Non-JSON data matches only when it equals the key exactly; for example, data
                // "play" with key "play" gives true.
                isActionExist = data.equals(key);
            }
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(77570);
        return isActionExist;
    }

    /**
     * Checks only the first and last characters after trimming, so "{not json}" counts as JSON and
     * is left for Gson to reject.
     */
    private static boolean isJSONType(String str) {
        AppMethodBeat.i(77571);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(77571);
            return false;
        }
        boolean isJsonData;
        str = str.trim();
        if (str.startsWith("{") && str.endsWith("}")) {
            isJsonData = true;
        } else isJsonData = str.startsWith("[") && str.endsWith("]");

        AppMethodBeat.o(77571);
        return isJsonData;
    }
}
