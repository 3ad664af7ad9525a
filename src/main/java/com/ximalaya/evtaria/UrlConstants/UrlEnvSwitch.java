/*
 * Holds static switches shared across the process: an enabled flag, a URL mode number that starts
 * at 1, and a tablet-device flag.
 */
package com.ximalaya.evtaria.UrlConstants;

public class UrlEnvSwitch {
    public static boolean enabled = false;
    public static int urlMode = 1;
    public static boolean isTabletDevice = false;

    // Selects URL mode 1 when enabled, otherwise mode 4.
    public static void setUrlMode(boolean enabled) {
        // The parameter shadows the static enabled field, so this method changes only urlMode and
        // leaves enabled as it was.
        if (enabled) {
            urlMode = 1;
        } else {
            urlMode = 4;
        }
    }
}
