/*
 * Controls an activity window's status bar: makes it transparent, switches its icons to dark mode,
 * and measures its height to pad views beneath it. Dark mode is tried through up to three routes
 * in order: a reflective path gated by isMiui, reflection on WindowManager.LayoutParams fields,
 * then the platform light-status-bar flag. setStatusBarDarkMode reports which route took as 1, 2
 * or 3, or 0 for none, and applyStatusBarMode takes that code to re-enable dark mode the same way
 * without probing again.
 */
package app.support;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.sdk.orion.ui.baselibrary.utils.SystemProperties;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBar {
    /**
     * 0 means not yet known; getStatusBarHeight stores the first positive value found.
     */
    private static int statusBarHeight;

    @TargetApi(19)
    public static boolean makeTransparent(Activity act) {
        AppMethodBeat.i(3983);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = act.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lays content out beneath the status bar so the transparent bar shows the window
            // behind it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor has an effect only while this flag is set; color 0 is fully
            // transparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            AppMethodBeat.o(3983);
            return true;
        } else if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and 20, the translucent-status flag is used instead of a color.
            act.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            AppMethodBeat.o(3983);
            return true;
        }
        AppMethodBeat.o(3983);
        return false;
    }

    public static boolean setMiuiStatusBarDarkMode(Window window, boolean darkMode) {
        AppMethodBeat.i(4008);
        if (!isMiui()) {
            AppMethodBeat.o(4008);
            return false;
        }

        if (Build.VERSION.SDK_INT < 23 && window != null) {
            boolean ret = true;
            if (window != null) {
                Class<? extends Window> clazz = window.getClass();
                try {
                    Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    int darkModeFlag = field.getInt(layoutParams);
                    Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                    // setExtraFlags takes a value and a mask: dark sets the flag bits, light
                    // writes 0 to the same bits, and other extra flags are left alone.
                    if (darkMode) {
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                    } else {
                        extraFlagField.invoke(window, 0, darkModeFlag);
                    }
                } catch (Exception e) {
                    // Any missing class, field or method ends here and reports false, so the
                    // caller moves on to its next route.
                    ret = false;
                }
            } else {
                ret = false;
            }
            AppMethodBeat.o(4008);
            return ret;
        } else {
            if (darkMode) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // This replaces all other visibility flags with the light-status-bar flag alone,
                // which draws dark icons. The light branch below clears only that one bit.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                int visibility = window.getDecorView().getSystemUiVisibility();
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(visibility);
            }
        }
        AppMethodBeat.o(4008);
        // The API 23+ branch also ends here with false even after changing flags, so
        // setStatusBarDarkMode still goes on to its later routes.
        return false;
    }

    private static boolean isFlymeBuild() {
        AppMethodBeat.i(4004);
        // From API 28 on, the display id is not checked and the result is false.
        if (Build.VERSION.SDK_INT >= 28) {
            AppMethodBeat.o(4004);
            return false;
        }

        boolean result = false;
        String displayId = SystemProperties.get("ro.build.display.id", "UNKNOWN");
        // Matches only this exact display id; any other value, or the UNKNOWN default when the
        // property is absent, gives false.
        if (!TextUtils.isEmpty(displayId) && "Flyme 6.2.0.0A".equals(displayId)) {
            result = true;
        }
        AppMethodBeat.o(4004);
        return result;
    }

    public static int setStatusBarDarkMode(Activity act, boolean dark) {
        AppMethodBeat.i(3986);
        int ret = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            // The first route that reports success fixes the return code, and the later routes
            // aren't tried.
            if (setMiuiStatusBarDarkMode(act.getWindow(), dark)) {
                ret = 1;
            } else if (setMeizuStatusBarDarkMode(act.getWindow(), dark)) {
                ret = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                if (dark) {
                    // Dark sets layout-fullscreen plus light-status-bar. Light resets visibility
                    // to 0, clearing every flag, including a layout-fullscreen set earlier by
                    // makeTransparent.
                    act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    act.getWindow().getDecorView().setSystemUiVisibility(0);
                }
                ret = 3;
            }
        }
        AppMethodBeat.o(3986);
        return ret;
    }

    public static void applyStatusBarMode(Activity act, int statusBarMode) {
        AppMethodBeat.i(3996);
        // Only re-applies dark mode; 0 or any other value does nothing.
        if (statusBarMode == 1) {
            setMiuiStatusBarDarkMode(act.getWindow(), true);
        } else if (statusBarMode == 2) {
            setMeizuStatusBarDarkMode(act.getWindow(), true);
        } else if (statusBarMode == 3) {
            act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        AppMethodBeat.o(3996);
    }

    public static boolean isMiui() {
        AppMethodBeat.i(4018);
        try {
            BuildProp prop = BuildProp.load();
            String codeName = prop.getProperty("ro.miui.ui.version.code", null);
            String versionName = prop.getProperty("ro.miui.ui.version.name", null);
            String storage = prop.getProperty("ro.miui.internal.storage", null);
            boolean result;
            // Any one of the three properties being non-empty is enough; an unreadable build.prop
            // gives false.
            if (!TextUtils.isEmpty(codeName) || !TextUtils.isEmpty(versionName) || !TextUtils.isEmpty(storage)) {
                result = true;
            } else {
                result = false;
            }
            AppMethodBeat.o(4018);
            return result;
        } catch (IOException e) {
            AppMethodBeat.o(4018);
            return false;
        }
    }

    public static boolean setMeizuStatusBarDarkMode(Window window, boolean darkMode) {
        AppMethodBeat.i(4002);
        if (window != null) {
            boolean notMeizu = !isFlymeBuild();
            // Skipped only when isFlymeBuild is true and dark mode is requested; light mode always
            // attempts the write.
            if (notMeizu || !darkMode) {
                try {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    Field darkFlagField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlagField.setAccessible(true);
                    meizuFlagsField.setAccessible(true);
                    // The dark flag field is static, so it is read with a null target; meizuFlags
                    // is an instance field of this window's attributes.
                    int darkFlag = darkFlagField.getInt(null);
                    int meizuFlags = meizuFlagsField.getInt(attributes);
                    // With, say, darkFlag 8 and meizuFlags 1, dark mode writes 9 and light mode
                    // writes back 1, leaving other bits as they were.
                    if (darkMode) {
                        meizuFlags |= darkFlag;
                    } else {
                        meizuFlags &= ~darkFlag;
                    }

                    meizuFlagsField.setInt(attributes, meizuFlags);
                    // The changed attributes take effect only when handed back to the window here.
                    window.setAttributes(attributes);
                    boolean success = true;
                    AppMethodBeat.o(4002);
                    return success;
                } catch (Exception e) {
                }
            }
        }

        AppMethodBeat.o(4002);
        return false;
    }

    /**
     * Cached once the value is positive. A lookup that yields 0 falls back to reflection, then to 50.
     */
    public static int getStatusBarHeight() {
        AppMethodBeat.i(4012);
        if (statusBarHeight > 0) {
            AppMethodBeat.o(4012);
            return statusBarHeight;
        } else {
            Context context = SmartHomeSdk.getInstance().getContext();

            try {
                // Looks up the framework's own status_bar_height dimension by name; an identifier
                // of 0 means it was not found.
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (identifier > 0) {
                    statusBarHeight = context.getResources().getDimensionPixelSize(identifier);
                }

                if (statusBarHeight <= 0) {
                    Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                    Object dimenInstance = dimenClass.newInstance();
                    Field field = dimenClass.getField("status_bar_height");
                    int resourceId = Integer.parseInt(field.get(dimenInstance).toString());
                    statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (statusBarHeight <= 0) {
                // The 50 px fallback is positive, so it is cached too and later calls won't retry
                // the lookups.
                statusBarHeight = 50;
            }

            int height = statusBarHeight;
            AppMethodBeat.o(4012);
            return height;
        }
    }

    public static void applyStatusBarPadding(View v) {
        AppMethodBeat.i(4015);
        // Adds to the current top padding, so each call stacks another status-bar height: with top
        // padding 10 and height 63, one call gives 73 and a second gives 136.
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + getStatusBarHeight(), v.getPaddingRight(), v.getPaddingBottom());
        AppMethodBeat.o(4015);
    }
}
