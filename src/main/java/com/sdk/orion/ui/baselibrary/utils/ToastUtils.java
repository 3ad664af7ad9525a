/*
 * Shows messages through one shared LENGTH_LONG Toast built lazily from the application context,
 * replacing its text before each show. Every overload ignores any Context passed in and uses this
 * shared toast.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ToastUtils {

	private static Toast toast;

	/**
	 * Synchronized lazy creation keeps a single toast; the lint check for makeText without show is
	 * suppressed because the show methods call show after setting the text.
	 */
	@SuppressLint("ShowToast")
	public static synchronized Toast getInstance() {
		AppMethodBeat.i(80987);
		if (toast == null) {
			toast = Toast.makeText(BaseApp.getAppContext(), "", Toast.LENGTH_LONG); // text set on each show
		}
		AppMethodBeat.o(80987);
		return toast;
	}

	public static void showToast(Context context, int resId) {
		AppMethodBeat.i(80988);
		getInstance().setText(resId);
		getInstance().show();
		AppMethodBeat.o(80988);
	}

	/**
	 * Same as showToast(String); the shared toast is always LENGTH_LONG, so this name gives no
	 * different duration.
	 */
	public static void showToastLong(String msg) {
		AppMethodBeat.i(80995);
		getInstance().setText(msg);
		getInstance().show();
		AppMethodBeat.o(80995);
	}

	public static void showToast(Context context, String msg) {
		AppMethodBeat.i(80990);
		getInstance().setText(msg);
		getInstance().show();
		AppMethodBeat.o(80990);
	}

	public static void showToast(int resId) {
		AppMethodBeat.i(80993);
		getInstance().setText(resId);
		getInstance().show();
		AppMethodBeat.o(80993);
	}

	public static void showToast(String msg) {
		AppMethodBeat.i(80996);
		getInstance().setText(msg);
		getInstance().show();
		AppMethodBeat.o(80996);
	}
}
