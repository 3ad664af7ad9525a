/*
 * Converts between dp, sp and pixel sizes and reports screen size, density and status bar height
 * from one shared DisplayMetrics. The first call to isInited loads those metrics lazily from the
 * application instance through initMetrics, and every public getter either reads them or returns
 * fixed 720×1280 at density 2.0 values when loading fails. Conversions go through the private
 * applyDimension, which maps a small set of unit codes either to the platform TypedValue or to
 * local division and scaling. Each method brackets its body with AppMethodBeat.i and
 * AppMethodBeat.o using the same number on every exit path.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.sylador.ting.android.framework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DimenUtils {
    public static final float BASE_SCREEN_DENSITY = 2.0f;
    public static final float BASE_SCREEN_HEIGHT = 1280.0f;
    public static final float BASE_SCREEN_WIDH = 720.0f;
    public static final int DENSITY_HIGH = 240;
    public static final int DENSITY_LOW = 120;
    public static final int DENSITY_MEDIUM = 160;
    public static final int DENSITY_XHIGH = 320;
    private static final int DP_SCALE_H = 9;
    private static final int DP_TO_PX = 1;
    private static final int DP_TO_PX_SCALE_H = 8;
    private static final int DP_TO_PX_SCALE_W = 10;
    private static final int PX_TO_DP = 6;
    private static final int PX_TO_SP = 7;
    private static final int SP_TO_PX = 2;
    /**
     * Shared by all methods and set once by initMetrics; while it stays null, the getters fall
     * back to the base constants.
     */
    private static DisplayMetrics mMetrics;
    private static Resources mResource;
    /**
     * Computed once on first use and never refreshed; if it is first computed before metrics load,
     * the fallback values give 1280*2/(2*1280) = 1.0, and that value stays cached.
     */
    public static Float sScaleH;
    public static Float sScaleW;

    /**
     * Codes 1 and 2 match TypedValue.COMPLEX_UNIT_DIP and COMPLEX_UNIT_SP, so the platform
     * converts them directly; the other codes are handled locally, and an unknown code yields 0.
     */
    private static float applyDimension(int unit, float value, DisplayMetrics metrics) {
        AppMethodBeat.i(33115);
        if (unit == DP_TO_PX || unit == SP_TO_PX) {
            float applyDimension = TypedValue.applyDimension(unit, value, metrics);
            AppMethodBeat.o(33115);
            return applyDimension;
        }
        float result;
        switch (unit) {
            case PX_TO_DP:
                result = value / metrics.density;
                AppMethodBeat.o(33115);
                return result;
            case PX_TO_SP:
                result = value / metrics.scaledDensity;
                AppMethodBeat.o(33115);
                return result;
            // Scales the dp value by the height factor before converting, so a layout designed at
            // the 640dp base height grows or shrinks with the screen.
            case DP_TO_PX_SCALE_H:
                result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value * getScaleFactorH(), metrics);
                AppMethodBeat.o(33115);
                return result;
            case DP_SCALE_H:
                result = value * getScaleFactorH();
                AppMethodBeat.o(33115);
                return result;
            case DP_TO_PX_SCALE_W:
                result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value * getScaleFactorW(), metrics);
                AppMethodBeat.o(33115);
                return result;
            default:
                AppMethodBeat.o(33115);
                return 0.0f;
        }
    }

    /**
     * The cast truncates toward zero: 10dp at density 2.75 gives 27.5, which becomes 27. Without
     * metrics, the dp value is returned as if it were already pixels.
     */
    public static int dp2px(float dpValue) {
        AppMethodBeat.i(33116);
        if (!isInited()) {
            AppMethodBeat.o(33116);
            return (int) dpValue;
        }
        int result = (int) applyDimension(DP_TO_PX, dpValue, mMetrics);
        AppMethodBeat.o(33116);
        return result;
    }

    /**
     * Reads mMetrics directly without calling isInited, so metrics must already be loaded;
     * getStatusBarHeight2 returns 0 when the lookup fails.
     */
    public static int getContentHeight2(Context context) {
        AppMethodBeat.i(33153);
        int contentHeight = mMetrics.heightPixels - getStatusBarHeight2();
        AppMethodBeat.o(33153);
        return contentHeight;
    }

    public static float getDensity() {
        AppMethodBeat.i(33132);
        if (!isInited()) {
            AppMethodBeat.o(33132);
            return BASE_SCREEN_DENSITY;
        }
        float density = mMetrics.density;
        AppMethodBeat.o(33132);
        return density;
    }

    /**
     * Screen height in dp divided by the 640dp base: 1920px at density 3 gives 1920*2/(3*1280) =
     * 1.0, while 2400px at density 2.5 gives 4800/3200 = 1.5.
     */
    public static float getScaleFactorH() {
        AppMethodBeat.i(33127);
        if (sScaleH == null) {
            sScaleH = Float.valueOf((((float) getScreenHeight()) * BASE_SCREEN_DENSITY) / (getDensity() * BASE_SCREEN_HEIGHT));
        }
        float floatValue = sScaleH.floatValue();
        AppMethodBeat.o(33127);
        return floatValue;
    }

    /**
     * Same pattern against a 360dp base width: 1080px at density 3 gives 2160/2160 = 1.0.
     */
    public static float getScaleFactorW() {
        AppMethodBeat.i(33125);
        if (sScaleW == null) {
            sScaleW = Float.valueOf((((float) getScreenWidth()) * BASE_SCREEN_DENSITY) / (getDensity() * BASE_SCREEN_WIDH));
        }
        float floatValue = sScaleW.floatValue();
        AppMethodBeat.o(33125);
        return floatValue;
    }

    public static int getScreenHeight() {
        AppMethodBeat.i(33130);
        if (!isInited()) {
            AppMethodBeat.o(33130);
            return 1280;
        }
        int screenHeight = mMetrics.heightPixels;
        AppMethodBeat.o(33130);
        return screenHeight;
    }

    public static int getScreenWidth() {
        AppMethodBeat.i(33129);
        if (!isInited()) {
            AppMethodBeat.o(33129);
            return 720;
        }
        int screenWidth = mMetrics.widthPixels;
        AppMethodBeat.o(33129);
        return screenWidth;
    }

    public static int getStatusBarHeight2() {
        AppMethodBeat.i(33146);
        int statusBarHeight = 0;
        try {
            // Reads the status bar height id from the hidden internal dimension resources
            Class cls = Class.forName("com.android.internal.R$dimen");
            Object newInstance = cls.newInstance();
            // Any failure, including a null mResource, throws inside the try block and leaves the
            // height at 0.
            int statusBarHeightId = Integer.parseInt(cls.getField("status_bar_height").get(newInstance).toString());
            statusBarHeight = mResource.getDimensionPixelSize(statusBarHeightId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(33146);
        return statusBarHeight;
    }

    public static int getWindowHeight() {
        AppMethodBeat.i(33142);
        if (!isInited()) {
            AppMethodBeat.o(33142);
            return 1280;
        }
        int windowHeight = mMetrics.heightPixels;
        AppMethodBeat.o(33142);
        return windowHeight;
    }

    public static int getWindowWidth() {
        AppMethodBeat.i(33139);
        if (!isInited()) {
            AppMethodBeat.o(33139);
            return 720;
        }
        int windowWidth = mMetrics.widthPixels;
        AppMethodBeat.o(33139);
        return windowWidth;
    }

    /**
     * The synchronized method and the inner block lock the same class monitor, so the inner lock
     * only re-enters it. Only the first successful call stores metrics; later calls return true
     * without reading the new context.
     */
    public static synchronized boolean initMetrics(Context context) {
        boolean result = true;
        synchronized (DimenUtils.class) {
            AppMethodBeat.i(33166);
            if (mMetrics == null) {
                if (context == null) {
                    AppMethodBeat.o(33166);
                    result = false;
                } else {
                    // mResource stays set even if getDisplayMetrics returns null, but the result
                    // is still false.
                    mResource = context.getResources();
                    if (mResource == null) {
                        AppMethodBeat.o(33166);
                        result = false;
                    } else {
                        mMetrics = mResource.getDisplayMetrics();
                        if (mMetrics != null) {
                            AppMethodBeat.o(33166);
                        } else {
                            AppMethodBeat.o(33166);
                            result = false;
                        }
                    }
                }
            } else {
                AppMethodBeat.o(33166);
            }
        }
        return result;
    }

    public static boolean isInited() {
        AppMethodBeat.i(33159);
        if (mMetrics == null) {
            // Loading happens lazily on first query, so no explicit initialization call is
            // required once the application instance exists.
            initMetrics(BaseApplication.mAppInstance);
        }
        AppMethodBeat.o(33159);
        return mMetrics != null;
    }

    /**
     * The result keeps its fractional dp.
     */
    public static float px2dp(float pxValue) {
        AppMethodBeat.i(33123);
        if (!isInited()) {
            AppMethodBeat.o(33123);
            return pxValue;
        }
        float applyDimension = applyDimension(PX_TO_DP, pxValue, mMetrics);
        AppMethodBeat.o(33123);
        return applyDimension;
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, so the result can differ from
     * dp2px for the same number; the cast truncates the fraction.
     */
    public static int sp2px(float spValue) {
        AppMethodBeat.i(33151);
        if (!isInited()) {
            AppMethodBeat.o(33151);
            return (int) spValue;
        }
        int applyDimension = (int) applyDimension(SP_TO_PX, spValue, mMetrics);
        AppMethodBeat.o(33151);
        return applyDimension;
    }
}
