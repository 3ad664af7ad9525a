/*
 * Handles the result of the speaker's Wi-Fi setup, and both callbacks switch to the UI thread. On
 * success only the first response counts. A missing SSID is treated as failure; otherwise, after 1
 * s the elapsed time is reported, the credentials are saved, the selected speaker is cleared and
 * finishConnect runs. A failure is ignored when the screen is not on top. Otherwise some error
 * codes get a toast and a report, and every handled failure ends in connectTimeout.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.os.SystemClock;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.report.event.NetworkReporter;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.m.smartconfig.processor.ConnectCallback;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Locale;

/**
 * wifi连接回调.
 *
 */
class WifiConnectResultCallback implements ConnectCallback {
    // CHECKSTYLE IGNORE 1 LINE
    final WifiConnectActivity activity;

    WifiConnectResultCallback(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectedSucceed() {
        AppMethodBeat.i(81549);
        AppLogger.infoAndRecord("WifiConnectActivity", "有响应");
        activity.runOnUiThread(() -> {
            AppMethodBeat.i(81554);
            // The first success makes retryCount 1 and goes on; a second makes it 2 and returns,
            // so the connection is never finished twice.
            activity.retryCount++;
            if (activity.retryCount > 1) {
                AppMethodBeat.o(81554);
                return;
            }
            // A null or empty lastSsid takes the same connectTimeout path as a failure.
            if (TextUtils.isEmpty(activity.lastSsid)) {
                AppLogger.infoAndRecord("WifiConnectActivity", "WiFi连接失败:onConnectedSucceed-isEmpty");
                activity.showToast("WiFi连接失败");
                activity.connectTimeout();
                NetworkReporter.reportNetworkResult("失败", "WiFi连接失败:onConnectedSucceed-isEmpty");
                AppMethodBeat.o(81554);
                return;
            }
            activity.progressHandler.postDelayed(() -> {
                AppMethodBeat.i(81557);
                // Counts whole seconds, truncated: a start 12,700 ms earlier gives 12.
                long costTime = (SystemClock.elapsedRealtime() - activity.connectStartTime) / 1000;
                XMTraceApi.EventBuilder eventBuilder = new XMTraceApi.EventBuilder();
                eventBuilder.setMetaId(9593);
                eventBuilder.setServiceId("slipPage");
                eventBuilder.put("currPage", "connectingWifi");
                eventBuilder.put("prodId", "1");
                eventBuilder.send();
                activity.showToast("WiFi连接成功");
                NetworkReporter.reportNetworkResult("成功", "cosTime: " + costTime);
                AppLogger.infoAndRecord("WifiConnectActivity", "WiFi连接成功:onConnectedSucceed-hasWifiName");
                AccountManager.putStringPref(activity.lastSsid, activity.lastPassword);
                AccountManager.clearSelectedSpeaker();
                activity.finishConnect();
                // 记录首页来源标识
                PreferenceFactory.getService().homeFrom().put(true);
                AppMethodBeat.o(81557);
            }, 1000);
            // The reset runs at once, before the delayed success work above.
            activity.failCount = 0;
            AppMethodBeat.o(81554);
        });

        AppMethodBeat.o(81549);
    }

    @Override
    public void onConnectedFailed(int errorCode) {
        AppMethodBeat.i(81551);
        AppLogger.infoAndRecord("WifiConnectActivity", String.format(Locale.getDefault(), "errorCode = %d, msg = %s",
                errorCode, "Wi-Fi连接失败"));
        activity.runOnUiThread(() -> {
            AppMethodBeat.i(81552);
            if (!activity.isActivityOnTop(WifiConnectActivity.class, activity)) {
                AppLogger.infoAndRecord("WifiConnectActivity", "当前Activity不在前台");
                AppMethodBeat.o(81552);
                return;
            }
            // Only these three codes get a toast and a report; any other code goes straight to
            // connectTimeout.
            if (errorCode == 1500) {
                activity.showToast("连接超时");
                NetworkReporter.reportNetworkResult("失败", "连接超时");
            } else if (errorCode == 1580) {
                activity.showToast("上传用户信息失败");
                NetworkReporter.reportNetworkResult("失败", "上传用户信息失败");
            } else if (errorCode == 1581) {
                activity.showToast("获取连接状态失败");
                NetworkReporter.reportNetworkResult("失败", "获取连接状态失败");
            }
            AppLogger.infoAndRecord("WifiConnectActivity", "超时");
            activity.connectTimeout();
            AppMethodBeat.o(81552);
        });
        AppMethodBeat.o(81551);
    }
}
