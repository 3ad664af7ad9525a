/*
 * Holds a label resource id and a click listener for a toast action.
 */
package com.ximalaya.ting.android.xdeviceframework.util.toast;

import android.view.View;

public class ToastAction {
	public int labelRes;
	public View.OnClickListener clickListener;
}
