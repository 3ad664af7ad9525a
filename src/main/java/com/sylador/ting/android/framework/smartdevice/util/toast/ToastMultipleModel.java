/*
 * Plain data holder for one prompt: text, which defaults to empty, type, duration and option.
 */
package com.sylador.ting.android.framework.smartdevice.util.toast;

/**
 * 功能：可连续显示的吐司提示model
 */
public class ToastMultipleModel {
	public CharSequence toastText = "";
	public int toastType;
	public int duration;
	public ToastOption option;
}
