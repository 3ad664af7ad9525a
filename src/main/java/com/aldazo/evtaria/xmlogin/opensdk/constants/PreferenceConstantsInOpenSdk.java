/*
 * Collects string keys and file names for the app's key-value preference storage, covering login,
 * playback, ads, privacy, push and SDK audio settings. As interface fields they are implicitly
 * public static final, so any class can read them. A class implementing this interface together
 * with MmkvConstantsInOpenSdk must qualify OPENSDK_FILENAME_TING_DATA, which both declare with
 * different values. Some entries are file names and others are keys inside a file, and several
 * values repeat, so the pair of file and key is what tells one stored entry apart from another.
 */
package com.aldazo.evtaria.xmlogin.opensdk.constants;

/**
 * A stored entry is found only by the exact text of its key, so changing any value below leaves
 * data already written under the old string unreachable.
 */
public interface PreferenceConstantsInOpenSdk {


    // 是否只使用主进程的SP
    String KEY_ONLY_USE_MAIN_SHARED_PREFERENCE = "only_use_main_process_sp";
    String KEY_USE_AIDL_OPTIMIZATION = "key_use_aidl_optimization";

    //是否启用exo播放器
    String KEY_USE_EXO_PLAYER="use_exo_player";
    //是否是从后台获取exo播放器
    String KEY_USE_EXO_PLAYER_FROM_NET="use_exo_player_from_net";

    String KEY_ONLY_USE_PLAYER_SHARED_PREFERENCE = "key_only_use_player_shared_preference";

    String KEY_PLAY_TEMPO_FOR_PLAY = "key_play_tempo_for_play";

    String KEY_XM_CLIP_FOR_PLAY = "xm_clip_for_play";

    String KEY_SAVE_LAST_SHOW_REMOVE_AD_ENTRANCE_TIME = "key_save_last_show_remove_ad_entrance_time";

    String KEY_SHOW_ALL_REMOVE_AD_ANIMATOR_NUM = "key_show_all_remove_ad_animator_num";

    String KEY_REMOVE_AD_ANIMATOR_DATE = "key_remove_ad_animator_date";

    String KEY_OPEN_SSL_CHECK = "key_open_ssl_check";

    String KEY_TELECOM_AUTH_SIGNATURE = "key_telecom_auth_signature";
    String KEY_TELECOM_LISTEN_CARD_APP_SECRET = "key_telecom_listen_card_app_secret";

    //-- sp 保存切换代理的host
    String MAIN_SAVE_PROXY_HOST = "main_save_proxy_host";


    String SINA_ACCESS_TOKEN = "sina_access_token";
    /**
     * 登录方式
     */
    String TIMGMAIN_KEY_SHARED_PRE_LOGIN_WAY = "preloginway";
    /**
     * 账号
     */
    String TINGMAIN_KEY_SHARED_PRE_ACCOUNT = "account";

    String TINGMAIN_KEY_SHARED_PRE_LOGIN_ACCOUNT = "login_account";

    String TINGMAIN_KEY_SHARED_PRE_LOGIN_RESULT = "loginforesult";

    /**
     * Differs from the key above only by the _new suffix, so the two are separate entries and data
     * written under one is not seen through the other.
     */
    String TINGMAIN_KEY_SHARED_PRE_LOGIN_RESULT_NEW = "loginforesult_new";

    /**
     * 密码
     **/
    String TINGMAIN_KEY_SHARED_PRE_PASSWORD = "password";

    String TINGMAIN_KEY_SHARED_PRE_COUNTRY_CODE = "countryCode";
    /**
     * 即将要绑定的方式
     */
    String TIMGMAIN_KEY_WILL_GOTO_BIND_WAY = "bindBeforeWay";

    /**
     * Holds a single hyphen rather than a key name like its neighbours.
     */
    String WILL_GOTO_BIND_KEY_SPILT = "-";
    String TEAMBITION_ACCESS_TOKEN = "teambition_access_token";
    String TEAMBITION_LAST_SELECT_STATUS = "teambition_last_select_status";

