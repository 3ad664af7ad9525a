package com.sylador.ting.android.smartdevice.util;

import com.sylador.ting.android.framework.BaseApplication;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;

/** This phone's id for the story machine's cloud requests, and which BLE names are story machines. */
public final class XYDeviceUtils {
    /** Name start of the story machines' advertisements, as the device list shows them (the scan is also filtered by their service). */
    private static final String KID_NAME_PREFIX = "XMKD";

    private XYDeviceUtils() {
    }

    public static String getDeviceId() {
        return BaseDeviceUtil.getDeviceId(BaseApplication.mAppInstance);
    }

    public static boolean isKidName(String name) {
        return name != null && name.toUpperCase(java.util.Locale.ROOT).startsWith(KID_NAME_PREFIX);
    }
}
