/*
 * Reads device and app identity: the IMEI and version name come from BaseDeviceUtil, and the
 * version code comes straight from this package's PackageInfo. Each method wraps its work in
 * AppMethodBeat.i and .o calls that share one id, and calls .o before every return.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;

public class DeviceInfoUtil {

    private static final Uri GSF_URI = Uri.parse("content://com.google.android.gsf.gservices");
    private static String cachedGsfId = null;


    /**
     * 得到设备的imei号
     */
    public static String getImei(TelephonyManager manager) {
        AppMethodBeat.i(18492);
        String imei = BaseDeviceUtil.getIMEI(manager);
        AppMethodBeat.o(18492);
        return imei;
    }

    /**
     * 得到软件版本名称
     */
    public static String getVersionName(Context context) {
        AppMethodBeat.i(18494);
        String versionName = BaseDeviceUtil.getVersionName(context);
        AppMethodBeat.o(18494);
        return versionName;
    }

    /**
     * 得到软件版本号
     */
    public static int getVersionCode(Context context) {
        AppMethodBeat.i(18496);
        // Stays 0 when the package manager cannot find this app's own package, because the
        // NameNotFoundException is swallowed.
        int versionCode = 0;
        try {
            // Flags 0 requests only the basic package info, which is enough to read versionCode.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        AppMethodBeat.o(18496);
        return versionCode;
    }

}
