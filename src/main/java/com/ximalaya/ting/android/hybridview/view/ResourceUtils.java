/*
 * Looks up styleable attribute arrays and indexes by name at runtime by reflecting on the app
 * package's generated R$styleable class. Any failure, such as a missing class or field or a wrong
 * type, is printed and turned into null or -1, so callers must handle those values.
 */
package com.ximalaya.ting.android.hybridview.view;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Field;

public class ResourceUtils {
    /**
     * Example: the name "CrossFadeIcon" reads the static int[] field of that name in
     * <package>.R$styleable. getPackageName gives the application package, which can differ from
     * this class's package.
     */
    public static final int[] getStyleableArray(Context context, String name) {
        AppMethodBeat.i(44585);
        String classname = context.getPackageName() + ".R$styleable";
        try {
            Class<?> rClass = Class.forName(classname);
            Field field = rClass.getField(name);
            if (field != null) {
                int[] result = (int[]) field.get(null);
                AppMethodBeat.o(44585);
                return result;
            }
            AppMethodBeat.o(44585);
            return null;
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        AppMethodBeat.o(44585);
        return null;
    }

    public static int getStyleableId(Context context, String name) {
        AppMethodBeat.i(44589);
        String classname = context.getPackageName() + ".R$styleable";
        try {
            Class<?> rClass = Class.forName(classname);
            Field field = rClass.getField(name);
            if (field != null) {
                // The cast unboxes an Integer. A field of another type throws, and the method then
                // returns -1.
                int result = (int) field.get(null);
                AppMethodBeat.o(44589);
                return result;
            }
            AppMethodBeat.o(44589);
            return -1;
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        AppMethodBeat.o(44589);
        return -1;
    }

}
