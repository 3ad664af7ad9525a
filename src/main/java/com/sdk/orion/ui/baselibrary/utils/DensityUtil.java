/*
 * Converts sizes between dp or sp and pixels using the display metrics of the given Context. Each
 * method adds 0.5 before truncating to int, which rounds positive values to the nearest pixel.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DensityUtil {
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		AppMethodBeat.i(77555);
		final float scale = context.getResources().getDisplayMetrics().density;
		// For example, density 2.75 and 10dp give 27.5 + 0.5 = 28.0, so the result is 28.
		int result = (int) (dpValue * scale + 0.5f);
		AppMethodBeat.o(77555);
		return result;
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		AppMethodBeat.i(77556);
		final float scale = context.getResources().getDisplayMetrics().density;
		int result = (int) (pxValue / scale + 0.5f);
		AppMethodBeat.o(77556);
		return result;
	}

	/**
	 * 将px值转换为sp值，保证文字大小不变
	 */
	public static int px2sp(Context context, float pxValue) {
		AppMethodBeat.i(77557);
		// scaledDensity includes the user's font-size setting, so sp conversions change when that
		// setting changes.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		int result = (int) (pxValue / fontScale + 0.5f);
		AppMethodBeat.o(77557);
		return result;
	}

	/**
	 * 将sp值转换为px值，保证文字大小不变
	 */
	public static int sp2px(Context context, float spValue) {
		AppMethodBeat.i(77559);
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		int result = (int) (spValue * fontScale + 0.5f);
		AppMethodBeat.o(77559);
		return result;
	}
}
