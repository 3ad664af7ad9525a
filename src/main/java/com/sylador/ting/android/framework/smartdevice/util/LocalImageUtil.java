/*
 * Loads drawable resources with bounds already set, applies a background to a View across API
 * levels, and produces tinted copies of bitmap resources. The three changeColor overloads share
 * one path: the String and color-resource forms turn their input into 0–255 alpha, red, green and
 * blue values and call the float form. That form scales each channel of the decoded bitmap through
 * a ColorMatrix and wraps the result in a BitmapDrawable.
 */
package com.sylador.ting.android.framework.smartdevice.util;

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

import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class LocalImageUtil {
    /**
     * 从资源中获取Drawable, 会通过setBounds 设置Drawable的边界
     *
     * @param context 上下文
     * @param resId   R.drawable.** 本地资源资源ID
     * @return 如果存在, 返回Drawable, 否则返回null
     */
    public static Drawable getDrawable(Context context, int resId) {
        AppMethodBeat.i(33303);
        if (context == null) {
            AppMethodBeat.o(33303);
            return null;
        }

        Drawable drawable = null;
        // A missing resource throws, and a null drawable makes setBounds throw; the catch rethrows
        // in debug builds and otherwise returns null.
        try {
            drawable = ContextCompat.getDrawable(context, resId);
            // The minimum size equals the intrinsic size when that is positive, or 0 otherwise, so
            // the drawable can be drawn without the caller sizing it.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } catch (Exception e) {
            if (ConstantsOpenSdk.isDebug) {
                AppMethodBeat.o(33303);
                throw e;
            }
            e.printStackTrace();
        }

        AppMethodBeat.o(33303);
        return drawable;
    }

    /**
     * 给View设置Drawable背景
     *
     * @param view     被设置背景的View
     * @param drawable 要设置的Drable
     */
    @SuppressLint("NewApi")
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        AppMethodBeat.i(33312);
        // setBackground exists only from API 16, so older releases use the deprecated
        // setBackgroundDrawable; a null view throws in either branch.
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
        AppMethodBeat.o(33312);
    }

    /**
     * 修改本地图片的颜色 适配多种颜色
     *
     * @param context 传入当前的上下文
     * @param resId   本地图片资源id
     * @param red     红色
     * @param green   绿色
     * @param blue    蓝色
     * @param alpha   透明度
     */
    public static Drawable changeColor(Context context, int resId, float red, float green, float blue, float alpha) {
        AppMethodBeat.i(33309);
        // 对应颜色值除以128 出来等于几，取几倍的scale最好
        float scaleR = red / 128 / 2;
        float scaleG = green / 128 / 2;
        float scaleB = blue / 128 / 2;
        float scaleA = alpha / 128 / 2;
        // A resource that does not decode to a bitmap returns null before any drawing.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            AppMethodBeat.o(33309);
            return null;
        }
        // Drawing goes into a new bitmap of the same size and config, so the decoded source can be
        // recycled afterwards.
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvasResult = new Canvas(bitmapResult);
        Paint paint = new Paint();
        // 利用ColorMatrixColorFilter设置颜色，ColorMatrix对应一个4*5的矩阵，每个参数对应一个RGB颜色的因子
        //目前的设置，表示着亮度变化，即保证了原图的明暗关系
        float[] array = new float[]{
                scaleR, 0, 0, 0, 0,
                0, scaleG, 0, 0, 0,
                0, 0, scaleB, 0, 0,
                0, 0, 0, scaleA, 0
        };
        //设置ColorFilter
        ColorMatrix colorMatrix = new ColorMatrix();
        // With only the diagonal set and zero offsets, each output channel is the source channel
        // times its scale. For red 255, green 0, blue 0 and alpha 255, a white opaque pixel
        // becomes about (254, 0, 0) with alpha 254, and black stays black.
        colorMatrix.set(array);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // An identity Matrix draws the source at the origin without scaling.
        canvasResult.drawBitmap(bitmap, new Matrix(), paint);
        // Recycling has to follow drawBitmap, since drawing reads the source pixels; only
        // bitmapResult lives on in the drawable.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        Drawable drawable = new BitmapDrawable(context.getResources(), bitmapResult);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        AppMethodBeat.o(33309);
        return drawable;
    }

    /**
     * 修改本地图片的颜色 适配多种颜色
     *
     * @param context 传入当前的上下文
     * @param resId   本地图片资源id
     * @param colorStr 颜色值，带透明度，格式为#ffffffff,即透明度 RGB，如果仅需要添加RGB，#ffffff
     */
    public static Drawable changeColor(Context context, int resId, String colorStr) {
        AppMethodBeat.i(33310);
        // An empty string throws StringIndexOutOfBoundsException here, and null throws
        // NullPointerException, before the format check.
        if (colorStr.charAt(0) != '#') {
            IllegalArgumentException e = new IllegalArgumentException("请按规范传入颜色值#ffffffff或者#ffffff");
            AppMethodBeat.o(33310);
            throw e;
        }
        colorStr = colorStr.substring(1);
        if (colorStr.length() != 8 && colorStr.length() != 6) {
            IllegalArgumentException e = new IllegalArgumentException("请按规范传入颜色值#ffffffff或者#ffffff");
            AppMethodBeat.o(33310);
            throw e;
        }

        int color = 255;
        // Eight digits are read as alpha then RGB; six digits keep alpha at 255. For "#80FF0000"
        // alpha is 128, red 255, green and blue 0, giving scales 0.5, about 0.996, 0 and 0.
        if (colorStr.length() == 8) {
            color = Integer.parseInt(colorStr.substring(0, 2), 16);
            colorStr = colorStr.substring(2);
        }
        // Characters that are not hex digits make parseInt throw NumberFormatException.
        int red = Integer.parseInt(colorStr.substring(0, 2), 16);
        int green = Integer.parseInt(colorStr.substring(2, 4), 16);
        int blue = Integer.parseInt(colorStr.substring(4, 6), 16);

        Drawable drawable = changeColor(context, resId, red, green, blue, color);
        AppMethodBeat.o(33310);
        return drawable;
    }

    /**
     * 修改本地图片的颜色 适配多种颜色
     *
     * @param context 传入当前的上下文
     * @param resId   本地图片资源id
     * @param colorId 本地颜色资源id
     */
    public static Drawable changeColor(Context context, int resId, int colorId) {
        AppMethodBeat.i(33311);
        // The resolved ARGB int is split into 0–255 channels, the range the float overload
        // expects.
        int color = context.getResources().getColor(colorId);
        float alpha = Color.alpha(color);
        float red = Color.red(color);
        float green = Color.green(color);
        float blue = Color.blue(color);
        Drawable drawable = changeColor(context, resId, red, green, blue, alpha);
        AppMethodBeat.o(33311);
        return drawable;
    }
}
