/*
 * Builds the JSON strings that requests to the speaker and OS backend carry, from device, app and
 * account values read through Constant, PublicMethod and XYAccountManager. Params gathers one
 * snapshot of those values; getParams serializes it, and getSign takes the MD5 hex of getText()
 * followed by that JSON. getXYOSCommonRequest and getXYOSClientSecret return a map holding a
 * "params" JSON and a "session" JSON whose sid is a fresh random UUID. The intent builders put a
 * domain, an intent name and slots made from caller objects into the ParamsIntent-family beans and
 * serialize them; the Action overloads pass action.domain as both domain and english domain.
 */
package com.sylador.ting.android.smartdevice.util.common;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.opensdk.util.DigestUtils;
import com.sdk.orion.utils.Constant;
import com.sylador.ting.android.framework.smartdevice.data.bean.XMRequestBean;
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.Action;
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.OrionSpeakerMode;
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.PublicMethod;
import com.sdk.orion.utils.GsonSingleton;
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 公共参数类
 * 包含text和params
 */
public class CommonParamsUtil {

    /**
     * A new Params is built on every call, so each returned JSON reflects the token, timestamp and
     * speaker values read at that moment.
     */
    public static String getParams() {
        AppMethodBeat.i(89319);
        Params params = new Params();
        String paramsJson = GsonSingleton.get().toJson(params);
        AppMethodBeat.o(89319);
        return paramsJson;
    }

    /**
     * Always empty, so getSign hashes the params JSON alone.
     */
    public static String getText() {
        return "";
    }

    /**
     * Calls getParams again instead of taking a caller's string, so the hash matches an earlier
     * getParams result only if every field, the dt timestamp included, reads the same both times.
     */
    public static String getSign() {
        AppMethodBeat.i(89320);
        String md5 = DigestUtils.md5Hex(getText() + getParams());
        AppMethodBeat.o(89320);
        return md5;
    }

    /**
     * Same as getXYOSCommonRequest(0).
     */
    public static HashMap<String, String> getXYOSCommonRequest() {
        AppMethodBeat.i(89323);
        HashMap<String, String> request = getXYOSCommonRequest(0);
        AppMethodBeat.o(89323);
        return request;
    }

    /**
     * Synchronized on the class, so concurrent callers build their maps one at a time.
     * Integer.parseInt on Constant.os_type throws NumberFormatException if that value is not a
     * decimal integer.
     */
    public static synchronized HashMap<String, String> getXYOSCommonRequest(int productId) {
        AppMethodBeat.i(89326);
        // 组装请求params
        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        String clientId = Constant.getOsClientId();
        paramsBean.setOs_client_id(clientId);
        paramsBean.setOs_access_token(XYAccountManager.getAccessToken());
        paramsBean.setSn(Constant.getSpeakerSn());
        paramsBean.setDevice_type(1);
        paramsBean.setProduct_id(Constant.getProductId(productId));
        paramsBean.setDevice_id(PublicMethod.getDeviceId(BaseApplication.mAppInstance));
        paramsBean.setSysType(Integer.parseInt(Constant.os_type));
        paramsBean.setAppVersion(PublicMethod.getVersion(BaseApplication.mAppInstance));
        // 系统版本
        paramsBean.setSysVersion(Build.VERSION.RELEASE);
        paramsBean.setSpeakerVersion(Constant.speakerVersion);
        paramsBean.setRomVersion(Constant.getRomVersion());
        paramsBean.setDt(PublicMethod.getSystemTimelong());
        XMRequestBean.SessionBean sessionBean = new XMRequestBean.SessionBean();
        // A new random UUID per call, so no two returned maps share a session id.
        sessionBean.setSid(UUID.randomUUID().toString());
        HashMap<String, String> map = new HashMap<>();
        // Both values are JSON strings rather than nested objects, so the caller sends them as
        // plain string parameters.
        map.put("params", GsonSingleton.get().toJson(paramsBean));
        map.put("session", GsonSingleton.get().toJson(sessionBean));
        // params carry the access token, so only the session is logged
        Log.i("XMRequestBean", "session：" + new Gson().toJson(sessionBean));
        AppMethodBeat.o(89326);
        return map;
    }

