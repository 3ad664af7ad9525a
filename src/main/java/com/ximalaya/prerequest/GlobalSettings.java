/*
 * Holds two process-wide static settings, an enabled flag and a tag string.
 */
package com.ximalaya.prerequest;

public class GlobalSettings {
    public  static boolean enabled;
    public static String tag;
}
