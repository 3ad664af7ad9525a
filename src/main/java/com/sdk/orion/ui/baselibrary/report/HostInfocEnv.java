/*
 * Supplies the settings an IInfocEnv reporting pipeline reads: fixed prefixes, asset and file
 * names, cache limits and network intervals, plus two values computed at call time.
 * getClientVersion reports the app version code, and getPublicData assembles the shared parameters
 * attached to reports from device, app and account state. Most getters return constants, so
 * changing one changes what the pipeline reads on every call.
 */
package com.sdk.orion.ui.baselibrary.report;

import android.text.TextUtils;
import android.util.Log;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.cmcm.xiaobao.phone.commons.sharedpref.SimpleSharedPref;
import com.cmcm.xiaobao.phone.infoc.IInfocEnv;
import com.sdk.orion.ui.baselibrary.utils.ChannelCodeUtils;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HostInfocEnv implements IInfocEnv {
    /**
     * Holds the same text that getEnvKey returns.
     */
    public static final String HOST_ENV_KEY = "host";

    public HostInfocEnv() {
    }

    public String getClientPrefix() {
        return "host_";
    }

    public String getCacheDirectoryName() {
        return "support_";
    }

    public String getCtrlAssetFileName() {
        return "kctrl.dat";
    }

    public String getCtrlDstFilePath() {
        return "kctrl.dat";
    }

    public String getFmtAssetFileName() {
        return "kfmt.dat";
    }

    public String getFmtDstFilePath() {
        return "kfmt.dat";
    }

    public String getEnvKey() {
        return "host";
    }

    public String getClientVersion() {
        AppMethodBeat.i(72298);
        // Reads the version code through the Orion client context and turns it into decimal text.
        String clientVersion = String.valueOf(KInfocCommon.getVersionCode(OrionClient.getOrionContext()));
        AppMethodBeat.o(72298);
        return clientVersion;
    }

    public String getPublicData() {
        AppMethodBeat.i(72283);
        // The result is a query-style string of key=value pairs joined by "&", such as
        // "uid=...&aid=...&did=..."; values are appended without URL encoding.
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("uid=" + Constant.getXmlyUid());
        // aid and did both carry the Android ID, so the two parameters always hold the same value.
        localStringBuilder.append("&aid=" + KInfocCommon.getAndroidID(BaseApp.getAppContext()));
        localStringBuilder.append("&did=" + KInfocCommon.getAndroidID(BaseApp.getAppContext()));
        localStringBuilder.append("&ver=" + KInfocCommon.getVersionCode(BaseApp.getAppContext()));
        localStringBuilder.append("&mcc=" + KInfocCommon.getMCC(BaseApp.getAppContext()));
        // mnc is fixed at 0 and cl at zh_CN rather than read from the device.
        localStringBuilder.append("&mnc=0");
        localStringBuilder.append("&cl=zh_CN");
        localStringBuilder.append("&cn=" + KInfocCommon.getChannelIdString());
        localStringBuilder.append("&prodid=" + ChannelCodeUtils.getRoleChannelCode());
        // Milliseconds are divided by 1000 to give whole seconds, for example 12345 ms becomes 12.
        localStringBuilder.append("&uptime=" + String.valueOf(System.currentTimeMillis() / 1000L));
        localStringBuilder.append("&capi=" + KInfocCommon.getAPILevel());
        localStringBuilder.append("&brand=" + KInfocCommon.getBrand());
        localStringBuilder.append("&model=" + KInfocCommon.getModel());
        localStringBuilder.append("&serial=" + KInfocCommon.getSerial());
        localStringBuilder.append("&cn2=" + Constant.getSpeakerMode());
        PhoneOSUtil.Data localData = PhoneOSUtil.getData();
        // The rom and rom_ver keys are always written; when the OS data or either of its fields is
        // null, the value after "=" is left empty, giving "&rom=&rom_ver=".
        if (localData == null) {
            localStringBuilder.append("&rom=");
            localStringBuilder.append("&rom_ver=");
        } else {
            String str = localData.getOs();
            if(str == null){
                localStringBuilder.append("&rom=");
            } else {
                localStringBuilder.append("&rom=");
                localStringBuilder.append(str);
            }
            str = localData.getVer();
            if(str == null) {
                localStringBuilder.append("&rom_ver=");
            } else{
                localStringBuilder.append("&rom_ver=");
                localStringBuilder.append(str);
            }
        }
        localStringBuilder.append("&vb_sn=" + Constant.getSpeakerSn());
        String uid = SimpleSharedPref.getService().uid().get();
        // Prefers the uid held in shared preferences; if it is null or empty, falls back to
        // Constant.getUserID() as text.
        localStringBuilder.append("&user_id=" + (TextUtils.isEmpty(uid) ? String.valueOf(Constant.getUserID()) : uid));
        Log.d("test_reporter_params2", "" + localStringBuilder.toString());
        String publicData = localStringBuilder.toString();
        AppMethodBeat.o(72283);
        return publicData;
    }

    public String getNativeLibPathName() {
        return "/lib/libcmcm_support.so";
    }

    public int getDeleteCacheNum() {
        return 500;
    }

    public int getMaxCacheCount() {
        return 2000;
    }

    /**
     * The Wi-Fi interval is one sixth of the mobile interval below.
     */
    public int getIntervalWifiNet() {
        return 300000;
    }

    public int getIntervalMobileNet() {
        return 1800000;
    }

    public String getPreferenceConfigName() {
        return "support_cfg";
    }
}
