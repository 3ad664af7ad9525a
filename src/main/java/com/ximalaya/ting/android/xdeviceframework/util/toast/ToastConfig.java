/*
 * Mutable settings for one toast; text starts empty rather than null.
 */
package com.ximalaya.ting.android.xdeviceframework.util.toast;

public class ToastConfig {
    public int type;
    public CharSequence text = "";
    public int duration;

    public ToastAction action;
}
