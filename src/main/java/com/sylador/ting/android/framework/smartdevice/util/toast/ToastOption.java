/*
 * Per-prompt settings: a text gravity defaulting to -1 and an optional click listener.
 */
package com.sylador.ting.android.framework.smartdevice.util.toast;

import android.view.View;

/**
 * 功能：支持自定义吐司的属性配置
 */
public class ToastOption {
	public int textGravity = -1;
	public View.OnClickListener clickListener;
}
