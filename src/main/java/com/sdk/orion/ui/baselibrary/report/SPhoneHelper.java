/*
 * Reads device facts from android.os.Build, from files under /sys, from display metrics and from
 * external storage, all through static methods with no shared state. The Build readers wrap the
 * field access in try/catch and fall back to "" or 0. The vendor and product id readers return the
 * first line of a sysfs file, or "" when the file is absent or empty. A few methods return fixed
 * values: getPhoneSn returns "", getUid returns 0 and isRoot returns false.
 */
package com.sdk.orion.ui.baselibrary.report;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * 获取手机信息类
 *
 */
public final class SPhoneHelper {
	public static final String XIAO_MI_BRAND = "Xiaomi";
	/**
	 * Buffer size passed to the BufferedReader in the vendor and product id readers.
	 */
	private static final int READ_BUFFER_SIZE = 8192;
	
	private static final String 
			FILE_PATH_CPU = "/proc/cpuinfo",
			FILE_PATH_RAM = "/proc/meminfo",
			FILE_PATH_SERIAL="/sys/class/android_usb/android0/iSerial",
			FILE_PATH_PID = "/sys/class/android_usb/android0/idProduct",
			FILE_PATH_VID = "/sys/class/android_usb/android0/idVendor",
			FILE_PATH_VOLD = "/etc/vold.fstab",
			FILE_PATH_KERNEL = "/proc/version",
			DIR_PATH_CPU_NUM = "/sys/devices/system/cpu",
			FILE_PATH_CPU_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq",
			FILE_PATH_FB0 = "/dev/graphics/fb0",
			AC_UEVENT = "/sys/class/power_supply/ac/uevent",
			USB_UEVENT = "/sys/class/power_supply/usb/uevent",
			BATTERY_UEVENT = "/sys/class/power_supply/battery/uevent";

	private static final int IMSI_LENGTH = 20;
	

	/**
	 * Any exception while reading the SDK level leaves the result at 0.
	 */
	public static int getPhoneSDKByInt() {
		int phoneSDK = 0;
		try {
			phoneSDK = Build.VERSION.SDK_INT;
		} catch (Exception e) {
		}
		return phoneSDK;
	}
	
	/**
	 * get phone software version
	 * 
	 * @return String phoneSDK
	 */
	public static String getFirmware() {
		String firmware = "";
		try {
			firmware = Build.VERSION.RELEASE;
		} catch (Exception e) {
		}
		return firmware;
	}

	/**
	 * get phone hardware brand
	 * 
	 * @return String phoneBrand
	 */
	public static String getPhoneBrand() {
		String phoneBrand = "";
		try {
			phoneBrand = Build.BRAND;
		} catch (Exception e) {
		}
		return phoneBrand;
	}

	/**
	 * get phone hardware serial; always empty
	 * 
	 * @return String phoneSerial
	 */
	public static String getPhoneSn() {
		return "";
	}

