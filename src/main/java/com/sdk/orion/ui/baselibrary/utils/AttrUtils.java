/*
 * Resolves theme attributes to resource ids and loads the referenced colors, drawables,
 * dimensions, strings and booleans. Each getter goes through getTypeValueByAttr, which resolves
 * the attribute against the caller's theme or, for a plain context, against the theme configured
 * in OrionResConfig. It then loads the value from typedValue.resourceId with the caller's context.
 * The attribute must therefore point at a resource; a literal value in the theme, or an attribute
 * the theme lacks, leaves resourceId at 0, and loading resource 0 fails.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AttrUtils {

    /**
     * Any ContextThemeWrapper, including an Activity, is used as is; other contexts are wrapped
     * with the configured theme id. Passing true follows references, so resourceId names the final
     * resource rather than an intermediate attribute.
     */
    private static TypedValue getTypeValueByAttr(@NonNull Context context, int attrId) {
        AppMethodBeat.i(74087);
        ContextThemeWrapper context1 = (context instanceof ContextThemeWrapper) ? ((ContextThemeWrapper) context) : new ContextThemeWrapper(context, OrionResConfig.getInstance().getThemeId());
        TypedValue typedValue = new TypedValue();
        context1.getTheme().resolveAttribute(attrId, typedValue, true);
        AppMethodBeat.o(74087);
        return typedValue;
    }

    /**
     * Returns the resolved resource id without loading it; getColorResIdAttr and
     * getDrawableResIdAttr do the same lookup.
     */
    public static int getAttrId(@NonNull Context context, int attrId) {
        AppMethodBeat.i(74088);
        int resourceId = getTypeValueByAttr(context, attrId).resourceId;
        AppMethodBeat.o(74088);
        return resourceId;
    }

    /**
     * The attribute must reference a bool resource, which is then read from the caller's own
     * resources.
     */
    public static boolean getBooleanAttr(Context context, int attrId) {
        AppMethodBeat.i(74091);
        TypedValue attrId1 = getTypeValueByAttr(context, attrId);
        boolean value = context.getResources().getBoolean(attrId1.resourceId);
        AppMethodBeat.o(74091);
        return value;
    }




    //----------------------------------  COLOR color  ----------------------------

    @ColorInt
    public static int getColorAttr(@NonNull Context context, int attrId) {
        AppMethodBeat.i(74092);
        TypedValue typedValue = getTypeValueByAttr(context, attrId);
        int color = ContextCompat.getColor(context, typedValue.resourceId);
        AppMethodBeat.o(74092);
        return color;
    }

    public static int getColorResIdAttr(@NonNull Context context, int attrId) {
        AppMethodBeat.i(74093);
        TypedValue typedValue = getTypeValueByAttr(context, attrId);
        AppMethodBeat.o(74093);
        return typedValue.resourceId;
    }


    public static Drawable getDrawableAttr(@NonNull Context context, int attrId){
        AppMethodBeat.i(74094);
        TypedValue typedValue = getTypeValueByAttr(context, attrId);
        Drawable drawable = context.getResources().getDrawable(typedValue.resourceId);
        AppMethodBeat.o(74094);
        return drawable;
    }

    public static int getDrawableResIdAttr(@NonNull Context context, int attrId) {
        AppMethodBeat.i(74096);
        TypedValue typedValue = getTypeValueByAttr(context, attrId);
        AppMethodBeat.o(74096);
        return typedValue.resourceId;
    }


    /**
     * get pixel demen
     */
    public static int getDimensionPixelAttr(@NonNull Context context, int attrId) {
        AppMethodBeat.i(74098);
        TypedValue typedValue = getTypeValueByAttr(context, attrId);
        // getDimensionPixelSize rounds the dimension to whole pixels for the current screen
        // density.
        int size = context.getResources().getDimensionPixelSize(typedValue.resourceId);
        AppMethodBeat.o(74098);
        return size;
    }


    public static String getStringAttr(@NonNull Context context, int attrId) {
        AppMethodBeat.i(74100);
        TypedValue typedValue = getTypeValueByAttr(context, attrId);

        String string = context.getResources().getString(typedValue.resourceId);
        AppMethodBeat.o(74100);
        return string;
    }


    public static ColorStateList getColorStateListAttr(@NonNull Context context, int attrId) {
        AppMethodBeat.i(74102);
        TypedValue typedValue = getTypeValueByAttr(context, attrId);
        ColorStateList colorStateList = ContextCompat.getColorStateList(context,typedValue.resourceId);
        AppMethodBeat.o(74102);
        return colorStateList;
    }

    public static String getColorStringAttr(@NonNull Context context, int attrId) {
        AppMethodBeat.i(74106);
        TypedValue typedValue = getTypeValueByAttr(context, attrId);
        // %08x prints the ARGB int as eight unsigned hex digits and substring(2) drops the alpha
        // pair, e.g. 0xFF3366CC becomes "ff3366cc" and then "#3366CC"; any transparency is lost.
        String hexString = String.format("%08x", ContextCompat.getColor(context,typedValue.resourceId));
        String substring = "#"+hexString.substring(2, hexString.length()).toUpperCase();
        AppMethodBeat.o(74106);
        return substring;
    }

    public static String getAlphaColorStringAttr(Context context, int attrId) {
        AppMethodBeat.i(74109);
        TypedValue typedValue = getTypeValueByAttr(context, attrId);
        int color = ContextCompat.getColor(context, typedValue.resourceId);
        // Keeps all eight digits with alpha first, so 0x803366CC gives "#803366CC" and fully
        // transparent black gives "#00000000".
        String string = "#" + String.format("%08x", color).toUpperCase();
        AppMethodBeat.o(74109);
        return string;
    }

}
