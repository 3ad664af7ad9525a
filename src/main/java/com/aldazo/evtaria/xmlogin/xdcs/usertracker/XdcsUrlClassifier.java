/*
 * Classifies a URL as 7 when it contains any fragment listed in skipUrlPrefixes, 3 when its host
 * is exactly the fixed collector host, and -1 otherwise or when the URL is empty.
 */
package com.aldazo.evtaria.xmlogin.xdcs.usertracker;

import android.net.Uri;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class XdcsUrlClassifier {
    private static List<String> skipUrlPrefixes;

    static {
        AppMethodBeat.i(37394);
        skipUrlPrefixes = new ArrayList<String>() {
            {
                AppMethodBeat.i(37383);
                add("dog-portal/checkOld2/all/");
                add("dog-portal/checkOld/plugin/");
                add("dog-portal/checkOld/pluginJar/");
                add("nuwa-portal/check/plugin/");
                add("nuwa-portal/check/pluginJar/");
                add("nuwa-portal/collect/");
                AppMethodBeat.o(37383);
            }
        };
        AppMethodBeat.o(37394);
    }

    public static int classifyUrl(String url) {
        AppMethodBeat.i(37393);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(37393);
            return -1;
        }
        Uri uri = Uri.parse(url);
        // Fragments match anywhere in the string, not only as prefixes. They are checked before
        // the host, so a collector URL that contains one still gets 7.
        for (String fragment : skipUrlPrefixes) {
            if (url.contains(fragment)) {
                AppMethodBeat.o(37393);
                return 7;
            }
        }
        // The host comparison is exact and case-sensitive. A subdomain, or a URL without a host
        // where getHost is null, falls through to -1.
        if ("xdcs-collector.ximalaya.com".equals(uri.getHost())) {
            AppMethodBeat.o(37393);
            return 3;
        }
        AppMethodBeat.o(37393);
        return -1;
    }
}
