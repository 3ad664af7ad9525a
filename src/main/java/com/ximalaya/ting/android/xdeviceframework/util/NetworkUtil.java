/*
 * Reports whether an active network exists, and counts one that is still connecting as available.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class NetworkUtil {
	/**
	 * Read once when the class loads, so BaseApplication.mAppInstance must be set before
	 * isNetworkAvailable is first used.
	 */
	private static Context appContext = BaseApplication.mAppInstance;

	public static boolean isNetworkAvailable() {
		AppMethodBeat.i(18362);
		ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		boolean activeNetwork = info != null && info.isConnectedOrConnecting();
		AppMethodBeat.o(18362);
		return activeNetwork;
	}
}
