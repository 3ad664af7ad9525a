/*
 * Reports free and total bytes of the internal data partition, the primary external storage, or
 * the storage holding a given path. Each asks StatFs for a block count and a block size and
 * multiplies them. The external and path variants return ERROR when storage is not mounted or the
 * path is null or missing; the internal ones have no such guard. formatSize turns a byte count
 * into a comma-grouped string in bytes, KiB or MiB.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.os.Environment;
import android.os.StatFs;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

public class MemorySpaceUtil {

	/**
	 * Sentinel -1 for unavailable storage; check for it before passing a result to formatSize,
	 * which would print it as "-1".
	 */
	static final int ERROR = -1;

	/**
	 * 判断外部存储空间是否可用
	 * 
	 * @return boolean
	 */
	public static boolean isExternalMemoryAvailable() {
		AppMethodBeat.i(33317);
		// Only MEDIA_MOUNTED counts, so storage mounted read-only is reported as unavailable.
		boolean result = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		AppMethodBeat.o(33317);
		return result;
	}

	public static long getAvailableInternalMemorySize() {
		AppMethodBeat.i(33319);
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		// The block size is widened to long before the multiply, so 4096-byte blocks times
		// 1,000,000 blocks give 4,096,000,000 instead of overflowing int.
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		long result = availableBlocks * blockSize;
		AppMethodBeat.o(33319);
		return result;
	}

    /**
     * 获取内部存储空间的容量
     * 
     * @return 单位:b
     */
	public static long getTotalInternalMemorySize() {
		AppMethodBeat.i(33320);
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		long result = totalBlocks * blockSize;
		AppMethodBeat.o(33320);
		return result;
	}

    /**
     * 获取外部存储空间的可用空间
     * 
     * @return 单位:b
     */
	public static long getAvailableExternalMemorySize() {
		AppMethodBeat.i(33321);
		if (isExternalMemoryAvailable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			long result = availableBlocks * blockSize;
			AppMethodBeat.o(33321);
			return result;
		} else {
			AppMethodBeat.o(33321);
			return ERROR;
		}
	}

    /**
     * 获取指定路径所在存储空间的可用空间
     * 
     * @return 单位:b
     */
	public static long getAvailableMemorySize(File path) {
		AppMethodBeat.i(33322);
		if (path != null && path.exists()) {
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			long result = availableBlocks * blockSize;
			AppMethodBeat.o(33322);
			return result;
		} else {
			AppMethodBeat.o(33322);
			return ERROR;
		}
	}

    /**
     * 获取外部存储空间的容量
     * 
     * @return 单位:b
     */
	public static long getTotalExternalMemorySize() {
		AppMethodBeat.i(33323);
		if (isExternalMemoryAvailable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			long result = totalBlocks * blockSize;
			AppMethodBeat.o(33323);
			return result;
		} else {
			AppMethodBeat.o(33323);
			return ERROR;
		}
	}

    /**
     * 获取指定路径所在存储空间的容量
     * 
     * @return 单位:b
     */
	public static long getTotalMemorySize(File path) {
		AppMethodBeat.i(33324);
		if (path != null && path.exists()) {
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			long result = totalBlocks * blockSize;
			AppMethodBeat.o(33324);
			return result;
		} else {
			AppMethodBeat.o(33324);
			return ERROR;
		}
	}

    /**
     * 转换存储空间的容量表示
     */
	public static String formatSize(long bytes) {
		AppMethodBeat.i(33325);
		String suffix = null;
		// Integer division truncates, and there is no unit above MiB. For 5,368,709,120 bytes this
		// gives 5,242,880 KiB, then 5120 MiB, printed as "5,120MiB". Below 1024 no suffix is
		// added, so 512 prints "512".
		if (bytes >= 1024) {

			suffix = "KiB";
			bytes /= 1024;
			if (bytes >= 1024) {
				suffix = "MiB";
				bytes /= 1024;
			}
		}

		StringBuilder resultBuffer = new StringBuilder(Long.toString(bytes));

		// Commas go in every three digits from the right: for "1234567" the offsets 4 then 1 give
		// "1,234,567".
		int commaOffset = resultBuffer.length() - 3;
		while (commaOffset > 0) {
			resultBuffer.insert(commaOffset, ',');
			commaOffset -= 3;
		}

		if (suffix != null)
			resultBuffer.append(suffix);
		String result = resultBuffer.toString();
		AppMethodBeat.o(33325);
		return result;
	}

}
