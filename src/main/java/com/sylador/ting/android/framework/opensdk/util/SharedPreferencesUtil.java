/*
 * Gives access to the preferences stored under the name "ting_data" through one shared static
 * instance. getInstance creates that instance on its first call and returns it on later calls,
 * ignoring the context passed after that. getInstanceForPlayer works differently, as described at
 * its replacement step.
 */
package com.sylador.ting.android.framework.opensdk.util;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.util.BaseSharedPreferencesUtil;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SharedPreferencesUtil extends BaseSharedPreferencesUtil {
	public SharedPreferencesUtil(Context context, String name) {
		super(context, name);
	}

	 public SharedPreferencesUtil(Context context, String name, int mode) {
		super(context, name, mode);
	}

	 private static SharedPreferencesUtil instance;

		public static SharedPreferencesUtil getInstance(Context context) {
			AppMethodBeat.i(8521);
			if(instance == null){
				instance = new SharedPreferencesUtil(context, "ting_data");
			}
			AppMethodBeat.o(8521);
			return instance;
		}


		public static SharedPreferencesUtil getInstanceForPlayer(Context context) {
			AppMethodBeat.i(8524);
			// Always builds a new object and overwrites the shared field, so later getInstance
			// calls return this newer one.
			instance = new SharedPreferencesUtil(context, "ting_data");
			AppMethodBeat.o(8524);
			return instance;
		}
}
