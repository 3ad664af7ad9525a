/*
 * Runs one update check when run() is called, but only on Wi-Fi: it fetches the update JSON with
 * 15-second connect and read timeouts, parses it into ResponseData with Gson, and reports to the
 * callback. An update is flagged only when the code is "200", the package URL and hash are
 * non-empty, and VersionUtils.isNewerVersion accepts the server version. Off Wi-Fi the callback is
 * never called.
 */
package com.aldazo.evtaria.speakerclient.update;

import android.util.Log;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.update.appupdate.ICheckUpdateCallBack;
import com.aldazo.evtaria.speakerclient.update.appupdate.ResponseData;
import com.aldazo.evtaria.speakerclient.update.appupdate.UpdateUrlBuilder;
import com.github.kevinsawicki.http.HttpRequest;
import com.aldazo.evtaria.speakerclient.utils.NetUtil;

class UpdateCheck implements Runnable {
    private static final String TAG = "UpdateCheck";

    UpdateCheck(ICheckUpdateCallBack cb) {
        mCallBack = cb;
    }

    @Override
    public void run() {
        processCheck();
    }

    private void processCheck() {
        ResponseData response;
        // These defaults go to the callback when the check fails or finds nothing: no update, not
        // forced, and empty strings.
        boolean needUpdate = false;
        boolean bForceUpdate = false;
        String pkgUrl = "";
        String updateDesc = "";
        String updateVer = "";
        String showVer = "";
        String hashCode = "";
        boolean isWifiNetWork = NetUtil.isWifiNetWork(SpeakerApp.getAppContext());
        if (isWifiNetWork) {
            try {
                String strResponseData = HttpRequest.get(UpdateUrlBuilder.buildUpdateUrl()).connectTimeout(15000)
                    .readTimeout(15000)
                    .body();
                Log.d(TAG, "locateIpWhenNotOpenWeather() json = " + strResponseData);
                Gson gson = new Gson();
                response = gson.fromJson(strResponseData, ResponseData.class);
                // A null response or null code throws here, and the catch block handles it.
                if (response.getCode().equals("200")) {
                    updateDesc = response.getUpdate_desc();
                    pkgUrl = response.getUrl();
                    updateVer = response.getApp_version();
                    showVer = response.getShowVersion();
                    hashCode = response.getHash_code();
                    bForceUpdate = response.getForced_update();
                    if (!pkgUrl.isEmpty() && !hashCode.isEmpty()) {
                        if (VersionUtils.isNewerVersion(updateVer)) {
                            needUpdate = true;
                        }
                    }
                }
            } catch (Exception e) {
                Log.d(TAG, Log.getStackTraceString(e));
            } finally {
                // This runs in finally, so a network, parse or null error still reports. Fields
                // copied before the failure are passed as they are, and needUpdate stays false.
                if (mCallBack != null) {
                    mCallBack.onCheckComplete(needUpdate, bForceUpdate, pkgUrl, updateDesc, updateVer, showVer, hashCode);
                }
            }
        }
    }

    private ICheckUpdateCallBack mCallBack;
}
