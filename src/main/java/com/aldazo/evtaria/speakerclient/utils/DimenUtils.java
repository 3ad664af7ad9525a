/*
 * Converts between dp, sp and pixels using display metrics that are loaded lazily from the
 * application instance, and scales dp values against a 720x1280 design screen at density 2.0.
 * Every conversion and screen query first calls isInited, which loads the metrics once through
 * initMetrics. If loading fails, conversions return their input unchanged and screen queries fall
 * back to the base constants. The scale factors are cached in public static fields on first use,
 * so they keep whatever metrics were available at that moment.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

import java.lang.reflect.Field;

/**
 * 尺寸转换工具类
 */
public class DimenUtils {

    public static final int DENSITY_LOW = 120;

    public static final int DENSITY_MEDIUM = 160;

    public static final int DENSITY_HIGH = 240;

    public static final int DENSITY_XHIGH = 320;

    /**
     * The dp and sp codes equal TypedValue.COMPLEX_UNIT_DIP (1) and COMPLEX_UNIT_SP (2), so
     * applyDimension can pass them straight to TypedValue; the other codes are handled only inside
     * this class.
     */
    private static final int DP_TO_PX = 1;

    private static final int SP_TO_PX = 2;

    private static final int PX_TO_DP =  6;

    private static final int PX_TO_SP =  7;

    private static final int DP_TO_PX_SCALE_H = 8;

    private static final int DP_SCALE_H = 9;

    private static final int DP_TO_PX_SCALE_W = 10;

    /**
     * Set once by initMetrics and never cleared; isInited treats null as not yet loaded.
     */
    private static DisplayMetrics mMetrics = null;

    private static Resources mResource = null;

    public static final float BASE_SCREEN_WIDH = 720F;
    public static final float BASE_SCREEN_HEIGHT = 1280F;
    public static final float BASE_SCREEN_DENSITY = 2.0f;

    /**
     * Computed on first use; once non-null they are not recomputed, even if the screen metrics
     * later change.
     */
    public static Float sScaleW = null;
    public static Float sScaleH = null;

    /**
     * Dispatches on the private unit code; any code not listed gives 0.
     */
    private static float applyDimension(int unit, float value, DisplayMetrics displayMetrics) {
        switch (unit) {
            case DP_TO_PX:
            case SP_TO_PX:
                return TypedValue.applyDimension(unit,
                        value,
                        displayMetrics);
            case PX_TO_DP:
                return  value / displayMetrics.density;
            case PX_TO_SP:
                return value / displayMetrics.scaledDensity;
            // The value is scaled before the dp conversion: 10dp with a height factor of 1.2
            // becomes 12dp, then 36px at density 3.
            case DP_TO_PX_SCALE_H:
                return TypedValue.applyDimension(DP_TO_PX,
                        value * getScaleFactorH(),
                        displayMetrics);
            case DP_SCALE_H:
                return value * getScaleFactorH();
            case DP_TO_PX_SCALE_W:
                return TypedValue.applyDimension(DP_TO_PX,
                        value * getScaleFactorW(),
                        displayMetrics);
            default:
                return 0;
        }
    }

    /**
     * The cast truncates: 10.5dp at density 1.5 gives 15.75px, returned as 15.
     */
    public static int dp2px(float dpValue) {

        if (!isInited()) {
            return (int) dpValue;
        }

        return (int) applyDimension(DP_TO_PX,
                dpValue,
                mMetrics);
    }

    public static float px2dp(float pxVal)
    {
        if (!isInited())
        {
            return pxVal;
        }
        // The result is not truncated: 100px at density 3 gives 33.33.
        return applyDimension(PX_TO_DP,
                pxVal,
                mMetrics);
    }

    public static float getScaleFactorW() {

        if (sScaleW == null) {
            // On a 1080px-wide screen at density 3.0: 1080*2.0/(720*3.0) = 1.0, since the screen
            // is as wide in dp as the 360dp design.
            sScaleW = (float) (getScreenWidth() * BASE_SCREEN_DENSITY / (BASE_SCREEN_WIDH * getDensity()));
        }

        return sScaleW;
    }

    public static float getScaleFactorH() {

        // Same formula on height: 1920px at density 3.0 gives 1920*2.0/(1280*3.0) = 1.0.
        if (sScaleH == null) {
            sScaleH =(float) (getScreenHeight() * BASE_SCREEN_DENSITY / (BASE_SCREEN_HEIGHT * getDensity()));
        }

        return sScaleH;
    }

    public static int getScreenWidth() {

        // Gives the same result as getWindowWidth: the metrics' pixel width, or 720 when the
        // metrics cannot be loaded.
        return  isInited() ? mMetrics.widthPixels : (int) BASE_SCREEN_WIDH;
    }

    public static int getScreenHeight() {

        return isInited() ? mMetrics.heightPixels : (int) BASE_SCREEN_HEIGHT;
    }

    public static float getDensity() {

        return isInited() ? mMetrics.density : BASE_SCREEN_DENSITY;
    }

    public static int getWindowWidth() {

        return isInited() ? mMetrics.widthPixels : (int) BASE_SCREEN_WIDH;
    }

    public static int getWindowHeight() {

        return isInited() ? mMetrics.heightPixels : (int) BASE_SCREEN_HEIGHT;
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight2() {
        int statusBarHeight = 0;
        try {
            // Looks up the platform's status_bar_height resource id through reflection; any
            // failure, including a null mResource when metrics were never loaded, is caught and
            // leaves the height at 0.
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimenInstance = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(dimenInstance).toString());
            statusBarHeight = mResource.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int sp2px(float spValue) {
        // The sp value comes back unchanged only if the metrics cannot be loaded.
        if (!isInited()) {
            return (int) spValue;
        }
        return (int) applyDimension(SP_TO_PX,
                spValue,
                mMetrics);
    }

    /**
     * 获得内容区域的高度
     */
    public static int getContentHeight2(Context context) {
        // A failed status bar lookup yields 0, so the full screen height comes back in that case.
        int height = getScreenHeight() - getStatusBarHeight2();
        return height;
    }

    /**
     * Loads the metrics from SpeakerApp.mAppInstance on the first call and returns false while
     * that instance is null, which sends callers down their unscaled fallback paths.
     */
    public static boolean isInited() {
        if (mMetrics == null) {
            return DimenUtils.initMetrics(SpeakerApp.mAppInstance);
        }

        return true;
    }

    /**
     * Synchronized so that concurrent first callers load the metrics once; the early return makes
     * later calls cheap. mResource is assigned before the metrics check, so it can be set even
     * when loading fails.
     */
    public synchronized static boolean initMetrics(Context context) {
        if (mMetrics != null) {
            return true;
        }

        if (context == null) {
            return false;
        }


        mResource = context.getResources();

        if (mResource == null) {
            return false;
        }

        mMetrics = mResource.getDisplayMetrics();

        if (mMetrics == null) {
            return false;
        }

        return true;
    }

}
