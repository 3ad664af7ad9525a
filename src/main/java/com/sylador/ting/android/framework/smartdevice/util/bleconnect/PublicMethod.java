/*
 * Static helpers that supply a device id from ConfigHolder, the app's version name, and the
 * current time as epoch seconds or as a formatted local date string.
 */
package com.sylador.ting.android.framework.smartdevice.util.bleconnect;

import android.content.Context;

import com.ximalaya.ting.android.xdeviceframework.util.ConfigHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>公共方法</p>
 */
public class PublicMethod {
    public static Context context;

    public PublicMethod(){

    }



    public static String getDeviceId(Context context) {
        return ConfigHolder.getInstance().getValue(context);
    }


    /**
     * 不读取手机硬件描述，始终返回空字符串
     */

    public static String getIMEI() {
        return "";
    }

    /**
     * 获取app版本号
     */

    public static String getVersion(Context context) {

        // Any failure, such as the package not being found, is printed and turns into an empty
        // string.
        try {
            String version = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取系统当前秒级时间
     */
    public static String getSystemTimeString() {
        // Integer division drops the milliseconds, so 12345999 ms becomes "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 获取系统当前秒级时间
     */
    public static long getSystemTimelong() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取系统当前日期时间
     */
    public static String getSystemDateString() {
        Date date = new Date();
        String transformat = "yyyy-MM-dd HH:mm:ss";
        // A new formatter is created on each call; it uses the default locale and time zone, for
        // example "2024-01-05 09:03:07"-style output.
        SimpleDateFormat sf = new SimpleDateFormat(transformat);
        return sf.format(date);

    }

}
