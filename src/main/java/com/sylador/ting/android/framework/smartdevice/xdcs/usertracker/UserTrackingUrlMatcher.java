/*
 * Sorts request urls into numeric tracking types. A url containing one of a fixed set of
 * plugin-check path prefixes is type 7, one whose host is tracking.example is type 3, and any
 * other url, including a null or empty one, is -1. The prefix list is built once in the static
 * initializer and is only read after that.
 */
package com.sylador.ting.android.framework.smartdevice.xdcs.usertracker;

import android.net.Uri;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * function: url match rule tool
 */
public class UserTrackingUrlMatcher {
    // plugin interface path prefixes
    private static List<String> pluginInterface;

    static {
        AppMethodBeat.i(49683);
        pluginInterface = new ArrayList<String>() {{
            AppMethodBeat.i(49669);
            add("dog-portal/checkOld2/all/");
            add("dog-portal/checkOld/plugin/");
            add("dog-portal/checkOld/pluginJar/");
            add("nuwa-portal/check/plugin/");
            add("nuwa-portal/check/pluginJar/");
            add("nuwa-portal/collect/");
            AppMethodBeat.o(49669);
        }};
        AppMethodBeat.o(49683);
    }

    public static int isUrlMatchType(String url) {
        AppMethodBeat.i(49681);

        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(49681);
            return -1;
        }

        final Uri uri = Uri.parse(url);

        // The plugin check runs first and matches anywhere in the raw string, so a plugin path on
        // the tracking host still returns 7.
        for (String pluginPath : pluginInterface) {
            if (url.contains(pluginPath)) {
                AppMethodBeat.o(49681);
                return 7;
            }
        }
        if ("tracking.example".equals(uri.getHost())) {
            AppMethodBeat.o(49681);
            return 3;
        }

        AppMethodBeat.o(49681);
        return -1;
    }

    // keeps the part of the url from the first "/" at or after index 7
    public static String subUrlCore(String url) {
        AppMethodBeat.i(49677);
        int index = url.indexOf("/", 7);
        String urlCore = index < 0 ? "" : url.substring(index, url.length());
        AppMethodBeat.o(49677);
        return urlCore;
    }
}
