/*
 * Lists the server operations the app can request. Each is an immutable Action that pairs a domain
 * with an operation code and the fixed source value 2. IntentProtocol.setAction copies these
 * fields into the request body, so the strings here are exactly what is sent. Action does not
 * override equals, so constants are told apart by identity. Some pairs repeat: BizSpeaker with
 * getStatus and BizWifi with getStatus are each used by two constants that send identical values.
 */
package com.aldazo.evtaria.speakerclient.m.data.net.bean;

import java.io.Serializable;

/**
 * Description：常量管理
 */
public class IntentActions {

    /**
     * It is declared before every Action constant, so static initialization has already set it to
     * 2 when they are built. Each Action keeps its own final copy, so reassigning SOURCE later
     * would not change existing actions.
     */
    private static int SOURCE = 2;

    /**
     * Serializable, so instances can go through Java object serialization; all three fields are
     * final, so an instance never changes after construction.
     */
    public static class Action implements Serializable {
        /**
         * IntentProtocol.setAction copies this into both domain and english_domain of the request.
         */
        public final String domain;
        /**
         * This becomes the intent value of IntentProtocol, not its code field.
         */
        public final String code;
        /**
         * Copied into IntentProtocol.source; every constant here passes SOURCE.
         */
        public final int source;

        /**
         * Package-private, so only classes in this package can create new actions.
         */
        Action(String domain, String code, int source) {
            this.domain = domain;
            this.code = code;
            this.source = source;
        }
    }

    /**************************** 音箱相关 **************************/

    // 获取音箱信息
    public static final Action GET_SPEAKER_INFO = new Action("BizSpeaker", "getInfo", SOURCE);

    // 更新音箱信息
    public static final Action UPDATE_SPEAKER_INFO = new Action("BizSpeaker", "updateInfo", SOURCE);

    // 更新音箱状态
    public static final Action UPDATE_SPEAKER_STATUS = new Action("BizSpeaker", "updateStatus", SOURCE);

    // 获取音箱状态
    public static final Action GET_SPEAKER_STATUS = new Action("BizSpeaker", "getStatus", SOURCE);

    /**************************** 音箱相关 **************************/

    /**************************** 账号相关 **************************/

    // 厂商信息注册
    public static final Action XMLY_REGISTER_USER = new Action("BizAccount", "xmlyInfoRegister", SOURCE);

    // 获取登录用户信息
    public static final Action GET_USER_INFO = new Action("BizAccount", "getProfileInfo", SOURCE);

    // 获取验证码
    public static final Action ACCOUNT_MOBILE_VERIFY_CODE = new Action("BizAccount", "sendMobileVerifyCode", SOURCE);

    // 注册
    public static final Action ACCOUNT_PHONE_REGISTER = new Action("BizAccount", "mobileInfoRegister", SOURCE);

    // 更新用户信息
    public static final Action ACCOUNT_UPDATE_USERINFO = new Action("BizAccount", "updateProfileInfo", SOURCE);

    // 更新wifi信息
    public static final Action WIFI_UPLOAD_USERINFO = new Action("BizWifi", "setInfo", SOURCE);

    // wifi连接状态查询
    public static final Action WIFI_REQUEST_CONNECTEDSTATUS = new Action("BizWifi", "getStatus", SOURCE);

    // wifi连接状态清除
    public static final Action WIFI_CLEAR_CONNECTEDSTATUS = new Action("BizWifi", "clearStatus", SOURCE);

    // 获取用户绑定美的信息
    public static final Action ACCOUNT_GET_MIDEA_INFO = new Action("BizAccount", "getMSmartInfo", SOURCE);

    // 接口：绑定美的
    public static final Action ACCOUNT_UPLOAD_MIDEA_INFO = new Action("BizAccount", "mSmartInfoRegister", SOURCE);

    // 接口清除美的信息
    public static final Action CLEAR_MIDEA_INFO = new Action("BizAccount", "removeMSmartInfo", SOURCE);