    /**
     * Differs from getXYOSCommonRequest(0) only in its fixed literal client id, its serialization
     * with fresh default Gson instances instead of GsonSingleton, its lack of synchronization and
     * its lack of logging.
     */
    public static HashMap<String, String> getXYOSClientSecret() {
        AppMethodBeat.i(89327);
        // 组装请求params
        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        paramsBean.setOs_client_id("os.client.000001");
        paramsBean.setOs_access_token(XYAccountManager.getAccessToken());
        paramsBean.setSn(Constant.getSpeakerSn());
        paramsBean.setDevice_type(1);
        paramsBean.setProduct_id(Constant.getProductId(0));
        paramsBean.setDevice_id(PublicMethod.getDeviceId(BaseApplication.mAppInstance));
        paramsBean.setSysType(Integer.parseInt(Constant.os_type));
        paramsBean.setAppVersion(PublicMethod.getVersion(BaseApplication.mAppInstance));
        // 系统版本
        paramsBean.setSysVersion(Build.VERSION.RELEASE);
        paramsBean.setSpeakerVersion(Constant.speakerVersion);
        paramsBean.setRomVersion(Constant.getRomVersion());
        paramsBean.setDt(PublicMethod.getSystemTimelong());
        XMRequestBean.SessionBean sessionBean = new XMRequestBean.SessionBean();
        sessionBean.setSid(UUID.randomUUID().toString());
        HashMap<String, String> map = new HashMap<>();
        map.put("params", new Gson().toJson(paramsBean));
        map.put("session", new Gson().toJson(sessionBean));
        AppMethodBeat.o(89327);
        return map;
    }



    /**
     * The Action's domain serves as both the domain and the English domain; the result is a single
     * ParamsXYIntent object, not a list.
     */
    public static String getXYIntent(Action action, Object... objects) {
        AppMethodBeat.i(89288);
        String result = getXYIntent(action.domain, action.domain, action.code, objects);
        AppMethodBeat.o(89288);
        return result;
    }

    /**
     * Passes an empty JsonObject, so slots becomes an array holding one empty object ([{}])
     * instead of being left unset.
     */
    public static String getIntent(Action action) {
        AppMethodBeat.i(89283);
        String json =  getIntent(action.domain, action.domain, action.code, new JsonObject());
        AppMethodBeat.o(89283);
        return json;
    }

    /**
     * A call with only an Action resolves to getIntent(Action), not this varargs overload, so it
     * also gets the [{}] slots.
     */
    public static String getIntent(Action action, Object... objects) {
        AppMethodBeat.i(89285);
        String paramsJson = getIntent(action.domain, action.domain, action.code, objects);
        AppMethodBeat.o(89285);
        return paramsJson;
    }

    /**
     * Delegates to the flattening getIntentList, again with the domain used twice.
     */
    public static String getIntentList(Action action, Object... objects) {
        AppMethodBeat.i(89293);
        String json = getIntentList(action.domain, action.domain, action.code, objects);
        AppMethodBeat.o(89293);
        return json;
    }

    /**
     * Only the last of the objects ends up as slots; see getIntentObject below.
     */
    public static String getIntentObject(Action action, Object... objects) {
        AppMethodBeat.i(89296);
        String json = getIntentObject(action.domain, action.domain, action.code, objects);
        AppMethodBeat.o(89296);
        return json;
    }

    /**
     * The json argument must be valid JSON text, since it is parsed instead of serialized.
     */
    public static String getIntentString(Action action, String json) {
        AppMethodBeat.i(89298);
        String result = getIntentString(action.domain, action.domain, action.code, json);
        AppMethodBeat.o(89298);
        return result;
    }

