/*
 * Converts an HTML string to a Spanned, using the two-argument Html.fromHtml with flag 0 on API 24
 * and above and the one-argument form on earlier versions.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HtmlCompat {

    public static Spanned fromHtml(String html) {
        AppMethodBeat.i(80020);
        if (Build.VERSION.SDK_INT >= 24) {
            Spanned spanned = Html.fromHtml(html, 0);
            AppMethodBeat.o(80020);
            return spanned;
        }
        Spanned spanned = Html.fromHtml(html);
        AppMethodBeat.o(80020);
        return spanned;
    }
}
