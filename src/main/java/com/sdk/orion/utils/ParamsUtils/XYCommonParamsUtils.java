/*
 * Assembles a common request to Urls.getUrl() that carries a text field, a JSON string of device
 * and account fields, and an MD5 sign. Params reads its values from Constant when constructed, so
 * each getParams call takes a fresh snapshot. getXYSign hashes getText() concatenated with that
 * JSON.
 */
package com.sdk.orion.utils.ParamsUtils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrovo.rest.StringRequest;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.Md5Util;
import com.sdk.orion.utils.Urls;

public class XYCommonParamsUtils {

    public static String getParams() {
        Params params = new Params();
        return new Gson().toJson(params);
    }

    public static String getText() {
        return "";
    }

    public static StringRequest getXYCommonRequest() {
        StringRequest stringRequest = new StringRequest(Urls.getUrl());
        String params = getParams();
        // The sign comes from its own getParams call, which serializes a second new Params rather
        // than reusing the string above.
        String sign = getXYSign();

        stringRequest.add("text", "nonsense")
                .add("params", params)
                .add("sign", sign);
        return  stringRequest;
    }

    public static String getXYSign() {
        return Md5Util.getStringMd5(getText()+getParams());
    }

    /**
     * Gson writes these field names as the JSON keys, so renaming a field changes the request body
     * and the signed text.
     */
    public static class Params {
        String device_type = "1";
        String deviceid;
        String os_type = "1";
        String os_version;
        String speaker_version;
        String rom_version;
        String client_id = "YOUR_CLIENT_ID";
        String speaker_sn;
        String union_access_token;
        String lat = "";
        String lng = "";
        String version = Constant.getXYVersion();
        String imei = "";

        public Params() {
            String xyDeviceId = Constant.getXYDeviceID();
            // A null or empty device id from Constant falls back to the fixed value
            // "mobile_device_id".
            if (!TextUtils.isEmpty(xyDeviceId)) {
                deviceid = xyDeviceId;
            } else {
                deviceid = "mobile_device_id";
            }
            os_version = Constant.getXYOsVersion();
            speaker_version = Constant.getSpeakerVersion();
            speaker_sn = Constant.getSpeakerSn();
            rom_version = Constant.getRomVersion();
            union_access_token = Constant.getXYAccessToken();
        }
    }

}
