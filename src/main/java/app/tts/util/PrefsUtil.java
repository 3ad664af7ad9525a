/*
 * Reads and writes string values in a private shared-preferences file. The file's name is the
 * lowercase MD5 hex of a fixed string, computed once when the class loads.
 */
package app.tts.util;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 偏好工具类
 * 
 */
final class PrefsUtil {

	private static final String prefsName;

	static {
        AppMethodBeat.i(101813);
		prefsName = HexDigestUtil.md5Hex("ttssetting".getBytes(), false);
        AppMethodBeat.o(101813);
	}

	public static String getString2(Context ctx, String key, String defValue) {
        AppMethodBeat.i(101810);
		// Mode 0 is Context.MODE_PRIVATE, and both methods open the same file through prefsName.
		String value = ctx.getSharedPreferences(prefsName, 0)
				.getString(key, defValue);
        AppMethodBeat.o(101810);
		return value;
	}

	public static void putString2(Context ctx, String key, String value) {
        AppMethodBeat.i(101811);
		// commit writes synchronously and returns a success flag, which this method ignores.
		ctx.getSharedPreferences(prefsName, 0).edit().putString(key, value)
				.commit();
        AppMethodBeat.o(101811);
	}

}
