/*
 * Holds shared numeric and string identifiers for smart-home platforms and skills, two default
 * platform lists, and a scan over a device list. The numeric PLATFORM_ values are compared against
 * SmartHomeDataBean.platform_id by that class's isBLPlatform and isKookongPlatform.
 * isContainHongWai reads each bean's infrared flag and config_done field.
 */
package com.cmcm.xiaobao.phone.smarthome;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

@Keep
public class SmartHomeCommon {
    public static final int PLATFORM_MIDEA = 1; // 美的平台
    public static final int PLATFORM_YEELIGHT = 2; // yeelight平台
    public static final int PLATFORM_BROADLINK = 3; // 博联平台
    public static final int PLATFORM_SMART_MI = 4;
    public static final int PLATFORM_GREEN_MI = 5;
    public static final int PLATFORM_HAIER = 6; // 海尔平台
    public static final int PLATFORM_KOOKONG = 9; // 红外空调平台
    public static final int PLATFORM_MIJIA = 10; // 米家平台
    public static final int PLATFORM_MIDEA_API = 11; // 美的原生API接口
    public static final int PLATFORM_SMART_MIDEA_API = 12;
    public static final String PLATFORM_MEIDI = "orion.ovs.rsplatform.0904856678"; // 美的技能
    public static final String PLATFORM_HAIERA = "orion.ovs.rsplatform.9436073952"; // 海尔技能
    public static final String PLATFORM_BOLIAN = "orion.ovs.rsplatform.0127265762"; // 博联技能
    public static final String PLATFORM_ID_MIJIA = "orion.ovs.rsplatform.8226487927"; // 米家技能
    public static final int SKILL_BL = 10; // 博联技能
    public static final int SKILL_LVMI = 13; // 绿米技能
    public static final int SKILL_MIJIA = 31; // 米家技能
    public static final int SKILL_ORVIBO = 16; // 欧瑞博技能

    /**
     * Order is as written, 1, 3, 6, 2, not ascending, so anything iterating it sees the platforms
     * in this order.
     */
    public static final int[] DEFAULT_PLATFORMS = new int[]{
            PLATFORM_MIDEA, // 1
            PLATFORM_BROADLINK, // 3
            PLATFORM_HAIER, // 6
            PLATFORM_YEELIGHT, // 2
    };

    /**
     * Same entries as DEFAULT_PLATFORMS without PLATFORM_YEELIGHT, in the same relative order.
     */
    public static final int[] CM_DEFAULT_PLATFORMS = new int[]{
            PLATFORM_MIDEA, //1
            PLATFORM_BROADLINK, //3
            PLATFORM_HAIER, //6
    };

    /**
     * 是否包含红外控制的设备
     * @param dataBeans 我的设备列表
     * @return true 表示包含红外控制的设备
     */
    public static boolean isContainHongWai(List<SmartHomeDataBean> dataBeans) {
        AppMethodBeat.i(5212);
        // Null and empty lists both give false without iterating; each exit calls AppMethodBeat.o
        // with the number passed to AppMethodBeat.i on entry.
        if(dataBeans == null || dataBeans.size() == 0) {
            AppMethodBeat.o(5212);
            return false;
        }
        boolean isContain = false;
        for(SmartHomeDataBean item : dataBeans) {
            // Matches only a bean whose remote_control is exactly 1 and whose config_done is 0,
            // and stops at the first match; a list whose second bean has remote_control 1 and
            // config_done 0 returns true after two checks.
            if(item.hasInfraredCode() && item.getConfig_done() == 0) { // 是红外控制的设备
                isContain = true;
                break;
            }
        }
        AppMethodBeat.o(5212);
        return isContain;
    }
}