    // 获取虾米信息
    public static final Action ACCOUNT_XIAMI_TOKEN = new Action("BizAccount", "getXmInfo", SOURCE);

    // 查询设备列表
    public static final Action ACCOUNT_SPEAKER_LIST = new Action("BizUser", "speakerList", SOURCE);

    /**
     * Distinct from ACCOUNT_SPEAKER_HISTORY, which uses the code queryHistory under the same
     * BizUser domain.
     */
    public static final Action QUERY_HISTORY_ITEM = new Action("BizUser", "queryHistoryItem", SOURCE);

    // 删除设备
    public static final Action ACCOUNT_SPEAKER_DELETE = new Action("BizUser", "speakerDelete", SOURCE);

    // 检查H5更新
    public static final Action ACCOUNT_SPEAKER_UPGRADE = new Action("BizApp", "updateH5", SOURCE);

    // 获取音箱配网状态
    public static final Action ACCOUNT_SPEAKER_STATUS = new Action("BizSpeaker", "getStatus", SOURCE);

    // 获取音箱的使用记录
    public static final Action ACCOUNT_SPEAKER_HISTORY = new Action("BizUser", "queryHistory", SOURCE);
    /**************************** 账号相关 **************************/

    /**************************** EDU相关 **************************/
    // 第一次启动教育
    public static final Action FIRST_BOOT_EDU = new Action("BizUser", "firstBootEdu", SOURCE);

    /**
     * From here on, the education entries use the BizApp domain, while FIRST_BOOT_EDU above uses
     * BizUser.
     */
    public static final Action EDU_MUSIC = new Action("BizApp", "musicEdu", SOURCE);

    public static final Action EDU_HELP = new Action("BizApp", "helpEdu", SOURCE);

    public static final Action EDU_FM = new Action("BizApp", "fmEdu", SOURCE);

    /**
     * setAction copies the code as it is, so redioFm is the exact string placed in the intent
     * field.
     */
    public static final Action EDU_RADIO_FM = new Action("BizApp", "redioFm", SOURCE);

    public static final Action EDU_STORY = new Action("BizApp", "storyEdu", SOURCE);

    public static final Action EDU_SING = new Action("BizApp", "singEdu", SOURCE);

    public static final Action EDU_REMINDER = new Action("BizApp", "reminderEdu", SOURCE);

    public static final Action EDU_WEATHER = new Action("BizApp", "weatherEdu", SOURCE);

    public static final Action XSM_EDU = new Action("BizApp", "xsmEdu", SOURCE);

    /**
     * Differs from GET_SKILL_LIST only in its code, skillsListDetail versus skillsList, and both
     * are under BizApp.
     */
    public static final Action SKILL_LIST_DETAIL = new Action("BizApp", "skillsListDetail", SOURCE);

    public static final Action SMART_HOME_EDU = new Action("BizApp", "smartHomeEdu", SOURCE);

    /**************************** EDU相关 **************************/

    /**************************** 手机相关 **************************/

    // 手机登陆接口
    public static final Action MOBILE_REGISTER = new Action("BizUser", "mobileRegister", SOURCE);

    // 用户注销
    public static final Action ACCOUNT_LOGOUT = new Action("BizUser", "mobileDelete", SOURCE);

    // 查询设备列表
    public static final Action GET_DEVICE_LIST = new Action("BizUser", "deviceList", SOURCE);
    /**************************** 手机相关 **************************/

    // 提醒、闹钟
    public static final Action UPDATE_REMINDER = new Action("Reminder", "update", SOURCE);
    /**
     * The domain Reminder is capitalized, while REMENBER_CLOCK below uses lowercase reminder. Java
     * string comparison is case sensitive, so these are two different domains.
     */
    public static final Action GET_REMINDERS = new Action("Reminder", "info", SOURCE);
    /**
     * Follows the same pattern as the reminder pair, Alarm with update and info. It is distinct
     * from lowercase alarm in ALERM_CLOCK and from the BizApp alarm codes further down.
     */
    public static final Action UPDATE_ALARM = new Action("Alarm", "update", SOURCE);
    public static final Action GET_ALARM = new Action("Alarm", "info", SOURCE);

