// Stand-in for Aliyun IoT LinkKit (not on Maven Central): a payload written as JSON (with Gson).
package com.aliyun.alink.linksdk.tmp.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
