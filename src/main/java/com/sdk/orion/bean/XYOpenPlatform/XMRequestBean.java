/*
 * Builds a signed open-platform request: callers fill the fields, call sign or signV2, then call
 * appendQueryParam to copy the non-empty values and sig onto a StringRequest. Both signing paths
 * join the set fields as key=value pairs and store that string without the secret in paramStr.
 * They then hash the same string with osClientSecret appended through MD5Utils.md5Str32 and keep
 * the hash in sig. The first path uses a fixed key order and ignores custom fields; the second
 * sorts keys and includes them. Nested ParamsBean and SessionBean objects travel as Gson JSON
 * strings.
 */
package com.sdk.orion.bean.XYOpenPlatform;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zalrovo.rest.StringRequest;
import com.sdk.orion.utils.MD5Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口请求参数
 */

public class XMRequestBean {
    private String intent;
    /**
     * Client Secret，仅参与签名，不作为请求参数发送
     */
    private String osClientSecret;
    private String osRefreshToken;
    /**
     * 参与签名的参数串（不含 osClientSecret），签名后追加 sig
     */
    private String paramStr;

    /**
     * Open Platform 请求数据
     */
    private ParamsBean params;
    private String ptfId;
    private SessionBean session;
    /**
     * Sent as its own sid parameter, separate from the sid inside the JSON session value.
     */
    private String sid;

    /**
     * Written only by sign and signV2; getSign and getSignV2 return a digest without storing it
     * here.
     */
    private String sig;
    private String ssoToken;
    private String thirdAccessToken;
    /**
     * 第三方accessToken值对应有效期。
     */
    private int thirdAccessTokenExpiresTime;
    private String thirdOpenId;
    private String thirdRefreshToken;
    private String thirdScope;
    private String thirdUid;

    /**
     * 自定义字段，用于存放未能预估到的字段值
     */
    private Map<String, String> customFields;

    public XMRequestBean() {
        // Created eagerly so the loops over customFields need no null check.
        customFields = new HashMap<>();
    }

    /**
     * Appends each non-empty field as key=value& in this fixed order, which is not alphabetical
     * (thirdScope precedes thirdOpenId), so reordering these blocks changes the signature. Custom
     * fields are never included here, but ssoToken is.
     */
    @NonNull
    private String generateParamStr() {
        StringBuilder paramsSb = new StringBuilder();

        if (!TextUtils.isEmpty(intent)) {
            paramsSb.append("intent=").append(intent);
            paramsSb.append("&");
        }

        if (!TextUtils.isEmpty(osRefreshToken)) {
            paramsSb.append("osRefreshToken=").append(osRefreshToken);
            paramsSb.append("&");
        }

        if (null != params) {
            // Gson names JSON keys after ParamsBean's fields (deviceId, osAccessToken), not after
            // its underscore getters, skips null fields by default and still writes primitives
            // such as dt=0 and deviceType=1.
            String paramsString = new Gson().toJson(params);
            if (!TextUtils.isEmpty(paramsString)) {
                paramsSb.append("params=").append(paramsString);
                paramsSb.append("&");
            }
        }

        if (!TextUtils.isEmpty(ptfId)) {
            paramsSb.append("ptfId=").append(ptfId);
            paramsSb.append("&");
        }

        if (null != session) {
            // The local name shadows the field, hence this.session; a SessionBean with sid "s1"
            // gives session={"sid":"s1"}.
            String session = new Gson().toJson(this.session);
            if (!TextUtils.isEmpty(session)) {
                paramsSb.append("session=").append(session);
                paramsSb.append("&");
            }
        }

        if (!TextUtils.isEmpty(sid)) {
            paramsSb.append("sid=").append(sid);
            paramsSb.append("&");
        }

        if (!TextUtils.isEmpty(ssoToken)) {
            paramsSb.append("ssoToken=").append(ssoToken);
            paramsSb.append("&");
        }

        if (!TextUtils.isEmpty(thirdAccessToken)) {
            paramsSb.append("thirdAccessToken=").append(thirdAccessToken);
            paramsSb.append("&");
        }

        if (thirdAccessTokenExpiresTime != 0) {
            paramsSb.append("thirdAccessTokenExpiresTime=").append(thirdAccessTokenExpiresTime);
            paramsSb.append("&");
        }

        if (!TextUtils.isEmpty(thirdRefreshToken)) {
            paramsSb.append("thirdRefreshToken=").append(thirdRefreshToken);
            paramsSb.append("&");
        }

        if (!TextUtils.isEmpty(thirdScope)) {
            paramsSb.append("thirdScope=").append(thirdScope);
            paramsSb.append("&");
        }

        if (!TextUtils.isEmpty(thirdOpenId)) {
            paramsSb.append("thirdOpenId=").append(thirdOpenId);
            paramsSb.append("&");
        }

        if (!TextUtils.isEmpty(thirdUid)) {
            paramsSb.append("thirdUid=").append(thirdUid);
            paramsSb.append("&");
        }

        // 去掉末尾多余的 "&"
        paramsSb.delete(paramsSb.length() - 1, paramsSb.length());

        // Saved before the secret is appended, so paramStr never contains osClientSecret; with
        // intent=a and sid=b, "intent=a&sid=b" is stored and "intent=a&sid=b&osClientSecret=S" is
        // returned for hashing.
        setParamStr(paramsSb.toString());

        // An empty or null secret leaves the hashed string equal to paramStr.
        if (!TextUtils.isEmpty(osClientSecret)) {
            paramsSb.append("&");
            paramsSb.append("osClientSecret=").append(osClientSecret);
        }

        return paramsSb.toString();
    }