    /**
     * Both music entries share the BizUser domain and differ only by code.
     */
    public static final Action SYNC_MUSIC = new Action("BizUser", "syncMusic", SOURCE);
    public static final Action GET_MUSIC_LIST = new Action("BizUser", "getMusicList", SOURCE);

    public static final Action GET_SOUNDBOX_IP = new Action("BizUser", "getSoundBoxIP", SOURCE);

    /**
     * The code actually sent is feedbackHistory, whatever the split in the constant name.
     */
    public static final Action FEEDBACKH_ISTORY = new Action("BizUser", "feedbackHistory", SOURCE);


    /**
     * Sends BizUser with the code hi; HI_RECOMMAND below uses hiRecommand in the same domain.
     */
    public static final Action HI = new Action("BizUser", "hi", SOURCE);

    public static final Action HI_RECOMMAND = new Action("BizUser", "hiRecommand", SOURCE);

    public static final Action UPDATE_SELECTED_SPEAKER = new Action("BizUser", "mobileControlSpeakerUpdate", SOURCE);

    //获取账号绑定信息
    public static final Action GET_ACCOUNT_BIND_INFO = new Action("BizAccount", "getAccountInfo", SOURCE);

    /**
     * Suggestion submission goes under BizUser. The template, unread count, list and read entries
     * below go under BizApp.
     */
    public static final Action FEEDBACK = new Action("BizUser", "feedbackSuggest", SOURCE);


    /**************************** 帮助意见板块相关 **************************/

    //获取意见反馈模板列表
    public static final Action SUGGEST_TEMPLATE = new Action("BizApp", "suggest_template", SOURCE);
    //用户未读消息数量
    public static final Action SUGGEST_UNREAD_NUM = new Action("BizApp", "suggest_unread_num", SOURCE);
    //反馈意见列表
    public static final Action SUGGEST_LIST = new Action("BizApp", "suggest_list", SOURCE);
    //消息标记已读
    public static final Action SUGGEST_READ = new Action("BizApp", "suggest_read", SOURCE);
    /**************************** 帮助意见板块相关 **************************/

    //获取全部闹钟、提醒
    public static final Action ALERM_CLOCK = new Action("alarm", "getAll", SOURCE);
    /**
     * Pairs with ALERM_CLOCK: both use lowercase domains and the code getAll.
     */
    public static final Action REMENBER_CLOCK = new Action("reminder", "getAll", SOURCE);


    /**************************** 美的家居相关 **************************/
    //同步设备
    public static final Action MIDEA_PUT_DATA = new Action("BizUser", "shSyncList", SOURCE);
    //获取设备
    public static final Action MIDEA_GET_DATA = new Action("BizUser", "shGetUserAllEquipList", SOURCE);
    // 小米 拉取IOT设备列表
    public static final Action SMARTHOME_SYNC_SMART_MI_DEVICES = new Action("BizUser", "getSmartMiDeviceList", SOURCE);
    //修改美的昵称
    public static final Action MODIFY_MIDEA_NICKNAME = new Action("BizUser", "shEquipRename", SOURCE);
    //获取美的账号
    public static final Action GET_MIDEA_ACCOUNT = new Action("BizUser", "shGetUserAllEquipList", SOURCE);
    //获取终端昵称列表
    public static final Action GET_MIDEA_ALLNAME = new Action("BizUser", "shGetRenameList", SOURCE);
    /**************************** 美的家居相关 **************************/


    public static final Action GET_SAY_BAD = new Action("BizApp", "soundnoteGetAll", SOURCE);

    // 获取技能列表
    public static final Action GET_SKILL_LIST = new Action("BizApp", "skillsList", SOURCE);

    /**
     * Despite the GET prefix, the code sent is setBigMaster, so choose actions by their code.
     */
    public static final Action GET_SAY_BED_MODIFY = new Action("BizApp", "setBigMaster", SOURCE);

