/*
 * Keeps the app's account tokens, speaker list, selected speaker, Wi-Fi and hotspot data and a few
 * flags in one key-value store reached through SmartDeviceMmkvUtil. Static fields hold in-memory
 * copies of the tokens, the speaker list and the Wi-Fi list. Their getters go back to the store
 * whenever the field is empty, null or zero. All state is static and shared across the process.
 * Setting the speaker list also chooses and persists a selected speaker, which is mirrored into
 * Constant. logout wipes the whole store and then reloads the cached fields through initUserData.
 */
package com.sylador.ting.android.smartdevice.bleconnect.account;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.bean.SpeakerInfo;
import com.sylador.ting.android.framework.smartdevice.data.bean.XMResponseBean;
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.PublicMethod;
import com.sylador.ting.android.smartdevice.childrenstorymachine.model.WifiListModel;
import com.sylador.ting.android.smartdevice.util.SmartDeviceMmkvUtil;

import java.util.ArrayList;
import java.util.List;

public class XYAccountManager {
    private static final String XY_ACCESS_TOKEN = "xy_access_token";
    private static final String XY_REFRESH_TOKEN = "xy_refresh_token";
    private static final String XY_EXPIRES_TIME = "xy_expires_time";

    private static final String SPEAKER_LIST = "speaker_list";
    public static final String SELECTED_SPEAKER_ID = "control_speaker_id";
    public static final String SELECTED_SPEAKER_DEVICE_ID = "control_speaker_device_id";
    public static final String SELECTED_SPEAKER_DEVICE_VERSION = "control_speaker_device_version";
    public static final String SELECTED_SPEAKER_DEVICE_SN = "control_speaker_device_sn";
    public static final String SELECTED_SPEAKER_DEVICE_OSVERSION = "control_speaker_device_osversion";
    public static final String SELECTED_SPEAKER_DEVICE_MODE = "control_speaker_device_mode";
    private static final String CHILDREN_STORY_WIFI_LIST = "children_story_wifi_list";

    private static final String SEX = "sex";
    public static final String MOBILE_ID = "mobileId";
    public static final String CHILDREN_STORY_NETWORK_TYPE = "children_story_network_type";
    private static final String CHILDREN_STORY_HOTSPOT_LIST = "children_story_hotspot_list";

    private static final String IS_DOUBAN_LOGIN = "is_douban_login";
    private static final String IS_XIAMI_LOGIN = "is_xiami_login";

    public static final String CELLPHONE_NUMBER = "cell_phone_number";

    /**
     * An empty string or a zero expiry means nothing is cached, so the getters below re-read the
     * store on every call until a non-empty value appears.
     */
    private static String mXYAccessToken = "";
    private static String mXYRefreshToken = "";
    private static long mXYExpiresTime;

    /**
     * The speaker list is cached after the first non-empty read from JSON. A null or empty list
     * makes getSpeakerList parse the stored JSON again.
     */
    private static List<SpeakerInfo> mSpeakerList;

    private static ArrayList<WifiListModel> mWifiList;
    private static final String KEY_HOTSPOT_NAME = "key_hotspot_name";
    private static final String KEY_K = "k";
    private static final String ORION_CODE = "orion_code";

    /**
     * Loads every cached field from the store. After clearData the store holds nothing, so this
     * resets the tokens to "" and 0 and the speaker list to null.
     */
    public static void initUserData() {
        mXYAccessToken = getString(XY_ACCESS_TOKEN);
        mXYRefreshToken = getString(XY_REFRESH_TOKEN);
        mXYExpiresTime = getLong(XY_EXPIRES_TIME);
        mSpeakerList = getSpeakerList();
    }

    /**
     * Both tokens must be non-empty. The stored expiry is not consulted, so an expired session
     * still counts as logged in.
     */
    public static boolean hasLogin() {
        return !TextUtils.isEmpty(getAccessToken()) && !TextUtils.isEmpty(getRefreshToken());
    }

    /**
     * Both the stored keys and the in-memory token fields are cleared, so hasLogin returns false
     * afterwards.
     */
    public static void clearXYAccessToken() {
        removeKey(XY_ACCESS_TOKEN);
        removeKey(XY_REFRESH_TOKEN);
        removeKey(XY_EXPIRES_TIME);
        mXYAccessToken = "";
        mXYRefreshToken = "";
        mXYExpiresTime = 0;
    }

    public static String getAccessToken() {
        if (TextUtils.isEmpty(mXYAccessToken)) {
            mXYAccessToken = getString(XY_ACCESS_TOKEN);
        }
        return mXYAccessToken;
    }

