/*
 * Resolves a color resource by calling Resources.getColor through reflection. On API 23 and above
 * it uses the theme-aware overload, below that the single-argument one; getColor passes a null
 * theme.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import java.lang.reflect.Method;

public class ColorCompat {

    public static int getColor(Context context, int id) {
        return getColorWithTheme(context, id, null);
    }

    public static int getColorWithTheme(Context context, int id, Resources.Theme newTheme) {
        Resources res = context.getResources();
        Class<?> cls = res.getClass();
        int sdk_int = android.os.Build.VERSION.SDK_INT;
        // Fallback value: any failure, such as a missing resource or method, returns black.
        int v = Color.BLACK;
        try {
            if (sdk_int >= 23) {
                Method m = cls.getMethod("getColor", int.class, Resources.Theme.class);
                m.setAccessible(true);
                // The theme argument may be null, and the boxed Integer result is unboxed.
                v = (Integer)m.invoke(res, id, newTheme);
                return v;
            } else {
                Method m = cls.getMethod("getColor", int.class);
                m.setAccessible(true);
                v = (Integer)m.invoke(res, id);
                return v;
            }
        } catch (Throwable throwable) {
            return v;
        }
    }
}
