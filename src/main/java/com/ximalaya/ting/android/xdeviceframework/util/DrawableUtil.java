/*
 * Loads drawable resources and can recolour them. The hex and colour-resource entry points split a
 * colour into ARGB channels and pass them to tintDrawable. That method decodes the resource as a
 * bitmap, redraws it through a diagonal colour matrix and wraps the result. Returned drawables
 * have their bounds set to their minimum size.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DrawableUtil {
    /**
     * 加载资源文件中的Drawable，并设置Bounds
     *
     * @param context 上下文
     * @param id 资源Id
     * @return 加载成功的Drawable或者null
     */
    @SuppressWarnings("deprecation")
	public static Drawable loadDrawable(Context context, int id) {
        AppMethodBeat.i(18335);
        if(context == null) {
            AppMethodBeat.o(18335);
            return null;
        }

        Drawable drawable = null;
        // If the resource cannot be resolved, the failure (including a null result reaching
        // setBounds) is rethrown in debug builds and only logged otherwise, so release callers get
        // null.
        try {
            drawable = ContextCompat.getDrawable(context,id);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } catch (Exception e) {
            if (ConstantsOpenSdk.isDebug) {
                AppMethodBeat.o(18335);
                throw e;
            }else{
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(18335);
        return drawable;
    }

    /**
     * 加载资源文件中的Drawable，然后按rgba取值对各颜色通道进行缩放，并设置Bounds
     *
     * @param context 上下文
     * @param id 资源Id
     * @param r 红色取值，红色通道按r/256缩放
     * @param g 绿色取值，绿色通道按g/256缩放
     * @param b 蓝色取值，蓝色通道按b/256缩放
     * @param a alpha取值，alpha通道按a/256缩放
     * @return 加载成功的Drawable或者null
     */
    public static Drawable tintDrawable(Context context, int id, float r, float g, float b, float a) {
        AppMethodBeat.i(18341);
        // Dividing by 128 and then by 2 divides by 256, so 255 maps to about 0.996 and 128 to 0.5.
        // The matrix multiplies each channel by its factor with no offset, so r=128 halves red.
        r = r / 128.0f / 2;
        g = g / 128.0f / 2;
        b = b / 128.0f / 2;
        a = a / 128.0f / 2;
        // context must be non-null. decodeResource returns null for a resource it cannot decode as
        // a bitmap, and the method then returns null.
        Bitmap srcBitmap = BitmapFactory.decodeResource(context.getResources(), id);
        if(srcBitmap == null) {
            AppMethodBeat.o(18341);
            return null;
        }
        // The target takes the source's size and config, so the filtered draw maps pixel for
        // pixel.
        Bitmap destBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), srcBitmap.getConfig());
        Canvas canvas = new Canvas(destBitmap);
        Paint paint = new Paint();
        float array[] = {
            r, 0, 0, 0, 0,
            0, g, 0, 0, 0,
            0, 0, b, 0, 0,
            0, 0, 0, a, 0
        };
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(array);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(srcBitmap, new Matrix(), paint);
        // The source bitmap is needed only for this one draw, so it is recycled once copied.
        if(!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), destBitmap);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        AppMethodBeat.o(18341);
        return drawable;
    }

    /**
     * 加载资源文件中的Drawable，然后按颜色值对其进行缩放
     *
     * @param context 上下文
     * @param id 资源Id
     * @param color 颜色值，格式为#ffffffff或者#ffffff
     * @return 缩放后的Drawable
     */
    public static Drawable colorDrawableFromHex(Context context, int id, String color) {
        AppMethodBeat.i(18343);
        // color must be non-null and non-empty, otherwise charAt throws before the format check.
        if(color.charAt(0) != '#') {
            IllegalArgumentException e = new IllegalArgumentException("请按规范传入颜色值#ffffffff或者#ffffff");
            AppMethodBeat.o(18343);
            throw e;
        }
        color = color.substring(1);
        if(color.length() != 8 && color.length() != 6) {
            IllegalArgumentException e = new IllegalArgumentException("请按规范传入颜色值#ffffffff或者#ffffff");
            AppMethodBeat.o(18343);
            throw e;
        }
        // Six digits mean opaque alpha 255; with eight, the first pair is alpha. Example:
        // #80FF0000 gives a=128, r=255, g=0, b=0, so tintDrawable halves alpha, keeps red at
        // 255/256 and zeroes green and blue. Non-hex digits make parseInt throw
        // NumberFormatException.
        int a = 255;
        if(color.length() == 8) {
            a = Integer.parseInt(color.substring(0, 2), 16);
            color = color.substring(2);
        }
        int r = Integer.parseInt(color.substring(0, 2), 16);
        int g = Integer.parseInt(color.substring(2, 4), 16);
        int b = Integer.parseInt(color.substring(4, 6), 16);
        Drawable drawable = tintDrawable(context, id, r, g, b, a);
        AppMethodBeat.o(18343);
        return drawable;
    }

    /**
     * 加载资源文件中的Drawable，然后按颜色资源对其进行缩放
     *
     * @param context 上下文
     * @param id 资源Id
     * @param colorId 颜色id
     * @return 缩放后的Drawable
     */
    public static Drawable colorDrawableFromResource(Context context, int id, int colorId) {
        AppMethodBeat.i(18344);
        @SuppressWarnings("deprecation")
        int color = context.getResources().getColor(colorId);
        // Color.alpha, red, green and blue pull the 0-255 channels out of the packed ARGB int,
        // which is the scale tintDrawable expects.
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        Drawable drawable = tintDrawable(context, id, r, g, b, a);
        AppMethodBeat.o(18344);
        return drawable;
    }

    @SuppressLint("NewApi")
    public static void setBackgroundCompat(View view, Drawable drawable) {
        AppMethodBeat.i(18349);
        // setBackground exists only from API 16 (Jelly Bean), so older devices use the deprecated
        // setBackgroundDrawable.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
        AppMethodBeat.o(18349);
    }
}
