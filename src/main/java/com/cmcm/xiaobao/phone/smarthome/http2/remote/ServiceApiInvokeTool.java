/*
 * Builds the shared client arguments and the request signature. getCommentArguments captures
 * client, account, device and time values in a fresh object and serializes it with Gson. getSign
 * hashes the request data, that JSON and the app secret with MD5.
 */
package com.cmcm.xiaobao.phone.smarthome.http2.remote;

import android.os.Build;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import com.cmcm.xiaobao.phone.smarthome.http2.Config;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;
import com.google.gson.Gson;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.Md5Util;
import com.sdk.orion.utils.PublicMethod;

public class ServiceApiInvokeTool {

    public static final String TAG = "NEW_ServiceApiInvokeTool";

    private static Gson sGson = new Gson();

    /**
     * @return params
     */
    public static String getCommentArguments() {
        CommentArguments arguments = new CommentArguments();
        return sGson.toJson(arguments);
    }

    @Keep
    private static class CommentArguments {
        String client_id = Config.getInstance().getClient_id();
        String os_type = "1";
        String source = "1";
        String lat = "";
        String lng = "";
        String app_version = PublicMethod.getVersion(SmartHomeSDK.getInstance().getAppContext());
        String open_id = Constant.getOpenID();
        String speaker_sn = Constant.getSpeakerDeviceId();
        String access_token = Constant.getAccessToken();
        String user_id = Config.getInstance().getUser_id();
        String device_id;
        String channel;
        String os_version;
        String mobile_type;
        String dt;

        /**
         * Field initializers have already run when this body starts, so speaker_sn holds the value
         * from Constant here and is replaced only when that value is null or empty.
         */
        CommentArguments() {
            String deviceId = PublicMethod.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                device_id = deviceId;
            } else {
                device_id = "mobile_device_id";
            }

            if(TextUtils.isEmpty(speaker_sn)) {
                speaker_sn = "def_speaker_sn";
            }

            channel = "10";
            os_version = Build.VERSION.RELEASE;
            mobile_type = Build.MODEL;
            dt = PublicMethod.getSystemTimeString();
        }
    }

    /**
     * MD5 over data, params and the app secret.
     */
    public static String getSign(String data, String param) {
        // Order matters: with data "{}" and params P the hash input is "{}" + P + secret, and
        // changing the order or any part changes the hash.
        String sign = Md5Util.getStringMd5(data + param + Config.getInstance().getSecret());
        LogUtil.d(TAG, "DATA = " + data + " ,sign = " + sign);
        return sign;
    }
}
