/*
 * Builds the JSON strings and form requests that the SDK sends to its backend, filling most values
 * from Constant, PublicMethod and the Android build info at the moment of each call. Params
 * gathers device, app and session fields for getParams, and getSign hashes getText() plus that
 * JSON with MD5. The getIntent, getIntentList, getIntentObject, getIntentString and getXYIntent
 * families wrap a domain, an intent code and slot data into one of four small beans and serialize
 * it. The Action overloads pass action.domain as both domain and english_domain, and action.code
 * as the intent. getXYOSClientSecret and getXYOSCommonRequest build form-encoded requests to the
 * same ucenter URL, and getAppClientSecret fetches a secret map asynchronously and stores it in
 * Constant.
 */
package com.sdk.orion.utils.ParamsUtils;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrovo.rest.StringRequest;
import com.zalrovo.rest.XYClientSecretRequest;
import com.zalrovo.rest.XYStringRequest;
import com.sdk.orion.bean.XYOpenPlatform.XMRequestBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Action;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GsonSingleton;
import com.sdk.orion.utils.Md5Util;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.PublicMethod;
import com.sdk.orion.utils.Urls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CommonParamsUtil {

    /**
     * Prefix that getSign puts in front of the params JSON before hashing.
     */
    public static String getText() {
        return "";
    }

    /**
     * Common device and session fields, serialized by Gson through reflection on these private
     * fields. No field is set after the constructor runs.
     */
    public static class Params {
        private String union_access_token;
        private String lat;
        private String lng;
        private String imei;
        private String device_type;
        private String deviceid;
        private String version;
        private String os_type;
        private String os_version;
        private String ovs_sdk_os;
        private String ovs_sdk_version;
        private String client_id;
        private String dt;
        private String speaker_sn;
        private String model;

        /**
         * Every value is read when the object is built, so a later Params carries the current
         * token, device id, version and dt rather than cached copies. lat and lng are always sent
         * as empty strings.
         */
        public Params() {
            union_access_token = Constant.getOrionToken();
            lat = "";
            lng = "";
            imei = PublicMethod.getIMEI();
            device_type = "1";//设备类型
            deviceid = PublicMethod.getDeviceId();
            version = PublicMethod.getVersion(OrionClient.getOrionContext());
            os_type = Constant.os_type;//操作系统类型
            os_version = Build.VERSION.RELEASE;
            ovs_sdk_os = Constant.ovs_sdk_os;
            ovs_sdk_version = Constant.ovs_sdk_version;
            client_id = Constant.getOvsClientId();
            dt = PublicMethod.getSystemTimeString();//时间
            speaker_sn = Constant.getSpeakerSn();
            // In TD speaker mode the model is the fixed string "XY_YAMI_L" instead of the value
            // held in Constant.
            if (OrionSpeakerMode.isModeTD()) {
                model = "XY_YAMI_L";
            } else {
                model = Constant.getSpeakerMode();//硬件型号
            }
        }
    }

    /**
     * Each call builds a new Params, so two calls can differ in dt or token.
     */
    public static String getParams() {
        Params params = new Params();
        String json = GsonSingleton.get().toJson(params);
        return json;
    }

    /**
     * getSign builds its own Params, separate from any earlier getParams call, so the digest
     * matches a params string only if nothing the constructor reads, dt included, changed in
     * between.
     */
    public static String getSign() {
        String json = getText() + getParams();
        String s = Md5Util.getStringMd5(json);
        return s;
    }

    /**
     * Passes a single empty JsonObject, so the serialized intent always has "slots":[{}] rather
     * than no slots key.
     */
    public static String getIntent(Action action) {
        return getIntent(action, new JsonObject());
    }

    /**
     * Both domain and english_domain take action.domain.
     */
    public static String getIntent(Action action, Object... object) {
        return getIntent(action.domain, action.domain, action.code, object);
    }

    public static String getIntentList(Action action, Object... object) {
        return getIntentList(action.domain, action.domain, action.code, object);
    }

    /**
     * Builds the same payload as getIntent: a one-element array with source "2" and intent_type
     * "interface". An argument that serializes to an array adds its elements, any other argument
     * becomes one slot entry, and with no arguments slots is left unset.
     */
    public static String getIntentList(String domain, String english_domain, String intent, Object... object) {
        List<ParamsIntent> list = new ArrayList<>();
        ParamsIntent paramsIntent = new ParamsIntent();
        paramsIntent.setDomain(domain);
        paramsIntent.setSource("2");
        paramsIntent.setEnglish_domain(english_domain);
        paramsIntent.setIntent_type("interface");
        paramsIntent.setIntent(intent);
        JsonArray slots = new JsonArray();
        if (object != null && object.length > 0) {
            JsonParser jsonParser = new JsonParser();
            Gson gson = GsonSingleton.get();
            for (Object o : object) {
                // Each argument is serialized to JSON text and parsed back, turning any
                // Gson-serializable object into a JsonElement tree.
                JsonElement element = jsonParser.parse(gson.toJson(o));
                // This flattening is what sets getIntentList apart from getIntent, which adds each
                // argument whole.
                if (element.isJsonArray()) {
                    for (JsonElement item : element.getAsJsonArray()) {
                        slots.add(item);
                    }
                } else {
                    slots.add(element);
                }
            }
            paramsIntent.setSlots(slots);
        }
        list.add(paramsIntent);
        String json = GsonSingleton.get().toJson(list);
        // Example: one List argument serializing to [{"a":1}] gives "slots":[{"a":1}].
        return json;
    }

    /**
     * Single-object form of the payload: the result is a bare JSON object, not a one-element
     * array.
     */
    public static String getIntentObject(Action action, Object... object) {
        return getIntentObject(action.domain, action.domain, action.code, object);
    }

    /**
     * Uses a plain new Gson() rather than the shared GsonSingleton, so any settings on the shared
     * instance do not apply here.
     */
    public static String getIntentObject(String domain, String english_domain, String intent, Object... object) {
        ParamsIntentObject paramsIntent = new ParamsIntentObject();
        paramsIntent.setDomain(domain);
        paramsIntent.setSource("2");
        paramsIntent.setEnglish_domain(english_domain);
        paramsIntent.setIntent_type("interface");
        paramsIntent.setIntent(intent);
        JsonElement slots = null;
        if (object != null && object.length > 0) {
            JsonParser jsonParser = new JsonParser();
            Gson gson = new Gson();
            // Each pass overwrites slots, so with several arguments only the last one survives.
            // For example, arguments A and B give the serialized form of B.
            for (Object o : object) {
                slots = jsonParser.parse(gson.toJson(o));
            }
            paramsIntent.setSlots(slots);
        }
        // When no argument was given, slots stays null, and a default Gson skips null fields, so
        // the output has no "slots" key at all.
        paramsIntent.setSlots(slots);
        String json = new Gson().toJson(paramsIntent);
        return json;
    }

    public static String getIntentString(Action action, String s) {
        return getIntentString(action.domain, action.domain, action.code, s);
    }

    /**
     * The slots come from a ready-made JSON string instead of an object, so the caller controls
     * their exact shape.
     */
    public static String getIntentString(String domain, String english_domain, String intent, String s) {
        ParamsIntentString paramsIntent = new ParamsIntentString();
        paramsIntent.setDomain(domain);
        paramsIntent.setSource("2");
        paramsIntent.setEnglish_domain(english_domain);
        paramsIntent.setIntent_type("interface");
        paramsIntent.setIntent(intent);
        JsonParser jsonParser = new JsonParser();
        // Malformed JSON in s makes the parser throw a JSON parse exception, and no payload is
        // built.
        JsonElement slots = jsonParser.parse(s);
        paramsIntent.setSlots(slots);
        String json = new Gson().toJson(paramsIntent);
        return json;
    }

    /**
     * Like getIntent(Action), this sends one empty JsonObject, producing "slots":[{}].
     */
    public static String getIntent(String domain, String english_domain, String intent) {
        return getIntent(domain, english_domain, intent, new JsonObject());
    }

    /**
     * Returns a one-element JSON array holding a ParamsIntent with source "2" and intent_type
     * "interface". Every argument becomes one slot entry without flattening: a List that
     * serializes to [{"a":1}] yields "slots":[[{"a":1}]], whereas getIntentList gives [{"a":1}].
     */
    public static String getIntent(String domain, String english_domain, String intent, Object... object) {
        List<ParamsIntent> list = new ArrayList<>();
        ParamsIntent paramsIntent = new ParamsIntent();
        paramsIntent.setDomain(domain);
        paramsIntent.setSource("2");
        paramsIntent.setEnglish_domain(english_domain);
        paramsIntent.setIntent_type("interface");
        paramsIntent.setIntent(intent);
        JsonArray slots = new JsonArray();
        // An explicit empty varargs call leaves slots unset, unlike the overload above that always
        // supplies an empty object.
        if (object != null && object.length > 0) {
            JsonParser jsonParser = new JsonParser();
            Gson gson = GsonSingleton.get();
            for (Object o : object) {
                slots.add(jsonParser.parse(gson.toJson(o)));
            }
            paramsIntent.setSlots(slots);
        }
        list.add(paramsIntent);
        String json = GsonSingleton.get().toJson(list);
        return json;
    }

    /**
     * Bean serialized directly by getIntentObject; slots can be any JSON value or null.
     */
    public static class ParamsIntentObject {
        private String domain;
        private String english_domain;
        private String intent_type;
        private String source;
        private String intent;
        private JsonElement slots;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getEnglish_domain() {
            return english_domain;
        }

        public void setEnglish_domain(String english_domain) {
            this.english_domain = english_domain;
        }

        public String getIntent_type() {
            return intent_type;
        }

        public void setIntent_type(String intent_type) {
            this.intent_type = intent_type;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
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

    /**
     * Bean serialized by getIntentString, holding slots parsed from the caller's JSON text.
     */
    public static class ParamsIntentString {
        private String domain;
        private String english_domain;
        private String intent_type;
        private String source;
        private String intent;
        private JsonElement slots;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getEnglish_domain() {
            return english_domain;
        }

        public void setEnglish_domain(String english_domain) {
            this.english_domain = english_domain;
        }

        public String getIntent_type() {
            return intent_type;
        }

        public void setIntent_type(String intent_type) {
            this.intent_type = intent_type;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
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

    /**
     * Bean used by getIntent and getIntentList, always wrapped in a one-element list before
     * serialization.
     */
    public static class ParamsIntent {
        private String domain;

        private String english_domain;
        private String intent_type;
        private String source;
        private String intent;
        private JsonElement slots;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getEnglish_domain() {
            return english_domain;
        }

        public void setEnglish_domain(String english_domain) {
            this.english_domain = english_domain;
        }

        public String getIntent_type() {
            return intent_type;
        }

        public void setIntent_type(String intent_type) {
            this.intent_type = intent_type;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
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

    /**
     * 小雅模式
     **/
    public static String getXYIntent(Action action, Object... object) {
        return getXYIntent(action.domain, action.domain, action.code, object);
    }

    /**
     * Evtaria form of an intent: there is no source or intent_type, but the app version is added.
     * As in getIntentObject, only the last argument becomes slots, and with none the key is
     * omitted.
     */
    public static String getXYIntent(String domain, String english_domain, String intent, Object... object) {
        // The intent is set twice with the same value; the second call changes nothing.
        ParamsXYIntent paramsIntent = new ParamsXYIntent();
        paramsIntent.setIntent(intent);
        paramsIntent.setDomain(domain);
        paramsIntent.setEnglish_domain(english_domain);
        paramsIntent.setIntent(intent);
        JsonElement slots = null;
        if (object != null && object.length > 0) {
            JsonParser jsonParser = new JsonParser();
            Gson gson = new Gson();
            for (Object o : object) {
                slots = jsonParser.parse(gson.toJson(o));
            }
            paramsIntent.setSlots(slots);
        }
        paramsIntent.setSlots(slots);
        // The app version is read from the Orion context on every call, so OrionClient must
        // already hold a context.
        paramsIntent.setVersion(PublicMethod.getVersion(OrionClient.getOrionContext()));
        String json = new Gson().toJson(paramsIntent);
        return json;
    }

    /**
     * Bean for getXYIntent: it carries version in place of source and intent_type.
     */
    public static class ParamsXYIntent {
        private String domain;
        private String english_domain;
        private String intent;
        private String version;
        private JsonElement slots;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getEnglish_domain() {
            return english_domain;
        }

        public void setEnglish_domain(String english_domain) {
            this.english_domain = english_domain;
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


    /**
     * 小雅请求 ClientSecret，使用固定的 os_client_id
     **/
    public static StringRequest getXYOSClientSecret() {
        // The client id is fixed here, while getXYOSCommonRequest reads it from Constant. Both use
        // product index 0 by default and post to the same URL.
        XYClientSecretRequest stringRequest = new XYClientSecretRequest(Urls.getXMBaseUcenterInvikeUrl());
        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        paramsBean.setOs_client_id("os.client.000001");
        paramsBean.setOs_access_token(Constant.getAccessToken());
        paramsBean.setSn(Constant.getSpeakerSn());
        paramsBean.setDevice_type(1);
        paramsBean.setProduct_id(Constant.getProductId(0));
        paramsBean.setDevice_id(PublicMethod.getDeviceId());
        // Constant.os_type must hold a decimal integer, or parseInt throws NumberFormatException
        // before the request is returned.
        paramsBean.setSysType(Integer.parseInt(Constant.os_type));
        paramsBean.setAppVersion(PublicMethod.getVersion(OrionClient.getOrionContext()));
        paramsBean.setSysVersion(Build.VERSION.RELEASE);
        paramsBean.setSpeakerVersion(Constant.speakerVersion);
        paramsBean.setRomVersion(Constant.getRomVersion());
        paramsBean.setDt(PublicMethod.getSystemTimelong());
        XMRequestBean.SessionBean sessionBean = new XMRequestBean.SessionBean();
        // Every request gets a fresh random session id, so no two requests share a sid.
        sessionBean.setSid(UUID.randomUUID().toString());
        // params and session each go in as JSON text inside form fields, which matches the
        // form-urlencoded content type set next.
        stringRequest.add("params", new Gson().toJson(paramsBean));
        stringRequest.add("session", new Gson().toJson(sessionBean));
        stringRequest.setContentType("application/x-www-form-urlencoded");
        return stringRequest;
    }

    /**
     * 请求 AppClientSecret 并保存结果
     **/
    public static void getAppClientSecret() {
        // The call is asynchronous: this method returns before the secret is saved, and callers
        // cannot tell when or whether it arrived.
        OrionClient.getInstance().getAppClientSecret(new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String result) {
                // The result is parsed into a raw Map, where Gson turns JSON numbers into Double.
                // A null result string yields a null map, which is passed on unchanged.
                Map map = new Gson().fromJson(result, Map.class);
                Constant.saveMapOsClientSecret(map);
            }

            @Override
            public void onFailed(int errId, String msg) {
                // On failure the error is only logged, and whatever Constant already holds stays
                // in place.
                Log.i("XMRequestBean", "获取 AppClientSecret 失败msg:" + msg);
            }
        });
    }


    /**
     * 小雅通用请求，使用 Constant 中的 os_client_id
     **/
    public static StringRequest getXYOSCommonRequest() {
        // Uses product index 0, the same product that getXYOSClientSecret uses.
        return getXYOSCommonRequest(0);
    }

    /**
     * Declared synchronized on the class, so concurrent callers build their requests one at a
     * time.
     */
    public synchronized static StringRequest getXYOSCommonRequest(int productIndex) {
        XYStringRequest stringRequest = new XYStringRequest(Urls.getXMBaseUcenterInvikeUrl());
        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        paramsBean.setOs_client_id(Constant.getOsClientId());
        paramsBean.setOs_access_token(Constant.getAccessToken());
        paramsBean.setSn(Constant.getSpeakerSn());
        paramsBean.setDevice_type(1);
        // productIndex chooses which product id from Constant goes into the request.
        paramsBean.setProduct_id(Constant.getProductId(productIndex));
        paramsBean.setDevice_id(PublicMethod.getDeviceId());
        paramsBean.setSysType(Integer.parseInt(Constant.os_type));
        paramsBean.setAppVersion(PublicMethod.getVersion(OrionClient.getOrionContext()));
        paramsBean.setSysVersion(Build.VERSION.RELEASE);
        paramsBean.setSpeakerVersion(Constant.speakerVersion);
        paramsBean.setRomVersion(Constant.getRomVersion());
        paramsBean.setDt(PublicMethod.getSystemTimelong());
        XMRequestBean.SessionBean sessionBean = new XMRequestBean.SessionBean();
        sessionBean.setSid(UUID.randomUUID().toString());
        stringRequest.add("params", new Gson().toJson(paramsBean));
        stringRequest.add("session", new Gson().toJson(sessionBean));
        stringRequest.setContentType("application/x-www-form-urlencoded");
        return stringRequest;
    }
}
