/*
 * Receives the result of an update check along with the details of the offered package.
 */
package com.aldazo.evtaria.speakerclient.update.appupdate;

public interface AppUpdateCallback {
    void onUpdateResult(boolean hasUpdate, boolean isForceUpdate, String updateVersionName, String updateUrl, String updateDesc, String apkMD5, String apkSize);
}