    public static String getRefreshToken() {
        if (TextUtils.isEmpty(mXYRefreshToken)) {
            mXYRefreshToken = getString(XY_REFRESH_TOKEN);
        }
        return mXYRefreshToken;
    }

    /**
     * A stored expiry of 0 cannot be told apart from an unset one, so each call re-reads the store
     * in that case.
     */
    public static long getExpiresIn() {
        if (mXYExpiresTime == 0) {
            mXYExpiresTime = getLong(XY_EXPIRES_TIME);
        }
        return mXYExpiresTime;
    }

    /**
     * saveString ignores an empty value. Saving "" therefore clears only the field, and the next
     * getAccessToken reloads the old stored token.
     */
    public static void saveAccessToken(String accessToken) {
        mXYAccessToken = accessToken;
        saveString(XY_ACCESS_TOKEN, accessToken);
    }

    public static void saveRefreshToken(String refreshToken) {
        mXYRefreshToken = refreshToken;
        saveString(XY_REFRESH_TOKEN, refreshToken);
    }

    public static void saveExpiresTime(long expiresTime) {
        mXYExpiresTime = expiresTime;
        saveLong(XY_EXPIRES_TIME, expiresTime);
    }

    /**
     * The expiry is stored as an absolute time three quarters of the way through the granted
     * lifetime, in the units of getSystemTimelong. For example, a current time of 1000 and an
     * osExpiresIn of 400 store 1000 + 300 = 1300.
     */
    public static void saveXYAccessToken(XMResponseBean.ResponseBean.DataBean responseDataBean) {
        saveAccessToken(responseDataBean.getOsAccessToken());
        saveRefreshToken(responseDataBean.getOsRefreshToken());
        saveExpiresTime((long) (PublicMethod.getSystemTimelong() + 0.75 * responseDataBean.getOsExpiresIn()));
    }

    /**
     * When nothing is stored, getString returns "" and Gson returns null for empty input. Callers
     * must therefore handle a null list.
     */
    public static List<SpeakerInfo> getSpeakerList() {
        if (mSpeakerList == null || mSpeakerList.isEmpty()) {
            Gson gson = new Gson();
            mSpeakerList = gson.fromJson(getString(SPEAKER_LIST), new TypeToken<ArrayList<SpeakerInfo>>() {
            }.getType());
        }
        return mSpeakerList;
    }

    /**
     * A null list removes the stored JSON. An empty list is saved as "[]". In both cases
     * saveDefaultSelectedSpeakerId returns without touching the selection.
     */
    public static void setSpeakerList(List<SpeakerInfo> speakerList) {
        if (speakerList == null) {
            removeKey(SPEAKER_LIST);
        } else {
            saveString(SPEAKER_LIST, new Gson().toJson(speakerList));
        }
        XYAccountManager.mSpeakerList = speakerList;
        saveDefaultSelectedSpeakerId(speakerList);
    }

    public static void saveMobileId(String mobileId) {
        saveString(MOBILE_ID, mobileId);
    }

    public static String getMobileId() {
        return getString(MOBILE_ID);
    }

    public static String getSelectedSpeakerId() {
        return getString(SELECTED_SPEAKER_ID);
    }

    public static String getSelectedSpeakerMode() {
        return getString(SELECTED_SPEAKER_DEVICE_MODE);
    }

    public static String getSelectedSpeakerDeviceId() {
        return getString(SELECTED_SPEAKER_DEVICE_ID);
    }

    public static String getSelectedSpeakerDeviceVersion() {
        return getString(SELECTED_SPEAKER_DEVICE_VERSION);
    }

    /**
     * Falls back to the serial number held by Constant when none is stored locally.
     */
    public static String getSelectedSpeakerDeviceSN() {
        String sn = getString(SELECTED_SPEAKER_DEVICE_SN);
        if (TextUtils.isEmpty(sn)) {
            return Constant.getSpeakerSn();
        } else {
            return sn;
        }
    }

    public static String getSelectedSpeakerDeviceOSVersion() {
        return getString(SELECTED_SPEAKER_DEVICE_OSVERSION);
    }

    public static void saveSex(int sex) {
        saveInt(SEX, sex);
    }

    public static int getSex() {
        return getInt(SEX);
    }

    /**
     * Removes only the selection keys. The speaker list and its in-memory copy stay in place.
     */
    public static void removeSpeakerInfo() {
        removeKey(SELECTED_SPEAKER_ID);
        removeKey(SELECTED_SPEAKER_DEVICE_ID);
        removeKey(SELECTED_SPEAKER_DEVICE_VERSION);
        removeKey(SELECTED_SPEAKER_DEVICE_SN);
        removeKey(SELECTED_SPEAKER_DEVICE_OSVERSION);
        removeKey(SELECTED_SPEAKER_DEVICE_MODE);
    }

