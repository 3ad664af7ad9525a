/*
 * Converts sizes between pixels, dp and sp, and reports screen size and scale factors, all from
 * one DisplayMetrics taken from the app's Resources. Each public getter apart from
 * getStatusBarHeight2 first calls isInited, directly or through another getter. isInited lazily
 * runs initMetrics with BaseApp's context. If that fails, the getters fall back to a 720 by 1280,
 * density 2.0 design baseline or return the input unconverted. Conversions go through the private
 * applyDimension switch, and the two scale factors are computed once and cached in public statics.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Field;

/**
 * App及其窗口尺寸变换的工具方法
 */

public class DimenUtils {

    // 尺寸转换工具
    private static final int PX_TO_DP = 6;
    /**
     * The private operation codes 6 to 10 lie above the platform's TypedValue unit constants 0 to
     * 5, so applyDimension can switch on both kinds in one place. DP_TO_PX and SP_TO_PX are the
     * platform's own dip and sp units.
     */
    private static final int PX_TO_SP = 7;
    private static final int DP_TO_PX_SCALE_H = 8;
    private static final int DP_SCALE_H = 9;
    private static final int DP_TO_PX_SCALE_W = 10;
    private static final int DP_TO_PX = TypedValue.COMPLEX_UNIT_DIP;
    private static final int SP_TO_PX = TypedValue.COMPLEX_UNIT_SP;

    // UI设计稿的基准尺寸
    public static final float BASE_SCREEN_DENSITY = 2.0f;
    /**
     * Design baseline: the scale factors compare the real screen with it, and the getters return
     * it when metrics are unavailable.
     */
    public static final float BASE_SCREEN_WIDH = 720f;
    public static final float BASE_SCREEN_HEIGHT = 1280f;

    // DP DPI RANGE
    public static final int DENSITY_HIGH = 240;
    public static final int DENSITY_MEDIUM = 160;
    public static final int DENSITY_LOW = 120;
    public static final int DENSITY_XHIGH = 320;

    // 缩放尺寸
    public static Float sScaleH;
    public static Float sScaleW;

    // 分辨率
    private static DisplayMetrics mMetrics = null;
    /**
     * Written only by initMetrics and never replaced once mMetrics is non-null. mResource can be
     * set while mMetrics stays null if getDisplayMetrics returned null.
     */
    private static Resources mResource = null;

