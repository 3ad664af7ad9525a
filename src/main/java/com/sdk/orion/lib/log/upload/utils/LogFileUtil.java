package com.sdk.orion.lib.log.upload.utils;

import android.content.Context;

import java.io.File;

/** File chores of the log upload: the log folder in the app's cache and deleting files and folders. */
public class LogFileUtil {

    /** The app's external cache folder, or null when there is none. */
    public static File getDirCache(Context context) {
        return context == null ? null : context.getExternalCacheDir();
    }

    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Deletes the folder's files and sub-folders, keeping the folder itself. */
    public static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) deleteDirectory(child);
            else child.delete();
        }
    }

    /** Deletes the folder with everything in it. */
    public static void deleteDirectory(File dir) {
        deleteDir(dir);
        if (dir != null) dir.delete();
    }

    /** Deletes every file in the folder except the one named keepName. */
    public static void deleteOtherFile(String keepName, String dirPath) {
        File[] children = dirPath == null ? null : new File(dirPath).listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isFile() && !child.getName().equals(keepName)) child.delete();
        }
    }
}
