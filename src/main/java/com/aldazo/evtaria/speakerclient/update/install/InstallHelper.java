/*
 * Hands the APK at the given path to the system installer through a view intent. It returns true
 * only when that path names an existing, non-empty regular file.
 */
package com.aldazo.evtaria.speakerclient.update.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 安装帮助类
 */
public class InstallHelper {

    /**
     * 去安装apk
     *
     * @param path    全路径
     */
    public static boolean install(Context context, String path) {
        boolean success = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        if (file.length() > 0 && file.exists() && file.isFile()) {
            // A path with no scheme, such as "/sdcard/a.apk", is turned into a file Uri below; a
            // path that already has a scheme is used as parsed.
            Uri uri = Uri.parse(path);
            if (uri.getScheme() == null) {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // This flag is needed because the context may not be an activity, and starting an
            // activity from any other context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            success = true;
        }
        return success;
    }
}