    /**
     * A null field is skipped by saveString, so that key keeps whatever value it held before.
     */
    private static void saveSpeakerInfo(SpeakerInfo speakerInfo) {
        saveString(SELECTED_SPEAKER_ID, speakerInfo.speakerId);
        saveString(SELECTED_SPEAKER_DEVICE_ID, speakerInfo.sn);
        saveString(SELECTED_SPEAKER_DEVICE_VERSION, speakerInfo.appVersion);
        saveString(SELECTED_SPEAKER_DEVICE_SN, speakerInfo.sn);
        saveString(SELECTED_SPEAKER_DEVICE_OSVERSION, speakerInfo.sysVersion);
        saveString(SELECTED_SPEAKER_DEVICE_MODE, speakerInfo.productId);
    }

    /**
     * clearData removes every key in the store, not only the account keys. Wi-Fi passwords, the
     * mobile id and the flags are removed too.
     */
    public static void logout() {
        clearData();
        initUserData();
    }

    /**
     * Null or empty values are dropped without writing. This is the only path that writes strings,
     * so no setter in this class can store an empty string.
     */
    public static void saveString(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        SmartDeviceMmkvUtil.getInstance().saveString(key, value);
    }

    public static String getString(String key) {
        return SmartDeviceMmkvUtil.getInstance().getString(key, "");
    }

    public static String getString(String key, String defaulValue) {
        return SmartDeviceMmkvUtil.getInstance().getString(key, defaulValue);
    }

    public static void saveBoolean(String key, boolean value) {
        SmartDeviceMmkvUtil.getInstance().saveBoolean(key, value);
    }

    public static void loginDouban(boolean is) {
        saveBoolean(IS_DOUBAN_LOGIN, is);
    }

    public static boolean isDoubanLogin() {
        return getBoolean(IS_DOUBAN_LOGIN);
    }

    public static void loginXiami(boolean is) {
        saveBoolean(IS_XIAMI_LOGIN, is);
    }

    public static boolean isXiamiLogin() {
        return getBoolean(IS_XIAMI_LOGIN);
    }

    public static boolean getBoolean(String key) {
        return SmartDeviceMmkvUtil.getInstance().getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SmartDeviceMmkvUtil.getInstance().getBoolean(key, defValue);
    }

    public static void saveLong(String key, long value) {
        SmartDeviceMmkvUtil.getInstance().saveLong(key, value);
    }

    /**
     * Missing keys read as 0, the same value a caller may have saved on purpose. The same holds
     * for getInt.
     */
    public static long getLong(String key) {
        return SmartDeviceMmkvUtil.getInstance().getLong(key, 0);
    }

    public static void saveInt(String key, int value) {
        SmartDeviceMmkvUtil.getInstance().saveInt(key, value);
    }

    public static int getInt(String key) {
        return SmartDeviceMmkvUtil.getInstance().getInt(key, 0);
    }

    public static void clearData() {
        SmartDeviceMmkvUtil.getInstance().clear();
    }

    public static boolean containsKey(String key) {
        return SmartDeviceMmkvUtil.getInstance().containsKey(key);
    }

    public static void removeKey(String key) {
        SmartDeviceMmkvUtil.getInstance().removeKey(key);
    }

    /**
     * Keeps the current selection if its id is still in the new list, and otherwise selects the
     * first entry. With selected id "b", the list [a, b] re-saves b, while the list [a, c] selects
     * a.
     */
    public static void saveDefaultSelectedSpeakerId(List<SpeakerInfo> speakerList) {
        if (speakerList == null || speakerList.isEmpty()) {
            return;
        }
        String selectedSpeakerId = XYAccountManager.getSelectedSpeakerId();
        if (!TextUtils.isEmpty(selectedSpeakerId)) {
            for (SpeakerInfo speakerInfo : speakerList) {
                if (selectedSpeakerId.equals(speakerInfo.speakerId)) {
                    saveSelectedSpeaker(speakerInfo);
                    return;
                }
            }
        }
        saveSelectedSpeaker(speakerList.get(0));
    }

    /**
     * This runs on every non-empty setSpeakerList, even when the chosen speaker is unchanged.
     * Personalization data in Constant is therefore cleared each time the list is set.
     */
    public static void saveSelectedSpeaker(SpeakerInfo deviceInfo) {
        Constant.saveTempSpeakerInfo(deviceInfo);
        Constant.saveSpeakerInfo();
        saveSpeakerInfo(deviceInfo);
        //切换音箱之后，清除用户设置
        Constant.clearPersonalityBean();
    }

