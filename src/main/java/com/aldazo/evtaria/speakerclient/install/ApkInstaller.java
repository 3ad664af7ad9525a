/*
 * Launches the system package installer for a local APK file, using a FileProvider content URI on
 * Android 7.0 and above and a file URI on older releases.
 */
package com.aldazo.evtaria.speakerclient.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkInstaller {

    /**
     * 安装APK
     *
     * @return 安装是否启动成功
     */
    public static boolean installApk(Context context, String apkFilePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(apkFilePath);
        // The file must exist, be a regular file and be non-empty; otherwise nothing is started
        // and false is returned.
        if (file.length() > 0 && file.exists() && file.isFile()) {
            // apkFilePath就是本地的APK文件路径
            Uri uri = Uri.parse(apkFilePath);
            // Only a plain path, which parses with no scheme, is converted; a string that already
            // carries a scheme is passed through unchanged.
            if (uri.getScheme() == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)//Android 7.0以上需转换FileProvider获取安装路径
                {
                    uri = FileProvider.getUriForFile(context, "com.aldazo.evtaria.speakerclient.fileprovider", file);
                    // Grants the installer read access to the content URI, which it could not open
                    // otherwise.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }
            }

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
