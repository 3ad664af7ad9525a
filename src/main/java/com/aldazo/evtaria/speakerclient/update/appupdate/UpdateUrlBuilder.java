/*
 * Builds the signed URL for the app update check. buildQueryParams is called twice with the same
 * timestamp in seconds. The first call includes the client secret and is used only to compute the
 * signature, and the second leaves the secret out and forms the visible query. Because both calls
 * share the timestamp, both strings carry the same dt, and only sign and the device serial are
 * appended afterwards.
 */
package com.aldazo.evtaria.speakerclient.update.appupdate;

import android.util.Base64;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.config2.DebugHelper;
import com.aldazo.evtaria.speakerclient.update.VersionUtils;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils2;
import com.aldazo.evtaria.speakerclient.utils.Md5Utils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class UpdateUrlBuilder {
    public static String buildUpdateUrl() {
        AppMethodBeat.i(126054);
        // The timestamp is in seconds, not milliseconds, so 12,345,678 ms becomes dt=12345, and
        // that one value goes into both parameter strings.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        String queryParams = buildQueryParams(true, currentTimeMillis);
        // The signature is the MD5 of the Base64 form of the secret-bearing string. Flag 2 is
        // NO_WRAP, so no line breaks enter the hashed text.
        String base64EncodeStr = Md5Utils.md5String(Base64.encodeToString(queryParams.getBytes(), 2));
        // speaker.ota.url points the check at another update server (a stand-in on this machine in runs)
        String url = System.getProperty("speaker.ota.url", "https://api.vendor.example/otaapi/") + "check/updateApp?"
                + buildQueryParams(false, currentTimeMillis);
        // sign and speaker_sn are appended after the query, so neither is part of the signed
        // string.
        String url2 = url + "&sign=" + base64EncodeStr;
        String url3 = url2 + "&speaker_sn=" + AccountManager.getDeviceSn();
        AppMethodBeat.o(126054);
        return url3;
    }

    // The client secret only goes into the signed string, never into the URL itself.
    private static String buildQueryParams(boolean isContainClientSecret, long time) {
        AppMethodBeat.i(126055);
        // A version code of 42 yields app_version=42.0.0.
        String url = "app_version=" + VersionUtils.getVersionCode() + ".0.0";
        String url2 = url + "&channel_id=91110105";
        // Test credentials are chosen only when debugging is enabled and the debug environment is
        // 1, and every other combination uses the regular ones.
        if (!DebugHelper.debugEnabled || DebugHelper.getInstance().getEnvironment() != 1) {
            String url3 = url2 + "&client_id=YOUR_CLIENT_ID";
            if (isContainClientSecret) {
                url3 = url3 + "&client_secret=YOUR_CLIENT_SECRET";
            }
            url2 = url3;
        } else {
            String url4 = url2 + "&client_id=YOUR_TEST_CLIENT_ID";
            if (isContainClientSecret) {
                url4 = url4 + "&client_secret=YOUR_TEST_CLIENT_SECRET";
            }
            url2 = url4;
        }
        // The signed text is hashed exactly as it is concatenated here, so the order and spelling
        // of these parameters feed straight into sign.
        String url5 = url2 + "&device_id=" + DeviceUtils2.getDeviceIdOfApp();
        String url6 = url5 + "&dt=" + String.valueOf(time);
        String url7 = url6 + "&os_version=" + VersionUtils.getOsVersion();
        String url8 = url7 + "&pkg=" + SpeakerApp.getAppContext().getPackageName();
        AppMethodBeat.o(126055);
        return url8;
    }

    /** Update check times read from a debug file (updateconfig.txt); hours, and the repeat interval. */
    public static class UpdateConfigTime {
        private long repeattime;
        private long startime;
        private long endtime;

        public long getRepeattime() {
            return repeattime;
        }

        public long getStartime() {
            return startime;
        }

        public long getEndtime() {
            return endtime;
        }
    }
}
