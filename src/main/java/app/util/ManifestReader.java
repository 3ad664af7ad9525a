/*
 * Reads values from the app's own package info: the debuggable flag and meta-data entries declared
 * in the manifest.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ManifestReader {
	/**
	 * Returns the int meta-data as a decimal string, or null when ctx is null or the package
	 * lookup fails; Bundle.getInt yields 0 for a missing key, so that case returns "0".
	 */
	public static String getIntMetaData(Context ctx, String key) {
		AppMethodBeat.i(100153);
		String aValue = null;
		try {
			if (ctx != null) {
				ApplicationInfo appInfo = getApplicationInfo2(ctx);

				Object value = appInfo.metaData.getInt(key);
				aValue = Integer.toString((Integer) value);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		AppMethodBeat.o(100153);
		return aValue;
	}

	/**
	 * Tests the FLAG_DEBUGGABLE bit; any exception, such as from a null context, results in false.
	 */
	public static boolean isDebuggable(Context context) {
		AppMethodBeat.i(100151);
		boolean debuggable = false;
		try {
			ApplicationInfo appinfo = context.getApplicationInfo();
			debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
		} catch (Exception e) {
			// The early return needs its own o call so that it stays paired with the i call above.
			AppMethodBeat.o(100151);
			return false;
		}
		AppMethodBeat.o(100151);
		return debuggable;
	}

	private static ApplicationInfo getApplicationInfo2(Context ctx) throws PackageManager.NameNotFoundException {
		AppMethodBeat.i(100159);
		ApplicationInfo aAppInfo = null;
		if (ctx != null) {
			PackageManager pm = ctx.getPackageManager();
			// GET_META_DATA is needed for the metaData bundle to be filled in.
			aAppInfo = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
		}
		AppMethodBeat.o(100159);
		return aAppInfo;
	}

	public static String getStringMetaData(Context ctx, String key) {
		AppMethodBeat.i(100158);
		String aValue = null;
		try {
			if (ctx != null) {
				ApplicationInfo appInfo = getApplicationInfo2(ctx);

				// Bundle.getString returns null for a missing key.
				aValue = appInfo.metaData.getString(key);
				Log.i("EnvironmentConfig", "readMetaDataFromApplication: aValue = " + aValue);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		AppMethodBeat.o(100158);
		return aValue;
	}

}
