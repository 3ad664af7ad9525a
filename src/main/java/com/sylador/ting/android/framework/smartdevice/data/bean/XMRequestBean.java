/*
 * Collects the fields of one outgoing request and turns them into a signed query string. Setters
 * fill the fields, then sign() or signV2() builds a key=value list joined by '&' and stores it in
 * paramStr. Empty strings and a zero expiry time are left out of that list. The list is hashed
 * with osClientSecret appended, and the hash is added to paramStr as sig. sign() uses a fixed key
 * order and ignores customFields, while signV2() sorts all keys including the custom ones. Call a
 * sign method after every field is set, because paramStr and sig are only recomputed when one of
 * them runs.
 */
package com.sylador.ting.android.framework.smartdevice.data.bean;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.sylador.ting.android.framework.smartdevice.util.MD5;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 喜马的Request bean
 */

public class XMRequestBean {


    /**
     * Unsigned query string written by the generate methods, without osClientSecret; sign() and
     * signV2() then append '&sig=...' to it. It stays null until one of them runs, unless
     * setParamStr is called directly.
     */
    private String paramStr;
    private String intent;
    private String osRefreshToken;
    private String sid;
    /**
     * Appended to the hashed string only after paramStr has been captured, so it changes sig but
     * never appears in paramStr.
     */
    private String osClientSecret;
    /**
     * Holds the hash from the last sign() or signV2() call; getSign() and getSignV2() return a
     * hash without storing it here.
     */
    private String sig;
    private String thirdAccessToken;
    private String thirdRefreshToken;
    private String thirdUid;
    private String thirdOpenId;

    private String thirdScope;

    /**
     * Zero counts as unset: neither generate method emits this key when the value is 0.
     */
    private int thirdAccessTokenExpiresTime;

    private String ptfId;
    private String ssoToken;
    /**
     * Turned into JSON with Gson for the 'session' key; a null bean leaves the key out entirely.
     */
    private SessionBean session;
    private ParamsBean params;

    /**
     * Extra key/value pairs that only generateParamStrV2 reads, merging them into its sorted map.
     * The map is created in the constructor, so putCustomField never meets a null map.
     */
    private Map<String,String> customFields;

    public XMRequestBean(){
        customFields = new HashMap<>();
    }

    /**
     * Builds the fixed-order string for the first signature scheme: intent, osRefreshToken,
     * params, ptfId, session, sid, ssoToken, then the third* keys, each only when non-empty.
     * Values are appended raw, not URL-encoded, so the JSON of params and session goes in
     * unchanged. Example: with intent "a", sid "s" and osClientSecret "k", paramStr becomes
     * "intent=a&sid=s" and the method returns "intent=a&sid=s&osClientSecret=k".
     */
    @NonNull
    private String generateParamStr() {
        StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(intent)){
            builder.append("intent=").append(intent).append("&");
        }
        if(!TextUtils.isEmpty(osRefreshToken)){
            builder.append("osRefreshToken=").append(osRefreshToken).append("&");
        }

        if(params != null){
            // Gson omits null fields but keeps primitives such as deviceType and dt, so a non-null
            // ParamsBean always gives at least "{}" and the key is written.
            String paramStr  = new Gson().toJson(params);
            if(!TextUtils.isEmpty(paramStr)){
                builder.append("params=").append(paramStr).append("&");
            }
        }
        if(!TextUtils.isEmpty(ptfId)){
            builder.append("ptfId=").append(ptfId).append("&");
        }
        if(session != null){
            String sessionStr = new Gson().toJson(session);
            if(!TextUtils.isEmpty(sessionStr)){
                builder.append("session=").append(sessionStr).append("&");
            }
        }

        if(!TextUtils.isEmpty(sid)){
            builder.append("sid=").append(sid).append("&");
        }

        if(!TextUtils.isEmpty(ssoToken)){
            builder.append("ssoToken=").append(ssoToken).append("&");
        }

        if(!TextUtils.isEmpty(thirdAccessToken)){
            builder.append("thirdAccessToken=").append(thirdAccessToken).append("&");
        }

        if(thirdAccessTokenExpiresTime != 0){
            builder.append("thirdAccessTokenExpiresTime=").append(thirdAccessTokenExpiresTime).append("&");
        }

        if(!TextUtils.isEmpty(thirdRefreshToken)){
            builder.append("thirdRefreshToken=").append(thirdRefreshToken).append("&");
        }

        if(!TextUtils.isEmpty(thirdScope)){
            builder.append("thirdScope=").append(thirdScope).append("&");
        }
        if(!TextUtils.isEmpty(thirdOpenId)){
            builder.append("thirdOpenId=").append(thirdOpenId).append("&");
        }
        if(!TextUtils.isEmpty(thirdUid)){
            builder.append("thirdUid=").append(thirdUid).append("&");
        }
        //sub 最后一个&
        builder.delete(builder.length()-1,builder.length());