    /**
     * Returns null when no id is selected, when there is no list, or when no speaker in the list
     * has the selected id.
     */
    public static SpeakerInfo getSelectedSpeaker() {
        SpeakerInfo speakerInfo = null;
        List<SpeakerInfo> speakerList = getSpeakerList();
        String selectedSpeakerId = getSelectedSpeakerId();
        if (!TextUtils.isEmpty(selectedSpeakerId) && speakerList != null && speakerList.size() > 0) {
            for (SpeakerInfo speaker : speakerList) {
                if (speaker.speakerId.equals(selectedSpeakerId)) {
                    speakerInfo = speaker;
                    break;
                }
            }
        }
        return speakerInfo;
    }

    /**
     * Uses the same lookup as getSelectedSpeaker, but returns "" instead of null when no speaker
     * matches.
     */
    public static String getSelectedSpeakerProductId() {
        String productId = "";
        List<SpeakerInfo> speakerList = getSpeakerList();
        String selectedSpeakerId = getSelectedSpeakerId();
        SpeakerInfo selectedSpeaker = null;
        if (!TextUtils.isEmpty(selectedSpeakerId) && speakerList != null && speakerList.size() > 0) {
            for (SpeakerInfo speaker : speakerList) {
                if (speaker.speakerId.equals(selectedSpeakerId)) {
                    selectedSpeaker = speaker;
                    break;
                }
            }
        }
        if (selectedSpeaker != null) {
            productId = selectedSpeaker.productId;
        }
        return productId;
    }

    /**
     * Mirrors setSpeakerList: a null list removes the stored JSON, and any other list is
     * serialized and cached.
     */
    public static void setWifiList(ArrayList<WifiListModel> wiFiList) {
        if (wiFiList == null) {
            removeKey(CHILDREN_STORY_WIFI_LIST);
        } else {
            saveString(CHILDREN_STORY_WIFI_LIST, new Gson().toJson(wiFiList));
        }
        XYAccountManager.mWifiList = wiFiList;
    }

    /**
     * The SSID itself is the store key, sharing one namespace with the fixed keys of this class.
     * The hotspot methods below use the same scheme.
     */
    public static String getWifiInfo(String ssid) {
        return getString(ssid);
    }

    /**
     * An empty password is not written, so any password stored earlier for that SSID stays.
     */
    public static void saveWifiInfo(String ssid, String password) {
        saveString(ssid, password);
    }

    public static void saveHotpotName(String name) {
        saveString(KEY_HOTSPOT_NAME,name);
    }

    public static String getHotspotName() {
        return getString(KEY_HOTSPOT_NAME);
    }

    public static String getHotspotPassword(String ssid) {
        return getString(ssid);
    }

    public static void saveHotspotInfo(String ssid, String password) {
        saveString(ssid, password);
    }

    /**
     * As with getSpeakerList, this returns null when no JSON has been stored.
     */
    public static ArrayList<WifiListModel> getWifiList() {
        if (mWifiList == null || mWifiList.isEmpty()) {
            Gson gson = new Gson();
            mWifiList = gson.fromJson(getString(CHILDREN_STORY_WIFI_LIST), new TypeToken<ArrayList<WifiListModel>>() {
            }.getType());
        }
        return mWifiList;
    }


    public static void setChildrenStoryNetWorkType(int type) {
        saveInt(XYAccountManager.CHILDREN_STORY_NETWORK_TYPE, type);
    }

    /**
     * Returns 0 when no type has been saved.
     */
    public static int getChildrenStoryNetWorkTyp() {
        return getInt(XYAccountManager.CHILDREN_STORY_NETWORK_TYPE);
    }

    public static void saveK(String k) {
        saveString(KEY_K, k);
    }

    public static String getK() {
        return getString(KEY_K);
    }

    /**
     * Returns a fixed literal rather than a value from the store, as do the two methods that
     * follow.
     */
    public static String getClientId() {
        return "YOUR_CLIENT_ID";
    }

    public static String getClientPayId() {
        return "YOUR_CLIENT_PAY_ID";
    }

    public static String getClientPaySecret() {
        return "YOUR_CLIENT_PAY_SECRET";
    }

    /**
     * An empty code is ignored by saveString, so an earlier stored code remains.
     */
    public static void saveOrionCode(String orionCode) {
        XYAccountManager.saveString(ORION_CODE, orionCode);
    }

    public static String getOrionCode() {
        return getString(ORION_CODE);
    }

    public static int getDebugInt(String childrenStoryHotspotList) {
        return 0;
    }
}
