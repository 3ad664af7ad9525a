/*
 * Storage helpers that check whether external storage is mounted and writable, sum cache sizes,
 * measure a file tree and delete one recursively. getCacheSize adds the image cache directory,
 * measured through getFileSize, to the player's cache size, and does so only when external storage
 * is available. deleteFile walks a tree depth first and removes children before their directory.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.os.Environment;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.util.FileUtilBase;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

/**
 *
 * 手机存储相关方法
 *
 */

public class StorageUtil extends FileUtilBase{

	/**
	 * Check Sdcard exists or not
	 */
	public static boolean isExternalStorageAvailable() {
	    boolean result;
	    AppMethodBeat.i(18100);
	    // Both conditions must hold, the mounted state and a writable storage root, so a read-only
	    // mount gives false.
	    if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
	            && Environment.getExternalStorageDirectory().canWrite()){
	        result = true;
	    } else {
	        result = false;
	    }
	    AppMethodBeat.o(18100);
	    return result;
	}

	public static final long getCacheSize(){
	    AppMethodBeat.i(18101);
	    float totalSize = 0;
		// With storage unavailable the result is 0 and no size is read.
		if(isExternalStorageAvailable()){
			totalSize += getFileSize(new File(ImageManager2.cacheDir));
			totalSize += XmPlayerManager.getPlayCacheSize();
		}
		AppMethodBeat.o(18101);
		return (long) totalSize;
	}

	/**
	 * 递归删除文件/文件夹
	 * @param file 要删除的file
	*/
	public static boolean deleteFile(File file){
        boolean result;
	    AppMethodBeat.i(18146);
	    // A null file gives false; any other input gives true, whatever delete() reported.
	    if(file == null){
	        result =false;
	        AppMethodBeat.o(18146);
	        return result;
	    }
		// 判断是否为文件夹
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				int len = files.length;
				// 递归删除文件夹下的文件
				for (int i = 0; i < len; i++) {
					deleteFile(files[i]);
				}
			}
			// Any path containing "download" is kept. Children carry their parent's path, so
			// everything under such a directory survives, while its siblings are still removed.
			if(!file.getPath().contains("download")) {
				file.delete();
			}
		} else {
			if(!file.getPath().contains("download")) {
				file.delete();
			}
		}
		result = true;
		AppMethodBeat.o(18146);
		return result;
	}

	public static long getFileSize(File file){
	    AppMethodBeat.i(18110);
		long r = 0;
		// A null or missing file counts as 0 and a plain file gives its length. A directory sums
		// its tree recursively, and a directory that cannot be listed counts as 0.
		if(file !=  null && file.exists()){
			if(!file.isDirectory()){
				r = file.length();
                AppMethodBeat.o(18110);
                return r;
			}
			File[] files = file.listFiles();
			if(files ==null){
				String message = null;
				if (!file.exists()) {
					message = file + " does not exist";
				} else if (!file.isDirectory()) {
					message = file + " is not a directory";
				}
                AppMethodBeat.o(18110);
				return 0;
			}
			for(int i=0;i<files.length;i++){
				File file2 = files[i];
				if(file2.isDirectory()){
					r += getFileSize(file2);
				}else{
					
					r += file2.length();
				}
			}
		}
		AppMethodBeat.o(18110);
		return r;
	}

	public static boolean deleteFile(String filePath){
	    AppMethodBeat.i(18152);
	    File file = new File(filePath);
        boolean deleteFile = deleteFile(file);
        AppMethodBeat.o(18152);
        return deleteFile;
    }
}
