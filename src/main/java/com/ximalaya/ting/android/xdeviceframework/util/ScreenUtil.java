/*
 * Answers screen questions for layout code, with raw sizes coming from BaseDeviceUtil. Tablet
 * detection needs both a physical diagonal of at least 6 inches and a screen layout of large or
 * bigger. Tablet landscape also needs a BaseFragmentActivity in landscape orientation.
 * setContentMargin applies equal side margins to the content view.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;

import com.ximalaya.ting.android.xdeviceframework.activity.BaseFragmentActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;

public class ScreenUtil {
	/**
	 * 获取屏幕高度
	 *
	 * @param act  context
	 */
	public static int getScreenHeight(final Activity act) {
		AppMethodBeat.i(18408);
		int screenHeight = BaseDeviceUtil.getScreenHeight(act);
		AppMethodBeat.o(18408);
		return screenHeight;
	}

	/**
	 * 判断设备尺寸，判断标准为屏幕对角线尺寸不小于6英寸
	 *
	 * @param context 上下文
	 */
	private static boolean isTabletSize(Context context) {
		AppMethodBeat.i(18412);
		if(context == null) {
			AppMethodBeat.o(18412);
			return false;
		}

		// Pixels divided by dots per inch give inches per side. Example: 1080x1920 at 400 dpi is
		// 2.7 by 4.8 inches, a diagonal of about 5.51, so it is not tablet-sized.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Compute screen size
		float screenWidth = BaseDeviceUtil.getScreenWidth(context) / dm.xdpi;
		float screenHeight = BaseDeviceUtil.getScreenHeight(context) / dm.ydpi;
		double size = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
		// Tablet devices should have a screen size of at least 6 inches
		boolean result = size >= 6;
		AppMethodBeat.o(18412);
		return result;
	}

	// 判断是否是Tablet
	public static boolean isTablet(Context context) {
		AppMethodBeat.i(18410);
		// Both checks must pass, and a null context fails both.
		boolean result = isTabletSize(context) && isLargeScreenLayout(context);
		AppMethodBeat.o(18410);
		return result;
	}

	public static int getScreenWidth(Activity act) {
		AppMethodBeat.i(18406);
		int screenWidth = BaseDeviceUtil.getScreenWidth(act);
		AppMethodBeat.o(18406);
		return screenWidth;
	}

	/**
	 * 判断屏幕布局尺寸是否为large及以上
	 */
	private static boolean isLargeScreenLayout(Context context) {
		AppMethodBeat.i(18415);
		if(context == null) {
			AppMethodBeat.o(18415);
			return false;
		}

		// Masking keeps only the size bits of screenLayout, so LARGE and XLARGE pass while SMALL
		// and NORMAL fail.
		boolean result = (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
		AppMethodBeat.o(18415);
		return result;
	}

	public static boolean isTabletLandscape(Activity activity) {
		AppMethodBeat.i(18425);
		if(activity == null) {
			AppMethodBeat.o(18425);
			return false;
		}
		Resources resources = activity.getResources();
		if(resources == null) {
			AppMethodBeat.o(18425);
			return false;
		}
		// The instanceof test comes first, so isTablet runs only for BaseFragmentActivity
		// instances.
		boolean result = activity instanceof BaseFragmentActivity
				&& isTablet(activity)
				&& resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		AppMethodBeat.o(18425);
		return result;
	}

	/**
	 * 设置页面内容两边填充
	 */
	public static void setContentMargin(Activity activity, int padding) {
		AppMethodBeat.i(18433);
		// Does nothing for a null activity or when DensityUtil2 reports content margins as
		// disabled.
		if(activity == null || DensityUtil2.isContentMarginDisabled()) {
			AppMethodBeat.o(18433);
			return;
		}
		View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		LayoutParams param = view.getLayoutParams();
		// Non-margin params are converted to MarginLayoutParams so setMargins can apply. Left and
		// right get padding, while top and bottom are forced to 0.
		MarginLayoutParams newParam = param instanceof MarginLayoutParams ? (MarginLayoutParams) param : new MarginLayoutParams(
				param);
		newParam.setMargins(padding, 0, padding, 0);
		view.setLayoutParams(newParam);
		AppMethodBeat.o(18433);
	}

	/**
	 * 获取屏幕短边尺寸
	 */
	public static int getMinScreenSize(Activity activity) {
		AppMethodBeat.i(18417);
		// Returns -1 for a null activity; otherwise it returns the shorter of width and height.
		if (activity == null) {
			AppMethodBeat.o(18417);
			return -1;
		}
		int screenSize = Math.min(getScreenWidth(activity), getScreenHeight(activity));
		AppMethodBeat.o(18417);
		return screenSize;
	}
}