    /**
     * Builds the same one-element intent list as getIntent but serializes with fresh default Gson
     * instances instead of GsonSingleton. Each object goes to JSON and is parsed back into a
     * JsonElement before it is added, so for objects ("a", 3) slots is ["a",3]. With no objects
     * slots stays null, and default Gson leaves the key out.
     */
    public static String getIntentXY(String domain, String englishDomain, String intent, Object... objects) {
        AppMethodBeat.i(89308);
        List<ParamsIntent> intents = new ArrayList<>();
        ParamsIntent paramsIntent = new ParamsIntent();
        paramsIntent.setDomain(domain);
        paramsIntent.setSource("2");
        paramsIntent.setEnglish_domain(englishDomain);
        paramsIntent.setIntent_type("interface");
        paramsIntent.setIntent(intent);
        if (objects != null && objects.length > 0) {
            JsonArray slots = new JsonArray();
            JsonParser json = new JsonParser();
            Gson gson = new Gson();
            for (Object object : objects) {
                slots.add(json.parse(gson.toJson(object)));
            }
            paramsIntent.setSlots(slots);
        }
        intents.add(paramsIntent);
        String json1 = new Gson().toJson(intents);
        AppMethodBeat.o(89308);
        return json1;
    }

    /**
     * Same shape as getIntent, except an argument that serializes to an array adds its elements as
     * slots.
     */
    public static String getIntentList(String domain, String englishDomain, String intent, Object... objects) {
        // Arrays are flattened one level only: objects (a list of x and y, then z) give slots
        // [x,y,z], while an array nested inside x stays nested.
        AppMethodBeat.i(89318);
        List<ParamsIntent> intents = new ArrayList<>();
        ParamsIntent paramsIntent = new ParamsIntent();
        paramsIntent.setDomain(domain);
        paramsIntent.setSource("2");
        paramsIntent.setEnglish_domain(englishDomain);
        paramsIntent.setIntent_type("interface");
        paramsIntent.setIntent(intent);
        if (objects != null && objects.length > 0) {
            JsonArray slots = new JsonArray();
            JsonParser json = new JsonParser();
            Gson gson = GsonSingleton.get();
            for (Object object : objects) {
                JsonElement element = json.parse(gson.toJson(object));
                // A non-array argument (object, string, number) is added as a single slot, as in
                // getIntent.
                if (element.isJsonArray()) {
                    slots.addAll(element.getAsJsonArray());
                } else {
                    slots.add(element);
                }
            }
            paramsIntent.setSlots(slots);
        }
        intents.add(paramsIntent);
        String json1 = GsonSingleton.get().toJson(intents);
        AppMethodBeat.o(89318);
        return json1;
    }

    /**
     * Unlike getIntent, the result is one bare object rather than a list, and slots is a single
     * JsonElement rather than an array.
     */
    public static String getIntentObject(String domain, String englishDomain, String intent, Object... objects) {
        AppMethodBeat.i(89314);
        ParamsIntentObject paramsIntent = new ParamsIntentObject();
        paramsIntent.setDomain(domain);
        paramsIntent.setSource("2");
        paramsIntent.setEnglish_domain(englishDomain);
        paramsIntent.setIntent_type("interface");
        paramsIntent.setIntent(intent);
        JsonElement slots = null;
        if (objects != null && objects.length > 0) {
            JsonParser json = new JsonParser();
            Gson gson = new Gson();
            for (Object object : objects) {
                // Each pass overwrites slots, so only the last argument survives: with objects (x,
                // y), slots is y's JSON and x is dropped.
                slots = json.parse(gson.toJson(object));
            }
            paramsIntent.setSlots(slots);
        }
        // When no objects are given, slots is set to null here, and the default Gson below then
        // leaves the "slots" key out.
        paramsIntent.setSlots(slots);
        String json = new Gson().toJson(paramsIntent);
        AppMethodBeat.o(89314);
        return json;
    }

    /**
     * The slots string is parsed, not quoted, so "{\"k\":1}" becomes a nested object and malformed
     * text makes parse throw a JsonParseException.
     */
    public static String getIntentString(String domain, String englishDomain, String intent, String slots) {
        AppMethodBeat.i(89316);
        ParamsIntentString paramsIntent = new ParamsIntentString();
        paramsIntent.setDomain(domain);
        paramsIntent.setSource("2");
        paramsIntent.setEnglish_domain(englishDomain);
        paramsIntent.setIntent_type("interface");
        paramsIntent.setIntent(intent);
        final JsonParser jsonParser = new JsonParser();
        final JsonElement slotsJson = jsonParser.parse(slots);
        paramsIntent.setSlots(slotsJson);
        String json = new Gson().toJson(paramsIntent);
        AppMethodBeat.o(89316);
        return json;
    }

