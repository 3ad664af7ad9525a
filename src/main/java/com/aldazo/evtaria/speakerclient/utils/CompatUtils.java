/*
 * Reads resources in a way that works across Android versions.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** Resource reads that differ between Android versions. */
public class CompatUtils {
    /**
     * ContextCompat uses Context.getColor, which applies the theme, on newer Android and the
     * Resources call on older ones.
     */
    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
