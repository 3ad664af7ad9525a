/*
 * Builds the JSON strings the app sends with requests: an intent payload as a one-element array, a
 * device and account parameter object, and an MD5 signature over text, intent, params and secret.
 * Gson serializes the Params and ParamsIntent field names directly as JSON keys, so renaming a
 * field changes the format sent. getSign calls getParams, which builds a fresh Params each time.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class ParamsUtils {
    public static String getIntent(IntentActions.Action action) {
        // Uses the action's domain for both domain and englishDomain; the empty JsonObject becomes
        // one slot, so the payload carries "slots":[{}].
        String data = getIntent(action.domain, action.domain, action.code, new JsonObject());
        return data;
    }

    public static String getIntent(IntentActions.Action action, Object... paramsSlot) {
        String data = getIntent(action.domain, action.domain, action.code, paramsSlot);
        return data;
    }

    public static String getIntent(String domain, String englishDomain, String intent) {
        String data = getIntent(domain, englishDomain, intent, new JsonObject());
        return data;
    }

    /**
     * For example, getIntent("a", "b", "c") gives
     * [{"domain":"a","english_domain":"b","intent":"c","slots":[{}],"source":"2"}]; with a null or
     * empty paramsSlot, slots is left null and Gson omits it.
     */
    public static String getIntent(String domain, String englishDomain, String intent, Object... paramsSlot) {

        List temp = new ArrayList();
        ParamsIntent params = new ParamsIntent();
        params.setDomain(domain);
        params.setSource("2");
        params.setEnglishDomain(englishDomain);
        params.setIntent(intent);
        if (paramsSlot != null && paramsSlot.length > 0) {
            JsonArray slots = new JsonArray();
            JsonParser parser = new JsonParser();
            Gson gson = new Gson();
            for (Object param : paramsSlot) {
                // Each argument is serialized and parsed back so any object, bean or map becomes a
                // JsonElement the array can hold.
                JsonElement slot = parser.parse(gson.toJson(param));
                slots.add(slot);
            }
            params.setSlots(slots);
        }

        temp.add(params);
        String data = new Gson().toJson(temp);

        return data;
    }

    public static String getParams() {
        Params params = new Params();

        String data = new Gson().toJson(params);

        return data;
    }

    public static String getSign() {
        String text = getText();
        String intent = "";
        String params = getParams();
        String secret = "";
        // Params includes a timestamp in seconds, so two signatures made in different seconds
        // differ even with the same inputs.
        String data = Md5Util.getStringMd5(text + intent + params + secret);

        return data;
    }

    public static String getText() {
        return "";
    }

    /**
     * All fields are read once, when the object is built; Gson's default settings drop any that
     * come back null.
     */
    public static class Params {
        private String union_access_token = AccountManager.getAccessToken();
        private String lat = "";
        private String lng = "";
        private String imei = DeviceUtils.getIMEI();
        private String device_type = "1";
        private String deviceid = DeviceUtils.getDeviceId();
        private String version = PublicMethod.getVersion();
        private String os_type = "1";
        private String os_version = Build.VERSION.RELEASE;
        private String client_id = "YOUR_CLIENT_ID";
        private String ovs_sdk_os = Constant.ovs_sdk_os;
        private String ovs_sdk_version = Constant.ovs_sdk_version;
        private String dt = PublicMethod.getSystemTimeString();
        private String speaker_sn = Constant.getSpeakerSn();
        private String model = Constant.getSpeakerMode();
        
    }

    public static class ParamsIntent {
        private String domain;
        private String english_domain;
        private String intent;
        /**
         * Kept as a JsonElement so Gson writes the slot array as nested JSON rather than as a
         * string.
         */
        private JsonElement slots;
        private String source;


        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getEnglishDomain() {
            return english_domain;
        }

        public void setEnglishDomain(String englishDomain) {
            this.english_domain = englishDomain;
        }

        public String getIntent() {
            return intent;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public JsonElement getSlots() {
            return slots;
        }

        public void setSlots(JsonElement slots) {
            this.slots = slots;
        }
    }
}
