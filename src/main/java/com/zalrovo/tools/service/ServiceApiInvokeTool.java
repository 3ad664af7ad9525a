/*
 * Builds the common request arguments as a JSON string and signs request strings with the
 * configured secret. When constructed, CommentArguments gathers client, device and session values
 * from Config, Constant, PublicMethod and Build. getCommentArguments serializes a fresh instance
 * with a shared Gson, and getSign hashes params, time and secret together.
 */
package com.zalrovo.tools.service;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.Md5Util;
import com.sdk.orion.utils.PublicMethod;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ServiceApiInvokeTool {
    public static final String TAG="NEW_ServiceApiInvokeTool";
    
    private static Gson sGson;

    static {
        AppMethodBeat.i(52839);
        sGson = new Gson();
        AppMethodBeat.o(52839);
    }

    @Keep
    private static class CommentArguments {
        String client_id;
        String os_type;
        String source;
        String lat;
        String lng;
        String app_version;
        String open_id;
        String speaker_sn;
        String access_token;
        String user_id;
        String device_id;
        String channel;
        String os_version;
        String mobile_type;
        String dt;

        CommentArguments() {
            AppMethodBeat.i(52819);
            client_id = Config.getInstance().getClient_id();
            os_type = Config.OS_TYPE;
            source = Config.SOURCE;

            // Latitude and longitude are always sent as empty strings.
            lat = "";
            lng = "";

            app_version = PublicMethod.getVersion(OrionClient.getOrionContext());
            open_id = Constant.getOpenID();
            speaker_sn = Constant.getSpeakerDeviceId();
            access_token = Constant.getOrionToken();
            user_id = Config.getInstance().getUser_id();

            String deviceId = PublicMethod.getDeviceId();
            // Empty or null device ids and speaker serials get fixed placeholder strings, so both
            // keys are always non-empty in the JSON.
            if(!TextUtils.isEmpty(deviceId)){
                device_id = deviceId;
            }else{
                device_id="mobile_device_id";
            }
            if(TextUtils.isEmpty(speaker_sn)){
                speaker_sn="def_speaker_sn";
            }
            channel = "10";
            os_version = Build.VERSION.RELEASE;
            mobile_type = Build.MODEL;
            // dt is read when the object is built, so each getCommentArguments call carries the
            // time of that call.
            dt = PublicMethod.getSystemTimeString();
            AppMethodBeat.o(52819);
        }
    }

    public static String getCommentArguments() {
        AppMethodBeat.i(52829);
        CommentArguments arguments = new CommentArguments();
        String params = sGson.toJson(arguments);
        AppMethodBeat.o(52829);
        return params;
    }

    /**
     * 生成签名:md5(params+time+secret)
     */
    public static String getSign(String params, String time) {
        AppMethodBeat.i(52836);
        // Plain concatenation with no separators: params "{}" and time "100" hash "{}100" followed
        // by the secret.
        String source = params + time + Config.getInstance().getSecret();
        String sign = Md5Util.getStringMd5(source);
        AppMethodBeat.o(52836);
        return sign;
    }
}