    /**
     * Likewise, this sends soundToggle, not a read code.
     */
    public static final Action GET_SAY_BED_SWITCH = new Action("BizApp", "soundToggle", SOURCE);

    /**
     * The alarm entries from here to DELETE_ALARM use BizApp with snake_case codes. They are
     * separate from the Alarm and alarm domains above.
     */
    public static final Action ALARM_LIST = new Action("BizApp", "alarm_list", SOURCE);

    public static final Action ALARM_DETAIL = new Action("BizApp", "alarm_detail", SOURCE);

    public static final Action SET_ALARM = new Action("BizApp", "set_alarm", SOURCE);

    public static final Action MODIFY_ALARM = new Action("BizApp", "modify_alarm", SOURCE);

    public static final Action DELETE_ALARM = new Action("BizApp", "delete_alarm", SOURCE);

    /**
     * The three simple scene entries share BizApp and differ only in code.
     */
    public static final Action SIMPLE_SCENE_DETAIL = new Action("BizApp", "simple_scene_detail", SOURCE);

    public static final Action SET_SIMPLE_SCENE = new Action("BizApp", "set_simple_scene", SOURCE);

    public static final Action CHECK_SIMPLE_STEP = new Action("BizApp", "check_simple_step", SOURCE);

    //xmly app获取手机号
    public static final Action GET_CELLPHONE_NUMBER = new Action("BizApp", "getCellphone", SOURCE);

    //xmly app设置手机号
    public static final Action SET_CELLPHONE_NUMBER = new Action("BizApp", "setCellphone", SOURCE);

    /**************************** 第三方电子设备升级改造 **************************/
    public static final Action BIND_BL_ACCOUNT = new Action("BizAccount", "blSmartInfoRegister", SOURCE);
    /**
     * BIND_BL_ACCOUNT, this entry and BL_UNBIND_ACCOUNT use BizAccount; the entries from
     * GET_ALL_EQUIP_TYPE down use BizUser.
     */
    public static final Action BL_GET_ACCOUNT = new Action("BizAccount", "getBLSmartInfoRegister", SOURCE);
    public static final Action BL_UNBIND_ACCOUNT = new Action("BizAccount", "removeBLSmartInfo", SOURCE);
    public static final Action GET_ALL_EQUIP_TYPE = new Action("BizUser", "getEquipTypeList", SOURCE);
    public static final Action BL_EDIT_DEVICE_TYPE = new Action("BizUser", "editBLEquipType", SOURCE);
    public static final Action BL_EDIT_ACTION = new Action("BizUser", "editButtonFunction", SOURCE);
    public static final Action BL_GET_BUTTON_LIST = new Action("BizUser", "getEquipButtonList", SOURCE);
    public static final Action BL_FEEDBACK = new Action("BizUser", "broadLinkFeedbackProblem", SOURCE);
    /**************************** 第三方电子设备升级改造 **************************/

    public static final Action GET_YEELIGHT_DEVICE_COUNT = new Action("BizUser", "getYeeLightCount", SOURCE);

    public static final Action GET_SMART_HOME_GUIDE = new Action("BizUser", "getSHGuideInfo", SOURCE);

    /**************************** 海尔 O2O **************************/
    public static final Action CLEAR_HAIER_ACCOUNT = new Action("BizAccount", "removeHaierSmartInfo", SOURCE);
    /**
     * ORB_LOGIN, ORB_LOGOUT and ORB_STATUS use BizAccount; only ORB_SYNC_DEVICE_LIST uses BizUser.
     */
    public static final Action ORB_LOGIN = new Action("BizAccount", "orbSmartInfoRegister", SOURCE);
    public static final Action ORB_LOGOUT = new Action("BizAccount", "removeOrbAccount", SOURCE);
    public static final Action ORB_STATUS = new Action("BizAccount", "getOrbAccountInfo", SOURCE);
    public static final Action ORB_SYNC_DEVICE_LIST = new Action("BizUser", "shORBSyncList", SOURCE);
    /**************************** 海尔 O2O **************************/

