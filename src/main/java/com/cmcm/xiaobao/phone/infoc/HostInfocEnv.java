/*
 * Supplies the settings for the "host" reporting environment: its key, the names of the format and
 * control config files, the native library path, cache and preference names, cache limits and
 * upload intervals. It also builds a query string of public fields about the device and user.
 * InfocSupportHelper wraps an instance and passes these values on to the support client. The short
 * CmSupportWrapper.report overload always uses HOST_ENV_KEY, so an instance of this class must be
 * registered through init before it is used.
 */
package com.cmcm.xiaobao.phone.infoc;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;
import com.sdk.orion.ui.baselibrary.sharedpref.SimpleSharedPref;
import com.sdk.orion.ui.baselibrary.utils.ChannelCodeUtils;
import com.sdk.orion.ui.baselibrary.utils.VersionUtils;
import com.sdk.orion.utils.Constant;

public class HostInfocEnv implements IInfocEnv {

    /**
     * Serves as the map key in CmSupportWrapper and as the base of getClientPrefix.
     */
    public static final String HOST_ENV_KEY = "host";

    private static final String TABLE_CONFIG = "cm_kfmt.dat";//配置文件名称
    private static final String SERVER_CONFIG = "cm_kctrl.dat";//服务器地址配置文件名称

    @Override
    public String getEnvKey() {
        return HOST_ENV_KEY;
    }


    /**
     * Rebuilt on every call, so uptime is the current Unix time in whole seconds; for example,
     * 12,345 ms gives uptime=12.
     */
    @Override
    public String getPublicData() {
        StringBuilder b = new StringBuilder();
        b.append("uid=" + Constant.getXmlyUid());
        b.append("&aid=" + KInfocCommon.getAndroidID(SmartHomeSDK.getInstance().getAppContext()));
        // aid and did carry the same Android ID value.
        b.append("&did=" + KInfocCommon.getAndroidID(SmartHomeSDK.getInstance().getAppContext()));
        b.append("&ver=" + VersionUtils.getPackageVersionCode());
        b.append("&mcc=" + KInfocCommon.getMCC(SmartHomeSDK.getInstance().getAppContext()));
        // mnc and cl are fixed and do not depend on the device.
        b.append("&mnc=0");
        b.append("&cl=zh_CN");
        b.append("&cn=" +KInfocCommon.getChannelIdString());
        b.append("&prodid=" + ChannelCodeUtils.getRoleChannelCode());
        b.append("&uptime=" + String.valueOf(System.currentTimeMillis() / 1000));
        b.append("&capi=" + KInfocCommon.getAPILevel());
        b.append("&brand=" + KInfocCommon.getBrand());
        b.append("&model=" + KInfocCommon.getModel());
        b.append("&serial=" + KInfocCommon.getSerial());
        b.append("&cn2="+ Constant.getSpeakerMode());
        PhoneOSUtil.Data romData = PhoneOSUtil.getData();
        // The rom and rom_ver keys are always written, with empty values when PhoneOSUtil has no
        // data or a field is null, so every report has the same set of keys.
        if(romData == null){
            b.append("&rom=");
            b.append("&rom_ver=");
        }else{
            String os = romData.getOs();
            if(os == null) {
                b.append("&rom=");
            }else{
                b.append("&rom=").append(os);
            }
            String ver = romData.getVer();
            if(ver == null) {
                b.append("&rom_ver=");
            }else{
                b.append("&rom_ver=").append(ver);
            }
        }
        b.append("&vb_sn="+Constant.getSpeakerDeviceId());
        // user_id prefers the uid stored in shared preferences and falls back to
        // Constant.getUserID when that value is null or empty.
        String uid = SimpleSharedPref.getService().uid().get();
        if(TextUtils.isEmpty(uid)){
            uid = String.valueOf(Constant.getUserID());
        }
        b.append("&user_id=" + uid);

        Log.d("test_reporter_params1",""+b.toString());
        return b.toString();
    }

    @Override
    public String getFmtAssetFileName() {
        return TABLE_CONFIG;
    }

    @Override
    public String getCtrlAssetFileName() {
        return SERVER_CONFIG;
    }

    /**
     * The destination paths reuse the asset file names unchanged.
     */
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
        return "cm_support_";
    }

    @Override
    public String getPreferenceConfigName() {
        return "cm_support_cfg";
    }

    @Override
    public int getMaxCacheCount() {
        return 2000;
    }

    @Override
    public int getDeleteCacheNum() {
        return 500;
    }

    /**
     * 5 * 60 * 1000 = 300,000 ms; the mobile interval below is 1,800,000 ms.
     */
    @Override
    public int getIntervalWifiNet() {
        //Wifi 网络情况下上报间隔时间(毫秒)
        return 5 * 60 * 1000;
    }

    @Override
    public int getIntervalMobileNet() {
        //移动网络环境上报间隔时间(毫秒)
        return 30 * 60 * 1000;
    }

    @Override
    public String getClientVersion() {
        return String.valueOf(VersionUtils.getPackageVersionCode());
    }

    /**
     * Yields "host_".
     */
    @Override
    public String getClientPrefix() {
        return HOST_ENV_KEY+"_";
    }

}
