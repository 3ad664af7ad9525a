/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.provider.Settings;

/** The Open SDK's request settings: app key, secret, package id and this device's id. */
public class CommonRequest {
    private static final CommonRequest INSTANCE = new CommonRequest();
    private String appKey;
    private String appSecret;
    private String packId;
    private String deviceId;

    public static CommonRequest getInstanse() {
        return INSTANCE;
    }

    public void init(Context context, String appSecret) {
        this.appSecret = appSecret;
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = id != null ? id : "";
    }

    public void setAppkey(String appKey) { this.appKey = appKey; }
    public void setPackid(String packId) { this.packId = packId; }
    public String getAppKey() { return appKey; }
    public String getAppsecret() { return appSecret; }
    public String getPackId() { return packId; }
    public String getDeviceId() { return deviceId; }
    public String getClientOsType() { return "2"; }
    public String getSdkVersion() { return "6.0.0"; }
}