        // paramStr is captured before the secret is appended, so the secret is hashed but never
        // sent. The trailing '&' removal above assumes at least one key was written. With none,
        // the builder is empty, the delete gets a start of -1, and StringBuilder throws.
        setParamStr(builder.toString());
        if(!TextUtils.isEmpty(osClientSecret)){
            builder.append("&").append("osClientSecret=").append(osClientSecret);
        }
        return builder.toString();
    }



    /**
     * Builds the second signature string from the same fields as generateParamStr, except that
     * ssoToken is not included and customFields are added. Everything goes into a TreeMap, so keys
     * come out in ascending, case-sensitive String order, with uppercase before lowercase.
     * Built-in keys still skip empty values, but custom values go in exactly as given.
     */
    private String generateParamStrV2() {
        TreeMap<String,String> paramsMap = new TreeMap<>();
        if(!TextUtils.isEmpty(intent)){
            paramsMap.put("intent",intent);
        }
        if(!TextUtils.isEmpty(osRefreshToken)){
            paramsMap.put("osRefreshToken",osRefreshToken);
        }

        if(params != null){
            String paramStr = new Gson().toJson(params);
            if(!TextUtils.isEmpty(paramStr)){
                paramsMap.put("params",paramStr);
            }
        }
        if(!TextUtils.isEmpty(ptfId)){
            paramsMap.put("ptfId",ptfId);
        }
        if(session != null){
            String sessionStr = new Gson().toJson(session);
            if(!TextUtils.isEmpty(sessionStr)){
                paramsMap.put("session", sessionStr);
            }
        }

        if(!TextUtils.isEmpty(sid)){
            paramsMap.put("sid", sid);
        }


        if(!TextUtils.isEmpty(thirdAccessToken)){
            paramsMap.put("thirdAccessToken",thirdAccessToken);
        }

        if(thirdAccessTokenExpiresTime != 0){
            // Stored as its decimal text, so 3600 becomes "3600".
            paramsMap.put("thirdAccessTokenExpiresTime",""+thirdAccessTokenExpiresTime);
        }

        if(!TextUtils.isEmpty(thirdRefreshToken)){
            paramsMap.put("thirdRefreshToken",thirdRefreshToken);
        }

        if(!TextUtils.isEmpty(thirdScope)){
            paramsMap.put("thirdScope",thirdScope);
        }
        if(!TextUtils.isEmpty(thirdOpenId)){
            paramsMap.put("thirdOpenId",thirdOpenId);
        }
        if(!TextUtils.isEmpty(thirdUid)){
            paramsMap.put("thirdUid",thirdUid);
        }

        // Custom pairs go in last, so a custom key equal to a built-in one, such as "sid",
        // replaces the built-in value.
        for (Map.Entry<String,String> entry:customFields.entrySet()){
            paramsMap.put(entry.getKey(),entry.getValue());
        }
        StringBuilder builder = new StringBuilder();

        Set<Map.Entry<String, String>> set = paramsMap.entrySet();

        // Example: keys sid, intent and params come out as "intent=..&params=..&sid=..".
        for (Map.Entry<String ,String> entry : set){
            builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        //sub 最后一个&
        builder.delete(builder.length()-1,builder.length());

        // Same split as the fixed-order version: paramStr excludes the secret and the returned
        // string includes it. An empty map reaches the same -1 delete start as there.
        setParamStr(builder.toString());
        if(!TextUtils.isEmpty(osClientSecret)){
            builder.append("&").append("osClientSecret=").append(osClientSecret);
        }
        return builder.toString();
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
     * Rebuilds paramStr as a side effect, then hashes the fixed-order string (secret included)
     * with MD5.md5, writes the hash to the info log and returns it.
     */
    public String getSign(){
        String signValue = generateParamStr();
        String md5 = MD5.md5(signValue);
        Log.i("XMRequestBean",md5);
        return md5;
    }

    /**
     * Same steps as getSign but over the sorted V2 string, so the two hashes differ whenever the
     * key order or the set of keys differs.
     */
    public String getSignV2(){
        String signValue = generateParamStrV2();
        String md5 = MD5.md5(signValue);
        Log.i("XMRequestBean",md5);
        return md5;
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

    /**
     * Only signV2() and getSignV2() include these; putting the same key twice keeps the last
     * value.
     */
    public void putCustomField(String key,String value){
        customFields.put(key,value);
    }

    public String getThirdUid() {
        return thirdUid;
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
     * getSign() must run first, because it rebuilds paramStr from scratch; that is also why
     * calling sign() twice leaves a single '&sig=' suffix rather than two.
     */
    public void sign(){
        //设置签名
        sig = getSign();
        paramStr += "&sig=" + sig;
    }

    /**
     * Same sequence as sign() but with the sorted V2 string; whichever of the two sign methods
     * runs last decides paramStr and sig.
     */
    public void signV2(){
        //设置签名
        sig = getSignV2();
        paramStr += "&sig=" + sig;
    }

    /**
     * Gson serializes this class by field name, so the JSON keys are the camelCase names declared
     * here, such as deviceId and osClientId, even though several accessors use underscore names.
     */
    public static class ParamsBean {

        private String sysVersion;
        private String romVersion;
        private String speakerVersion;
        private int sysType;
        private String lat;
        private String lng;
        private String sn;
        private String deviceId;
        /**
         * Defaults to 1, and as a primitive it is always written into the params JSON.
         */
        private int deviceType = 1;
        private String productId;
        private String osClientId;
        private String osAccessToken;
        /**
         * A primitive long, so it is written as 0 when never set, since Gson drops only null
         * values.
         */
        private long dt;
        private String xn;
        private String appVersion;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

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

        public void setDevice_id(String device_id) {
            this.deviceId = device_id;
        }

        public void setDevice_type(int device_type) {
            this.deviceType = device_type;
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

        public void setOs_access_token(String os_access_token) {
            this.osAccessToken = os_access_token;
        }

        public void setOs_client_id(String os_client_id) {
            this.osClientId = os_client_id;
        }

        public void setProduct_id(String product_id) {
            this.productId = product_id;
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
     * Serialized under the 'session' key; an instance whose sid is null becomes "{}" and is still
     * sent.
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
}