    /**
     * Covers the same fields as generateParamStr except ssoToken, plus every custom field, joined
     * in ascending key order.
     */
    private String generateParamStrV2() {
        // TreeMap 保证参数按 key 排序
        Map<String, String> paramsMap = new TreeMap<>();
        if (!TextUtils.isEmpty(intent)) {
            paramsMap.put("intent", intent);
        }

        if (!TextUtils.isEmpty(osRefreshToken)) {
            paramsMap.put("osRefreshToken", osRefreshToken);
        }

        if (null != params) {
            String paramsString = new Gson().toJson(params);
            if (!TextUtils.isEmpty(paramsString)) {
                paramsMap.put("params", paramsString);
            }
        }

        if (!TextUtils.isEmpty(ptfId)) {
            paramsMap.put("ptfId", ptfId);
        }

        if (null != session) {
            String session = new Gson().toJson(this.session);
            if (!TextUtils.isEmpty(session)) {
                paramsMap.put("session", session);
            }
        }

        if (!TextUtils.isEmpty(sid)) {
            paramsMap.put("sid", sid);
        }

        if (!TextUtils.isEmpty(thirdAccessToken)) {
            paramsMap.put("thirdAccessToken", thirdAccessToken);
        }

        if (thirdAccessTokenExpiresTime != 0) {
            paramsMap.put("thirdAccessTokenExpiresTime", "" + thirdAccessTokenExpiresTime);
        }

        if (!TextUtils.isEmpty(thirdRefreshToken)) {
            paramsMap.put("thirdRefreshToken", thirdRefreshToken);
        }

        if (!TextUtils.isEmpty(thirdScope)) {
            paramsMap.put("thirdScope", thirdScope);
        }

        if (!TextUtils.isEmpty(thirdOpenId)) {
            paramsMap.put("thirdOpenId", thirdOpenId);
        }

        if (!TextUtils.isEmpty(thirdUid)) {
            paramsMap.put("thirdUid", thirdUid);
        }

        // Custom fields are put last, so one named like a built-in key (for example sid)
        // overwrites it, and a null key makes TreeMap.put throw NullPointerException. Keys sort by
        // case-sensitive String order, so "Zone" comes before "intent".
        for (Map.Entry<String, String> entry : customFields.entrySet()) {
            paramsMap.put(entry.getKey(), entry.getValue());
        }

        StringBuilder paramsSb = new StringBuilder();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            // Values are joined as they are, with no URL encoding; {intent=a, ptfId=p} gives
            // "intent=a&ptfId=p&" before the trailing "&" is removed.
            paramsSb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }

        // 去掉末尾多余的 "&"
        paramsSb.delete(paramsSb.length() - 1, paramsSb.length());

        // As in generateParamStr, paramStr excludes the secret, and an empty map makes the delete
        // above throw.
        setParamStr(paramsSb.toString());

        if (!TextUtils.isEmpty(osClientSecret)) {
            paramsSb.append("&");
            paramsSb.append("osClientSecret=").append(osClientSecret);
        }