    /**
     * Produces a ParamsXYIntent, which has no source or intent_type fields but adds the app
     * version under "version". As in getIntentObject, only the last argument is kept as slots, and
     * no arguments leaves slots null.
     */
    public static String getXYIntent(String domain, String englishDomain, String intent, Object... objects) {
        AppMethodBeat.i(89312);
        ParamsXYIntent paramsIntent = new ParamsXYIntent();
        paramsIntent.setIntent(intent);
        paramsIntent.setDomain(domain);
        paramsIntent.setEnglish_domain(englishDomain);
        paramsIntent.setIntent(intent);
        JsonElement slots = null;
        if (objects != null && objects.length > 0) {
            JsonParser json = new JsonParser();
            Gson gson = new Gson();
            for (Object object : objects) {
                slots = json.parse(gson.toJson(object));
            }
            paramsIntent.setSlots(slots);
        }
        paramsIntent.setSlots(slots);
        paramsIntent.setVersion(PublicMethod.getVersion(BaseApplication.mAppInstance));
        String json = new Gson().toJson(paramsIntent);
        AppMethodBeat.o(89312);
        return json;
    }

    /**
     * Equivalent to getIntent(Action) without an Action, giving slots [{}].
     */
    public static String getIntent(String domain, String englishDomain, String intent) {
        AppMethodBeat.i(89292);
        String json = getIntent(domain, englishDomain, intent, new JsonObject());
        AppMethodBeat.o(89292);
        return json;
    }

    /**
     * Used by the Action overloads and getIntent(String, String, String). It returns a JSON array
     * holding one intent with source "2" and intent_type "interface", and each argument becomes
     * one slot element in order. With no arguments slots stays null; whether the key then appears
     * depends on how GsonSingleton is configured.
     */
    public static String getIntent(String domain, String englishDomain, String intent, Object... objects) {
        AppMethodBeat.i(89304);
        List<ParamsIntent> intents = new ArrayList<>();
        ParamsIntent paramsIntent = new ParamsIntent();
        paramsIntent.setDomain(domain);
        paramsIntent.setSource("2");
        paramsIntent.setEnglish_domain(englishDomain);
        paramsIntent.setIntent_type("interface");
        paramsIntent.setIntent(intent);
        if (objects != null && objects.length > 0) {
            JsonArray slots = new JsonArray();
            JsonParser json = new JsonParser();
            Gson gson = GsonSingleton.get();
            for (Object object : objects) {
                slots.add(json.parse(gson.toJson(object)));
            }
            paramsIntent.setSlots(slots);
        }
        intents.add(paramsIntent);
        String json1 = GsonSingleton.get().toJson(intents);
        AppMethodBeat.o(89304);
        return json1;
    }


    /**
     * Gson maps fields by reflection, so with the default naming policy the JSON keys equal these
     * field names, underscore in english_domain included, and renaming a field changes the wire
     * format.
     */
    public static class ParamsXYIntent {
        private String domain;
        private JsonElement slots;
        private String version;
        private String intent;

        private String english_domain;

        public String getDomain() {
            return domain;
        }

        public String getEnglish_domain() {
            return english_domain;
        }

        public String getIntent() {
            return intent;
        }

        public JsonElement getSlots() {
            return slots;
        }