    /**
     * Dip and sp go to TypedValue, which multiplies by density or scaledDensity. The reverse codes
     * divide by those values, and the scaled-dp codes first multiply by the cached height or width
     * factor. Any other unit, such as plain pixels, yields 0.
     */
    private static float applyDimension(int unit, float value, DisplayMetrics metrics) {
        AppMethodBeat.i(77690);
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_DIP:
            case TypedValue.COMPLEX_UNIT_SP:
                float result = TypedValue.applyDimension(unit, value, metrics);
                AppMethodBeat.o(77690);
                return result;
            case PX_TO_DP:
                float px2DpResult = value / metrics.density;
                AppMethodBeat.o(77690);
                return px2DpResult;
            case PX_TO_SP:
                float px2SpResult = value / metrics.scaledDensity;
                AppMethodBeat.o(77690);
                return px2SpResult;
            case DP_TO_PX_SCALE_H:
                float dpscaleHResult =
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, value * getScaleFactorH(), metrics);
                AppMethodBeat.o(77690);
                return dpscaleHResult;
            case DP_SCALE_H:
                float dpscalehResult = value * getScaleFactorH();
                AppMethodBeat.o(77690);
                return dpscalehResult;
            case DP_TO_PX_SCALE_W:
                float dpscaleWResult =
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, value * getScaleFactorW(), metrics);
                AppMethodBeat.o(77690);
                return dpscaleWResult;
        }
        AppMethodBeat.o(77690);
        return 0;
    }

    /**
     * The cast truncates toward zero: 10.5 dp at density 2.75 gives 28.875, and 28 is returned.
     */
    public static int dp2px(float dp) {
        AppMethodBeat.i(77691);
        if (!isInited()) {
            int ret = (int) dp;
            AppMethodBeat.o(77691);
            return ret;
        }
        int result = (int) applyDimension(DP_TO_PX, dp, mMetrics);
        AppMethodBeat.o(77691);
        return result;
    }

    public static int getContentHeight2(Context context) {
        AppMethodBeat.i(77708);
        // Full screen height minus the status bar, for example 1920 - 72 = 1848. If the status bar
        // lookup fails, it subtracts 0.
        int result = getScreenHeight() - getStatusBarHeight2();
        AppMethodBeat.o(77708);
        return result;
    }

    public static float getDensity() {
        AppMethodBeat.i(77699);
        if (!isInited()) {
            AppMethodBeat.o(77699);
            return BASE_SCREEN_DENSITY;
        }
        float density = mMetrics.density;
        AppMethodBeat.o(77699);
        return density;
    }

    /**
     * Computed once as 2.0 × screenHeight / (1280 × density); for example, 2400 px at density 3.0
     * gives 4800 / 3840 = 1.25. The first value is kept, so if metrics are unavailable at that
     * moment, the fallbacks give 1.0 and that value stays.
     */
    public static float getScaleFactorH() {
        AppMethodBeat.i(77695);
        if (null == sScaleH) {
            sScaleH = BASE_SCREEN_DENSITY * getScreenHeight() / (BASE_SCREEN_HEIGHT * getDensity());
        }
        float f = sScaleH;
        AppMethodBeat.o(77695);
        return f;
    }

    /**
     * Same formula for width: 1080 px at density 3.0 gives 2160 / 2160 = 1.0.
     */
    public static float getScaleFactorW() {
        AppMethodBeat.i(77693);
        if (null == sScaleW) {
            sScaleW = BASE_SCREEN_DENSITY * getScreenWidth() / (BASE_SCREEN_WIDH * getDensity());
        }
        float f = sScaleW;
        AppMethodBeat.o(77693);
        return f;
    }

    public static int getScreenHeight() {
        AppMethodBeat.i(77698);
        if (!isInited()) {
            AppMethodBeat.o(77698);
            return (int) BASE_SCREEN_HEIGHT;
        }
        int heightPixels = mMetrics.heightPixels;
        AppMethodBeat.o(77698);
        return heightPixels;
    }

    public static int getScreenWidth() {
        AppMethodBeat.i(77696);
        if (!isInited()) {
            AppMethodBeat.o(77696);
            return (int) BASE_SCREEN_WIDH;
        }
        int widthPixels = mMetrics.widthPixels;
        AppMethodBeat.o(77696);
        return widthPixels;
    }

    /**
     * Reads the status_bar_height id from the platform's internal R.dimen class by reflection and
     * resolves it to pixels. It does not call isInited, so mResource is set only if metrics were
     * loaded earlier; any exception in the lookup leaves the result at 0.
     */
    public static int getStatusBarHeight2() {
        AppMethodBeat.i(77706);
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = mResource.getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        AppMethodBeat.o(77706);
        return statusBarHeight;
    }

    public static int getWindowHeight() {
        AppMethodBeat.i(77703);
        if (!isInited()) {
            AppMethodBeat.o(77703);
            return (int) BASE_SCREEN_HEIGHT;
        }
        int heightPixels = mMetrics.heightPixels;
        AppMethodBeat.o(77703);
        return heightPixels;
    }

    public static int getWindowWidth() {
        AppMethodBeat.i(77701);
        if (!isInited()) {
            AppMethodBeat.o(77701);
            return (int) BASE_SCREEN_WIDH;
        }
        int widthPixels = mMetrics.widthPixels;
        AppMethodBeat.o(77701);
        return widthPixels;
    }

    /**
     * Synchronized so that concurrent first calls fill mMetrics once; after a success it returns
     * true at once without reading the context. A null context, null Resources or null metrics all
     * return false, which lets isInited try again on a later call.
     */
    public synchronized static boolean initMetrics(Context context) {
        AppMethodBeat.i(77713);
        if (mMetrics != null) {
            AppMethodBeat.o(77713);
            return true;
        }

        if (context == null) {
            AppMethodBeat.o(77713);
            return false;
        }

        mResource = context.getResources();
        if (mResource == null) {
            AppMethodBeat.o(77713);
            return false;
        }

        mMetrics = mResource.getDisplayMetrics();
        if (mMetrics != null) {
            AppMethodBeat.o(77713);
            return true;
        }
        AppMethodBeat.o(77713);
        return false;
    }

    public static boolean isInited() {
        AppMethodBeat.i(77710);
        if (mMetrics  == null) {
            initMetrics(BaseApp.getAppContext());
        }
        AppMethodBeat.o(77710);
        return mMetrics != null;
    }

    /**
     * px转化为dp
     */
    public static float px2dp(float dp) {
        // Divides by density: 90 px at density 3.0 gives 30.
        AppMethodBeat.i(77692);
        if (!isInited()) {
            AppMethodBeat.o(77692);
            return dp;
        }
        float result = applyDimension(PX_TO_DP, dp, mMetrics);
        AppMethodBeat.o(77692);
        return result;
    }

    public static int sp2px(float sp) {
        AppMethodBeat.i(77707);
        // The sp value is returned unconverted only if the metrics cannot be initialised.
        if (!isInited()) {
            AppMethodBeat.o(77707);
            return (int) sp;
        }
        // sp uses scaledDensity, which includes the user's font scale: 14 sp at scaledDensity 3.3
        // gives 46.2, truncated to 46.
        int result = (int) applyDimension(SP_TO_PX, sp, mMetrics);
        AppMethodBeat.o(77707);
        return result;
    }

}