	/**
	 * get phone hardware vid
	 * 
	 * @return String phoneVid
	 */
	public static String getPhoneVid() {
		AppMethodBeat.i(72907);
		String strVid = "";
		// The exists check skips opening a missing file; if it disappears before opening, the
		// FileNotFoundException is ignored and "" is returned.
		File fileFB0 = new File(SPhoneHelper.FILE_PATH_VID);
		if (fileFB0.exists()) {
			FileReader fr = null;
			BufferedReader br = null;
			try {
				fr = new FileReader(SPhoneHelper.FILE_PATH_VID);
				br = new BufferedReader(fr, READ_BUFFER_SIZE);
				String line = br.readLine();
				// Only the first line is used; a file whose first line is empty yields "".
				if (line != null && line.length() > 0) {
					strVid = line;
				}
				// strVid is assigned before the close calls, so if closing throws an IOException
				// the trace is printed but the value already read is still returned.
				br.close();
				fr.close();
			} catch (FileNotFoundException e) {

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		AppMethodBeat.o(72907);
		return strVid;
	}

	/**
	 * get phone hardware pid
	 * 
	 * @return String phonePid
	 */
	public static String getPhonePid() {
		// Same read pattern as getPhoneVid, applied to FILE_PATH_PID: first non-empty line,
		// otherwise "".
		AppMethodBeat.i(72906);
		String strPid = "";
		File fileFB0 = new File(SPhoneHelper.FILE_PATH_PID);
		if (fileFB0.exists()) {
			FileReader fr = null;
			BufferedReader br = null;
			try {
				fr = new FileReader(SPhoneHelper.FILE_PATH_PID);
				br = new BufferedReader(fr, READ_BUFFER_SIZE);
				String line = br.readLine();
				if (line != null && line.length() > 0) {
					strPid = line;
				}
				br.close();
				fr.close();
			} catch (FileNotFoundException e) {

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		AppMethodBeat.o(72906);
		return strPid;
	}

	/**
	 * get phone hardware model
	 * 
	 * @return String phoneModel
	 */
	public static String getPhoneModel() {
		String phoneModel = "";
		try {
			phoneModel = Build.MODEL;
		} catch (Exception e) {
		}
		return phoneModel;
	}

	/**
	 * get phone uid; always 0
	 * 
	 * @return int phoneUid
	 */
	public static int getUid() {
		return 0;
	}

	/**
	 * These three checks sort an integer network type into disjoint generation sets: 2G takes 1,
	 * 2, 4, 7 and 11, 3G takes 3, 5, 6, 8, 9, 10, 12, 14 and 15, and 4G takes only 13. Any other
	 * value, such as 0 or 16, matches none of them.
	 */
	private static boolean isMobile2G(int networkType) {
		return 1 == networkType || 2 == networkType || 4 == networkType || 7 == networkType || 11 == networkType;
	}

	private static boolean isMobile3G(int networkType) {
		return 3 == networkType || 5 == networkType || 6 == networkType || 8 == networkType || 9 == networkType
				|| 10 == networkType || 12 == networkType || 14 == networkType || 15 == networkType;
	}

	private static boolean isMobile4G(int networkType) {
		return 13 == networkType;
	}

	/**
	 * root detection is disabled
	 * 
	 * @return always false
	 */
	public static boolean isRoot() {
		return false;
	}

	/**
	 * Only SDK levels 7 through 19 map to a release string; every other level, below 7 as well as
	 * above 19, falls to the default, so both 5 and 21 give "moreHighLevel".
	 */
	public static String getPhoneSdkByString() {
		String phoneVersion = "";
		try {
			int sdkint = Build.VERSION.SDK_INT;
			switch (sdkint) {
			case 7:
				phoneVersion = "2.1";
				break;
			case 8:
				phoneVersion = "2.2";
				break;
			case 9:
				phoneVersion = "2.3";
				break;
			case 10:
				phoneVersion = "2.3.3";
				break;
			case 11:
				phoneVersion = "3.0";
				break;
			case 12:
				phoneVersion = "3.1";
				break;
			case 13:
				phoneVersion = "3.2";
				break;
			case 14:
				phoneVersion = "4.0";
				break;
			case 15:
				phoneVersion = "4.0.3";
				break;
			case 16:
				phoneVersion = "4.1.2";
				break;
			case 17:
				phoneVersion = "4.2.2";
				break;
			case 18:
				phoneVersion = "4.3";
				break;
			case 19:
				phoneVersion = "4.4";
				break;
			default:
				phoneVersion = "moreHighLevel";
				break;

			}
		} catch (Exception e) {
		}
		return phoneVersion;
	}

	/**
	 * 得到屏幕大小
	 * 
	 * @param context
	 * @return
	 */
	public static String getScreenSize(Context context) {
		// Gives width then height in pixels, for example "1080x1920"; the English locale keeps the
		// digits ASCII whatever the default locale is. A null context or null metrics yields "".
		AppMethodBeat.i(72892);
		if(context==null) {
			AppMethodBeat.o(72892);
			return "";
		}
		String strSize = "";
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		if (dm != null) {
			strSize = String.format(Locale.ENGLISH, "%dx%d", dm.widthPixels, dm.heightPixels);
		}
		AppMethodBeat.o(72892);
		return strSize;
	}

	/**
	 * get Environment Path
	 * 
	 * @return
	 */
	public static String getEnvironmentPath() {
		AppMethodBeat.i(72898);
		// Returns the path of the primary external storage root.
		String path = Environment.getExternalStorageDirectory().getPath();
		AppMethodBeat.o(72898);
		return path;
	}

	public static boolean isXiaomi() {
		AppMethodBeat.i(72909);
		String brand = getPhoneBrand();
		// The match is exact and case-sensitive, so a brand of "xiaomi" gives false, and so does
		// the "" that getPhoneBrand returns on failure.
		boolean isXiaomi = brand != null && brand.equals(XIAO_MI_BRAND);
		AppMethodBeat.o(72909);
		return isXiaomi;
	}

}
