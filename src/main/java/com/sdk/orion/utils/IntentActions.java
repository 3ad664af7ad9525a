package com.sdk.orion.utils;

/**
 * @Description RPC action
 */
public class IntentActions {

    /**
     * Every Action below is built from this value, so it must stay declared above them: static
     * initializers run in source order, and naming SOURCE before its declaration does not compile.
     * The field is not final, but each constructor call receives a copy of the int, which is 2 at
     * that point. Assigning SOURCE a new value later leaves the Actions already built unchanged,
     * and only Actions created afterwards would get the new value.
     */
    private static int SOURCE = 2;

    /**
     * get data from smart home
     */
    public static final Action MIDEA_GET_DATA = new Action("BizUser", "shGetUserAllEquipList", SOURCE);
    /**
     * get skill list from service
     */
    public static final Action GET_SKILL_LIST = new Action("BizApp", "skillsList", SOURCE);
    /**
     * get skillCenter list
     */
    public static final Action GET_SKILL_CENTER = new Action("BizApp", "skillCenter", SOURCE);

    /**
     * get a skill detail from service
     */
    public static final Action SKILL_DETAIL = new Action("BizApp", "skillDetail", SOURCE);
    /**
     * get skill history versions from service
     */
    public static final Action SKILL_HISTORY_VERSION = new Action("BizApp", "skillHistoryVersion", SOURCE);
    /**
     * skill feedback
     */
    public static final Action SKILL_FEED_BACK = new Action("BizApp", "skillFeedback", SOURCE);
    /**
     * get skill list from service
     */
    public static final Action GET_SKILL_LIST_WITH_STYLE = new Action("BizApp", "skillsListWithStyles", SOURCE);
    /**
     * get progress of upgrade speaker
     */
    public static final Action UPGRADE_SPEAKER = new Action("upgradeSpeaker", "getProgress", SOURCE);
    /**
     * get speaker list which a user has bound
     */
    public static final Action ACCOUNT_SPEAKER_LIST = new Action("BizUser", "speakerList", SOURCE);
    /**
     * get speaker information
     */
    public static final Action ACCOUNT_SPEAKER_INFO = new Action("BizUser", "speakerInfo", SOURCE);
    /**
     * speaker update h5
     */
    public static final Action ACCOUNT_SPEAKER_UPGRADE = new Action("BizApp", "updateH5", SOURCE);
    /**
     * get speaker status,include wifi status and speaker online status
     */
    public static final Action ACCOUNT_SPEAKER_STATUS = new Action("BizUser", "getStatus", SOURCE);
    /**
     * inverse control action
     */
    public static final Action INVERSE_CONTROL_ACTION = new Action("BizInverseControl", "inverseControlAction", SOURCE);
    /**
     * inverse control
     */
    public static final Action INVERSE_CONTROL = new Action("BizPush", "inverseControl", SOURCE);
    /**
     * music feed back
     */
    public static final Action MUSIC_FEEDBACK = new Action("BizApp", "music_feedback", SOURCE);
    /**
     * mobile register
     */
    public static final Action MOBILE_REGISTER = new Action("BizUser", "mobileRegister", SOURCE);
    /**
     * skill list detail
     */
    public static final Action SKILL_LIST_DETAIL = new Action("BizApp", "skillsListDetail", SOURCE);
    /**
     * feedback history
     */
    public static final Action FEEDBACKH_ISTORY = new Action("BizApp", "feedbackHistory", SOURCE);

    /**
     * session history
     */
    public static final Action ACCOUNT_SPEAKER_HISTORY = new Action("BizApp", "queryHistory", SOURCE);

