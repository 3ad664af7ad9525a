/*
 * Supplies the reporting environment registered under the key "host": fixed names for the format
 * and control config files, a native library path, cache and preference names, cache size limits,
 * upload intervals, and the client version and prefix. The main work is in getPublicData, which
 * collects account, device, app and selected-speaker values into one ampersand-joined key=value
 * string. InfocSupportHelper reads these getters and hands them to the support library through
 * KSupportEnv.Environment.
 */
package com.aldazo.evtaria.speakerclient.report;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.VersionUtils;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.ui.baselibrary.report.PhoneOSUtil;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;

public class HostInfocEnv implements IInfocEnv {
    private static final String TABLE_CONFIG = "xy_kfmt.dat";
    private static final String SERVER_CONFIG = "xy_kctrl.dat";
    /**
     * Also builds the client prefix "host_" in getClientPrefix, so changing it changes both the
     * env key and that prefix.
     */
    public static final String HOST_ENV_KEY = "host";

    @Override
    public String getEnvKey() {
        return HOST_ENV_KEY;
    }

    @Override
    public String getPublicData() {
        // Pairs are appended in a fixed order, and only the first has no leading '&'. Values are
        // concatenated as returned, so a null from any getter appears as the text "null".
        final StringBuilder sb = new StringBuilder();

        sb.append("uid=" + AccessTokenManager.getInstanse().getUid());
        sb.append("&aid=" + KInfocCommon.getAndroidID(SpeakerApp.getAppContext()));
        // did is the IMEI left-padded with zeros to 32 characters by KInfocCommon.getUUID. With no
        // IMEI available it is 32 zeros.
        sb.append("&did=" + KInfocCommon.getUUID(SpeakerApp.getAppContext()));
        sb.append("&ver=" + VersionUtils.getPackageVersionCode());
        sb.append("&mcc=" + KInfocCommon.getMCC(SpeakerApp.getAppContext()));
        // mnc and cl are constants here; they are not read from the SIM or the locale.
        sb.append("&mnc=" + 0);
        sb.append("&cl=" + "zh_CN");
        sb.append("&cn=" + KInfocCommon.getChannelIdString());
        sb.append("&prodid=" + KInfocCommon.getProdId());
        // Wall-clock time in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        sb.append("&uptime=" + String.valueOf(System.currentTimeMillis() / 1000));
        sb.append("&capi=" + KInfocCommon.getAPILevel());
        sb.append("&brand=" + KInfocCommon.getBrand());
        sb.append("&model=" + KInfocCommon.getModel());
        sb.append("&serial=" + KInfocCommon.getSerial());
        SpeakerInfo selectedSpeaker = AccountManager.getSelectedSpeaker();
        // With no selected speaker, cn2 is still written, with an empty value.
        String modelStr = "";
        if (selectedSpeaker != null) {
            modelStr = selectedSpeaker.model;
        }
        sb.append("&cn2=" + modelStr);
        // The rom and rom_ver keys are written in every case. They are left empty when the OS data
        // or either of its fields is null, so the set of keys stays the same.
        PhoneOSUtil.Data data = PhoneOSUtil.getData();
        if (data != null) {
            String os = data.getOs();
            if (os != null) {
                sb.append("&rom=").append(os);
            } else {
                sb.append("&rom=");
            }

            String ver = data.getVer();
            if (ver != null) {
                sb.append("&rom_ver=").append(ver);
            } else {
                sb.append("&rom_ver=");
            }
        } else {
            sb.append("&rom=");
            sb.append("&rom_ver=");
        }
        sb.append("&vb_sn=" + AccountManager.getSelectedSpeakerDeviceSN());
        // A stored uid preference wins. When it is null or empty, the numeric user id from
        // Constant is used instead.
        String value = SimpleSharedPref.getService().uid().get();
        if (TextUtils.isEmpty(value)) {
            value = String.valueOf(Constant.getUserID());
        }
        sb.append("&user_id=" + value);

        return sb.toString();
    }

    @Override
    public String getFmtAssetFileName() {
        return TABLE_CONFIG;
    }


    @Override
    public String getCtrlAssetFileName() {
        return SERVER_CONFIG;
    }

    @Override
    public String getFmtDstFilePath() {
        return TABLE_CONFIG;
    }

    @Override
    public String getCtrlDstFilePath() {
        return SERVER_CONFIG;
    }

    @Override
    public String getNativeLibPathName() {
        return "/lib/libcmcm_support.so";
    }

    @Override
    public String getCacheDirectoryName() {
        return "xy_support_";
    }

    @Override
    public String getPreferenceConfigName() {
        return "xy_support_cfg";
    }

    @Override
    public int getMaxCacheCount() {
        return 2000;
    }

    @Override
    public int getDeleteCacheNum() {
        return 500;
    }

    @Override
    public int getIntervalWifiNet() {
        // 5 minutes in milliseconds (300000). The mobile interval below is 30 minutes (1800000).
        return 5 * 60 * 1000;
    }

    @Override
    public int getIntervalMobileNet() {
        return 30 * 60 * 1000;//单位：毫秒
    }

    @Override
    public String getClientVersion() {
        return String.valueOf(VersionUtils.getPackageVersionCode());
    }

    @Override
    public String getClientPrefix() {
        return HOST_ENV_KEY + "_";
    }
}