    String TINGMAIN_KEY_LOADING_REQUEST_FILE = "loading_request_file";
    String TINGMAIN_KEY_LOADING_NEXT_SDK_REQUEST_FILE = "next_sdk_request_file";
    String AD_TINGMAIN_KEY_LOADING_LIST = "loadingAd_list";
    String TINGMAIN_KEY_IS_SET_PUSH_TIME = "isPush";
    String TINGMAIN_KEY_IS_PUSH_ALL = "is_push_all_v2";
    String TINGMAIN_KEY_APP_START_COUNT = "app_start_count";
    String AD_TINGMAIN_KEY_HOME_POP = "home_pop"; // 首页弹窗广告
    String AD_HOME_BOTTOM = "home_bottom_ad";
    String AD_TINGMAIN_KEY_JINGPIN_POP = "jingpin_pop";
    String TINGMAIN_KEY_PLAY_VOLUMN_BALANCE = "play_volumn_balance";// 播放音量平衡

    String TINGMAIN_KEY_PRIVACY_POLICY_AGREED = "privacy_policy_agreed";
    /**
     * A separate entry from the privacy key above; values under one are not read through the
     * other.
     */
    String TINGMAIN_KEY_PRIVACY_POLICY_AGREED_NEW = "key_privacy_policy_agreed_new";
    String TINGMAIN_KEY_PRIVACY_POLICY_DISABLED = "privacy_policy_disabled";
    String TINGMAIN_KEY_PRIVACY_POLICY_LAST_VERSION = "privacy_policy_last_version";

    /**
     * Upper-case values like this one must be matched in exact case, as stored keys are
     * case-sensitive strings.
     */
    String OPENSDK_KEY_USE_TRACK_HIGH_BITRATE = "KEY_USE_TRACK_HIGH_BITRATE";

    String OPENSDK_KEY_USE_RADIO_HIGH_BITRATE = "KEY_USE_RADIO_HIGH_BITRATE";
    String TING_KEY_LAST_REFRESH_TOEKN_TIME = "last_refresh_token_time";

    String KEY_SHOW_GUIDE_UNLOCK_SHOW_VERSION = "show_guide_unlock_show_version";


    String KEY_SP_CHILD_PROTECT_IS_OPEN = "key_sp_child_protect_is_open";
    String KEY_SP_PLAY_FOLLOW_HEADER_COUNT = "key_sp_play_follow_header_count";
    String KEY_SP_PLAY_FOLLOW_HEADER_LAST_PLAY_TIME = "key_sp_play_follow_header_last_play_time";

    String TINGMAIN_KEY_WILL_POST_DYNAMIC_LIST = "will_post_dynamic_list";
    String TINGMAIN_KEY_PUSH_EXCLUSIVE = "exclusivePush";
    String TINGMAIN_KEY_PUSH_LIVE = "pushLive";
    String TINGMAIN_KEY_PUSH_EDITOR = "editorPush";
    String TINGMAIN_KEY_PUSH_QURA = "pushQura";
    String TINGMAIN_KEY_PUSH_COMMENT = "pushComment";
    String TINGMAIN_KEY_PUSH_SUBSCRIBE = "pushSubscribe";
    String TINGMAIN_KEY_PUSH_PRIVATE_MSG = "pushPrivateMsg";

    String OPENSDK_KEY_USE_SYSTEM_PLAYER = "KEY_USE_SYSTEM_PLAYER";

    String OPENSDK_KEY_SDK_HANDLE_AUDIO_FOCUS = "KEY_SDK_HANDLE_AUDIO_FOCUS";
    String OPENSDK_KEY_SDK_RECEVICE_AUDIO_FOCUS_TYPE_DUCK_VOLUME = "KEY_SDK_RECEVICE_AUDIO_FOCUS_TYPE_DUCK_VOLUME";
    String OPENSDK_KEY_SDK_HANDLE_HEADSET_PLUG_AUDIO_FOCUS = "KEY_SDK_HANDLE_HEADSET_PLUG_AUDIO_FOCUS";

