/*
 * Runnable that asks the update server whether a newer build exists and reports the answer through
 * an AppUpdateCallback. On Wi-Fi only, checkUpdate GETs the URL from UpdateUrlBuilder, parses the
 * JSON body with Gson into ResponseData and decides whether an upgrade is needed. The callback
 * fires from the finally block, on whatever thread runs the task, so success, a non-200 code and
 * any exception all produce a report.
 */
package com.aldazo.evtaria.speakerclient.update;

import android.util.Log;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.update.appupdate.AppUpdateCallback;
import com.aldazo.evtaria.speakerclient.update.appupdate.ResponseData;
import com.aldazo.evtaria.speakerclient.update.appupdate.UpdateUrlBuilder;
import com.github.kevinsawicki.http.HttpRequest;
import com.aldazo.evtaria.speakerclient.utils.NetworkUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UpdateCheckTask implements Runnable {

    private AppUpdateCallback callback;

    UpdateCheckTask(AppUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(125953);
        checkUpdate();
        AppMethodBeat.o(125953);
    }

    private void checkUpdate() {

        AppMethodBeat.i(125954);
        // Off Wi-Fi the method returns before the try, so the callback is never invoked for that
        // check.
        if (!NetworkUtils2.isWifiNetwork(SpeakerApp.getAppContext())) {
            AppMethodBeat.o(125954);
            return;
        }
        // These defaults are reported when the request fails or the code is not "200"; fields
        // already filled before an exception keep their new values.
        boolean isNeedUpgrade = false;
        boolean forceUpgrade = false;
        String url = "";
        String update_log = "";
        String update_hash = "";
        String app_version = "";
        String show_version = "";


        try {
            String uri = UpdateUrlBuilder.buildUpdateUrl();
            HttpRequest request = HttpRequest.get(uri);
            request.connectTimeout(15000);
            request.readTimeout(15000);
            String json = request.body();
            Log.d("UpdateCheck", "locateIpWhenNotOpenWeather() json = " + json);
            Gson gson = new Gson();
            ResponseData data = gson.fromJson(json, ResponseData.class);
            // The code is compared as a string; returning here still runs finally, which reports
            // no upgrade with the empty defaults.
            if (!data.getCode().equals("200")) {
                return;
            }
            update_log = data.getUpdate_desc();
            url = data.getUrl();
            app_version = data.getApp_version();
            show_version = data.getShowVersion();
            update_hash = data.getHash_code();
            forceUpgrade = data.getForced_update();
            // 检测升级
            if (!url.isEmpty() && !update_hash.isEmpty() && VersionUtils.isNewerVersion(app_version)) {
                // An upgrade needs a non-empty url and hash plus a newer app_version; forceUpgrade
                // is still passed on when this stays false.
                isNeedUpgrade = true;
            }
        } catch (Exception e) {
            Log.d("UpdateCheck", Log.getStackTraceString(e));
        } finally {
            if (callback != null) {
                callback.onUpdateResult(isNeedUpgrade, forceUpgrade, url, update_log, app_version, show_version, update_hash);
            }
            AppMethodBeat.o(125954);
        }
    }


}
