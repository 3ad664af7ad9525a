/*
 * Computes an MD5 digest of raw bytes and renders it as hex through toHexString. toHexString also
 * works as a general byte-to-hex formatter with a chosen separator and letter case.
 */
package app.tts.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * hex digest util
 *
 */
public class HexDigestUtil {

	public static String md5Hex(byte[] data, boolean upperCase)
	{
        AppMethodBeat.i(101799);
		String hash;
		try
		{
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(data);
			hash = toHexString(digest.digest(), "", upperCase);
		} catch (NoSuchAlgorithmException e) {
            AppMethodBeat.o(101799);
			// Unlike Md5Util.md5, a missing MD5 provider throws instead of returning null.
			throw new RuntimeException(e);
		}
        AppMethodBeat.o(101799);
		
		return hash;
	}

	/**
	 * 将byte数据转换为16进制的字符串
	 */
	public static String toHexString(byte[] data, String separator, boolean upperCase)
	{
        AppMethodBeat.i(101802);
		StringBuilder builder = new StringBuilder();
		int len = data.length;
		for (int i = 0; i < len; ++i)
		{
			// Masking with 0xFF maps negative bytes to 0 through 255, so byte -1 becomes "ff".
			// Single-digit values get a leading zero, so each byte always takes two characters.
			String hex = Integer.toHexString(0xFF & data[i]);
			if (upperCase) hex = hex.toUpperCase();
			if (hex.length() == 1) builder.append("0");
			builder.append(hex);
			// The separator follows every byte, the last one included, so {1,2} with ":" gives
			// "01:02:".
			builder.append(separator);
 		}
        String hexString = builder.toString();
        AppMethodBeat.o(101802);
		return hexString;
	}
}
