/*
 * Reads the battery level and plugged state from the sticky ACTION_BATTERY_CHANGED broadcast, and
 * each return path calls AppMethodBeat.o with the same id as the opening i call.
 */
package com.ximalaya.ting.android.xmutil;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

@Keep
public class BatteryUtil {
	/**
	 * 获取当前设备电量
	 */
	public static int getBatteryLevel(Context context) {
		AppMethodBeat.i(64226);
		if (context == null) {
			AppMethodBeat.o(64226);
			return 0;
		}
		// Registering a null receiver only returns the last sticky battery intent and does not
		// listen for later ones.
		Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		if (batteryStatus == null) {
			AppMethodBeat.o(64226);
			return 0;
		}

		// This is the raw EXTRA_LEVEL, not scaled by EXTRA_SCALE, and it is 0 when the extra is
		// absent.
		int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		AppMethodBeat.o(64226);
		return level;
	}

	/**
	 * 是否已连接电源
	 */
	public static boolean getBatteryPlugged(Context context) {
		AppMethodBeat.i(64228);
		if (context == null) {
			AppMethodBeat.o(64228);
			return false;
		}
		Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		if (batteryStatus == null) {
			AppMethodBeat.o(64228);
			return false;
		}

		int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		// Any nonzero plug type, such as AC, USB or wireless, counts as connected.
		boolean isCharging = status != 0;
		AppMethodBeat.o(64228);
		return isCharging;
	}
}
