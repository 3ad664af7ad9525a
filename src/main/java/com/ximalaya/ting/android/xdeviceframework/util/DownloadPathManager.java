/*
 * Finds writable download directories across the device's storage volumes and keeps the chosen
 * location in shared preferences under "download_location". initialize must run first: it stores
 * the application context that setDownloadLocation and getImageCachePath use. It then fills the
 * static downloadDirs and storageRoots lists through collectStorageDirs and picks a location.
 * downloadDirs drives the download location and the image cache path, while storageRoots drives
 * clearPlayerCache. Methods that touch the lists lock on the class, except ensureFilesDownloadDir,
 * and getDownloadDirs hands out the live list.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

public class DownloadPathManager {
    /**
     * Set only by initialize and null until then.
     */
    private static Context appContext = null;
    /**
     * Candidate download directories, at most one per storage root. Index 0 is the default
     * location and the base of the image cache path.
     */
    private static ArrayList<String> downloadDirs;
    /**
     * Roots of writable storage volumes, such as /storage/emulated/0, used to locate player cache
     * folders.
     */
    private static ArrayList<String> storageRoots;
    /**
     * The chosen download directory, mirrored to the "download_location" preference.
     */
    private static String downloadLocation;

    static {
        AppMethodBeat.i(18583);
        downloadDirs = new ArrayList<>();
        storageRoots = new ArrayList<>();
        AppMethodBeat.o(18583);
    }

    public static synchronized void setDownloadLocation(String path) {
        AppMethodBeat.i(18538);
        // Null is ignored, so the stored preference is never overwritten with null. An empty
        // string is still accepted and saved.
        if (path == null) {
            AppMethodBeat.o(18538);
            return;
        }
        DownloadPathManager.downloadLocation = path;
        SharedPreferencesUtil.getInstance(appContext).saveString("download_location", downloadLocation);
        AppMethodBeat.o(18538);
    }

    public static synchronized void initialize(Context context) {
        AppMethodBeat.i(18520);
        appContext = context.getApplicationContext();
        collectStorageDirs(context);
        downloadLocation = SharedPreferencesUtil.getInstance(appContext).getString("download_location");
        // A saved path that lacks this app's package name is discarded and the preference is
        // cleared. Only app-specific directories survive a restart.
        if (!TextUtils.isEmpty(downloadLocation) && !downloadLocation.contains(context.getPackageName())) {
            downloadLocation = null;
            SharedPreferencesUtil.getInstance(appContext).saveString("download_location", "");
        }
        // With nothing saved, the first collected directory becomes the default and is persisted
        // through setDownloadLocation. The nested call reuses the class lock this method already
        // holds.
        if (TextUtils.isEmpty(downloadLocation) && downloadDirs.size() > 0) {
            downloadLocation = downloadDirs.get(0);
            setDownloadLocation(downloadLocation);
        }
        AppMethodBeat.o(18520);
    }

    public synchronized static ArrayList<String> getDownloadDirs() {
        // Returns the static list itself, not a copy, so any change a caller makes alters the
        // shared state.
        return downloadDirs;
    }

    public static boolean isExternalStorageMounted() {
        AppMethodBeat.i(18539);
        String state = null;
        // Any exception leaves state null, which falls through to false.
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            AppMethodBeat.o(18539);
            return true;

        } else {
            AppMethodBeat.o(18539);
            return false;
        }
    }

    /**
     * 收集可能的存储设备
     */
    @SuppressLint("NewApi")
    private synchronized static void collectStorageDirs(Context context) {
        AppMethodBeat.i(18556);
        // Discovery runs only while the list is empty, so repeated initialize calls keep the first
        // result.
        if (downloadDirs.size() <= 0) {
            if (context != null) {
                if (isExternalStorageMounted()) { //如果插入了外部存储设备
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //Android 4.4及以上通过getExternalFilesDirs获取存储
                        File[] dirs = context.getExternalFilesDirs("download");
                        if (dirs != null) {
                            for (File dir : dirs) {
                                if (dir != null && !TextUtils.isEmpty(dir.getPath())) {
                                    // Splitting at /Android/ gives the volume root. For
                                    // /storage/emulated/0/Android/data/pkg/files/download that is
                                    // /storage/emulated/0. A root already seen is skipped, so each
                                    // volume adds one directory.
                                    final String[] splits = dir.getPath().split("/Android/");
                                    if (!TextUtils.isEmpty(splits[0])) {
                                        if (!storageRoots.contains(splits[0])) {
                                            downloadDirs.add(dir.getPath());
                                            storageRoots.add(splits[0]);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        //如果插入了外部存储，则添加到可用的根路径
                        String extRoot = Environment.getExternalStorageDirectory().getPath();
                        if (!storageRoots.contains(extRoot)) {
                            storageRoots.add(extRoot);
                        }
                        String downloadDir = extRoot + "/Android/data/" + context.getPackageName() + "/files/download";
                        if (!downloadDirs.contains(downloadDir)) {
                            downloadDirs.add(downloadDir);
                        }
                    }
                    //获取外部存储volumes
                    StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                    Method method = null;
                    try {
                        // getVolumePaths is looked up by reflection. Any failure, including a
                        // missing method or a failed cast, is caught and only printed, and the
                        // directories found so far are kept.
                        method = sm.getClass().getMethod("getVolumePaths");
                        Object invoke = method.invoke(sm);
                        String[] paths = (String[]) invoke;
                        if (paths != null) {
                            for (String path : paths) {
                                // Paths containing usb are excluded. Each new root gets a download
                                // directory built as root/Android/data/<package>/files/download.
                                if (path != null && !path.contains("usb")) {
                                    if (!storageRoots.contains(path)) {
                                        storageRoots.add(path);
                                        String downloadDir = path + "/Android/data/" + context.getPackageName() + "/files/download";
                                        downloadDirs.add(downloadDir);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            //如果没有插入可用的外部存储卡，则直接使用app files文件夹
            if (downloadDirs.size() == 0) {
                // When no external directory was found, internal files/download is used. It is
                // added before the writability checks below.
                String found = context.getFilesDir().getPath() + "/download";
                downloadDirs.add(found);
            }

            //确保各下载目录存在
            for (final String path : downloadDirs) {
                // Directories are created before probing, because the probe below drops any path
                // that does not exist.
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
            //遍历移除一些不可用的仓库
            Iterator<String> downloadDirsIt = downloadDirs.iterator();
            while (downloadDirsIt.hasNext()) {
                String path = downloadDirsIt.next();
                final File downloadRoot = new File(path);
                // A directory stays only if it exists, is a directory, is writable, and accepts a
                // temp file. An exception from createNewFile drops it, while a false return (the
                // file already exists) keeps it.
                if (!downloadRoot.exists() || !downloadRoot.isDirectory() || !downloadRoot.canWrite()) {
                    downloadDirsIt.remove();
                    continue;
                }
                File test;
                try {
                    test = new File(path + File.separator + "temp");
                    test.createNewFile();
                } catch (Exception e) {
                    downloadDirsIt.remove();
                    continue;
                }
                // The probe file is removed so no stray temp file is left behind.
                if (test.exists()) {
                    test.delete();
                }
            }

            // Storage roots get the same exists, directory, writable and temp-file probe as the
            // download directories.
            Iterator<String> storageRootsIt = storageRoots.iterator();
            while (storageRootsIt.hasNext()) {
                String path = storageRootsIt.next();
                final File root = new File(path);
                if (!root.exists() || !root.isDirectory() || !root.canWrite()) {
                    storageRootsIt.remove();
                    continue;
                }
                File test;
                try {
                    test = new File(path + File.separator + "temp");
                    test.createNewFile();
                } catch (Exception e) {
                    storageRootsIt.remove();
                    continue;
                }
                if (test.exists()) {
                    test.delete();
                }
            }

            //手机状态必须兜底，防止找不到任何可用的仓库
            if (downloadDirs.size() == 0 && context != null && context.getFilesDir() != null && !TextUtils.isEmpty(context.getFilesDir().getPath())) {
                // If every candidate failed the probe, the internal files/download directory is
                // created and added without probing. This keeps the list from ending empty
                // whenever a files directory exists.
                String found = context.getFilesDir().getPath() + File.separator + "download";
                File file = new File(found);
                if (!file.exists()) {
                    file.mkdirs();
                }
                downloadDirs.add(found);
            }

            //兜底storageroots为空的情况
            if (storageRoots.size() == 0 && context != null && context.getFilesDir() != null && !TextUtils.isEmpty(context.getFilesDir().getPath())) {
                // storageRoots likewise falls back to the internal files directory, so
                // clearPlayerCache then looks under files/ting/player_caching.
                String found = context.getFilesDir().getPath();
                storageRoots.add(found);
            }
        }
        AppMethodBeat.o(18556);
    }

    //保证files/download文件夹存在
    public static void ensureFilesDownloadDir(Context context) {
        AppMethodBeat.i(18566);
        if (context != null && context.getFilesDir() != null && context.getFilesDir().getPath() != null) {
            // This method takes no lock. It adds files/download/, with a trailing slash, only when
            // the list is empty, so that callers can read index 0.
            if (downloadDirs.size() == 0) {
                String found = context.getFilesDir().getPath() + "/download/";
                File file = new File(found);
                if (!file.exists()) {
                    file.mkdirs();
                }
                downloadDirs.add(found);
            }
        }
        AppMethodBeat.o(18566);
    }

    /**
     * @return 返回图片的缓存路径
     */
    public static synchronized String getImageCachePath() {
        AppMethodBeat.i(18531);
        ensureFilesDownloadDir(appContext);
        // If appContext is still null and the list is empty, nothing was added and get(0) throws
        // IndexOutOfBoundsException, so initialize must run first. replace swaps every occurrence
        // of download, so .../files/download becomes .../files/images.
        String path = downloadDirs.get(0);
        String imageCachePath = path.replace("download", "images");
        AppMethodBeat.o(18531);
        return imageCachePath;
    }


    /**
     * 清空播放器的缓存
     */
    public static synchronized void clearPlayerCache() {
        AppMethodBeat.i(18577);
        Iterator<String> iter = storageRoots.iterator();
        while (iter.hasNext()) {
            String root = iter.next();
            // Each storage root may hold its own ting/player_caching folder, and every existing
            // one is deleted.
            String playerCacheDir = root + "/ting/player_caching";
            final File file = new File(playerCacheDir);
            if (file.exists()) {
                deleteRecursive(file);
            }
        }
        AppMethodBeat.o(18577);
    }

    private static void deleteRecursive(File file) {
        AppMethodBeat.i(18578);
        if (file.exists()) {
            // Files are deleted directly, and directories are emptied depth-first and then
            // deleted. A null listFiles result skips the children but still tries the delete, and
            // delete results are ignored.
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                final File[] list = file.listFiles();
                if (list != null) {
                    for (int i = 0; i < list.length; i++) {
                        deleteRecursive(list[i]);
                    }
                }
                file.delete();
            }
        }
        AppMethodBeat.o(18578);
    }
}
