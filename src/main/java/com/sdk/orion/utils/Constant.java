/*
 * Keeps the SDK's configuration and session values as strings under fixed keys through put and
 * get, which write to an in-memory map and, once a context exists, to the shared preferences, and
 * which read the preferences first. Typed accessors turn numbers and flags into text and back. The
 * speaker the user picks is held in memory by saveTempSpeakerInfo and is written to storage only
 * by saveSpeakerInfo, which also copies its fields to separate keys that the speaker getters read.
 * Client ids, product ids and abilities fall back along the held speaker, stored keys and
 * defaults.
 */
package com.sdk.orion.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's settings and session: client ids and secrets, tokens, the current speaker. Values are
 * kept in the "orion_sdk" preferences once OrionClient has a context, and in memory before that.
 */
public class Constant {

    public static final String os_type = "1";
    public static final String mobile_os_type = "1";
    public static final String ovs_sdk_os = "android";
    public static final String ovs_sdk_version = "1.0.0";

    /**
     * Each public field is the default of its getter and is refreshed by the matching save method;
     * a value assigned directly is returned only while its key has never been stored.
     */
    public static String uClientId = "";
    public static String uSecret = "";
    public static String ovsClientId = "";
    public static String accessToken = "";
    public static String authorizeCode = "";
    public static String speakerSn = "";
    public static String speakerVersion = "";
    public static String speakerDeviceId = "";

    /**
     * Mirror of every put, so values work before a context exists; it is read only for keys the
     * preferences lack.
     */
    private static final Map<String, String> sMemory = new HashMap<>();
    /**
     * The picked or saved speaker, guarded by the class lock of the synchronized methods.
     */
    private static SpeakerInfo sTempSpeakerInfo;

    /**
     * Null until OrionClient has a context, which leaves put and get working from memory alone.
     */
    private static SharedPreferences prefs() {
        Context context = OrionClient.getOrionContext();
        return context == null ? null : context.getSharedPreferences("orion_sdk", Context.MODE_PRIVATE);
    }