        public String getVersion() {
            return version;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setEnglish_domain(String english_domain) {
            this.english_domain = english_domain;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public void setSlots(JsonElement slots) {
            this.slots = slots;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Holds the same fields as ParamsIntent; only getIntentString uses it, and it is serialized as
     * a single object, not a list.
     */
    public static class ParamsIntentString {
        private String domain;
        private JsonElement slots;
        private String source;
        private String intent;

        private String english_domain;
        private String intent_type;

        public String getDomain() {
            return domain;
        }

        public String getEnglish_domain() {
            return english_domain;
        }

        public String getIntent() {
            return intent;
        }

        public String getIntent_type() {
            return intent_type;
        }

        public JsonElement getSlots() {
            return slots;
        }

        public String getSource() {
            return source;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setEnglish_domain(String english_domain) {
            this.english_domain = english_domain;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public void setIntent_type(String intent_type) {
            this.intent_type = intent_type;
        }

        public void setSlots(JsonElement slots) {
            this.slots = slots;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    /**
     * Holds the same fields as ParamsIntent; getIntentObject fills it with a single slots element
     * instead of an array.
     */
    public static class ParamsIntentObject {
        private String domain;
        private JsonElement slots;
        private String source;
        private String intent;

        private String english_domain;
        private String intent_type;

        public String getDomain() {
            return domain;
        }

        public String getEnglish_domain() {
            return english_domain;
        }

        public String getIntent() {
            return intent;
        }

        public String getIntent_type() {
            return intent_type;
        }

        public JsonElement getSlots() {
            return slots;
        }

        public String getSource() {
            return source;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setEnglish_domain(String english_domain) {
            this.english_domain = english_domain;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public void setIntent_type(String intent_type) {
            this.intent_type = intent_type;
        }

        public void setSlots(JsonElement slots) {
            this.slots = slots;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    /**
     * The slots field is a JsonElement, so the same bean can carry an array (getIntent,
     * getIntentList) or leave it null when no arguments are passed.
     */
    public static class ParamsIntent {
        private String domain;
        private JsonElement slots;
        private String source;
        private String intent;

        private String english_domain;
        private String intent_type;

        public String getDomain() {
            return domain;
        }

        public String getEnglish_domain() {
            return english_domain;
        }

        public String getIntent() {
            return intent;
        }

        public String getIntent_type() {
            return intent_type;
        }

        public JsonElement getSlots() {
            return slots;
        }

        public String getSource() {
            return source;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setEnglish_domain(String english_domain) {
            this.english_domain = english_domain;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public void setIntent_type(String intent_type) {
            this.intent_type = intent_type;
        }

        public void setSlots(JsonElement slots) {
            this.slots = slots;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    /**
     * Every field is a String, including device_type and dt, so they serialize as JSON strings.
     * All values are captured once in the constructor; a Params reused later carries stale values.
     */
    public static class Params {
        private String model;
        private String deviceid;
        private String imei;
        private String lat;
        private String lng;
        private String os_type;
        private String os_version;
        private String client_id;
        private String dt;
        private String version;
        private String device_type;
        private String ovs_sdk_os;
        private String ovs_sdk_version;
        private String union_access_token;
        private String speaker_sn;

        public Params() {
            AppMethodBeat.i(89223);
            this.union_access_token = Constant.getOrionToken();
            // Empty strings rather than null, so the keys carry a value when serialized instead of
            // depending on the Gson null policy.
            this.lat = "";
            this.lng = "";
            this.imei = PublicMethod.getIMEI();
            this.device_type = "1";
            this.deviceid = PublicMethod.getDeviceId(BaseApplication.mAppInstance);
            this.version = PublicMethod.getVersion(BaseApplication.mAppInstance);
            this.os_type = Constant.os_type;
            this.os_version = android.os.Build.VERSION.RELEASE;
            this.ovs_sdk_os = Constant.ovs_sdk_os;
            this.ovs_sdk_version = Constant.ovs_sdk_version;
            this.client_id = Constant.getOvsClientId();
            // dt comes from getSystemTimeString here, while the request beans above use
            // getSystemTimelong.
            this.dt = PublicMethod.getSystemTimeString();
            this.speaker_sn = Constant.getSpeakerSn();
            // In TD mode the model is the fixed "XY_YAMI_L". Otherwise it comes from
            // Constant.getSpeakerMode().
            if(OrionSpeakerMode.isModeTD()){
                this.model = "XY_YAMI_L";
            }else{
                this.model = Constant.getSpeakerMode();
            }
            AppMethodBeat.o(89223);
        }
    }
}
