/*
 * Keeps the signed-in user's account data and the currently controlled speaker in static fields,
 * backed by the private "account" SharedPreferences file, with a separate "key_debug" file for
 * integer values. The token, nickname and avatar getters return the field and re-read the stored
 * value when it is empty; the setters write both. setSpeakerList stores the speaker list as Gson
 * JSON and then picks a selected speaker, and saveSelectedSpeaker writes that speaker's control
 * keys, reports it to the server through OrionClient, posts EventBus events and sends an MQTT sync
 * request. logout clears the account file, reloads the now-empty fields and logs out of
 * LoginManager and the device services.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.config2.DebugHelper;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.push.DeviceHolder;
import com.aldazo.evtaria.speakerclient.push.SpeakerRefreshEvent;
import com.aldazo.evtaria.speakerclient.push.SpeakerSwitchedEvent;
import com.aldazo.evtaria.speakerclient.push.TextWrapper;
import com.aldazo.evtaria.speakerclient.push.mqtt.AliyunMqttManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.SpeakerChangeEvent;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.aldazo.evtaria.speakerclient.utils.NetworkUtils2;
import com.aldazo.evtaria.speakerclient.utils.PreferenceStore;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.XYOpenPlatform.XMResponseBean;
import com.sdk.orion.lib.personality.utils.OrionPersonalityUtil;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.event.SDKEvent;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GsonSingleton;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.sylador.ting.android.smartdevice.SmartDeviceTokenManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountManager {
    private static boolean speakerSyncDone;

    /**
     * In-memory profile, filled lazily by getUserInfo from the "cache_user_info" JSON or directly
     * by saveUserInfo, and set to null by logout.
     */
    private static UserInfo userInfo;

    /**
     * In-memory copies of stored preferences, all loaded by initUserData2; for accessToken,
     * nickName and avatarUrl an empty value makes the matching getter read the preference again.
     */
    private static String accessToken;
    private static String nickName;
    private static String avatarUrl;
    /**
     * Written by setXmlyVip and initUserData2, but isXmlyVip reads the preference instead of this
     * field.
     */
    private static boolean xmlyVip;
    /**
     * Returned as is by hasBindPhone; false until initUserData2 or setHasBindPhone sets it.
     */
    private static boolean hasBoundPhone;

    /**
     * Parsed list from the "speaker_list" JSON; a null or empty value makes getSpeakerList2 parse
     * the stored JSON again.
     */
    private static List<SpeakerInfo> speakerList;

    /**
     * Loads the persisted account data into memory.
     */
    public static void initUserData2() {
        AppMethodBeat.i(66884);
        XYLogger.i("AccountManager", "initUserData()");

        accessToken = getStringPref("access_token");
        nickName = getStringPref("nick_name");
        avatarUrl = getStringPref("user_avatar");
        xmlyVip = getBooleanPref("is_xmly_vip");
        hasBoundPhone = getBooleanPref("has_bind_phone");
        // Clearing the field first makes getSpeakerList2 re-read the stored JSON instead of
        // returning the list already in memory.
        speakerList = null;
        speakerList = getSpeakerList2();
        AppMethodBeat.o(66884);
    }

    public static void logout() {
        AppMethodBeat.i(66944);
        // The account file is cleared before initUserData2 runs, so the reload leaves the fields
        // empty or false and the speaker list null, because Gson returns null for the empty
        // default string. The "key_debug" file is not cleared.
        clearAccount();
        initUserData2();
        PreferenceStore.getInstance(SpeakerApp.getAppContext()).putString("user_info", "");
        userInfo = null;
        LoginManager.logout(SpeakerApp.getAppContext());

        // The local state is reset first. Then the MQTT cancel request is sent, speaker status
        // polling is stopped and SmartDeviceTokenManager is logged out.
        AliyunMqttManager.getInstance().sendCancelRequest();
        OrionSpeakerStatusManager.getInstance().stopLoopSpeakerStatus();
        SmartDeviceTokenManager.INSTANCE.logout();
        AppMethodBeat.o(66944);
    }

    public static void clearSelectedSpeaker() {
        AppMethodBeat.i(66913);
        // Sends the MQTT cancel request before removing the six control_speaker keys. The stored
        // speaker list is kept, so a later setSpeakerList finds no stored id and selects the
        // list's first speaker.
        AliyunMqttManager.getInstance().sendCancelRequest();

        removePref("control_speaker_id");
        removePref("control_speaker_device_id");
        removePref("control_speaker_device_version");
        removePref("control_speaker_device_sn");
        removePref("control_speaker_device_osversion");
        removePref("control_speaker_device_mode");
        AppMethodBeat.o(66913);
    }

    public static String getAccessToken() {
        AppMethodBeat.i(66900);
        // An empty field falls back to the stored token, so the value survives a process restart
        // without initUserData2.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = getStringPref("access_token");
        }
        String token = accessToken;
        AppMethodBeat.o(66900);
        return token;
    }

    /**
     * 设置用户token
     */
    public static void setAccessToken(String data) {
        AppMethodBeat.i(66891);
        accessToken = data;

        // saveString skips null or empty values, so this cannot delete a stored token; only the
        // field changes. Use removePref or clearAccount to remove it.
        saveString("access_token", accessToken);
        AppMethodBeat.o(66891);
    }

    public static String getNickName() {
        AppMethodBeat.i(66927);
        if (TextUtils.isEmpty(nickName)) {
            nickName = getStringPref("nick_name");
        }
        String name = nickName;
        AppMethodBeat.o(66927);
        return name;
    }

    public static void setNickName(String userName) {
        AppMethodBeat.i(66925);
        nickName = userName;
        saveString("nick_name", nickName);
        AppMethodBeat.o(66925);
    }

    public static String getSelectedSpeakerId() {
        AppMethodBeat.i(66917);
        // Read from preferences on every call; this returns "" when no speaker has been selected.
        String selectedDeviceId = getStringPref("control_speaker_id");
        AppMethodBeat.o(66917);
        return selectedDeviceId;
    }

    public static String getSelectedSpeakerMode() {
        AppMethodBeat.i(66918);
        String mode = getStringPref("control_speaker_device_mode");
        AppMethodBeat.o(66918);
        return mode;
    }

    /**
     * 已选择音箱的deviceId，实际使用中是sn
     */
    public static String getSelectedDeviceId() {
        AppMethodBeat.i(66936);
        String selectedDeviceId = getStringPref("control_speaker_device_id");
        AppMethodBeat.o(66936);
        return selectedDeviceId;
    }

    public static String getDeviceSn() {
        AppMethodBeat.i(66940);
        String deviceSn = getStringPref("control_speaker_device_sn");
        // Falls back to the SN held by Constant when no selected-speaker SN is stored.
        if (TextUtils.isEmpty(deviceSn)) {
            deviceSn = Constant.getSpeakerSn();
        }
        AppMethodBeat.o(66940);
        return deviceSn;
    }

    public static String getSelectedDeviceVersion() {
        AppMethodBeat.i(66938);
        String selectedDeviceVersion = getStringPref("control_speaker_device_version");
        AppMethodBeat.o(66938);
        return selectedDeviceVersion;
    }

    public static String getSpeakerOsVersion() {
        AppMethodBeat.i(66942);
        String osVersion = getStringPref("control_speaker_device_osversion");
        AppMethodBeat.o(66942);
        return osVersion;
    }

    public static void setUserAvatar(String avatarUrl2) {
        AppMethodBeat.i(66928);
        avatarUrl = avatarUrl2;

        saveString("user_avatar", avatarUrl2);
        AppMethodBeat.o(66928);
    }

    public static String getUserAvatar() {
        AppMethodBeat.i(66929);
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = getStringPref("user_avatar");
        }
        String avatar = avatarUrl;
        AppMethodBeat.o(66929);
        return avatar;
    }

    public static void setXmlyVip(boolean isVip) {
        AppMethodBeat.i(66931);
        xmlyVip = isVip;
        putBooleanPref("is_xmly_vip", isVip);
        AppMethodBeat.o(66931);
    }

    public static boolean isXmlyVip() {
        AppMethodBeat.i(66932);
        // Reads the preference rather than the xmlyVip field; both hold the same value after
        // setXmlyVip.
        boolean vip = getBooleanPref("is_xmly_vip");
        AppMethodBeat.o(66932);
        return vip;
    }

    public static List<SpeakerInfo> getSpeakerList2() {
        AppMethodBeat.i(66906);
        XYLogger.i("AccountManager", "getSpeakerList()");
        // An empty list in memory is treated like null and causes a re-parse. When "speaker_list"
        // is missing, Gson gets "" and returns null, so callers must handle a null result.
        if (speakerList == null || speakerList.isEmpty()) {
            String raw = getStringPref("speaker_list");
            speakerList = new Gson().fromJson(raw, new SpeakerInfoListToken().getType());
        }
        XYLogger.i("AccountManager", "SpeakerList = " + GsonSingleton.get().toJson(speakerList));
        List<SpeakerInfo> list = speakerList;
        AppMethodBeat.o(66906);
        return list;
    }

    public static void setSpeakerList(List<SpeakerInfo> listInfo) {
        AppMethodBeat.i(66907);
        // Null removes the stored JSON. An empty list is stored as "[]", because that string is
        // not empty and saveString writes it.
        if (listInfo == null) {
            removePref("speaker_list");
            XYLogger.i("AccountManager", "setSpeakerList = " + "null ");
        } else {
            String jsonValue = new Gson().toJson(listInfo);
            saveString("speaker_list", jsonValue);
            XYLogger.i("AccountManager", "setSpeakerList = " + jsonValue);
        }
        speakerList = listInfo;
        // The default selection runs on every update. For a null or empty list it changes nothing,
        // so the previous control_speaker keys stay in place.
        selectDefaultSpeaker(speakerList);
        AppMethodBeat.o(66907);
    }

    public static void checkSpeakerSync() {
        AppMethodBeat.i(67001);
        if (speakerSyncDone || !NetworkUtils2.isNetworkConnected()) {
            AppMethodBeat.o(67001);
            return;
        }
        AppMethodBeat.o(67001);
    }

    /**
     * 保存为选中音箱
     */
    public static void saveSelectedSpeaker(SpeakerInfo speaker) {
        AppMethodBeat.i(66910);
        // The speaker must be non-null, because toString() is called on it here.
        XYLogger.i("AccountManager", "saveSelectedSpeaker = " + speaker.toString());

        // Constant and the control_speaker preferences are written before any event below is
        // posted, so handlers that read getSelectedSpeakerId or getDeviceSn find the new speaker.
        Constant.saveTempSpeakerInfo(speaker);
        Constant.saveSpeakerInfo();

        saveSpeakerPrefs(speaker);

        // Stores the speaker's name in the deviceName preference, keyed by its speakerId.
        PreferenceFactory.getService()
                .deviceName()
                .setKey(speaker.speakerId)
                .put(speaker.name);

        // update default speaker on server
        updateSpeakerOnServer(speaker);

        // clear personality cache
        Constant.clearPersonalityBean();
        OrionPersonalityUtil.getCurrentPersonality();

        EventBus.getDefault().post(new SpeakerChangeEvent());
        EventBus.getDefault().post(new SpeakerSwitchedEvent());
        EventBus.getDefault().post(new SDKEvent.ChangeSpeaker());

        String speakerName = speaker.name;
        // A null or empty name is replaced by the fixed default name before it is posted in the
        // TextWrapper event.
        if (TextUtils.isEmpty(speakerName)) {
            speakerName = "小雅音箱";
        }
        EventBus.getDefault().post(new TextWrapper(speakerName));
        EventBus.getDefault().post(new DeviceHolder(speaker));
        EventBus.getDefault().post(new SpeakerRefreshEvent());

        // The MQTT sync request goes out last, after the preferences, the server update and all
        // events.
        AliyunMqttManager.getInstance().sendSyncRequest();
        AppMethodBeat.o(66910);
    }

    /**
     * Selects the stored speaker if it is in the list, otherwise the first one.
     */
    public static void selectDefaultSpeaker(List<SpeakerInfo> speakerInfoList) {
        AppMethodBeat.i(66909);
        XYLogger.i("AccountManager", "saveDefaultSelectedSpeakerId()");
        // Null or empty input returns without touching the stored selection.
        if (speakerInfoList == null || speakerInfoList.isEmpty()) {
            AppMethodBeat.o(66909);
            return;
        }

        String selectSpeakerId = getSelectedSpeakerId();
        XYLogger.i("AccountManager", "selectSpeakerId=" + selectSpeakerId);
        // Example: with stored id "b" and list [a, b], b is saved. With stored id "c", or no
        // stored id, the loop finds nothing and a, the first entry, is saved.
        if (!TextUtils.isEmpty(selectSpeakerId)) {
            for (SpeakerInfo speaker : speakerInfoList) {
                if (selectSpeakerId.equals(speaker.speakerId)) {
                    saveSelectedSpeaker(speaker);
                    AppMethodBeat.o(66909);
                    return;
                }
            }
        }

        //只保存第一个
        SpeakerInfo speaker = speakerInfoList.get(0);
        saveSelectedSpeaker(speaker);
        AppMethodBeat.o(66909);
    }

    /**
     * set unique user mobile id
     */
    public static void setMobileId(String mobileId) {
        AppMethodBeat.i(66922);
        saveString("mobileId", mobileId);
        AppMethodBeat.o(66922);
    }

    public static String getMobileId() {
        AppMethodBeat.i(66924);
        String mobileId = getStringPref("mobileId");
        AppMethodBeat.o(66924);
        return mobileId;
    }

    public static boolean isSyncMusicEnabled() {
        AppMethodBeat.i(66898);
        boolean enabled = getBooleanPrefOrDefault("sync_music_switch", true);
        AppMethodBeat.o(66898);
        return enabled;
    }

    /**
     * 各种persist信息全部保存在sp里，通过get/set去读取
     */
    static SharedPreferences accountPrefs() {
        AppMethodBeat.i(66991);
        // SpeakerApp.mAppInstance must already be set, because every preference helper in this
        // class goes through this method or debugPrefs.
        Context context = SpeakerApp.mAppInstance;
        SharedPreferences prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        AppMethodBeat.o(66991);
        return prefs;
    }

    public static void putStringPref(String key, String value) {
        AppMethodBeat.i(67010);
        saveString(key, value);
        AppMethodBeat.o(67010);
    }

    public static void saveString(String name, String value) {
        AppMethodBeat.i(66947);
        // Null or empty values are skipped and leave any existing value for that key in place,
        // which is why saveSpeakerPrefs removes keys before it writes them.
        if (TextUtils.isEmpty(value)) {
            AppMethodBeat.o(66947);
            return;
        }
        SharedPreferences.Editor editor = accountPrefs().edit();
        editor.putString(name, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getStringPref right after this call already sees the new value.
        editor.apply();
        AppMethodBeat.o(66947);
    }

    public static String getStringPref(String key) {
        AppMethodBeat.i(66950);
        SharedPreferences prefs = accountPrefs();
        // Missing keys read as "".
        String value = prefs.getString(key, "");
        AppMethodBeat.o(66950);
        return value;
    }

    public static void putBooleanPref(String key, boolean value) {
        AppMethodBeat.i(66955);
        SharedPreferences preferences = accountPrefs();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
        AppMethodBeat.o(66955);
    }

    public static boolean getBooleanPref(String key) {
        AppMethodBeat.i(66968);
        SharedPreferences prefs = accountPrefs();

        // Missing keys read as false; getBooleanPrefOrDefault is for other defaults, as
        // isSyncMusicEnabled uses it with true.
        boolean value = prefs.getBoolean(key, false);

        AppMethodBeat.o(66968);
        return value;
    }

    public static boolean getBooleanPrefOrDefault(String key, boolean defaultVal) {
        AppMethodBeat.i(66972);
        SharedPreferences prefs = accountPrefs();
        boolean value = prefs.getBoolean(key, defaultVal);
        AppMethodBeat.o(66972);
        return value;
    }

    //////////////////////////
    ////  debug related   ////
    //////////////////////////

    public static void putIntPref(String key, int value) {
        // Integer values go to the separate "key_debug" file. clearAccount does not clear that
        // file, so these values, saveSex included, survive logout.
        AppMethodBeat.i(66987);
        SharedPreferences sp = debugPrefs();
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
        AppMethodBeat.o(66987);
    }

    public static int getIntPref(String key) {
        AppMethodBeat.i(66978);
        SharedPreferences sp = debugPrefs();
        // A missing key reads as 1 when DebugHelper.debugEnabled is true and as 0 otherwise.
        int value = sp.getInt(key, DebugHelper.debugEnabled ? 1 : 0);
        AppMethodBeat.o(66978);
        return value;
    }

    static SharedPreferences debugPrefs() {
        AppMethodBeat.i(66992);
        Context context = SpeakerApp.mAppInstance;
        SharedPreferences prefs = context.getSharedPreferences("key_debug", Context.MODE_PRIVATE);
        AppMethodBeat.o(66992);
        return prefs;
    }

    public static void clearAccount() {
        AppMethodBeat.i(66999);
        // Removes every key in the account file, including the token, the selected speaker, the
        // speaker list, the cached profile and the SSID-keyed Wi-Fi passwords.
        accountPrefs().edit().clear().apply();
        AppMethodBeat.o(66999);
    }

    public static void removePref(String key) {
        AppMethodBeat.i(66996);
        accountPrefs().edit().remove(key).apply();
        AppMethodBeat.o(66996);
    }

    public static void saveTokens(XMResponseBean.ResponseBean.DataBean tokens) {
        AppMethodBeat.i(66894);
        // tokens must be non-null. Only the access token is kept in this class's preferences, and
        // an empty one is not written. The expiry and the refresh token go to Constant alone.
        String accessToken = tokens.getOsAccessToken();
        AccountManager.setAccessToken(accessToken);

        Constant.saveAccessToken(accessToken);
        Constant.saveExpiresIn(tokens.getOsExpiresIn());
        Constant.saveRefreshToken(tokens.getOsRefreshToken());
        AppMethodBeat.o(66894);
    }

    public static String getAccountValue(String key) {
        AppMethodBeat.i(67012);
        String value = getStringPref(key);
        AppMethodBeat.o(67012);
        return value;
    }

    public static void setOrionCode(String code) {
        AppMethodBeat.i(67026);
        saveString("orion_code", code);
        AppMethodBeat.o(67026);
    }

    public static void setSessionKey(String key) {
        AppMethodBeat.i(67040);
        saveString("k", key);
        AppMethodBeat.o(67040);
    }

    private static void saveSpeakerPrefs(SpeakerInfo speakerInfo) {
        AppMethodBeat.i(66912);
        // saveString skips empty values, so the sn, version and os version keys are removed first
        // and an empty field leaves no previous speaker's value in place.
        removePref("control_speaker_device_id");
        removePref("control_speaker_device_version");
        removePref("control_speaker_device_sn");
        removePref("control_speaker_device_osversion");
        // The id and mode keys are not removed beforehand, so they keep their old values when
        // speakerId or productId is empty.
        saveString("control_speaker_id", speakerInfo.speakerId);
        saveString("control_speaker_device_id", speakerInfo.sn); // backup device id
        saveString("control_speaker_device_version", speakerInfo.appVersion);
        saveString("control_speaker_device_sn", speakerInfo.sn);
        saveString("control_speaker_device_osversion", speakerInfo.sysVersion);
        saveString("control_speaker_device_mode", speakerInfo.productId);
        AppMethodBeat.o(66912);
    }

    public static void refreshPhoneNumber() {
        AppMethodBeat.i(67004);
        fetchPhoneNumber();
        AppMethodBeat.o(67004);
    }

    public static void fetchPhoneNumber() {
        AppMethodBeat.i(67021);
        // Nothing is requested when the user is logged out or when a number is already stored
        // under "cell_phone_number". Otherwise OrionClient is asked for it, and CellphoneCallback
        // handles the reply.
        if (!isLoggedIn()) {
            AppMethodBeat.o(67021);
            return;
        }
        String cellPhone = getStringPref("cell_phone_number");
        if (!TextUtils.isEmpty(cellPhone)) {
            AppMethodBeat.o(67021);
            return;
        }
        OrionClient.getInstance().getFindPhoneNumber(new CellphoneCallback());
        AppMethodBeat.o(67021);
    }

    public static boolean isLoggedIn() {
        AppMethodBeat.i(66887);
        // Requires both a non-empty token, from the field or the stored value, and a logged-in
        // state in LoginManager.
        boolean logined = !TextUtils.isEmpty(getAccessToken()) && LoginManager.isLoggedIn();
        AppMethodBeat.o(66887);
        return logined;
    }

    public static void setChildModel(String key, boolean value) {
        AppMethodBeat.i(67017);
        Constant.setChildModel(key, value);
        AppMethodBeat.o(67017);
    }

    public static boolean isNanoRSpeaker() {
        AppMethodBeat.i(67015);
        String sn = getDeviceSn();
        // This guard keeps substring from running on an empty SN.
        if (TextUtils.isEmpty(sn)) {
            AppMethodBeat.o(67015);
            return false;
        }
        String lastChar = sn.substring(sn.length() - 1);
        // Example: "NANO123R" gives true, while "NANO123" and "nano123R" give false, because
        // startsWith is case-sensitive.
        boolean nano = sn.startsWith("NANO") && "R".equals(lastChar);
        AppMethodBeat.o(67015);
        return nano;
    }

    public static boolean hasScreenSpeaker() {
        AppMethodBeat.i(66916);
        // Uses the cached or stored list and returns true at the first speaker whose productId
        // OrionSpeakerMode reports as a screen mode.
        List<SpeakerInfo> speakerInfoList = getSpeakerList2();
        if (speakerInfoList == null) {
            AppMethodBeat.o(66916);
            return false;
        }
        for (SpeakerInfo speaker : speakerInfoList) {
            if (OrionSpeakerMode.isModeScreen(speaker.productId)) {
                AppMethodBeat.o(66916);
                return true;
            }
        }
        AppMethodBeat.o(66916);
        return false;
    }

    /**
     * 判断当前登录用户是否会员
     */
    public static boolean isVipUser() {
        AppMethodBeat.i(67034);
        // Reads only the in-memory userInfo and does not load the cached JSON, so it stays false
        // until getUserInfo or saveUserInfo has filled the field.
        boolean vip = userInfo != null ? userInfo.isVip() : false;
        AppMethodBeat.o(67034);
        return vip;
    }

    @Nullable
    public static UserInfo getUserInfo() {
        AppMethodBeat.i(67024);
        // Loads from "cache_user_info" on first use. The result is null when neither memory nor
        // preferences hold a profile.
        if (userInfo == null) {
            String userInfoContent = getStringPref("cache_user_info");
            if (!TextUtils.isEmpty(userInfoContent)) {
                UserInfo userInfo = GsonSingleton.get().fromJson(userInfoContent, UserInfo.class);
                AccountManager.userInfo = userInfo;
            }
        }
        UserInfo cached = userInfo;
        AppMethodBeat.o(67024);
        return cached;
    }

    public static void saveUserInfo(UserInfo userInfo) {
        AppMethodBeat.i(67022);
        AccountManager.userInfo = userInfo;
        // userInfo must be non-null, because getId() and isVip() are called on it below.
        saveString("cache_user_info", GsonSingleton.get().toJson(userInfo));

        Constant.setXmUserId(userInfo.getId());
        Constant.setUserIsVip(userInfo.isVip());
        AppMethodBeat.o(67022);
    }

    public static void uploadSelectedSpeakerOnce() {
        AppMethodBeat.i(66921);
        // Returns early once the has_upload_selected_speaker flag is set. It uploads only when
        // both a stored speaker id and a stored device id exist.
        boolean uploaded = getBooleanPref("has_upload_selected_speaker");
        if (uploaded) {
            AppMethodBeat.o(66921);
            return;
        }
        String selectedDeviceId = getSelectedSpeakerId();
        String selectedDeviceVersion = getSelectedDeviceId();
        if (!TextUtils.isEmpty(selectedDeviceId) && !TextUtils.isEmpty(selectedDeviceVersion)) {
            // This can be null when the stored id is not in the list; updateSpeakerOnServer then
            // does nothing.
            SpeakerInfo selectedSpeakerInfo = getSelectedSpeaker();
            updateSpeakerOnServer(selectedSpeakerInfo);
        }
        AppMethodBeat.o(66921);
    }

    public static SpeakerInfo getSelectedSpeaker() {
        AppMethodBeat.i(66914);
        List<SpeakerInfo> speakerList = getSpeakerList2();
        SpeakerInfo selectedSpeaker = null;
        String selectedSpeakerId = getSelectedSpeakerId();
        // The result is null when no id is stored or when no speaker in the list has that id.
        if (TextUtils.isEmpty(selectedSpeakerId)) {
            AppMethodBeat.o(66914);
            return null;
        }
        if (speakerList != null && speakerList.size() > 0) {
            for (SpeakerInfo speaker : speakerList) {
                if (speaker.speakerId.equals(selectedSpeakerId)) {
                    selectedSpeaker = speaker;
                    break;
                }
            }
        }
        AppMethodBeat.o(66914);
        return selectedSpeaker;
    }

    private static void updateSpeakerOnServer(SpeakerInfo speaker) {
        AppMethodBeat.i(66920);
        // Null speakers are ignored, so callers may pass the result of getSelectedSpeaker
        // directly.
        if (speaker == null) {
            AppMethodBeat.o(66920);
            return;
        }
        OrionClient.getInstance().mobileControlSpeakerUpdate(speaker, new UploadSelectedSpeakerCallback());
        AppMethodBeat.o(66920);
    }

    // The names the app's callers use for the account data above.
    public static List<SpeakerInfo> getSpeakerList() { return getSpeakerList2(); }
    public static String getString(String key) { return getStringPref(key); }
    public static String getSelectedSpeakerDeviceId() { return getSelectedDeviceId(); }
    public static String getSelectedSpeakerDeviceSN() { return getDeviceSn(); }
    public static String getSelectedSpeakerDeviceVersion() { return getSelectedDeviceVersion(); }
    public static String getOrionCode() { return getStringPref("orion_code"); }
    public static boolean hasLogin() { return isLoggedIn(); }
    public static void saveMobileId(String mobileId) { setMobileId(mobileId); }
    public static void saveNickName(String name) { setNickName(name); }
    /**
     * Stored in the "key_debug" file through putIntPref, not in the account file.
     */
    public static void saveSex(int sex) { putIntPref("sex", sex); }
    public static void setUserInfo(UserInfo info) { saveUserInfo(info); }
    public static void uploadFailedSpeaker() { uploadSelectedSpeakerOnce(); }
    public static void removeSpeakerInfo() { clearSelectedSpeaker(); }
    public static void loginDouban(boolean loggedIn) { putBooleanPref("is_douban_login", loggedIn); }
    /** Wi-Fi passwords are kept under their SSID. */
    public static String getWifiInfo(String ssid) { return getStringPref(ssid); }
    public static String getWifiPassword(String ssid) { return getStringPref(ssid); }
    public static String getSavedPassword(String ssid) { return getStringPref(ssid); }
    public static void saveWifiInfo(String ssid, String password) { saveString(ssid, password); }
    public static boolean hasBindPhone() { return hasBoundPhone; }
    /**
     * Updates both the field that hasBindPhone returns and the stored flag that initUserData2
     * reloads.
     */
    public static void setHasBindPhone(boolean bound) { hasBoundPhone = bound; putBooleanPref("has_bind_phone", bound); }
    public static void syncUserInfo() { initUserData2(); }
    public static int getDebugInt(String key) { return getIntPref(key); }
    public static void saveDebugInt(String key, int value) { putIntPref(key, value); }
    /**
     * The pay client id and secret come from XYAccountManager, not from this class's preferences.
     */
    public static String getClientPayId() { return XYAccountManager.getClientPayId(); }
    public static String getClientPaySecret() { return XYAccountManager.getClientPaySecret(); }
}
