/*
 * Builds the JSON argument block sent with service calls and computes request signatures.
 * getCommentArguments reads app, device and account values into a fresh CommentArguments and
 * serializes it with one shared Gson instance. getSign hashes the timestamp, nonce, body and the
 * fixed secret, in that order.
 */
package com.aldazo.evtaria.speakerclient.m.data.net;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils2;
import com.aldazo.evtaria.speakerclient.utils.Md5Utils;
import com.aldazo.evtaria.speakerclient.utils.AppUtils;
import com.sdk.orion.utils.Constant;

public class ServiceApiInvokeTool {

    private static Gson sGson = new Gson();
    private static final String SECRET = "YOUR_SIGN_SECRET";

    /**
     * Gson writes each field under its own name, so renaming a field here changes the JSON key
     * that is sent.
     */
    private static class CommentArguments {

        public CommentArguments(String accessToken) {
            union_access_token = accessToken;
            String deviceId = DeviceUtils2.getDeviceIdOfApp();
            // A null or empty device id falls back to a fixed string, so deviceid is never empty.
            if (TextUtils.isEmpty(deviceId)) {
                deviceid = "mobile_device_id";
            } else {
                deviceid = deviceId;
            }
            os_version = Build.VERSION.RELEASE;
            speaker_version = AccountManager.getSelectedDeviceVersion();
            speaker_sn = AccountManager.getDeviceSn();
            rom_version = AccountManager.getSpeakerOsVersion();
            model = Constant.getSpeakerMode();
        }

        /**
         * Field initializers run before the constructor body, so version and imei are also read
         * again on every construction.
         */
        String device_type = "1";
        String os_type = "1";
        String client_id = "c_00000004";
        String lat = "";
        String lng = "";
        String version = AppUtils.getAppVersionName();
        String union_access_token;
        String imei = DeviceUtils2.getEmptyDeviceId();
        String deviceid;
        String os_version;
        String speaker_version;
        String speaker_sn;
        String rom_version;
        String model;
    }

    public static String getCommentArguments(String accessToken) {
        CommentArguments arguments = new CommentArguments(accessToken);
        return sGson.toJson(arguments);
    }

    // MD5 over the concatenated parts followed by the shared secret
    public static String getSign(String timestamp, String signatureNonce, String commentBody) {
        // The parts are joined with no separator, so timestamp "12" with nonce "3" gives the same
        // hash as timestamp "1" with nonce "23".
        return Md5Utils.md5String(timestamp + signatureNonce + commentBody + SECRET);
    }
}
