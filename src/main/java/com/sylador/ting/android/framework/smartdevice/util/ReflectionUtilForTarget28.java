/*
 * Looks up the runtime's setHiddenApiExemptions method once, at class load, and offers calls that
 * pass signature prefixes to it. The static initializer fills mVmRuntime and
 * mSetHiddenApiExemptions only on SDK 28 or newer. The exempt methods return false whenever either
 * field is null or the call throws, and unseal turns that outcome into 0 or ERROR_EXEMPT_FAILED.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.content.Context;
import android.os.Build;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Method;

/**
 * 在sdk target 28下反射影藏的api
 */
public class ReflectionUtilForTarget28 {

    private static Method mSetHiddenApiExemptions;
    private static Object mVmRuntime;

    private final static int ERROR_EXEMPT_FAILED = -21;

    static {
        AppMethodBeat.i(34067);
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                // forName and getDeclaredMethod are themselves obtained as Method objects and
                // called through invoke to locate VMRuntime and its two methods. Any Throwable is
                // printed and leaves both fields null.
                Method forName = Class.class.getDeclaredMethod("forName", String.class);
                Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);

                Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
                Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
                mSetHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions", new Class[]{String[].class});
                mVmRuntime = getRuntime.invoke(null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(34067);
    }

    public static boolean exempt(String signature) {
        AppMethodBeat.i(34059);
        // Wraps the single signature in an array so that the varargs overload does the work.
        boolean exempt = exempt(new String[]{signature});
        AppMethodBeat.o(34059);
        return exempt;
    }

    public static boolean exemptAll() {
        AppMethodBeat.i(34062);
        // Sends a one-element array holding "L" down the same varargs path as exempt.
        boolean exemptAll = exempt(new String[]{"L"});
        AppMethodBeat.o(34062);
        return exemptAll;
    }

    public static boolean exempt(String... signatures) {
        AppMethodBeat.i(34061);
        if (mVmRuntime == null || mSetHiddenApiExemptions == null) {
            AppMethodBeat.o(34061);
            return false;
        }

        try {
            // Wrapping the array in an Object[] makes invoke pass it as one String[] argument
            // instead of spreading its elements as separate arguments.
            mSetHiddenApiExemptions.invoke(mVmRuntime, new Object[]{signatures});
        } catch (Throwable e) {
            AppMethodBeat.o(34061);
            return false;
        }

        AppMethodBeat.o(34061);
        return true;
    }

    /*
     * @return
     *  0: success
     *  -21: exempt failed
     */
    public static int unseal(Context context) {
        AppMethodBeat.i(34055);
        // Below API 28, 0 is returned with no reflective call, which matches the static
        // initializer resolving the method only on 28 or newer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            AppMethodBeat.o(34055);
            return 0;
        }

        if (exemptAll()) {
            AppMethodBeat.o(34055);
            return 0;
        }

        AppMethodBeat.o(34055);
        return ERROR_EXEMPT_FAILED;
    }
}
