/*
 * Endpoint paths for the smart-home server, all beginning with '/'. Almost all sit under
 * /SmartHome and are grouped by feature: third-party account registration and logout, device
 * discovery and sync, renaming, device types, guide info, and per-platform calls for
 * smartmi/Mijia, Midea, Haier, ORB and BroadLink.
 */
package com.cmcm.xiaobao.phone.smarthome.http2;

public class RequestActions {
    // smarthome三方平台注册登录
    public static final String JI_LIAN_LOGIN = "/SmartHome/thirdPlatformUserRegister";
    public static final String ORB_LOGIN = "/SmartHome/orbSmartInfoRegister";

    // 智能家居接口
    public static final String SYNC_ALL_DEVICE_LIST = "/SmartHome/syncUserAllDevices";
    /**
     * The older discovery path and the newer single-platform sync path are kept side by side as
     * separate constants.
     */
    public static final String SMART_DEVICE_LIST = "/SmartHome/deviceDiscovery";
    public static final String SMART_DEVICE_LIST_NEW = "/SmartHome/syncUserSinglePlatformDevices";

    public static final String CHECK_SH_LOGIN = "/SmartHome/checkBindThirdPartyInfo";
    /**
     * These three logout constants all hold the same path, so a change to one must be copied to
     * the others to keep them in step.
     */
    public static final String JI_LIAN_LOG_OUT = "/SmartHome/removeAccount";
    public static final String SMART_LIFE_SMART_LOGOUT = "/SmartHome/removeAccount";
    public static final String SMART_LVMI_LOGOUT = "/SmartHome/removeAccount";

    /**
     * Rename-word lookup and rename go together. A device is renamed through
     * REANME_SMARTHOME_DEVICE, and GET_ALL_RENAME_WORDS fetches the names on offer.
     */
    public static final String GET_ALL_RENAME_WORDS = "/SmartHome/shGetRenameList";
    public static final String REANME_SMARTHOME_DEVICE = "/SmartHome/shEquipRename";
    public static final String GET_ALL_EQUIP_TYPE = "/SmartHome/getEquipTypeList";
    public static final String GET_ALL_DEVICES = "/SmartHome/shGetUserAllEquipList";

    public static final String SMARTHOME_DEVICES_DETAIL = "/SmartHome/userEquipDetail";
    public static final String SMARTHOME_GET_GUIDE_INFO = "/SmartHome/getSHGuideInfo";
    /**
     * This is the only path under /Speaker instead of /SmartHome.
     */
    public static final String GET_SPEAKER_IP = "/Speaker/getSpeakerInfo";

    // smartmi
    public static final String SMART_MI_LOGOUT = "/SmartHome/unBindSmartMi";
    public static final String SYNC_SMART_MI_DEVICES = "/SmartHome/getSmartMiDeviceList";

    /**
     * Unlike the shared removeAccount path, logout for Midea, Haier, ORB and BroadLink each has
     * its own endpoint.
     */
    public static final String MIDEA_LOG_OUT = "/SmartHome/removeMSmartInfo";
    public static final String HAIER_LOG_OUT = "/SmartHome/removeHaierSmartInfo";
    public static final String ORB_LOG_OUT = "/SmartHome/removeOrbAccount";
    public static final String BROADLINK_LOG_OUT = "/SmartHome/removeBLSmartInfo";
    public static final String SMARTHOME_MIDEA_DISCOVERY = "/SmartHome/mideaDiscovery";
    /**
     * These Midea paths cover platform selection and skill unbinding, separate from the Midea
     * logout above.
     */
    public static final String SET_MIDEA_PLATFORM = "/SmartHome/setMideaPlatform";
    public static final String UNBIND_MIDEA_SKILL = "/SmartHome/removeMideaAccount";

    // ORB
    public static final String ORB_SYNC_DEVICE_LIST = "/SmartHome/shORBSyncList";

    //broadlink action
    public static final String BL_FEEDBACK = "/SmartHome/broadLinkFeedbackProblem";
    /**
     * BroadLink editing involves three endpoints. One fetches a device's button list, one changes
     * its equipment type, and BL_EDIT_ACTION changes what a single button does.
     */
    public static final String BL_GET_BUTTON_LIST = "/SmartHome/getEquipButtonList";
    public static final String BL_EDIT_DEVICE_TYPE = "/SmartHome/editEquipType";

    public static final String BL_EDIT_ACTION = "/SmartHome/editButtonFunction";

    //smart mi add
    public static final String SMARTHOME_CHECK_BIND_MIJIA = "/SmartHome/checkBindMijia";
    public static final String SMARTHOME_UN_BIND_MIJIA = " /SmartHome/unBindMiJia";
    public static final String SMARTHOME_SYNC_MIJIA_DEVICES = "/SmartHome/syncMiJia";


}
