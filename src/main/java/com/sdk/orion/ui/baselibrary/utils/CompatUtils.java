/*
 * Thin static wrappers that send colour and drawable lookups through ContextCompat and set a
 * view's background, so callers need no API-level checks.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Colour, drawable and background access that works on every API level.
 */
public class CompatUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
