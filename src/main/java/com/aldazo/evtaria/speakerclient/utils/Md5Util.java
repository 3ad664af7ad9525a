package com.aldazo.evtaria.speakerclient.utils;

/** The app's name for the SDK's MD5 helper, with the lower-case spelling of MD5(byte[]) some callers use. */
public class Md5Util extends com.sdk.orion.utils.Md5Util {
    public static String md5(byte[] b) {
        return MD5(b);
    }
}