    /**
     * delete speaker
     */
    public static final Action ACCOUNT_SPEAKER_DELETE = new Action("BizUser", "speakerDelete", SOURCE);
    /**
     * do logout
     */
    public static final Action ACCOUNT_LOGOUT = new Action("BizUser", "mobileDelete", SOURCE);
    /**
     * update selected speaker
     */
    public static final Action UPDATE_SELECTED_SPEAKER = new Action("BizUser", "mobileControlSpeakerUpdate", SOURCE);
    /**
     * update speaker info
     */
    public static final Action UPDATE_SPEAKER_INFO = new Action("BizUser", "speakerUpdate", SOURCE);
    /**
     * wifi request connected status
     */
    public static final Action WIFI_REQUEST_CONNECTEDSTATUS = new Action("BizApp", "speaker_connect_status", SOURCE);
    /**
     * get cellphone number
     */
    public static final Action GET_CELLPHONE_NUMBER = new Action("BizApp", "getCellphone", SOURCE);
    /**
     * set cellphone number
     */
    public static final Action SET_CELLPHONE_NUMBER = new Action("BizApp", "setCellphone", SOURCE);
    /**
     * set address
     */
    public static final Action TRAFFIC_SET_ADDRESS = new Action("BizApp", "setAddress", SOURCE);
    /**
     * get address
     */
    public static final Action TRAFFIC_GET_ADDRESS = new Action("BizApp", "getAddress", SOURCE);
    /**
     * get expost list
     */
    public static final Action GET_EXPOST_LIST = new Action("BizApp", "getMailExpressList", SOURCE);
    /**
     * get expost phone
     */
    public static final Action GET_EXPOST_PHONE = new Action("BizApp", "getMailExpressPhone", SOURCE);
    /**
     * send verify code
     */
    public static final Action SEND_VERIFY_CODE = new Action("BizApp", "sendVerifyCode", SOURCE);
    /**
     * set expost phone
     */
    public static final Action SET_EXPOST_PHONE = new Action("BizApp", "setMailExpressPhone", SOURCE);
    /**
     * get rename list
     */
    public static final Action GET_MIDEA_ALLNAME = new Action("BizUser", "shGetRenameList", SOURCE);

    /**
     * get skill detail for eq
     */
    public static final Action GET_SKILL_EQ_DETAIL = new Action("eq_skill", "query_user_topic", SOURCE);
    /**
     * get skill order detail for eq
     */
    public static final Action GET_SKILL_EQ_ORDER_DETAIL = new Action("eq_skill", "generate_order", SOURCE);

    /**
     * check status before do broadcast
     */
    public static final Action HI_RECOMMAND = new Action("BizUser", "hiRecommand", SOURCE);

    /**
     * bind xiaowei account
     */
    public static final Action GET_XIAOWEI_ACCOUNT = new Action("BizSpeaker", "bindXiaoWeiAccount", SOURCE);
    /**
     * get xiaowei vip status
     */
    public static final Action GET_XIAOWEI_VIP_INFO = new Action("BizUser", "xiaoWeiVipInfo", SOURCE);
    /**
     * get xiaowei account status
     */
    public static final Action GET_XIAOWEI_ACCOUNT_STATUS = new Action("BizUser", "xiaoWeiAccountStatus", SOURCE);
    /**
     * get xiaowei pay info
     */
    public static final Action GET_XIAOWEI_PAY_INFO = new Action("BizUser", "xiaoWeiPayUrl", SOURCE);

    /**
     * get collection list
     */
    public static final Action GET_COLLECTION = new Action("BizMusic", "collection", SOURCE);
    /**
     * get collection list of radio
     */
    public static final Action GET_COLLECTION_FM = new Action("BizFm", "collection", SOURCE);
    /**
     * get collection list of children song
     */
    public static final Action GET_COLLECTION_CHILDREN_SONG = new Action("BizChildrenSong", "collection", SOURCE);
    /**
     * get collection list of children radio
     */
    public static final Action GET_COLLECTION_CHILDREN_STORY = new Action("BizFm", "childrenStoryCollection",
            SOURCE);
    /**
     * del collection list of music
     */
    public static final Action DEL_COLLECTION_MUSIC = new Action("BizMusic", "batchDelCollection", SOURCE);
    /**
     * del collection list of radio
     */
    public static final Action DEL_COLLECTION_FM = new Action("BizFm", "delCollectionBatch", SOURCE);
    /**
     * del collection list of children story
     */
    public static final Action DEL_COLLECTION_CHILDREN_STORY = new Action("BizFm", "batchChildrenStory", SOURCE);
    /**
     * del collection list of children song
     */
    public static final Action DEL_COLLECTION_CHILDREN_SONG = new Action("BizChildrenSong", "batchDeletion", SOURCE);
    /**
     * get alarm list
     */
    public static final Action ALARM_LIST = new Action("BizApp", "alarm_list", SOURCE);
    /**
     * get alarm detail
     */
    public static final Action ALARM_DETAIL = new Action("BizApp", "alarm_detail", SOURCE);
    /***
     * set alarm
     */
    public static final Action SET_ALARM = new Action("BizApp", "set_alarm", SOURCE);
    /***
     * modify alarm
     */
    public static final Action MODIFY_ALARM = new Action("BizApp", "modify_alarm", SOURCE);
    /***
     * delete alarm
     */
    public static final Action DELETE_ALARM = new Action("BizApp", "delete_alarm", SOURCE);
    /**
     * get simple scene step list and recommend steps list
     */
    public static final Action SIMPLE_SCENE_DETAIL = new Action("BizApp", "simple_scene_detail", SOURCE);
    /**
     * set simple scene list
     */
    public static final Action SET_SIMPLE_SCENE = new Action("BizApp", "set_simple_scene", SOURCE);
    /**
     * check simple scene list
     */
    public static final Action CHECK_SIMPLE_STEP = new Action("BizApp", "check_simple_step", SOURCE);

