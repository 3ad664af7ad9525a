/*
 * Holds the storage bucket settings and builds the per-device folder that uploaded log archives go
 * into.
 */
package com.sdk.orion.lib.log.upload;

import android.text.TextUtils;

import com.sdk.orion.utils.PublicMethod;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TencentCloudConfig {

    /**
     * 业务配置（根目录-appid-bucket/path）
     */
    public static final String APP_ID = "YOUR_APP_ID";
    public final static String APP_SECRET = "YOUR_APP_SECRET";

    public final static String BUCKET = "xyclientdebuglog";
    public static String getRemotePath() {
        String deviceId = PublicMethod.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "mobile_device_id";
        }
        // Yields "/androidclient/<client id>/<yyyy-MM-dd>/<device id>/" for the current date,
        // using "mobile_device_id" when no device id is available; the trailing separator lets
        // callers append a file name.
        return File.separator + "androidclient" + File.separator + LogUploadManager.getInstance().getOvsClientId() + File.separator
                + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis()))
                + File.separator + deviceId + File.separator;
    }
}
