package com.sdk.orion.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;

import com.sdk.orion.orion.OrionClient;

/**
 * Device and time values the requests carry, and dialling a number.
 */
public class PublicMethod {

    public static String getSystemTimeString() {
        return Long.toString(getSystemTimelong() / 1000);
    }

    public static long getSystemTimelong() {
        return System.currentTimeMillis();
    }

    /**
     * The Android id of this phone, "" before OrionClient has a context.
     */
    public static String getDeviceId() {
        Context context = OrionClient.getOrionContext();
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The IMEI is not readable by apps since Android 10: the device id stands in for it.
     */
    public static String getIMEI() {
        return getDeviceId();
    }

    public static String getVersion(Context context) {
        if (context == null) return "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static void call(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(number.startsWith("tel:") ? number : "tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
