/*
 * Returns a device id cached in preferences. On first use it reads the telephony device id, or a
 * fixed default when that is empty or fails, and stores the result so later calls read it back.
 */
package app.tts.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 设备ID
 * 
 */
public final class DeviceIdUtil {

	public static String getDeviceId2(Context ctx) {
	    AppMethodBeat.i(101785);
		String id = PrefsUtil.getString2(ctx, "device_id", "");
		if (TextUtils.isEmpty(id)) {
			try {
				TelephonyManager tm = (TelephonyManager)ctx
						.getSystemService(Context.TELEPHONY_SERVICE);
				id = tm.getDeviceId();

			} catch (Exception e) {
				TtsLogger.debug("getDeviceID error:" + e.toString());
			}
			if (TextUtils.isEmpty(id)){
				id = "orion.tts.default.deviceid";
			}
			PrefsUtil.putString2(ctx, "device_id", id);
		} else {
			TtsLogger.debug("read deviceID:" + id);
		}
		AppMethodBeat.o(101785);

		return id;
	}
}
