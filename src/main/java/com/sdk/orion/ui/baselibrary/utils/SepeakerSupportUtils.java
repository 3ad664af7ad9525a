/*
 * Decides whether the connected speaker supports individual features from its speaker mode, the
 * EvtaRia build flag and its firmware version. Most feature checks pick a minimum
 * major.minor.version triple from the mode and the flag, then pass it to isSupport. isSupport
 * reads the speaker version from Constant and compares it field by field. isSpeakerSupport instead
 * looks an action up in a bundled SQLite version table, keyed by app version, device type and
 * speaker version. Every method brackets its body with AppMethodBeat.i and AppMethodBeat.o using
 * one shared number, so each return path calls o first.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.miniplayer.AssstsDBUtils;
import com.sdk.orion.ui.baselibrary.miniplayer.OrionAction;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SepeakerSupportUtils {

    /**
     * 是否支持使用其他通道播放
     */
    public static boolean isSpeakerSupportCollectionPlay() {
        // The entry call here must be matched by AppMethodBeat.o with the same number on every
        // return path below, including any return that is added later.
        AppMethodBeat.i(80807);
        // Yami and TD speakers support this whatever their firmware version.
        if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
            AppMethodBeat.o(80807);
            return true;
        }
        // The default minimum is 1.7.97, and the EvtaRia build raises it to 1.8.85.
        int major = 1;
        int minor = 7;
        int version = 97;
        if (OrionResConfig.isEvtaRia()) {
            major = 1;
            minor = 8;
            version = 85;
        }
        // Example: speaker version 1.8.0 passes the default 1.7.97 threshold because its minor 8
        // exceeds 7, but fails the EvtaRia threshold 1.8.85 because 0 is below 85.
        boolean support = isSupport(major, minor, version);
        AppMethodBeat.o(80807);
        return support;
    }

    /**
     * 是否支持首页插叙
     */
    public static boolean isSpeakerSupportHour() {
        AppMethodBeat.i(80808);

        // On EvtaRia builds only the Xy, Yami and TD modes get a threshold. Any other mode is
        // unsupported, and its version is never read.
        boolean evtaRia = OrionResConfig.isEvtaRia();
        int major;
        int minor;
        int version;
        // Yami and TD get a threshold with major 0, so any of their versions with major 1 or
        // higher passes without the minor or last field being compared.
        if (evtaRia) {
            if (OrionSpeakerMode.isModeXy()) {
                major = 1;
                minor = 9;
                version = 20;
            } else if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
                major = 0;
                minor = 2;
                version = 12;
            } else {
                AppMethodBeat.o(80808);
                return false;
            }
        } else {
            // Builds without EvtaRia use one threshold, 1.7.97, for every mode.
            major = 1;
            minor = 7;
            version = 97;
        }

        boolean support = isSupport(major, minor, version);
        AppMethodBeat.o(80808);
        return support;

    }


    /**
     * 是否支持个性化推荐
     */
    public static boolean isSpeakerSupportPersonaly() {
        AppMethodBeat.i(80810);
        // Yami and TD return true; every other mode needs at least 1.8.82.
        if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
            AppMethodBeat.o(80810);
            return true;
        }
        boolean support = isSupport(1, 8, 82);
        AppMethodBeat.o(80810);
        return support;
    }


    /**
     * 是否支持语速调节
     * 小雅系列非 Xy 设备需要的版本 major = 0，minor >= 3，version >= 6
     * 其他设备需要的版本 major = 1，minor >= 9，version >= 75
     */
    public static boolean isSpeakerSupportSpeed() {
        AppMethodBeat.i(80812);
        // Screen mode also skips the version check here, alongside Yami and TD.
        if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD() || OrionSpeakerMode.isModeScreen()) {
            AppMethodBeat.o(80812);
            return true;
        }
        boolean evtaRia = OrionResConfig.isEvtaRia();
        int major;
        int minor;
        int version;
        if (evtaRia) {
            if (OrionSpeakerMode.isModeXy()) {
                major = 1;
                minor = 9;
                version = 75;
            } else if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
                major = 0;
                minor = 3;
                version = 6;
            } else {
                // On EvtaRia, a mode that is not Xy and was not exempted above is reported
                // unsupported without its version being read.
                AppMethodBeat.o(80812);
                return false;
            }
        } else {
            major = 1;
            minor = 9;
            version = 75;
        }

        boolean support = isSupport(major, minor, version);
        AppMethodBeat.o(80812);
        return support;
    }


    /**
     * 是否支持关闭麦克风
     */
    public static boolean isSpeakerSupportCloseMicroPhone() {
        AppMethodBeat.i(80816);
        // Unlike most checks here, only Yami and TD are gated by version, at 0.2.9; every other
        // mode returns true.
        if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
            boolean support = isSupport(0, 2, 9);
            AppMethodBeat.o(80816);
            return support;
        }
        AppMethodBeat.o(80816);
        return true;
    }

    /**
     * 是否支持唤醒词
     */
    public static boolean isSpeakerSupportWakeWord() {
        AppMethodBeat.i(80815);
        if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
            AppMethodBeat.o(80815);
            return true;
        }
        boolean evtaRia = OrionResConfig.isEvtaRia();
        int major;
        int minor;
        int version;
        // On EvtaRia, Xy needs 1.9.77, and a mode outside Xy, Yami and TD is unsupported.
        if (evtaRia) {
            if (OrionSpeakerMode.isModeXy()) {
                major = 1;
                minor = 9;
                version = 77;
            } else if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
                major = 0;
                minor = 3;
                version = 5;
            } else {
                AppMethodBeat.o(80815);
                return false;
            }
        } else {
            major = 1;
            minor = 9;
            version = 77;
        }

        boolean support = isSupport(major, minor, version);
        AppMethodBeat.o(80815);
        return support;
    }

    /**
     * 是否支持升级查询
     */
    public static boolean isSpeakerSupportUpgrade() {
        AppMethodBeat.i(80805);
        // Yami, TD, both Unicom modes and Screen skip the version check.
        if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD() || OrionSpeakerMode.isModeHomeUnicom()
            || OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeScreen()) {
            AppMethodBeat.o(80805);
            return true;
        }

        // Major is fixed at 1. The default threshold is 1.3.97, and EvtaRia builds raise it to
        // 1.8.90.
        int minor = 3;
        int version = 97;
        if (OrionResConfig.isEvtaRia()) {
            minor = 8;
            version = 90;
        }
        boolean support = isSupport(1, minor, version);
        AppMethodBeat.o(80805);
        return support;
    }

    /**
     * 是否支持免打扰
     */
    public static boolean isSpeakerSupportNotDisturb() {
        AppMethodBeat.i(80818);

        // Applies one threshold, 1.4.7, to every mode and build.
        boolean support = isSupport(1, 4, 7);

        AppMethodBeat.o(80818);
        return support;
    }


    /**
     * 判断音箱版本号是否不低于给定版本
     *
     * @param major
     * @param minor
     * @param version
     */
    public static boolean isSupport(int major, int minor, int version) {
        AppMethodBeat.i(80821);
        String speakerVersion = Constant.getSpeakerVersion();
        // A null or empty speaker version counts as unsupported for any threshold.
        if (TextUtils.isEmpty(speakerVersion)) {
            AppMethodBeat.o(80821);
            return false;
        }
        // The version needs at least three dot-separated numeric parts. A shorter or non-numeric
        // string throws ArrayIndexOutOfBoundsException or NumberFormatException, which is not
        // caught here. Parts after the third are ignored.
        String[] split = speakerVersion.split("\\.");
        int majorSpeaker = Integer.parseInt(split[0]);
        int minorSpeaker = Integer.parseInt(split[1]);
        int versionSpeaker = Integer.parseInt(split[2]);
        // Fields are compared from most to least significant. For example, speaker 1.9.3 against
        // 1.8.90 returns true at the minor step, without 3 ever being compared with 90.
        if (majorSpeaker > major) {
            AppMethodBeat.o(80821);
            return true;
        }
        if (majorSpeaker < major) {
            AppMethodBeat.o(80821);
            return false;
        }

        if (minorSpeaker > minor) {
            AppMethodBeat.o(80821);
            return true;
        }
        if (minorSpeaker < minor) {
            AppMethodBeat.o(80821);
            return false;
        }

        // When major and minor are equal, the last field decides and an exact match counts as
        // supported, so 1.9.75 passes a 1.9.75 threshold.
        if (versionSpeaker >= version) {
            AppMethodBeat.o(80821);
            return true;
        }

        if (versionSpeaker < version) {
            AppMethodBeat.o(80821);
            return false;
        }

        AppMethodBeat.o(80821);
        return false;
    }

    /**
     * 根据本地版本配置表判断音箱是否支持某功能
     */
    public static boolean isSpeakerSupport(String action) {
        AppMethodBeat.i(80802);
        // The app's own version and the speaker version both go through
        // AssstsDBUtils.surportVersionConversion, and the speaker mode goes through
        // AssstsDBUtils.deviceType, to give the three query values.
        String phoneVersionNum = com.sdk.orion.utils.PublicMethod.getVersion(OrionClient.getOrionContext());

        String version2 = "";
        version2 = version2 + AssstsDBUtils.surportVersionConversion(phoneVersionNum);

        String speakerVersion = Constant.getSpeakerVersion();
        String speakerVersionNum = "";
        speakerVersionNum = speakerVersionNum + AssstsDBUtils.surportVersionConversion(speakerVersion);

        String deviceType = "";
        deviceType = deviceType + AssstsDBUtils.deviceType(Constant.getSpeakerMode());

        Cursor cursor = null;
        try {
            final SQLiteDatabase database = AssstsDBUtils.openDatabase(BaseApp.getAppContext());
            // Without the database no feature can be confirmed, so the answer is false.
            if (database == null) {
                AppMethodBeat.o(80802);
                return false;
            }
            // Selects rows whose phone version range contains the app version, whose device type
            // matches, and whose minimum speaker version the speaker meets; the app version is
            // bound twice.
            cursor = database.rawQuery("SELECT * FROM version_config WHERE ? <= phone_version_max_num AND ? >= phone_version_min_num AND deveice_type = ? AND ? >= device_version_min_num", new String[]{version2, version2, deviceType, speakerVersionNum});


            // The action is mapped to the key stored in fuction_id. The first row that matches
            // makes the feature supported, and no match gives false.
            final String s = OrionAction.actionKey(action);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    String fuctionId = cursor.getString(cursor.getColumnIndex("fuction_id"));
                    Log.d("SepeakerSupportUtils", "fuctionId:" + fuctionId + ",actionKey:" + s);
                    if (fuctionId.equals(s)) {
                        cursor.close();
                        AppMethodBeat.o(80802);
                        return true;
                    }

                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            AppMethodBeat.o(80802);
            return false;
        }
        AppMethodBeat.o(80802);
        return false;
    }


    /**
     * 是否支持NanoRtos 系统 疾速播放
     */
    public static boolean isNanoSupportXMSpeed(String speakerId) {
        AppMethodBeat.i(80820);
        // Only speaker id "109" in Yami or TD mode can qualify; any other case returns false
        // before a version is read.
        if (!"109".equals(speakerId) || (!OrionSpeakerMode.isModeYami() && !OrionSpeakerMode.isModeTD())) {
            AppMethodBeat.o(80820);
            return false;
        }

        // A NanoRtos speaker qualifies at once; any other speaker needs firmware 0.5.9 or later.
        if (Constant.isModeNanoRtos()) {
            AppMethodBeat.o(80820);
            return true;
        }

        boolean support = isSupport(0, 5, 9);
        AppMethodBeat.o(80820);
        return support;
    }

}
