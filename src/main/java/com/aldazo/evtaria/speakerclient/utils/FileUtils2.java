/*
 * Finds an app_data directory: the app-specific external files directory when
 * isExternalStorageAvailable allows it, otherwise an app_data folder created beside the internal
 * files directory. deleteFile is a separate helper that removes a single regular file.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

public class FileUtils2 {

    public static File getAppDataDir(Context context) {
        AppMethodBeat.i(126600);
        // Either branch can yield null: getExternalFilesDir when storage is not ready,
        // getDiskCacheDir when the folder cannot be made.
        if (isExternalStorageAvailable()) {
            File externalFilesDir = context.getExternalFilesDir("app_data");
            AppMethodBeat.o(126600);
            return externalFilesDir;
        }
        File diskCacheDir = getDiskCacheDir(context, "app_data");
        AppMethodBeat.o(126600);
        return diskCacheDir;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static boolean isExternalStorageRemovable() {
        AppMethodBeat.i(126602);
        // Before API 9 the platform call is absent, so storage is treated as removable.
        if (isGingerbreadOrLater()) {
            boolean isExternalStorageRemovable = Environment.isExternalStorageRemovable();
            AppMethodBeat.o(126602);
            return isExternalStorageRemovable;
        }
        AppMethodBeat.o(126602);
        return true;
    }

    private static boolean isExternalStorageAvailable() {
        AppMethodBeat.i(126603);
        // Storage counts as unavailable only when it is both unmounted and removable;
        // non-removable storage counts as available in any state.
        if (!"mounted".equals(Environment.getExternalStorageState()) && isExternalStorageRemovable()) {
            AppMethodBeat.o(126603);
            return false;
        }
        AppMethodBeat.o(126603);
        return true;
    }

    private static boolean isGingerbreadOrLater() {
        return Build.VERSION.SDK_INT >= 9;
    }

    private static boolean makeDirectory(String path) {
        boolean success = true;
        AppMethodBeat.i(126606);
        // A null or empty path fails, and an already existing path succeeds without calling
        // mkdirs.
        if (path == null || "".equals(path)) {
            AppMethodBeat.o(126606);
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            success = file.mkdirs();
        }
        AppMethodBeat.o(126606);
        return success;
    }

    private static File getDiskCacheDir(Context context, String dirName) {
        File file;
        AppMethodBeat.i(126604);
        // The parent of getFilesDir, so the folder is created beside files rather than inside it.
        String parent = context.getFilesDir().getParent();
        if (parent != null && !"".equals(parent)) {
            String dirPath = parent + File.separator + dirName;
            if (makeDirectory(dirPath)) {
                file = new File(dirPath);
            } else {
                file = null;
            }
        } else {
            file = null;
        }
        AppMethodBeat.o(126604);
        return file;
    }

    public static boolean deleteFile(String path) {
        AppMethodBeat.i(126610);
        File file = new File(path);
        // Only regular files are deleted; a directory or a missing path returns false without an
        // attempt.
        if (!(file.isFile() && file.exists())) {
            AppMethodBeat.o(126610);
            return false;
        }
        boolean delete = file.delete();
        AppMethodBeat.o(126610);
        return delete;
    }
}