        return paramsSb.toString();
    }



    /**
     * Adds the same non-empty values that generateParamStrV2 signs, but never osClientSecret or
     * ssoToken; sig is added only if sign or signV2 ran first.
     */
    public void appendQueryParam(StringRequest request) {
        if (!TextUtils.isEmpty(intent)) {
            request.add("intent", intent);
        }

        if (!TextUtils.isEmpty(osRefreshToken)) {
            request.add("osRefreshToken", osRefreshToken);
        }

        if (null != params) {
            String paramsString = new Gson().toJson(params);
            if (!TextUtils.isEmpty(paramsString)) {
                request.add("params", paramsString);
            }
        }

        if (!TextUtils.isEmpty(ptfId)) {
            request.add("ptfId", ptfId);
        }

        if (null != session) {
            String session = new Gson().toJson(this.session);
            if (!TextUtils.isEmpty(session)) {
                request.add("session", session);
            }
        }

        if (!TextUtils.isEmpty(sid)) {
            request.add("sid", sid);
        }


        if (!TextUtils.isEmpty(thirdAccessToken)) {
            request.add("thirdAccessToken", thirdAccessToken);
        }

        if (thirdAccessTokenExpiresTime != 0) {
            request.add("thirdAccessTokenExpiresTime", "" + thirdAccessTokenExpiresTime);
        }

        if (!TextUtils.isEmpty(thirdRefreshToken)) {
            request.add("thirdRefreshToken", thirdRefreshToken);
        }

        if (!TextUtils.isEmpty(thirdScope)) {
            request.add("thirdScope", thirdScope);
        }

        if (!TextUtils.isEmpty(thirdOpenId)) {
            request.add("thirdOpenId", thirdOpenId);
        }

        if (!TextUtils.isEmpty(thirdUid)) {
            request.add("thirdUid", thirdUid);
        }

        for (Map.Entry<String, String> entry : customFields.entrySet()) {
            request.add(entry.getKey(), entry.getValue());
        }

        // Without a prior sign or signV2 call, sig is empty and the request carries no signature.
        if (!TextUtils.isEmpty(sig)) {
            request.add("sig", sig);
        }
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
     * Hashes generateParamStr's output, secret included, and logs the digest. It also overwrites
     * paramStr, so even reading the signature this way resets paramStr to its form without sig.
     */
    public String getSign() {
        String md5str32 = MD5Utils.md5Str32(generateParamStr());
        Log.i("XMRequestBean", md5str32);
        return md5str32;
    }

    /**
     * V2 counterpart over the sorted string with custom fields; it has the same paramStr side
     * effect.
     */
    public String getSignV2() {
        String md5str32 = MD5Utils.md5Str32(generateParamStrV2());
        Log.i("XMRequestBean", md5str32);
        return md5str32;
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
     * Putting a key again replaces its earlier value.
     */
    public void putCustomField(String key, String value) {
        this.customFields.put(key, value);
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
     * getSign must run first because it rebuilds paramStr; the pair is then appended, so
     * "intent=a" becomes "intent=a&sig=" followed by the digest.
     */
    public void sign() {
        this.sig = getSign();
        this.paramStr += ("&sig=" + this.sig);
    }

    /**
     * Same steps as sign over the V2 string; calling sign afterwards replaces both sig and
     * paramStr.
     */
    public void signV2() {
        this.sig = getSignV2();
        this.paramStr += ("&sig=" + this.sig);
    }

    /**
     * Open Platform Data
     */
    public static class ParamsBean {

        /**
         * app版本号
         */
        private String appVersion;
        /**
         * 设备唯一 id
         */
        private String deviceId;
        /**
         * 设备类型，默认值：1
         */
        private int deviceType = 1;
        /**
         * 时间戳
         */
        private long dt;
        /**
         * 纬度
         */
        private String lat;
        /**
         * 经度
         */
        private String lng;
        /**
         * access_token
         */
        private String osAccessToken;
        /**
         * client id
         */
        private String osClientId;
        /**
         * 产品 id
         */
        private String productId;
        /**
         * rom 版本
         */
        private String romVersion;
        /**
         * sn
         */
        private String sn;
        /**
         * 版本号
         */
        private String speakerVersion;
        /**
         * 客户端操作系统类型
         */
        private int sysType;
        /**
         * 客户端操作系统版本
         */
        private String sysVersion;
        private String xn;

        public String getAppVersion() {
            return appVersion;
        }

        /**
         * Underscore accessor names do not affect the Gson output, which uses the field name
         * deviceId.
         */
        public String getDevice_id() {
            return deviceId;
        }

        public int getDevice_type() {
            return deviceType;
        }

        public long getDt() {
            return dt;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getOs_access_token() {
            return osAccessToken;
        }

        public String getOs_client_id() {
            return osClientId;
        }

        public String getProduct_id() {
            return productId;
        }

        public String getRomVersion() {
            return romVersion;
        }

        public String getSn() {
            return sn;
        }

        public String getSpeakerVersion() {
            return speakerVersion;
        }

        public int getSysType() {
            return sysType;
        }

        public String getSysVersion() {
            return sysVersion;
        }

        public String getXn() {
            return xn;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setDevice_id(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDevice_type(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setDt(long dt) {
            this.dt = dt;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setOs_access_token(String osAccessToken) {
            this.osAccessToken = osAccessToken;
        }

        public void setOs_client_id(String osClientId) {
            this.osClientId = osClientId;
        }

        public void setProduct_id(String productId) {
            this.productId = productId;
        }

        public void setRomVersion(String romVersion) {
            this.romVersion = romVersion;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSpeakerVersion(String speakerVersion) {
            this.speakerVersion = speakerVersion;
        }

        public void setSysType(int sysType) {
            this.sysType = sysType;
        }

        public void setSysVersion(String sysVersion) {
            this.sysVersion = sysVersion;
        }

        public void setXn(String xn) {
            this.xn = xn;
        }
    }

    /**
     * Serialized by Gson into the session parameter as a JSON object holding only sid.
     */
    public static class SessionBean {
        /**
         * 对话id
         */
        private String sid;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }
    }
}