    /**
     * Memory is written first and the preferences asynchronously through apply; a key put before
     * any context existed stays only in memory and is not copied to the preferences later.
     */
    static synchronized void put(String key, String value) {
        sMemory.put(key, value);
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    /**
     * Order is preferences, then memory, then def. Example: a value put before the context
     * appeared is missing from the preferences, so its memory copy is returned.
     */
    static synchronized String get(String key, String def) {
        SharedPreferences prefs = prefs();
        if (prefs != null && prefs.contains(key)) return prefs.getString(key, def);
        String value = sMemory.get(key);
        return value == null ? def : value;
    }

    // --- client ids and secrets ---
    public static void saveUClientId(String id) { uClientId = id; put("u_client_id", id); }
    public static String getUClientId() { return get("u_client_id", uClientId); }
    public static void saveUSecret(String secret) { uSecret = secret; put("u_secret", secret); }
    public static String getUSecret() { return get("u_secret", uSecret); }
    public static void saveOvsClientId(String id) { ovsClientId = id; put("ovs_client_id", id); }
    public static String getOvsClientId() { return get("ovs_client_id", ovsClientId); }
    public static void saveOvsSecret(String secret) { put("ovs_secret", secret); }
    /**
     * Unlike the client ids there is no public field behind it, so an unset secret reads as "".
     */
    public static String getOvsSecret() { return get("ovs_secret", ""); }

    /**
     * The speaker-cloud client id: the one of the current speaker, else the SDK's.
     */
    public static String getOsClientId() {
        // The held speaker, or the saved one loaded on demand, is asked first.
        SpeakerInfo info = getTempSpeakerInfo();
        String id = info == null ? null : info.osClientId;
        // Example: a speaker osClientId "a1" returns "a1"; null or "" falls through to the stored
        // os_client_id, then to the OVS client id.
        return id == null || id.isEmpty() ? get("os_client_id", getOvsClientId()) : id;
    }

    public static void saveMapOsClientSecret(Map map) {
        // The whole map is stored as one JSON string keyed by speaker-cloud client id.
        put("os_client_secret_map", new Gson().toJson(map));
    }

    public static String getMapOsClientSecret(String osClientId) {
        // Gson reads the values as parsed JSON, so a numeric secret 5 would come back as the text
        // "5.0"; with nothing stored "{}" yields an empty map.
        Map map = new Gson().fromJson(get("os_client_secret_map", "{}"), Map.class);
        // A null map or null id gives "" rather than a lookup.
        Object secret = map == null || osClientId == null ? null : map.get(osClientId);
        return secret == null ? "" : secret.toString();
    }

    public static String getOsClientSecret() {
        // The secret follows the same speaker-first choice of client id as getOsClientId.
        return getMapOsClientSecret(getOsClientId());
    }

    // --- tokens of the signed-in user ---
    public static void saveAccessToken(String token) { accessToken = token; put("access_token", token); }
    public static String getAccessToken() { return get("access_token", accessToken); }
    public static String getXYAccessToken() { return getAccessToken(); }
    public static void saveRefreshToken(String token) { put("refresh_token", token); }
    public static String getRefreshToken() { return get("refresh_token", ""); }
    public static void saveExpiresIn(long time) { put("expires_in", Long.toString(time)); }
    /**
     * Read back from the decimal text saveExpiresIn writes; unset reads as 0.
     */
    public static long getExpiresIn() { return Long.parseLong(get("expires_in", "0")); }
    public static void saveOrionToken(String token) { put("orion_token", token); }
    public static String getOrionToken() { return get("orion_token", ""); }
    public static void saveAuthorizeCode(String code) { authorizeCode = code; put("authorize_code", code); }
    /**
     * Falls back to the public field when the key was never stored.
     */
    public static String getAuthorizeCode() { return get("authorize_code", authorizeCode); }
    public static void saveUserID(String id) { put("user_id", id); }
    public static String getUserID() { return get("user_id", ""); }
    public static void saveOpenID(String id) { put("open_id", id); }
    public static String getOpenID() { return get("open_id", ""); }
    public static void saveMuseOpenId(String id) { put("muse_open_id", id); }
    public static void saveMobileId(String id) { put("mobile_id", id); }
    public static String getMobileId() { return get("mobile_id", ""); }
    public static void saveMobileDeviceId(String id) { put("mobile_device_id", id); }
    public static void saveXYDeviceID(String id) { put("xy_device_id", id); }
    public static String getXYDeviceID() { return get("xy_device_id", ""); }
    public static void saveXMLYAppKey(String key) { put("xmly_app_key", key); }
    public static String getXMLYAppKey() { return get("xmly_app_key", ""); }
    public static void saveXMLYAppSecret(String secret) { put("xmly_app_secret", secret); }
    public static String getXMLYAppSecret() { return get("xmly_app_secret", ""); }
    public static void setPtfId(String ptfId) { put("ptf_id", ptfId); }
    public static String getPtfId() { return get("ptf_id", ""); }

    /**
     * The platform id a token refresh names: the stored one for the app's own platform (type 0),
     * else the type itself.
     */
    public static String getPTFID(int type) {
        // Example: getPTFID(0) returns the stored ptf_id, while getPTFID(3) returns "3".
        return type == 0 ? getPtfId() : Integer.toString(type);
    }

    public static void saveXYVersion(String version) { put("xy_version", version); }
    public static String getXYVersion() { return get("xy_version", ""); }
    public static String getXYOsVersion() { return getXYVersion(); }

    // --- the current speaker ---
    public static void saveSpeakerId(String id) { put("speaker_id", id); }
    public static String getSpeakerId() { return get("speaker_id", ""); }
    public static void saveSpeakerDeviceId(String id) { speakerDeviceId = id; put("speaker_device_id", id); }
    /**
     * The public field is the fallback, and saveSpeakerInfo refreshes both through
     * saveSpeakerDeviceId.
     */
    public static String getSpeakerDeviceId() { return get("speaker_device_id", speakerDeviceId); }
    /**
     * Stored only by saveSpeakerInfo; until then the public field is returned.
     */
    public static String getSpeakerSn() { return get("speaker_sn", speakerSn); }
    public static String getSpeakerVersion() { return get("speaker_version", speakerVersion); }
    public static String getRomVersion() { return get("rom_version", ""); }
    public static String getSpeakerMode() { return get("speaker_mode", ""); }
    public static String getUpdateClientId() { return get("update_client_id", ""); }
    public static String getUpdateChannelId() { return get("update_channel_id", ""); }

    public static String getProductId() {
        return getProductId(0);
    }

    /**
     * Index 0 is the current speaker's product; other indexes name the SDK's fixed products and
     * fall back to it.
     */
    public static String getProductId(int index) {
        // Each index first looks for its own key; example: index 2 reads product_id_2.
        String stored = get("product_id_" + index, null);
        if (stored != null) return stored;
        SpeakerInfo info = getTempSpeakerInfo();
        // Without that key, every index falls back the same way: the speaker info's productId,
        // then the stored product_id, then "".
        return info == null || info.productId == null ? get("product_id", "") : info.productId;
    }

    /**
     * Holds the speaker the user picked until the cloud accepts it (saveSpeakerInfo) or it is
     * dropped (clearSpeakerInfo).
     */
    public static synchronized void saveTempSpeakerInfo(SpeakerInfo info) {
        // Replaces the held pick without writing anything; later reads of the current speaker see
        // it immediately.
        sTempSpeakerInfo = info;
    }

    public static synchronized SpeakerInfo getTempSpeakerInfo() {
        // With nothing held, the saved speaker's JSON is parsed and cached, so later calls skip
        // parsing.
        if (sTempSpeakerInfo == null) {
            String json = get("speaker_info", null);
            if (json != null) sTempSpeakerInfo = new Gson().fromJson(json, SpeakerInfo.class);
        }
        // Null when nothing is held and no speaker was ever saved.
        return sTempSpeakerInfo;
    }

    /**
     * Makes the held speaker the current one.
     */
    public static synchronized void saveSpeakerInfo() {
        SpeakerInfo info = sTempSpeakerInfo;
        // With no held speaker nothing is written and the previous current speaker stays.
        if (info == null) return;
        // The full JSON lets getTempSpeakerInfo restore the speaker after a restart.
        put("speaker_info", new Gson().toJson(info));
        // nz turns null fields into "", so these keys then read "" instead of falling back to
        // their defaults.
        speakerSn = nz(info.sn);
        speakerVersion = nz(info.speakerVersion);
        put("speaker_sn", speakerSn);
        put("speaker_id", nz(info.speakerId));
        put("speaker_version", speakerVersion);
        put("rom_version", nz(info.romVersion));
        put("speaker_mode", nz(info.model));
        put("product_id", nz(info.productId));
        put("update_client_id", nz(info.updateClientId));
        put("update_channel_id", nz(info.updateChannelId));
        // A null device id keeps the earlier one, unlike the other fields, which are overwritten
        // with "".
        if (info.speakerDeviceId != null) saveSpeakerDeviceId(info.speakerDeviceId);
    }

    public static synchronized void clearSpeakerInfo() {
        // Only the memory copy is dropped; if a speaker was saved, the next getTempSpeakerInfo
        // reloads it from speaker_info.
        sTempSpeakerInfo = null;
    }

    /**
     * Kept only in memory, so it is lost on restart, and it is not guarded by the class lock.
     */
    private static com.sdk.orion.bean.BatteryInfo sBatteryInfo;

    /** Battery of the current speaker, null for speakers without one. */
    public static void setBatteryInfo(com.sdk.orion.bean.BatteryInfo info) { sBatteryInfo = info; }
    public static com.sdk.orion.bean.BatteryInfo getBatteryInfo() { return sBatteryInfo; }

    // --- environment, log, user of the content account ---
    /** 0 test, 1 release (default), 2 pre-release. */
    public static void setEnvironment(int environment) { put("environment", Integer.toString(environment)); }
    /**
     * Unset reads as 1.
     */
    public static int getEnvironment() { return Integer.parseInt(get("environment", "1")); }
    public static void setLogEnable(boolean enable) { put("log_enable", Boolean.toString(enable)); }
    /**
     * Unset reads as false.
     */
    public static boolean isLogEnable() { return Boolean.parseBoolean(get("log_enable", "false")); }
    /**
     * The path is stored and also set on the log at once, so the log writes to the stored path
     * from then on.
     */
    public static void setLogFilePath(String path) { put("log_file_path", path); GrabLogUtils.setLogFile(path); }
    public static String getLogFilePath() { return get("log_file_path", ""); }
    public static void setXmUserId(long id) { put("xm_user_id", Long.toString(id)); }
    public static String getXmUserId() { return get("xm_user_id", ""); }
    public static void setUserIsVip(boolean vip) { put("user_is_vip", Boolean.toString(vip)); }
    public static void saveXmlyUid(String uid) { put("xmly_uid", uid); }
    public static String getXmlyUid() { return get("xmly_uid", ""); }
    public static void saveXMLYAccessToken(String token) { put("xmly_access_token", token); }
    public static void saveXMLYAccessTokenExpiresTime(long time) { put("xmly_expires", Long.toString(time)); }
    /**
     * Absolute time in milliseconds; 0 when never saved.
     */
    public static Long getXMLYAccessTokenExpiresTime() { return Long.parseLong(get("xmly_expires", "0")); }
    public static void saveXMLYAppScope(String scope) { put("xmly_scope", scope); }
    /** Keeps the account token of the SSO code exchange: uid, token, its expiry time (ms) and scope. */
    public static void saveXmlyAuth2SsoData(com.sylador.ting.android.framework.smartdevice.data.bean.XmlyAuth2SsoTokenBean bean) {
        saveXmlyUid(bean.getUid());
        saveXMLYAccessToken(bean.getToken());
        // Turns a relative lifetime into an absolute time: with getExpiresIn 7200 the expiry is
        // the current time plus 7,200,000 ms.
        saveXMLYAccessTokenExpiresTime(System.currentTimeMillis() + bean.getExpiresIn() * 1000);
        saveXMLYAppScope(bean.getScope());
    }
    public static void saveThirdUid(String uid) { put("third_uid", uid); }
    public static void saveThirdAccessToken(String token) { put("third_access_token", token); }
    public static void saveThirdRefreshToken(String token) { put("third_refresh_token", token); }
    public static void savePushPemTimes(int times) { put("push_pem_times", Integer.toString(times)); }
    /**
     * Unset reads as 0.
     */
    public static int getPushPemTimes() { return Integer.parseInt(get("push_pem_times", "0")); }
    public static void savePushLastTime(long time) { put("push_last_time", Long.toString(time)); }
    public static long getPushLastTime() { return Long.parseLong(get("push_last_time", "0")); }

    // --- per-user and per-speaker flags ---
    public static void setChildModel(String sn, boolean on) { put("child_model_" + sn, Boolean.toString(on)); }
    /**
     * One key per speaker serial; an unset flag reads as false.
     */
    public static boolean getChildModel(String sn) { return Boolean.parseBoolean(get("child_model_" + sn, "false")); }
    public static void setShowAlarmAddNewFlag(String user, boolean show) { put("alarm_new_" + user, Boolean.toString(show)); }
    /**
     * The alarm markers are per user and read true until set to false.
     */
    public static boolean getShowAlarmAddNewFlag(String user) { return Boolean.parseBoolean(get("alarm_new_" + user, "true")); }
    public static void setShowEditAlarmAddNewFlag(String user, boolean show) { put("alarm_edit_new_" + user, Boolean.toString(show)); }
    public static boolean getShowEditAlarmAddNewFlag(String user) { return Boolean.parseBoolean(get("alarm_edit_new_" + user, "true")); }
    public static void setShowRedSmokeAlarm(String user, boolean show) { put("alarm_smoke_red_" + user, Boolean.toString(show)); }
    public static boolean getShowRedSmokeAlarm(String user) { return Boolean.parseBoolean(get("alarm_smoke_red_" + user, "true")); }

    // --- the current speaker's abilities (from its info) ---
    private static SpeakerInfo.Ability ability() {
        SpeakerInfo info = getTempSpeakerInfo();
        // Without a speaker or ability data a fresh Ability is used, so each flag reads what a new
        // instance holds.
        return info == null || info.ability == null ? new SpeakerInfo.Ability() : info.ability;
    }
    /**
     * A feature counts as shown only when its value equals 1; any other value hides it.
     */
    public static boolean isShowAvoidWakeup() { return ability().showAvoidWakeup == 1; }
    public static boolean isShowChildMode() { return ability().showChildMode == 1; }
    public static boolean isShowCustomWakeupWord() { return ability().showCustomWakeupWord == 1; }
    public static boolean isShowEveryHourAlarm() { return ability().showEveryHourAlarm == 1; }
    public static boolean isShowHolidayAlarm() { return ability().showHolidayAlarm == 1; }
    public static boolean isShowParentChildHima() { return ability().showParentChildHima == 1; }
    public static boolean isShowSmartHome() { return ability().showSmartHome == 1; }
    public static boolean isShowVideoCall() { return ability().showVideoCall == 1; }
    public static boolean isShowWorkDayAlarm() { return ability().showWorkDayAlarm == 1; }
    /** Nano speakers on the RTOS system. */
    public static boolean isModeNanoRtos() { return "N_PROD1_NANO_RTOS".equals(getSpeakerMode()); }
    /**
     * "" when no speaker or no attr is known.
     */
    public static String getAlarmBg() {
        SpeakerInfo info = getTempSpeakerInfo();
        return info == null || info.attr == null ? "" : info.attr.getAlarm_bg();
    }

    // --- the speaker's personality (voice role) ---
    public static synchronized void saveTempPersonalityBean(com.sdk.orion.bean.PersonalityBean bean) {
        // Saving null stores nothing readable, so the personality getters then return their
        // defaults.
        put("personality", bean == null ? null : new Gson().toJson(bean));
    }
    public static synchronized void clearPersonalityBean() {
        // Both stores are cleared directly, since put cannot remove a key from memory.
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().remove("personality").apply();
        sMemory.remove("personality");
    }
    /**
     * Parsed afresh on each call, so every getter reads the latest saved bean.
     */
    private static com.sdk.orion.bean.PersonalityBean personality() {
        String json = get("personality", null);
        return json == null ? null : new Gson().fromJson(json, com.sdk.orion.bean.PersonalityBean.class);
    }
    /**
     * Without a stored personality the id is 0 and the text getters return null.
     */
    public static int getPersonalityID() { com.sdk.orion.bean.PersonalityBean p = personality(); return p == null ? 0 : p.getId(); }
    public static String getPersonalityName() { com.sdk.orion.bean.PersonalityBean p = personality(); return p == null ? null : p.getName(); }
    public static String getPersonalityIcon() { com.sdk.orion.bean.PersonalityBean p = personality(); return p == null ? null : p.getAvatar1(); }
    public static String getPersonalityImage() { com.sdk.orion.bean.PersonalityBean p = personality(); return p == null ? null : p.getPropImg(); }

    /** The children's machine help page on turning on location for the Wi-Fi scan (its help page). */
    public static final String SMART_DEVISES_GPS_TEACHING = com.sylador.ting.android.framework.opensdk.constants.AppConstants.CHILD_STORY_HELP;

    /** The smart-device H5 hub that the scan action falls back to (the page xmhybrid's NativeWebClient knows by this address). */
    public static String getSmartDeviceUrl() {
        // A fixed address that no stored key overrides.
        return "http://static.example/h5/smart-device/last/build/?_default_share=0#/";
    }

    /**
     * Maps null to "" so saved speaker keys never hold null.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