    /**
     * on start
     */
    public static final Action ON_START = new Action("BizApp", "onstart", SOURCE);

    /**
     * vip on start
     */
    public static final Action VIP_ON_START = new Action("BizApp", "vipOnstart", SOURCE);

    /**
     * command:delete
     */
    public static final Action COMMAND_DELETE = new Action("BizAiCommand", "delete", SOURCE);

    /**
     * command:lists
     */
    public static final Action COMMAND_LIST = new Action("BizAiCommand", "lists", SOURCE);

    /**
     * command:create
     */
    public static final Action COMMAND_CREATE = new Action("BizAiCommand", "create", SOURCE);

    /**
     * command:update
     */
    public static final Action COMMAND_UPDATE = new Action("BizAiCommand", "update", SOURCE);

    /**
     * command:word:check
     */
    public static final Action COMMAND_WORD_CHECK = new Action("BizAiCommand", "wordCheck", SOURCE);

    /**
     * command:resource:check
     */
    public static final Action COMMAND_RESOURCE_CHECK = new Action("BizAiCommand", "resourceCheck", SOURCE);

    /**
     * command:market:list
     */
    public static final Action COMMAND_MARKET_LIST = new Action("BizApp", "command_market_list", SOURCE);

    /**
     * command:market:detail
     */
    public static final Action COMMAND_MARKET_DETAIL = new Action("BizApp", "command_market_detail", SOURCE);

    /**
     * command:market:collect
     */
    public static final Action COMMAND_MARKET_COLLECT = new Action("BizApp", "command_market_collect", SOURCE);


    /**
     * get bad sleep list
     */
    public static final Action GET_SAY_BAD = new Action("BizApp", "soundnoteGetAll", SOURCE);
    /**
     * modify bad sleep setting
     */
    public static final Action GET_SAY_BED_MODIFY = new Action("BizApp", "setBigMaster", SOURCE);
    /**
     * switch bad sleep sound
     */
    public static final Action GET_SAY_BED_SWITCH = new Action("BizApp", "soundToggle", SOURCE);