    /**
     * MmkvConstantsInOpenSdk declares a constant of the same name with the value "ting_data_mmkv",
     * so the two name different files.
     */
    String OPENSDK_FILENAME_TING_DATA = "ting_data";
    String OPENSDK_FILENAME_USER_ONEDATE_DATA = "user_one_date_data";
    String OPENSDK_FILENAME_TOTAL_PLAY_SEC = "total_play_sec";// 保存累计播放时长的文件名
    String OPENSDK_FILENAME_PLAY_HISTORY_RECORD = "play_history_record";// 保存播放历史记录的文件名
    String OPENSDK_FILENAME_PLAY_TRACK_HISTORY_RECORD = "play_track_history_record";
    String OPENSDK_FILENAME_PLAY_TRACK_PROGRESS_SAVE_MMKV = "play_track_progress_save_mmkv";
    String OPENSDK_FILENAME_PLAY_TRACK_HAS_OVER_40 = "play_track_has_over_40";
    String OPENSDK_KEY_TOTAL_PLAY_MILLISEC = "opensdk_key_total_play_millisec";// 保存累计播放时长的key
    String OPENSDK_KEY_HISTORY_PLAY_LIST = "history_play_list";// 保存播放历史记录列表
    String OPENSDK_KEY_HISTORY_PLAY_INDEX = "history_play_index";// 保存播放历史记录的index
    String XFramework__KEY_HAS_HIS_TRANSLATE = "has_his_translated";

    /**
     * This file name and the key on the next line are the same string, "downloadedSize".
     */
    String OPENSDK_FILENAME_DOWNLOAD_SIZE = "downloadedSize";// 保存下载大小的文件名
    String OPENSDK_KEY_DOWNLOAD_SIZE = "downloadedSize";// 保存下载大小的key
    String OPENSDK_KEY_SDK_HANDLE_PHONECOME_AUDIO_FOCUS = "KEY_SDK_HANDLE_PHONECOME_AUDIO_FOCUS";
    String OPENSDK_KEY_MEDIA_SESSION_BG_VIEW_SHOW = "OPENSDK_KEY_MEDIA_SESSION_BG_VIEW_SHOW";

    String OPENSDK_CRASH_TIMES_IN_TEN_SECOND = "crash_times_in_ten";// 十秒内的crash次数

    // XM播放器的一些配置
    String OPENSDK_FILENAME_XMPLAYER_CONFIG = "xmplayer_config";
    String OPENSDK_KEY_BREAKPOINT_RESUME = "KEY_BREAKPOINT_RESUME";

    // 内部使用的sp
    String XFramework_FILENAME_PRIVATE_DATA = "ting_play_private_data";
    /**
     * Same strings as OPENSDK_KEY_HISTORY_PLAY_LIST and OPENSDK_KEY_HISTORY_PLAY_INDEX, so these
     * entries stay separate only when stored in a different file, such as the one named just
     * above.
     */
    String XFramework_KEY_HISTORY_PLAY_LIST = "history_play_list";
    String XFramework_KEY_HISTORY_PLAY_INDEX = "history_play_index";

    String TINGMAIN_KEY_USE_CHECK_AD_CONTENT = "check_ad_content";// AD广告检测开关

    String TINGMAIN_FILENAME_RECOMMEND_FLOW_DATA = "recommend_flow_data";

    String TIMELINE = "timeline";

    String OPENSDK_KEY_SDK_USE_SYSTEM_LOCK_SCREEN = "OPENSDK_KEY_SDK_USE_SYSTEM_LOCK_SCREEN";
    String OPENSDK_KEY_SDK_USE_PREVENT_HIJACK = "OPENSDK_KEY_SDK_USE_PREVENT_HIJACK";

    String OPENSDK_KEY_HAS_POP_APPRAISED = "has_pop_appraised";//判断是否弹出了评价提示对话框

    String OPENSDK_KEY_IS_TIME_TO_APPRAISED = "is_time_to_appraised";
    String OPENSDK_KEY_LISTENED_TIME_BEFORE_APPRAISED = "listenedTimeBeforeAppraised";
    String OPENSDK_KEY_STATUS_BAR_HEIGHT = "status_bar_height"; // 保存状态栏高度

}
