/*
 * Static helpers for the TTS code: a byte-pattern search, byte-range copying, network checks,
 * random ids and a keyed MD5 signature.
 */
package app.tts.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.UUID;

/**
 * App工具类
 * 
 */
public class AppUtil {

	/**
	 * KMP算法实现
	 * 
	 * @return 未找到时，返回-1
	 */
	public static int indexOf(byte[] rawBytes, byte[] pattern, int fromIndex) {
		AppMethodBeat.i(101774);
		// Uses Knuth–Morris–Pratt: the failure table lets the scan fall back within the pattern
		// instead of restarting, and the method returns the start of the first match at or after
		// fromIndex. For example, searching {1,2} in {0,1,2} from 0 returns 1.
		int[] failure = buildFailureTable(pattern);
		if (rawBytes.length == 0) {
			AppMethodBeat.o(101774);
			return -1;
		} else if (fromIndex >= rawBytes.length) {
			AppMethodBeat.o(101774);
			return -1;
		} else {
			int matched = 0;
			for (int i = fromIndex; i < rawBytes.length; ++i) {
				// On a mismatch, drop back to the longest proper prefix of the pattern that is
				// also a suffix of the bytes matched so far.
				while ((matched > 0) && (pattern[matched] != rawBytes[i])) {
					matched = failure[matched - 1];
				}
				if (pattern[matched] == rawBytes[i]) {
					++matched;
				}
				if (matched == pattern.length) {
					int index = i - pattern.length + 1;
					AppMethodBeat.o(101774);
					return index;
				}
			}
			AppMethodBeat.o(101774);
			return -1;
		}
	}
	

	/**
	 * Entry i holds the length of the longest proper prefix of pattern[0..i] that is also its
	 * suffix. For {1,2,1,2} the table is {0,0,1,2}.
	 */
	private static int[] buildFailureTable(byte[] rawBytes) {
		int[] failure = new int[rawBytes.length];
		int j = 0;
		for (int i = 1; i < rawBytes.length; ++i) {
			while ((j > 0) && (rawBytes[j] != rawBytes[i])) {
				j = failure[j - 1];
			}
			if (rawBytes[j] == rawBytes[i]) {
				++j;
			}
			failure[i] = j;
		}
		return failure;
	}
	
	/**
	 * 获取网络信息
	 * @return 未连接时，返回null
	 */
	public static NetworkInfo getNetworkInfo(Context context) {
		AppMethodBeat.i(101776);
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		AppMethodBeat.o(101776);
		return info;
	}

	/**
	 * 生成UUID
	 */
	public static String generateUuid() {
		AppMethodBeat.i(101770);
		String uuid = UUID.randomUUID().toString();
		AppMethodBeat.o(101770);
		return uuid;
	}

	/**
	 * 检查是否联网
	 */
	public static boolean isNetworkConnected(Context context) {
		AppMethodBeat.i(101777);
		NetworkInfo info = getNetworkInfo(context);
		boolean connected;
		if (info != null && info.isConnected()) {
			connected = true;
		} else {
			connected = false;
		}
		AppMethodBeat.o(101777);
		return connected;
	}

	/**
	 * 带key签名校验
	 */
	public static String signWithKey(String content, String key) {
		AppMethodBeat.i(101781);
		String sign = "";
		try {
			// Hashes content + "&key=" + key with MD5 and uppercases the hex. Any exception,
			// including the one thrown when md5 returns null, yields an empty string.
			sign = Md5Util.md5(content + "&key=" + key);
			sign = sign.toUpperCase();
		} catch (Exception e) {
			e.printStackTrace();
			sign = "";
		}
		AppMethodBeat.o(101781);
		return sign;
	}

	/**
	 * 截取部分字节
	 */
	public static byte[] subBytes(byte[] data, int start,
			int end) {
		// A reversed or negative range, or an end past the array, returns null rather than
		// throwing. When start equals end the result is an empty array. Copies data[start..end),
		// so start 1 and end 3 on {5,6,7} gives {6,7}.
		if ((start > end) || (start < 0) || (end < 0)) {
			return null;
		}
		if (end > data.length) {
			return null;
		}

		byte[] result = new byte[end - start];
		for (int i = start;; ++i) {
			if (i >= end) {
				return result;
			}
			result[(i - start)] = data[i];
		}
	}

}