    /**
     * get banner list
     */
    public static final Action GET_BANNER_LIST = new Action("BizApp", "bannerList", SOURCE);
    /**
     * daily AI attendance (check-in) state: whether to pop the reward tip
     */
    public static final Action AI_ATTENDANCE_TIPS = new Action("BizApp", "aiAttendanceTips", SOURCE);
    /**
     * get history to order data,new extension format
     */
    public static final Action GET_HISTORY_TO_ORDER = new Action("BizApp", "queryHistoryItem", SOURCE);
    /**
     * get wake word list from server
     */
    public static final Action WAKE_WORD_LIST = new Action("BizApp", "wake_word_list", SOURCE);
    /**
     * check wake word to server and return remaining number
     */
    public static final Action WAKE_WORD_CHECK = new Action("BizApp", "wake_word_check", SOURCE);
    /**
     * get wake word score to server
     */
    public static final Action WAKE_WORD_SCORE = new Action("BizApp", "wake_word_evaluate", SOURCE);
    /**
     * update wake word to server
     */
    public static final Action WAKE_WORD_ADD = new Action("BizApp", "wake_word_add", SOURCE);
    /**
     * switch wake word
     */
    public static final Action WAKE_WORD_SWITCH = new Action("BizApp", "wake_word_switch", SOURCE);
    /**
     * delete wake word from server
     */
    public static final Action WAKE_WORD_DELETE = new Action("BizApp", "wake_word_del", SOURCE);
    /**
     * reset tx wake word interface
     */
    public static final Action WAKE_WORD_TX_RST = new Action("BizApp", "wake_word_rst", SOURCE);
    /**
     * tx wake word interface roll back
     */
    public static final Action WAKE_WORD_TX_ROLLBACK = new Action("BizApp", "wake_word_roll_back", SOURCE);
    /**
     * free pay:voice print list
     */
    public static final Action FREE_PAY_VOICE_PRINT_LIST = new Action("Voiceprint", "accountList", SOURCE);
    /**
     * free pay:voice print add
     */
    public static final Action FREE_PAY_VOICE_PRINT_ADD = new Action("Voiceprint", "accountAdd", SOURCE);
    /**
     * free pay: stop voice print add
     */
    public static final Action FREE_PAY_VOICE_PRINT_STOP_ADD = new Action("Voiceprint", "accountAddAbort", SOURCE);
    /**
     * free pay:voice print del
     */
    public static final Action FREE_PAY_VOICE_PRINT_DEL = new Action("Voiceprint", "accountDel", SOURCE);
    /**
     * free pay:start voice agreement
     */
    public static final Action FREE_PAY_VOICE_PRINT_AGREEMENT = new Action("Voiceprint", "authorizationStart",
            SOURCE);
    /**
     * free pay:stop voice agreement
     */
    public static final Action FREE_PAY_VOICE_PRINT_AGREEMENT_STOP = new Action("Voiceprint", "authorizationAbort",
            SOURCE);
    /**
     * free pay:voice print reg auth info
     */
    public static final Action FREE_PAY_VOICE_PRINT_REGAUTHINFO = new Action("Voiceprint", "registerStatus", SOURCE);
    /**
     * free pay:get wechat contract info
     */
    public static final Action FREE_PAY_WWECHAT_CONTRACT_INFO = new Action("Voiceprint", "wechatContractInfo", SOURCE);
    /**
     * free pay:delete wechat agreement
     */
    public static final Action FREE_PAY_WWECHAT_AFREEMENT_DEL = new Action("Voiceprint", "delSpeakerRel", SOURCE);
    /**
     * free pay:wechat get account info
     */
    public static final Action FREE_PAY_VOICE_PRINT_ACCOUNT_INFO = new Action("Voiceprint", "accountInfo", SOURCE);
    /**
     * free pay:wechat update account nick name
     */
    public static final Action FREE_PAY_VOICE_PRINT_UPDATE_NICKNAME = new Action("Voiceprint", "accountUpdate",
            SOURCE);
    /**
     * free pay:interface for querying whether the current speaker is bound to the wechat free account
     */
    public static final Action FREE_PAY_VOICE_PRINT_SPEAKER_REL = new Action("Voiceprint", "speakerRel", SOURCE);
    /**
     * free pay:Get master ad picture and url
     */
    public static final Action FREE_PAY_BIZAPP_VOICEPAY_AD_PIC = new Action("BizApp", "voicepayAdPic", SOURCE);
    /**
     * write feedback to server
     */
    public static final Action FEEDBACK = new Action("BizApp", "feedbackSuggest", SOURCE);

    /**
     * get ask free status of smart speaker
     */
    public static final Action ASK_FREE_STATUS = new Action("BizUser", "askFreeStatus", SOURCE);

    /**
     * ask free of smart speaker
     */
    public static final Action ASK_FREE_SWITCH = new Action("BizUser", "askFreeSwitch", SOURCE);

    /**
     * play music without liushuid
     */
    public static final Action COLD_BOOT_START_MUSIC = new Action("BizApp", "music_coldstart", SOURCE);