    /**************************** IOT ****************************/
    public static final Action SMART_MI_LOGOUT = new Action("BizUser", "unBindSmartMi",SOURCE);
    /**
     * Both entries in this group use BizUser, including the unbind, unlike the neighbouring groups
     * that remove accounts under BizAccount.
     */
    public static final Action SMART_MI_STATUS = new Action("BizUser", "getSmartMiStatus",SOURCE);
    /**************************** IOT ****************************/

    /**************************** 绿米 O2O **************************/
    public static final Action GREEN_MI_LOGOUT = new Action("BizAccount", "removeLuMiSmartInfo", SOURCE);
    /**
     * Unlike GREEN_MI_LOGOUT above, which uses BizAccount, status and sync go under BizUser.
     */
    public static final Action GREEN_MI_STATUS = new Action("BizUser", "shCheckLMBind", SOURCE);
    public static final Action GREEN_MI_SYNC_DEVICE_LIST = new Action("BizUser", "shLMSyncList", SOURCE);
    /**************************** 绿米 O2O **************************/

    public static final Action TRAFFIC_SET_ADDRESS = new Action("BizApp", "setAddress", SOURCE);
    /**
     * Shares BizApp with TRAFFIC_SET_ADDRESS; only the code changes between set and get.
     */
    public static final Action TRAFFIC_GET_ADDRESS = new Action("BizApp", "getAddress", SOURCE);

    public static final Action GET_EXPOST_LIST = new Action("BizApp", "getMailExpressList", SOURCE);

    public static final Action GET_EXPOST_PHONE = new Action("BizApp", "getMailExpressPhone", SOURCE);

    /**
     * Distinct from ACCOUNT_MOBILE_VERIFY_CODE, which sends sendMobileVerifyCode under BizAccount.
     */
    public static final Action SEND_VERIFY_CODE = new Action("BizApp", "sendVerifyCode", SOURCE);
    public static final Action SET_EXPOST_PHONE = new Action("BizApp", "setMailExpressPhone", SOURCE);

    public static final Action GET_XMLY_TOKEN = new Action("BizAccount", "getXmlyAccessToken", SOURCE);

    /**
     * GET_COLLECTION and DEL_COLLECTION share BizUser; the read code is simply collection.
     */
    public static final Action GET_COLLECTION = new Action("BizUser", "collection", SOURCE);

    public static final Action DEL_COLLECTION = new Action("BizUser", "delCollection", SOURCE);

    /**
     * AI命令
     **/
    public static final Action COMMAND_LIST = new Action("BizAiCommand", "lists", SOURCE);
    /**
     * The AI command entries are the only constants that use the BizAiCommand domain.
     */
    public static final Action COMMAND_CREATE = new Action("BizAiCommand", "create", SOURCE);
    public static final Action COMMAND_DELETE = new Action("BizAiCommand", "delete", SOURCE);
    public static final Action COMMAND_UPDATE = new Action("BizAiCommand", "update", SOURCE);
    public static final Action COMMAND_SELECT_BY_ID = new Action("BizAiCommand", "searchCommand", SOURCE);
    /**
     * wordCheck and resourceCheck are separate codes, so each check is its own request.
     */
    public static final Action COMMAND_WORD_CHECK = new Action("BizAiCommand", "wordCheck", SOURCE);
    public static final Action COMMAND_RESOURCE_CHECK = new Action("BizAiCommand", "resourceCheck", SOURCE);


    /**
     * The cold start entries and MUSIC_FEEDBACK use BizApp with snake_case codes.
     */
    public static final Action COLD_BOOT_START_MUSIC = new Action("BizApp", "music_coldstart", SOURCE);
    public static final Action COLD_BOOT_START_NEWS = new Action("BizApp", "news_coldstart", SOURCE);
    public static final Action MUSIC_FEEDBACK = new Action("BizApp", "music_feedback", SOURCE);

    /**
     * wifi连接状态查询
     **/
    public static final Action wifi_sattus = new Action("BizWifi", "getStatus", SOURCE);


}
