/*
 * Converts between dp, sp and pixels using the display metrics of the SDK's application context.
 * It also scales dp values by how far the screen departs from a 720x1280 design at density 2. Each
 * getter goes through isInited, which keeps calling initMetrics with the SDK context until a
 * DisplayMetrics is obtained. Until then the getters fall back to 720, 1280 and 2. Scale factors
 * are computed once and cached in public static fields.
 */
package com.cmcm.xiaobao.phone.commons.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;

import java.lang.reflect.Field;

public class DimenUtils {

    /**
     * Codes 1 and 2 equal TypedValue.COMPLEX_UNIT_DIP and COMPLEX_UNIT_SP, so applyDimension
     * passes them straight to TypedValue; the other codes are handled only by its own cases.
     */
    private static final int DP_TO_PX = 1;
    private static final int SP_TO_PX = 2;
    private static final int DP_TO_PX_SCALE_W = 10;
    private static final int DP_TO_PX_SCALE_H = 8;
    private static final int DP_SCALE_H = 9;
    private static final int PX_TO_DP = 6;
    private static final int PX_TO_SP = 7;

    public static final int DENSITY_LOW = 120;
    public static final int DENSITY_MEDIUM = 160;
    public static final int DENSITY_HIGH = 240;
    public static final int DENSITY_XHIGH = 320;

    public static final float BASE_SCREEN_WIDH = 720;
    public static final float BASE_SCREEN_HEIGHT = 1280;
    public static final float BASE_SCREEN_DENSITY = 2;

    private static DisplayMetrics mMetrics = null;
    private static Resources mResource = null;
    public static Float sScaleW;
    public static Float sScaleH;

    /**
     * 根据审美调整后的像素比例
     */
    private static float applyDimension(int unit, float value,
                                        DisplayMetrics metrics) {
        // A unit code without a case leaves the result at 0.
        float result = 0;
        switch (unit) {
            case DP_TO_PX:
            case SP_TO_PX:
                result = TypedValue.applyDimension(unit, value, metrics);
                break;
            case DP_TO_PX_SCALE_W:
                result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        value * getScaleFactorW(), metrics);
                break;
            case DP_TO_PX_SCALE_H:
                result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        value * getScaleFactorH(), metrics);
                break;
            case PX_TO_DP:
                result = value / metrics.density;
                break;
            case PX_TO_SP:
                result = value / metrics.scaledDensity;
                break;
            case DP_SCALE_H:
                // Unlike the other scaled case, this returns the scaled value in dp, not pixels.
                result = value * getScaleFactorH();
                break;
            default:
                break;
        }
        return result;
    }

    public static int dp2px(float dp) {
        // The cast truncates: 1.5 dp at density 3 gives 4.5 and returns 4. Without metrics the dp
        // value itself is returned, truncated.
        return (int) (isInited() ? applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, mMetrics) : dp);
    }

    public static float px2dp(float px) {
        return (isInited() ? applyDimension(PX_TO_DP,
                px, mMetrics) : px);
    }

    public static int sp2px(float sp) {
        // Returns sp truncated only if the metrics cannot be initialised.
        return (int) (!isInited() ? sp : applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp, mMetrics));
    }

    /**
     * 当前屏幕分辨率相对于标准分辨率的缩放率，用于对每个View的尺寸进行调整，可以最大限度的保证View的尺寸以设计尺寸最为模板进行还原
     */
    public static float getScaleFactorW() {
        // Cached on first call, so later calls return it even if metrics load afterwards; setting
        // sScaleW to null forces a recompute. Example: 1080 px wide at density 3 gives
        // (1080*2)/(3*720) = 1.0.
        if (sScaleW == null)
            sScaleW = (getScreenWidth() * BASE_SCREEN_DENSITY)
                    / (getDensity() * BASE_SCREEN_WIDH);
        return sScaleW;
    }

    /**
     * 当前屏幕分辨率相对于标准分辨率的缩放率，用于对每个View的尺寸进行调整，可以最大限度的保证View的尺寸以设计尺寸最为模板进行还原
     */
    public static float getScaleFactorH() {
        // Same caching as the width factor; 1920 px high at density 3 gives (1920*2)/(3*1280) =
        // 1.0.
        if (sScaleH == null)
            sScaleH = (getScreenHeight() * BASE_SCREEN_DENSITY)
                    / (getDensity() * BASE_SCREEN_HEIGHT);
        return sScaleH;
    }

    public static int getScreenWidth() {
        // The fallbacks equal the base design size and density, so without metrics both scale
        // factors come out at exactly 1.
        return isInited() ? mMetrics.widthPixels : 720;
    }

    public static int getScreenHeight() {
        return isInited() ? mMetrics.heightPixels : 1280;
    }

    // densityDpi = 240 density = 1.5;
    // densityDpi = 160 density = 1;

    public static float getDensity() {
        return isInited() ? mMetrics.density : 2;
    }

    public static int getWindowWidth() {
        return isInited() ? mMetrics.widthPixels : 720;
    }

    public static int getWindowHeight() {
        return isInited() ? mMetrics.heightPixels : 1280;
    }

    public static int getStatusBarHeight2() {
        int height = 0;
        Class<?> c = null;
        Object dimenInstance = null;
        Field field = null;
        int x = 0;
        int sbar = 0;
        try {
            // Reads the status bar height resource id by reflection from the platform's internal
            // dimen class and resolves it through mResource. Any failure yields 0, including
            // mResource still being null because initMetrics never succeeded.
            c = Class.forName("com.android.internal.R$dimen");
            dimenInstance = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(dimenInstance).toString());
            sbar = mResource.getDimensionPixelSize(x);
            height = sbar;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    public static int getContentHeight2(Context context) {
        // The context argument is not used.
        return getScreenHeight() - getStatusBarHeight2();
    }

    public static boolean isInited() {
        if (mMetrics == null) {
            // Retried on every call while mMetrics is null, so a context that becomes available
            // later still initialises the metrics.
            initMetrics(SmartHomeSDK.getInstance().getAppContext());
        }
        return mMetrics != null;
    }

    public static synchronized boolean initMetrics(Context context) {
        // Once metrics are loaded the context is ignored and true is returned; mResource can stay
        // set even when getDisplayMetrics yields null.
        if (mMetrics == null) {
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
        }
        return true;
    }

}