    /**
     * play music without liushuid v2
     */
    public static final Action COLD_BOOT_START_MUSIC_V2 = new Action("BizApp", "music_coldstart_v2", SOURCE);
    /**
     * push high voice
     */
    public static final Action PUSH_HIGH_VOICE = new Action("BizApp", "pushHighVoice", SOURCE);
    /**
     * album big data
     */
    public static final Action HAMMER_MUSIC_SEARCH_LIST = new Action("BizMusic", "search", SOURCE);
    /**
     * album big data
     */
    public static final Action HAMMER_MUSIC_COLLECTION_LIST = new Action("BizMusic", "collection", SOURCE);
    /**
     * album big data
     */
    public static final Action HAMMER_MUSIC_ADD_COLLECTION = new Action("BizMusic", "collect", SOURCE);
    /**
     * album big data
     */
    public static final Action HAMMER_MUSIC_DELETE_COLLECTION = new Action("BizMusic", "delCollection", SOURCE);
    /**
     * album big data
     */
    public static final Action HAMMER_COLLECTION_LIST = new Action("BizCollection", "statistic", SOURCE);
    /**
     * radio big data
     */
    public static final Action HAMMER_FM_SEARCH_LIST = new Action("BizFm", "search", SOURCE);
    /**
     * radio big data
     */
    public static final Action HAMMER_FM_COLLECTION_LIST = new Action("BizFm", "collection", SOURCE);
    /**
     * radio big data
     */
    public static final Action HAMMER_FM_ADD_COLLECTION = new Action("BizFm", "collect", SOURCE);
    /**
     * children song big data
     */
    public static final Action HAMMER_CHILDRENSONG_ADD_COLLECTION = new Action("BizChildrenSong", "collect", SOURCE);
    /**
     * children story big data
     */
    public static final Action HAMMER_CHILDRENSTORY_ADD_COLLECTION = new Action("BizFm", "collectChildrenStory",
            SOURCE);
    /**
     * radio big data
     */
    public static final Action HAMMER_FM_DELETE_COLLECTION = new Action("BizFm", "delCollection", SOURCE);
    /**
     * remind big data
     */
    public static final Action HAMMER_REMIND_EDIT = new Action("BizRemind", "editRemind", SOURCE);
    /**
     * remind big data
     */
    public static final Action HAMMER_REMIND_VIEW = new Action("BizRemind", "viewRemind", SOURCE);
    /**
     * remind big data
     */
    public static final Action HAMMER_REMIND_DELETE = new Action("BizRemind", "deleteRemind", SOURCE);
    /**
     * remind big data
     */
    public static final Action HAMMER_REMIND_LIST = new Action("BizRemind", "listRemind", SOURCE);
    /**
     * oldship big data
     */
    public static final Action HAMMER_OLDSHIP_EDIT = new Action("BizKinship", "setOldship", SOURCE);
    /**
     * oldship big data
     */
    public static final Action HAMMER_OLDSHIP_SEARCH = new Action("BizKinship", "getOldship", SOURCE);
    /**
     * oldship big data
     */
    public static final Action HAMMER_OLDSHIP_STATISTIC = new Action("BizKinship", "statisticOldship", SOURCE);


    /**
     * get s3 uri
     */
    public static final Action GET_S3_PUT_URl = new Action("BizAWS", "getS3PutUrl", SOURCE);
    /**
     * turn on do not disturb
     */
    public static final Action DO_NOT_DISTURB_TURN_ON = new Action("DoNotDisturb", "turnOn", SOURCE);
    /**
     * turn off do not disturb
     */
    public static final Action DO_NOT_DISTURB_TURN_OFF = new Action("DoNotDisturb", "turnOff", SOURCE);
    /**
     * get do not disturb config
     */
    public static final Action DO_NOT_DISTURB_GET_CONFIG = new Action("DoNotDisturb", "getConfig", SOURCE);
    /**
     * get personality list
     */
    public static final Action GET_PERSONALITY_LIST = new Action("Personality", "list", SOURCE);
    /**
     * get current personality config from server
     */
    public static final Action GET_PERSONALITY_CURR_CONF = new Action("Personality", "getCurrConf", SOURCE);
    /**
     * set current personality
     */
    public static final Action PERSONALITY_SET = new Action("Personality", "set", SOURCE);
    /**
     * get  personality setting status
     */
    public static final Action GET_PERSONALITY_SET_STATUS = new Action("Personality", "progressStatus", SOURCE);
    /**
     * get media player info
     */
    public static final Action GET_MEDIA_PLAYER_INFO = new Action("BizApp", "getMediaPlayerInfo", SOURCE);
    /**
     * set power off
     */
    public static final Action SET_POWER_OFF = new Action("BizApp", "setPowerOff", SOURCE);
    /**
     * get power off
     */
    public static final Action GET_POWER_OFF = new Action("BizApp", "getPowerOff", SOURCE);
    /**
     * register push service
     */
    public static final Action PUSH_SERVICE_REGISTER = new Action("BizUser", "pushServiceRegister", SOURCE);
    /**
     * get home query info
     */
    public static final Action HOME_QUERY_INFO = new Action("BizApp", "home_query_info", SOURCE);
    /**
     * get home cover banner info
     */
    public static final Action HOME_COVER_HISTORY = new Action("BizApp", "home_cover_history", SOURCE);
    /**
     * get  app setting data  from service
     */
    public static final Action GET_APP_SET = new Action("BizClock", "getAppSet", SOURCE);
    /**
     * run or not alarm with start time and end time from server
     */
    public static final Action SET_START_END = new Action("BizClock", "setStartEnd", SOURCE);

