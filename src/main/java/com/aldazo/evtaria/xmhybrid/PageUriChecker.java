/*
 * Tests whether a URI has scheme xmly and host page.xm. The String overload returns false for null
 * or empty text; otherwise it parses the text and defers to the Uri overload.
 */
package com.aldazo.evtaria.xmhybrid;

import android.net.Uri;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PageUriChecker {
    public static boolean isPageUri(String uriString) {
        AppMethodBeat.i(90872);
        if (TextUtils.isEmpty(uriString)) {
            AppMethodBeat.o(90872);
            return false;
        }
        boolean isPageUri = isPageUri(Uri.parse(uriString));
        AppMethodBeat.o(90872);
        return isPageUri;
    }

    public static boolean isPageUri(Uri uri) {
        AppMethodBeat.i(90874);
        if (uri == null || uri.getScheme() == null || !"xmly".equals(uri.getScheme()) || uri.getHost() == null || !"page.xm".equals(uri.getHost())) {
            AppMethodBeat.o(90874);
            return false;
        }
        AppMethodBeat.o(90874);
        return true;
    }
}
