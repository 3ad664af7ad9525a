/*
 * Converts design units to pixels and scales sizes against a 360 by 640 dp layout. Metrics load
 * lazily: accessors call ensureInitialized, which reads DisplayMetrics from the application
 * instance on first use, and the width and height ratios are computed once, then cached in public
 * static fields. Conversions go through convertDimension, keyed by a unit code.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 注意{@link ScreenUtils#getScreenHeight()} 和 {@link ScreenUtils#getScreenWidth()} 受屏幕方向的影响，获取到的值可能互换了
 */
public class ScreenUtils {

    // 像素比率  宽？高？
    public static Float widthRatio;
    /**
     * Both ratios stay null until getHeightRatio or getWidthRatio first computes them, and keep
     * that value after.
     */
    public static Float heightRatio;

    private static Resources resources;
    private static DisplayMetrics displayMetrics;

    /**
     * Codes 1 and 2 are the standard dp and sp to pixel conversions; 6 and 7 divide by density or
     * scaledDensity; 8 to 10 apply a screen ratio; any other code gives 0.
     */
    private static float convertDimension(int unit, float value, DisplayMetrics metrics) {
        AppMethodBeat.i(126543);
        float dimension;
        switch (unit) {
            case 1/* dp */:
            case 2/* sp */:
                dimension = TypedValue.applyDimension(unit, value, metrics);
                break;

            // Pixels back to dp, e.g. 300 at density 3 gives 100.
            case 6/* dip */:
                /* xx / density */
                dimension = value / metrics.density;
                break;
            case 7/* dsp */:
                /* xx / scaledDensity */
                dimension = value / metrics.scaledDensity;
                break;

            // 100 at a height ratio of 1.2 becomes 120 dp, then pixels at the current density.
            case 8/* ydp */:
                /* height适配 */
                dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value * getHeightRatio(), metrics);
                break;
            // Ratio only, with no density step: 100 at ratio 1.2 gives 120.
            case 9/* ydip */:
                /* height适配 */
                dimension = value * getHeightRatio();
                break;
            case 10/* xdp */:
                /* width适配 */
                dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value * getWidthRatio(), metrics);
                break;

            default:
                dimension = 0;
                break;
        }
        AppMethodBeat.o(126543);
        return dimension;
    }

    public static float getHeightRatio() {
        AppMethodBeat.i(126547);
        if (heightRatio == null) {
            // Screen height in dp over 640 dp: 1920 px at density 3 gives 1920*2/(3*1280) = 1.0.
            heightRatio = getScreenHeight() * 2.0f / (getDensity() * 1280.0f);
        }
        float floatValue = heightRatio;
        AppMethodBeat.o(126547);
        return floatValue;
    }

    public static float getWidthRatio() {
        AppMethodBeat.i(126546);
        if (widthRatio == null) {
            // Width in dp over 360 dp: 1080 px at density 3 gives 2160/2160 = 1.0; being cached,
            // it keeps the orientation active at the first call.
            widthRatio = getScreenWidth() * 2.0f / (getDensity() * 720.0f);
        }
        float floatValue = widthRatio;
        AppMethodBeat.o(126546);
        return floatValue;
    }

    public static int getScreenHeight() {
        int height = 1280;
        AppMethodBeat.i(126549);
        if (!ensureInitialized()) {
            AppMethodBeat.o(126549);
        } else {
            height = displayMetrics.heightPixels;
            AppMethodBeat.o(126549);
        }
        return height;
    }

    public static int getScreenWidth() {
        int width = 720;
        AppMethodBeat.i(126548);
        if (!ensureInitialized()) {
            AppMethodBeat.o(126548);
        } else {
            width = displayMetrics.widthPixels;
            AppMethodBeat.o(126548);
        }
        return width;
    }

    public static boolean ensureInitialized() {
        AppMethodBeat.i(126557);
        // Calls init with the application instance only while no metrics are stored, and returns
        // true in every case.
        if ((displayMetrics != null ? 1 : 0) == 0) {
            init(SpeakerApp.mAppInstance);
        }
        AppMethodBeat.o(126557);
        return true;
    }

    public static float getDensity() {
        float density = 2.0f;
        AppMethodBeat.i(126550);
        if (!ensureInitialized()) {
            AppMethodBeat.o(126550);
        } else {
            density = displayMetrics.density;
            AppMethodBeat.o(126550);
        }
        return density;
    }

    /**
     * dp转化px
     *
     * @param dpCount (d i p)
     */
    public static int dpToPx(float dpCount) {
        AppMethodBeat.i(126544);
        if (!ensureInitialized()) {
            int i = (int) dpCount;
            AppMethodBeat.o(126544);
            return i;
        }
        // Unit 1 is dp, so 10 dp at density 2.5 gives 25 px; the cast truncates, so 10.5 dp
        // (26.25) gives 26.
        int convertDimension = (int) convertDimension(1, dpCount, displayMetrics);
        AppMethodBeat.o(126544);
        return convertDimension;
    }

    /**
     * Stores resources and metrics once; later calls return true at once, while a null context or
     * null resources leaves the state unset and returns false.
     */
    public static synchronized boolean init(Context context) {
        boolean initialized = false;
        synchronized (ScreenUtils.class) {
            AppMethodBeat.i(126558);
            if (displayMetrics != null) {
                AppMethodBeat.o(126558);
                initialized = true;
            } else if (context == null) {
                AppMethodBeat.o(126558);
            } else {
                resources = context.getResources();
                if (resources == null) {
                    AppMethodBeat.o(126558);
                } else {
                    displayMetrics = resources.getDisplayMetrics();
                    if (displayMetrics != null) {
                        initialized = true;
                    }
                    AppMethodBeat.o(126558);
                }
            }
        }
        return initialized;
    }
}