    /**
     * get the history music play list
     */
    public static final Action HISTORY_PLAYLIST = new Action("BizMusic", "historyPlaylist", SOURCE);

    /**
     * get the history children song play list
     */
    public static final Action CHILDREN_SONG_HISTORY_PLAYLIST = new Action("BizChildrenSong", "historyPlaylist",
            SOURCE);

    /**
     * delete music  from the current playList
     */
    public static final Action DROP_FROM_PLAY_LIST = new Action("BizMusic", "dropFromPlaylist", SOURCE);

    /**
     * clear music cache
     */
    public static final Action CLEAR_CACHE = new Action("BizMusic", "clearCache", SOURCE);

    /**
     * delete music from history play list
     */
    public static final Action DROP_FROM_HISTORY_PLAY_LIST = new Action("BizMusic", "dropFromHistoryPlaylist",
            SOURCE);

    /**
     * delete children song from current history
     */
    public static final Action DROP_FROM_CHILDREN_SONG_HISTORY_PLAY_LIST = new Action("BizChildrenSong",
            "dropFromHistoryPlaylist", SOURCE);

    /**
     * get children mode status
     */
    public static final Action GET_CHILD_MODE = new Action("BizApp", "get_child_mode", SOURCE);

    /**
     * set children mode
     */
    public static final Action SET_CHILD_MODE = new Action("BizApp", "set_child_mode", SOURCE);


    /***************  新手期  **************/
    /**
     * get beginner init data
     */
    public static final Action BEGINNER_INIT = new Action("BizApp", "beginner_init", SOURCE);

    /**
     * get beginner page click feedback
     */
    public static final Action BEGINNER_CLICK_FEEDBACK = new Action("BizApp", "beginner_click_feedback", SOURCE);

    /**
     * get beginner info list
     */
    public static final Action BEGINNER_INFO_LIST = new Action("BizApp", "beginner_info_list", SOURCE);

    /**
     * set beginner info
     */
    public static final Action BEGINNER_INFO_SET = new Action("BizApp", "beginner_info_set", SOURCE);


    /**
     * set mic status
     */
    public static final Action SET_MIC_STATUS = new Action("BizApp", "set_mic_status", SOURCE);

    /**
     * upload user info
     */
    public static final Action WIFI_UPLOAD_USERINFO = new Action("BizWifi", "setInfo", SOURCE);

    /**
     * get account bind info
     */
    public static final Action GET_ACCOUNT_BIND_INFO = new Action("BizAccount", "getAccountInfo", SOURCE);

    /**
     * 意见反馈
     */
    public static final Action SUGGEST_TEMPLATE = new Action("BizApp", "suggest_template", SOURCE);
    /**
     * Like SUGGEST_TEMPLATE above, this is a "BizApp" action with a snake_case method name. The
     * string is passed exactly as written, so the name must keep the "suggest_unread_num"
     * spelling, underscores included.
     */
    public static final Action SUGGEST_UNREAD_NUM = new Action("BizApp", "suggest_unread_num", SOURCE);
    /**
     * This is the list call of the suggest_ group. It shares the "BizApp" module and the SOURCE
     * value with SUGGEST_TEMPLATE and SUGGEST_UNREAD_NUM, so only the method string tells these
     * Actions apart.
     */
    public static final Action SUGGEST_LIST = new Action("BizApp", "suggest_list", SOURCE);
    /**
     * This is the last of the four suggest_ actions. Like every constant in this class it is a
     * single shared static final instance, built once when the class is initialized and reused by
     * every caller.
     */
    public static final Action SUGGEST_READ = new Action("BizApp", "suggest_read", SOURCE);

