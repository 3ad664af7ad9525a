/*
 * Builds a signed request. Callers fill the flat fields, the nested ParamsBean and SessionBean and
 * optional custom fields, then call sign or signV2 with a RequestAdapter that supplies JSON
 * encoding and MD5. Signing builds a key=value&... string from every non-empty field and stores it
 * in paramStr. osClientSecret is appended to the hashed copy only, that copy is hashed, and
 * "&sig=" plus the hash is added to paramStr. The two versions differ in order and field set: the
 * first uses a fixed order and includes ignoreDevice and ssoToken, while V2 sorts keys and adds
 * custom fields instead.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.bean;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@Keep
public class XMRequestBean {
    private String ignoreDevice;
    private String intent;
    private String osClientSecret; //非验签字段，但是签名时需使用
    private String osRefreshToken;
    private String paramStr;
    /**
     * params is serialized through the adapter each time a string is built, so changes made to it
     * after signing are not reflected in paramStr or sig.
     */
    private ParamsBean params;
    private String ptfId;
    private SessionBean session;
    private String sid;
    private String sig;
    private String ssoToken;
    private String thirdAccessToken;
    /**
     * An int where 0 counts as unset, so it is left out of both strings.
     */
    private int thirdAccessTokenExpiresTime;
    private String thirdOpenId;
    private String thirdRefreshToken;
    private String thirdScope;
    private String thirdUid;
    /**
     * customFields is created in the constructor, so it is never null and generateParamStrV2
     * iterates it without a check.
     */
    private Map<String, String> customFields; //自定义字段，用于扩展

    public XMRequestBean() {
        AppMethodBeat.i(60544);
        customFields = new HashMap<>();
        AppMethodBeat.o(60544);
    }

    /**
     * 签名
     */
    public interface RequestAdapter {
        /**
         * The adapter is the only source of JSON and hashing here. toJson gives the text placed
         * after params= and session=, and an empty result drops that key entirely. md5 turns the
         * finished string into the signature.
         */
        String md5(String paramsString);

        String toJson(Object o);
    }

    /**
     * Fields are appended in the fixed order written below, which is not alphabetical (thirdScope
     * comes before thirdOpenId). Each goes in as key=value& with the value inserted raw, without
     * URL encoding. A String field is skipped when null or empty, and thirdAccessTokenExpiresTime
     * is skipped when 0. Example: with only intent "a" and sid "b" set, the result is
     * "intent=a&sid=b".
     */
    @NonNull
    private String generateParamStr(RequestAdapter adapter) {
        AppMethodBeat.i(60600);
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(ignoreDevice)) {
            stringBuilder
                    .append("ignoreDevice=").append(ignoreDevice).append("&");
        }
        if (!TextUtils.isEmpty(intent)) {
            stringBuilder
                    .append("intent=").append(intent).append("&");
        }
        if (!TextUtils.isEmpty(osRefreshToken)) {
            stringBuilder
                    .append("osRefreshToken=").append(osRefreshToken).append("&");
        }
        if (this.params != null) {
            String paramsJson = adapter.toJson(params);
            if (!TextUtils.isEmpty(paramsJson)) {
                stringBuilder
                        .append("params=").append(paramsJson).append("&");
            }
        }
        if (!TextUtils.isEmpty(ptfId)) {
            stringBuilder
                    .append("ptfId=").append(ptfId).append("&");
        }
        if (this.session != null) {
            String sessionJson = adapter.toJson(session);
            if (!TextUtils.isEmpty(sessionJson)) {
                stringBuilder
                        .append("session=").append(sessionJson).append("&");
            }
        }
        if (!TextUtils.isEmpty(sid)) {
            stringBuilder
                    .append("sid=").append(sid).append("&");
        }
        if (!TextUtils.isEmpty(ssoToken)) {
            stringBuilder
                    .append("ssoToken=").append(ssoToken).append("&");
        }
        if (!TextUtils.isEmpty(thirdAccessToken)) {
            stringBuilder
                    .append("thirdAccessToken=").append(thirdAccessToken).append("&");
        }
        if (thirdAccessTokenExpiresTime != 0) {
            stringBuilder
                    .append("thirdAccessTokenExpiresTime=").append(thirdAccessTokenExpiresTime).append("&");
        }
        if (!TextUtils.isEmpty(thirdRefreshToken)) {
            stringBuilder
                    .append("thirdRefreshToken=").append(thirdRefreshToken).append("&");
        }
        if (!TextUtils.isEmpty(thirdScope)) {
            stringBuilder
                    .append("thirdScope=").append(thirdScope).append("&");
        }
        if (!TextUtils.isEmpty(thirdOpenId)) {
            stringBuilder
                    .append("thirdOpenId=").append(thirdOpenId).append("&");
        }
        if (!TextUtils.isEmpty(thirdUid)) {
            stringBuilder
                    .append("thirdUid=").append(thirdUid).append("&");
        }
        // Removes the trailing "&" left by the last appended pair before the string is stored.
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        // paramStr is saved before osClientSecret is appended, so the secret enters the hash input
        // but never paramStr. Example: paramStr "intent=a&sid=b" is hashed as
        // "intent=a&sid=b&osClientSecret=s".
        setParamStr(stringBuilder.toString());
        if (!TextUtils.isEmpty(osClientSecret)) {
            stringBuilder.append("&").append("osClientSecret=").append(osClientSecret);
        }
        String string = stringBuilder.toString();
        AppMethodBeat.o(60600);
        return string;
    }

    /**
     * Collects the same values, except ignoreDevice and ssoToken, into a TreeMap, so keys come out
     * in String natural order, which is case-sensitive (uppercase letters sort before lowercase).
     * Example: sid "b", intent "a" and custom field "extra"="k" give "extra=k&intent=a&sid=b".
     */
    private String generateParamStrV2(RequestAdapter adapter) {
        AppMethodBeat.i(60611);
        TreeMap<String, String> treeMap = new TreeMap<>();

        if (!TextUtils.isEmpty(intent)) {
            treeMap.put("intent", intent);
        }
        if (!TextUtils.isEmpty(osRefreshToken)) {
            treeMap.put("osRefreshToken", osRefreshToken);
        }
        if (this.params != null) {
            String paramsJson = adapter.toJson(params);
            if (!TextUtils.isEmpty(paramsJson)) {
                treeMap.put("params", paramsJson);
            }
        }
        if (!TextUtils.isEmpty(ptfId)) {
            treeMap.put("ptfId", ptfId);
        }
        if (this.session != null) {
            String sessionJson = adapter.toJson(session);
            if (!TextUtils.isEmpty(sessionJson)) {
                treeMap.put("session", sessionJson);
            }
        }
        if (!TextUtils.isEmpty(sid)) {
            treeMap.put("sid", sid);
        }
        if (!TextUtils.isEmpty(thirdAccessToken)) {
            treeMap.put("thirdAccessToken", thirdAccessToken);
        }
        if (thirdAccessTokenExpiresTime != 0) {
            treeMap.put("thirdAccessTokenExpiresTime", thirdAccessTokenExpiresTime + "");
        }
        if (!TextUtils.isEmpty(thirdRefreshToken)) {
            treeMap.put("thirdRefreshToken", thirdRefreshToken);
        }
        if (!TextUtils.isEmpty(thirdScope)) {
            treeMap.put("thirdScope", thirdScope);
        }
        if (!TextUtils.isEmpty(thirdOpenId)) {
            treeMap.put("thirdOpenId", thirdOpenId);
        }
        if (!TextUtils.isEmpty(thirdUid)) {
            treeMap.put("thirdUid", thirdUid);
        }
        //自定义
        for (Map.Entry<String, String> entry : customFields.entrySet()) {
            // Custom fields are copied last, so a custom key equal to a built-in one such as "sid"
            // replaces that value. Keys must be non-null, because a TreeMap with natural ordering
            // rejects a null key.
            treeMap.put(entry.getKey(), entry.getValue());
        }

        StringBuilder paramStr = new StringBuilder();
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            paramStr.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        paramStr.delete(paramStr.length() - 1, paramStr.length());
        setParamStr(paramStr.toString());
        if (!TextUtils.isEmpty(osClientSecret)) {
            paramStr.append("&").append("osClientSecret=").append(osClientSecret);
        }
        String string = paramStr.toString();
        AppMethodBeat.o(60611);
        return string;
    }

    public String getIgnoreDevice() {
        return ignoreDevice;
    }

    public String getIntent() {
        return intent;
    }

    public String getOsClientSecret() {
        return osClientSecret;
    }

    public String getOsRefreshToken() {
        return osRefreshToken;
    }

    public String getParamStr() {
        return paramStr;
    }

    public ParamsBean getParams() {
        return params;
    }

    public String getPtfId() {
        return ptfId;
    }

    public SessionBean getSession() {
        return session;
    }

    public String getSid() {
        return sid;
    }

    public String getSig() {
        return sig;
    }

    /**
     * Returns the MD5 of the first-version string but does not set sig. It still overwrites
     * paramStr as a side effect of generateParamStr.
     */
    public String getSign(RequestAdapter adapter) {
        AppMethodBeat.i(60584);
        String s = adapter.md5(generateParamStr(adapter));
        // The signature is written to the info log under the tag XMRequestBean on every call.
        Log.i("XMRequestBean", s);
        AppMethodBeat.o(60584);
        return s;
    }

    /**
     * 自定义字段只参与 getSignV2 或 signV2 的签名
     */
    public String getSignV2(RequestAdapter adapter) {
        AppMethodBeat.i(60586);
        String s = adapter.md5(generateParamStrV2(adapter));
        Log.i("XMRequestBean", s);
        AppMethodBeat.o(60586);
        return s;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public String getThirdAccessToken() {
        return thirdAccessToken;
    }

    public int getThirdAccessTokenExpiresTime() {
        return thirdAccessTokenExpiresTime;
    }

    public String getThirdOpenId() {
        return thirdOpenId;
    }

    public String getThirdRefreshToken() {
        return thirdRefreshToken;
    }

    public String getThirdScope() {
        return thirdScope;
    }

    public String getThirdUid() {
        return thirdUid;
    }

    /**
     * Putting the same key twice keeps the last value.
     */
    public void putCustomField(String key, String value) {
        AppMethodBeat.i(60582);
        this.customFields.put(key, value);
        AppMethodBeat.o(60582);
    }


    public void setIgnoreDevice(String ignoreDevice) {
        this.ignoreDevice = ignoreDevice;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setOsClientSecret(String osClientSecret) {
        this.osClientSecret = osClientSecret;
    }

    public void setOsRefreshToken(String osRefreshToken) {
        this.osRefreshToken = osRefreshToken;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setPtfId(String ptfId) {
        this.ptfId = ptfId;
    }

    public void setSession(SessionBean session) {
        this.session = session;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public void setThirdAccessToken(String thirdAccessToken) {
        this.thirdAccessToken = thirdAccessToken;
    }

    public void setThirdAccessTokenExpiresTime(int thirdAccessTokenExpiresTime) {
        this.thirdAccessTokenExpiresTime = thirdAccessTokenExpiresTime;
    }

    public void setThirdOpenId(String thirdOpenId) {
        this.thirdOpenId = thirdOpenId;
    }

    public void setThirdRefreshToken(String thirdRefreshToken) {
        this.thirdRefreshToken = thirdRefreshToken;
    }

    public void setThirdScope(String thirdScope) {
        this.thirdScope = thirdScope;
    }

    public void setThirdUid(String thirdUid) {
        this.thirdUid = thirdUid;
    }

    /**
     * getSign runs before the concatenation, so paramStr has just been rebuilt from the current
     * fields and calling sign again still leaves one "&sig=" suffix. Example: paramStr "intent=a"
     * with hash h becomes "intent=a&sig=h".
     */
    public void sign(RequestAdapter adapter) {
        AppMethodBeat.i(60553);
        sig = getSign(adapter);
        paramStr = paramStr + "&sig=" + sig;
        AppMethodBeat.o(60553);
    }

    /**
     * Same steps as sign but through the sorted V2 string, so custom fields are covered by this
     * sig.
     */
    public void signV2(RequestAdapter adapter) {
        AppMethodBeat.i(60556);
        sig = getSignV2(adapter);
        paramStr = paramStr + "&sig=" + sig;
        AppMethodBeat.o(60556);
    }

    public static class ParamsBean {
        private String xn;
        private String osClientId;
        private String osAccessToken;
        private long dt;
        private String deviceId;
        /**
         * deviceType starts at 1, so a ParamsBean never given a type still carries 1. The other
         * fields stay null or 0 until set.
         */
        private int deviceType = 1;
        private String lng;
        private String lat;
        private int sysType;
        private String romVersion;
        private String sysVersion;
        private String appVersion;
        private String productId;
        private String sn;
        private String speakerVersion;

        public String getXn() {
            return xn;
        }

        public void setXn(String xn) {
            this.xn = xn;
        }

        /**
         * The accessors for osClientId, osAccessToken, deviceId, deviceType and productId use
         * underscore names such as getOs_client_id, while the fields themselves are camelCase;
         * callers must use the underscore spellings.
         */
        public String getOs_client_id() {
            return osClientId;
        }

        public void setOs_client_id(String osClientId) {
            this.osClientId = osClientId;
        }

        public String getOs_access_token() {
            return osAccessToken;
        }

        public void setOs_access_token(String osAccessToken) {
            this.osAccessToken = osAccessToken;
        }

        public long getDt() {
            return dt;
        }

        public void setDt(long dt) {
            this.dt = dt;
        }

        public String getDevice_id() {
            return deviceId;
        }

        public void setDevice_id(String deviceId) {
            this.deviceId = deviceId;
        }

        public int getDevice_type() {
            return deviceType;
        }

        public void setDevice_type(int deviceType) {
            this.deviceType = deviceType;
        }


        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public int getSysType() {
            return sysType;
        }

        public void setSysType(int sysType) {
            this.sysType = sysType;
        }

        public String getRomVersion() {
            return romVersion;
        }

        public void setRomVersion(String romVersion) {
            this.romVersion = romVersion;
        }

        public String getSysVersion() {
            return sysVersion;
        }

        public void setSysVersion(String sysVersion) {
            this.sysVersion = sysVersion;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getProduct_id() {
            return productId;
        }

        public void setProduct_id(String productId) {
            this.productId = productId;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getSpeakerVersion() {
            return speakerVersion;
        }

        public void setSpeakerVersion(String speakerVersion) {
            this.speakerVersion = speakerVersion;
        }

    }


    /**
     * This sid is separate from the outer sid. When both are set, the outer one appears as sid=
     * and this one appears only inside the session= JSON.
     */
    public static class SessionBean {
        private String sid;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

    }

    public static class CookiesBean {
        private String impl;

        public String getImpl() {
            return impl;
        }

        public void setImpl(String impl) {
            this.impl = impl;
        }
    }

}
