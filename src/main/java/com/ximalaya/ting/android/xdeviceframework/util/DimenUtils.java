/*
 * Converts between pixels, dp and sp and scales sizes against a 720×1280 reference screen, using
 * display metrics read once from the application context. Most public methods go through isInited,
 * which lazily calls initMetrics; while no metrics can be obtained they return fixed fallbacks
 * (720, 1280, density 2.0) or the input value unchanged. All conversions funnel through the
 * private applyDimension. It dispatches on class-private unit codes, and the width and height
 * scale factors are computed once and cached in static fields.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ximalaya.ting.android.xdeviceframework.BaseApplication;

import java.lang.reflect.Field;

public class DimenUtils {

    /**
     * Fallback density used by getDensity before metrics exist; with the 720 px base width it
     * gives a 360 dp reference width.
     */
    public static final float BASE_SCREEN_DENSITY = 2.0f;
    public static final int DENSITY_HIGH = 240;
    public static final int DENSITY_LOW = 120;
    public static final int DENSITY_MEDIUM = 160;
    public static final int DENSITY_XHIGH = 320;

    // px to dp / sp
    private static final int PX_TO_DP = 6;
    /**
     * Codes 1 and 2 are handed straight to TypedValue.applyDimension, where they match
     * COMPLEX_UNIT_DIP and COMPLEX_UNIT_SP; every other code is resolved inside the switch without
     * reaching TypedValue with that code.
     */
    private static final int PX_TO_SP = 7;
    // convert single dp value to px
    private static final int DP_TO_PX = 1;
    // convert single sp value to px
    private static final int SP_TO_PX = 2;
    // scale dp to 720p or 1280p
    private static final int DP_TO_PX_SCALE_W = 10;
    private static final int DP_TO_PX_SCALE_H = 8;
    // scale pixels to 1280p
    private static final int DP_SCALE_H = 9;

    /**
     * Set together by initMetrics and never reset; a null mMetrics is what isInited treats as "not
     * initialised".
     */
    private static DisplayMetrics mMetrics = null;
    private static Resources mResource = null;

    /**
     * An unknown unit falls through the switch and yields 0. Example for DP_TO_PX_SCALE_W: 100 dp
     * with a width factor of 1.2 becomes 120 dp, then 360 px at density 3.0.
     */
    private static float applyDimension(final int unit, final float value, final DisplayMetrics metrics) {
        float ret = 0;

        switch (unit) {
        case PX_TO_DP:
            ret = value / metrics.density;
            break;

        case PX_TO_SP:
            ret = value / metrics.scaledDensity;
            break;

        case DP_TO_PX:
        case SP_TO_PX:
            ret = TypedValue.applyDimension(unit, value, metrics);
            break;

        case DP_TO_PX_SCALE_W:
            ret = TypedValue.applyDimension(DP_TO_PX, value * getScaleFactorW(), metrics);
            break;

        case DP_TO_PX_SCALE_H:
            ret = TypedValue.applyDimension(DP_TO_PX, value * getScaleFactorH(), metrics);
            break;

        case DP_SCALE_H:
            ret = value * getScaleFactorH();
            break;
        }

        return ret;
    }

    public static final float BASE_SCREEN_WIDH = 720f;
    public static final float BASE_SCREEN_HEIGHT = 1280f;

    /**
     * Null until the first getScaleFactorW call, then kept for the life of the process unless
     * assigned from outside.
     */
    public static Float sScaleW;// 相对720p时的缩放比率
    public static Float sScaleH;// 相对1280p时的缩放比率

    /**
     * The cast truncates, so 10.5 dp at density 2.75 gives 28.875 and returns 28.
     */
    public static int dp2px(final float value) {
        return !isInited() ? (int) value : (int) applyDimension(DP_TO_PX, value, mMetrics);
    }

    public static float px2dp(final float value) {
        // Not truncated: 45 px at density 2.0 gives 22.5.
        return !isInited() ? value : applyDimension(PX_TO_DP, value, mMetrics);
    }

    /**
     * Example: a 1080 px wide screen at density 3.0 gives 2160 / 2160 = 1.0. Called before metrics
     * exist, it computes 1440 / 1440 = 1.0 from the fallbacks and caches that value.
     */
    public static float getScaleFactorW() {
        if (sScaleW == null) {
            sScaleW = (getScreenWidth() * 2.0f) / (getDensity() * BASE_SCREEN_WIDH);
        }
        return sScaleW;
    }

    /**
     * Example: 2340 px high at density 3.0 gives 4680 / 3840 = 1.21875, so heights grow by about
     * 22 percent against the 1280 px base.
     */
    public static float getScaleFactorH() {
        if (sScaleH == null) {
            sScaleH = (getScreenHeight() * 2.0f) / (getDensity() * BASE_SCREEN_HEIGHT);
        }
        return sScaleH;
    }

    public static int getScreenWidth() {
        return !isInited() ? (int) BASE_SCREEN_WIDH : mMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        return !isInited() ? (int) BASE_SCREEN_HEIGHT : mMetrics.heightPixels;
    }

    public static float getDensity() {
        return !isInited() ? BASE_SCREEN_DENSITY : mMetrics.density;
    }

    /**
     * Reads the same widthPixels as getScreenWidth, taken from the resources' display metrics.
     */
    public static int getWindowWidth() {
        return !isInited() ? (int) BASE_SCREEN_WIDH : mMetrics.widthPixels;
    }

    public static int getWindowHeight() {
        return !isInited() ? (int) BASE_SCREEN_HEIGHT : mMetrics.heightPixels;
    }

    /**
     * Reads the dimen resource id from the platform's internal R$dimen class by reflection, then
     * resolves it to pixels. Any exception is caught and gives 0, whether from the reflective
     * lookup or from mResource not being set yet.
     */
    public static int getStatusBarHeight2() {
        int statusHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            Field field = clazz.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(object).toString());
            statusHeight = mResource.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 转换sp to pixels
     */
    public static int sp2px(final float value) {
        // The value is returned unscaled only if the metrics cannot be initialised.
        return !isInited() ? (int) value : (int) applyDimension(SP_TO_PX, value, mMetrics);
    }

    /**
     * 获取屏幕高度减去通知栏高度后的内容区高度
     * @param context
     * @return
     */
    public static int getContentHeight2(Context context) {
        // If the status bar lookup fails it counts as 0, and the full screen height is returned.
        int h = getScreenHeight() - getStatusBarHeight2();
        return h;
    }

    /**
     * init resource info if needed
     */
    public static boolean isInited() {
        // Lazily initialises from the application context; false while no metrics are available.
        if (mMetrics == null) {
            initMetrics(BaseApplication.getMyApplicationContext());
        }
        return mMetrics != null;
    }

    /**
     * Synchronized so concurrent first calls assign the fields only once. Once mMetrics is set,
     * later calls return true and ignore the context. A failed step returns false and leaves
     * mMetrics null, so the next isInited call tries again.
     */
    synchronized public static boolean initMetrics(Context context) {
        if (mMetrics == null) {
            if (context == null)
                return false;
            mResource = context.getResources();
            if (mResource == null)
                return false;
            mMetrics = mResource.getDisplayMetrics();
            if (mMetrics == null)
                return false;
        }
        return true;
    }
}