    /**
     * clear wifi connected status
     */
    public static final Action WIFI_CLEAR_CONNECTEDSTATUS = new Action("BizWifi", "clearStatus", SOURCE);

    /**
     *  get vd h5 url and get device list
     */
    public static final Action GET_VOIP_H5URL_DEVICELIST = new Action("call", "get_yidong_h5", SOURCE);

    /**
     * get yidong h5 token
     */
    public static final Action GET_VOIP_H5_TOKEN = new Action("call", "get_yidong_token", SOURCE);

    /**
     * get clentSecret
     */
    public static final Action GET_CLENT_SECRET = new Action("Ucenter", "appClientSecret", SOURCE);

    /**
     * get xi mao login status
     */
    public static final Action GET_XI_MAO_LOGIN_STATUS = new Action("Ucenter", "thirdProfile", SOURCE);


    /**
     * get xi mao logout
     */
    public static final Action GET_XI_MAO_LOGOUT = new Action("Ucenter", "skillLogout", SOURCE);
    /**
     * unbind voip device
     */
    public static final Action UNBIND_VOIP = new Action("call", "yidong_unbind", SOURCE);


    /**
     * get miot bind key
     */
    public static final Action GET_MIOT_BINDKEY = new Action("smart_home", "mijia_get_bindkey", SOURCE);

    /**
     * unbind miot
     */
    public static final Action UNBIND_MIOT = new Action("smart_home", "mijia_unbind", SOURCE);

    /**
     *get battery info
     */
    public static final Action GET_BATTERY_INFO = new Action("BizApp", "get_battery_info", SOURCE);

    /**
     * get speed play list
     */
    public static final Action GET_SPEED_PLAY_LIST = new Action("BizApp", "get_speed_number_list", SOURCE);

    /**
     * set speed number
     */
    public static final Action SET_SPEED_PLAY = new Action("BizApp", "set_speed_number", SOURCE);
    /**
     * speaker update detect
     */
    public static final Action SPEAKER_UPDATE_DETECT = new Action("BizUser", "updateDetect", SOURCE);

    /**
     * speaker net list
     */
    public static final Action SPEAKER_NET_LIST = new Action("BizApp", "net_list", SOURCE);

    /**
     * get usage helper page url
     */
    public static final Action USAGE_HELPER = new Action("BizApp", "usageHelper", SOURCE);

    /**
     * set login authorization bind info
     */
    public static final Action LOGIN_AUTHORIZATION = new Action("biz_scauth", "set_bind_info", SOURCE);

    /**
     * get bind progress
     */
    public static final Action GET_BIND_PROGRESS = new Action("biz_scauth", "get_bind_progress", SOURCE);

    /**
     * inverse control upgrade
     */
    public static final Action INVERSE_CONTROL_UPGRADE = new Action("BizPush", "inverseControlUpgrade", SOURCE);

    /**
     * get video call user sig
     */
    public static final Action VIDEO_CALL_USERSIG = new Action("call", "getUserSig", SOURCE);

    /**
     * get video call remaining time
     */
    public static final Action VIDEO_CALL_REMAINING_TIME = new Action("call", "getCallServiceTime", SOURCE);

    /**
     * voice assistant video call
     */
    public static final Action VIDEO_CALL_CALL = new Action("call", "video", SOURCE);
    /**
     * video update record
     */
    public static final Action VIDEO_UPDATE_RECORD = new Action("call", "updateRecord", SOURCE);
    /**
     * video call switch state
     */
    public static final Action VIDEO_SWITCH_STATE = new Action("call", "switch", SOURCE);
    /**
     * get video call recently contact list
     */
    public static final Action VIDEO_GETRECENTLYCONTACT = new Action("call", "getRecentlyContact", SOURCE);

}
