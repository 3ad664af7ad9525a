/*
 * Device-type codes that PowerErrorDialog compares against to pick its step layout and numbering.
 */
package com.sylador.ting.android.smartdevice.bleconnect.dialog;

public class NanoConstants {
    /**
     * 其他
     */
    public static final int TYPE_NANO_NORMAL = 0;
    /**
     * 带电池音箱
     */
    public static final int TYPE_NANO_BATTERY = 1;
}
