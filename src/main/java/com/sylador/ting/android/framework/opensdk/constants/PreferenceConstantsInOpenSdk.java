/*
 * Gathers string constants that name stored preference files and the keys read and written inside
 * them, covering player switches, downloads, play history, push switches, login, privacy consent
 * and advertising. As interface fields they are implicitly public static final compile-time
 * constants, so callers get the text inlined and must be recompiled when a value changes. Changing
 * a value also means anything saved under the old text is no longer found under the new one.
 */
package com.sylador.ting.android.framework.opensdk.constants;

public interface PreferenceConstantsInOpenSdk {
    String OPENSDK_CRASH_TIMES_IN_TEN_SECOND = "crash_times_in_ten"; /* the key word for store the sdk  crash times less than 10 second*/
    String OPENSDK_KEY_USE_SYSTEM_PLAYER = "KEY_USE_SYSTEM_PLAYER"; /* use the system player ,true is system player*/
    String OPENSDK_KEY_SDK_HANDLE_AUDIO_FOCUS = "KEY_SDK_HANDLE_AUDIO_FOCUS";/* sdk should handle audio focus or not*/
    String OPENSDK_KEY_SDK_HANDLE_HEADSET_PLUG_AUDIO_FOCUS = "KEY_SDK_HANDLE_HEADSET_PLUG_AUDIO_FOCUS";/* sdk should handel the headset plug audio focus event or not*/
    String OPENSDK_KEY_SDK_HANDLE_PHONECOME_AUDIO_FOCUS = "KEY_SDK_HANDLE_PHONECOME_AUDIO_FOCUS";/* sdk should  handle the phone come audio focus event or not */
    /**
     * The stored text drops the OPENSDK_ prefix of the constant name, as most keys above do, while
     * the lock screen and prevent hijack keys just below keep that prefix in their values, which
     * matters when searching saved data.
     */
    String OPENSDK_KEY_SDK_RECEVICE_AUDIO_FOCUS_TYPE_DUCK_VOLUME = "KEY_SDK_RECEVICE_AUDIO_FOCUS_TYPE_DUCK_VOLUME";
    String OPENSDK_KEY_SDK_USE_SYSTEM_LOCK_SCREEN = "OPENSDK_KEY_SDK_USE_SYSTEM_LOCK_SCREEN";/* use system lock screen or not*/
    String OPENSDK_KEY_SDK_USE_PREVENT_HIJACK = "OPENSDK_KEY_SDK_USE_PREVENT_HIJACK"; /* use prevent hijack player flag */
    String OPENSDK_KEY_USE_TRACK_HIGH_BITRATE = "KEY_USE_TRACK_HIGH_BITRATE"; /* need high bit rate for track*/
    String OPENSDK_KEY_USE_RADIO_HIGH_BITRATE = "KEY_USE_RADIO_HIGH_BITRATE"; /* need high bit rate for radio */

    /**
     * Values in this group do not follow the constant names, for example
     * TINGMAIN_KEY_PUSH_EXCLUSIVE is stored as "exclusivePush" and TINGMAIN_KEY_PUSH_EDITOR as
     * "editorPush", so look up saved data by the value, not the name.
     */
    String TINGMAIN_KEY_WILL_POST_DYNAMIC_LIST = "will_post_dynamic_list";
    String TINGMAIN_KEY_USE_CHECK_AD_CONTENT = "check_ad_content";
    String TINGMAIN_KEY_PUSH_COMMENT = "pushComment";
    String TINGMAIN_KEY_PUSH_QURA = "pushQura";
    String TINGMAIN_KEY_PUSH_SUBSCRIBE = "pushSubscribe";
    String TINGMAIN_KEY_PUSH_PRIVATE_MSG = "pushPrivateMsg";
    String TINGMAIN_KEY_PUSH_EXCLUSIVE = "exclusivePush";
    String TINGMAIN_KEY_PUSH_LIVE = "pushLive";
    String TINGMAIN_KEY_PUSH_EDITOR = "editorPush";

    String AD_HOME_BOTTOM = "home_bottom_ad";
    String TIMELINE = "timeline";

    /**
     * The two download-size constants below hold the same text "downloadedSize"; one is named as a
     * file name and the other as a key, so editing either string alone makes them differ.
     */
    String OPENSDK_FILENAME_XMPLAYER_CONFIG = "xmplayer_config";
    String OPENSDK_FILENAME_DOWNLOAD_SIZE = "downloadedSize"; /* store download file size*/
    String OPENSDK_KEY_DOWNLOAD_SIZE = "downloadedSize";  /* store download file size*/
    String OPENSDK_KEY_BREAKPOINT_RESUME = "KEY_BREAKPOINT_RESUME"; /* breakpoint resume when download network changed*/


    String OPENSDK_FILENAME_TING_DATA = "ting_data";
    String OPENSDK_KEY_STATUS_BAR_HEIGHT = "status_bar_height";

    String OPENSDK_FILENAME_TOTAL_PLAY_SEC = "total_play_sec";
    String OPENSDK_KEY_TOTAL_PLAY_MILLISEC = "opensdk_key_total_play_millisec";

    String OPENSDK_KEY_HISTORY_PLAY_LIST = "history_play_list";
    String OPENSDK_KEY_HISTORY_PLAY_INDEX = "history_play_index";

    String XFramework_FILENAME_PRIVATE_DATA = "ting_play_private_data";
    /**
     * These two are aliases holding the same text as the OPENSDK history keys, so both sets of
     * names address the same entry wherever the same store is used, and changing the OPENSDK
     * values changes these as well.
     */
    String XFramework_KEY_HISTORY_PLAY_LIST = OPENSDK_KEY_HISTORY_PLAY_LIST;
    String XFramework_KEY_HISTORY_PLAY_INDEX = OPENSDK_KEY_HISTORY_PLAY_INDEX;
    String XFramework__KEY_HAS_HIS_TRANSLATE = "has_his_translated";

    String TIMGMAIN_KEY_WILL_GOTO_BIND_WAY = "bindBeforeWay";

    String OPENSDK_FILENAME_PLAY_HISTORY_RECORD = "play_history_record";  /* the file name for list history*/

    String OPENSDK_FILENAME_PLAY_TRACK_HISTORY_RECORD = "play_track_history_record";

    String OPENSDK_FILENAME_PLAY_TRACK_HAS_OVER_40 = "play_track_has_over_40";

    String OPENSDK_KEY_HAS_POP_APPRAISED = "has_pop_appraised";
    String OPENSDK_KEY_LISTENED_TIME_BEFORE_APPRAISED = "listenedTimeBeforeAppraised";
    String OPENSDK_KEY_IS_TIME_TO_APPRAISED = "is_time_to_appraised";

    String TINGMAIN_KEY_PLAY_VOLUMN_BALANCE = "play_volumn_balance";  /* for the player volume balance*/
    String OPENSDK_KEY_MEDIA_SESSION_BG_VIEW_SHOW = "OPENSDK_KEY_MEDIA_SESSION_BG_VIEW_SHOW";/* the  media window show or not*/

    String OPENSDK_FILENAME_PLAY_TRACK_PROGRESS_SAVE_MMKV = "play_track_progress_save_mmkv";
    String OPENSDK_FILENAME_USER_ONEDATE_DATA = "user_one_date_data";



    String TINGMAIN_KEY_SHARED_PRE_ACCOUNT = "account";
    String TINGMAIN_KEY_SHARED_PRE_COUNTRY_CODE = "countryCode";
    String TINGMAIN_KEY_SHARED_PRE_PASSWORD = "password";
    String TINGMAIN_KEY_SHARED_PRE_LOGIN_RESULT = "loginforesult";
    /**
     * The login-result and privacy-policy agreement keys each come in an older and a newer form
     * with distinct strings, so a value saved under one form is independent of the other.
     */
    String TINGMAIN_KEY_SHARED_PRE_LOGIN_RESULT_NEW = "loginforesult_new";
    String TIMGMAIN_KEY_SHARED_PRE_LOGIN_WAY = "preloginway";
    String TINGMAIN_KEY_SHARED_PRE_LOGIN_ACCOUNT = "login_account";
    String TINGMAIN_KEY_APP_START_COUNT = "app_start_count";
    /**
     * The stored text carries a _v2 suffix absent from the constant name, and the push-time key
     * below is stored as the bare "isPush".
     */
    String TINGMAIN_KEY_IS_PUSH_ALL = "is_push_all_v2";
    String TINGMAIN_KEY_IS_SET_PUSH_TIME = "isPush";
    String TINGMAIN_KEY_PRIVACY_POLICY_LAST_VERSION = "privacy_policy_last_version";
    String TINGMAIN_KEY_PRIVACY_POLICY_DISABLED = "privacy_policy_disabled";
    String TINGMAIN_KEY_PRIVACY_POLICY_AGREED_NEW = "key_privacy_policy_agreed_new";
    String TINGMAIN_KEY_PRIVACY_POLICY_AGREED = "privacy_policy_agreed";
    String KEY_SP_CHILD_PROTECT_IS_OPEN = "key_sp_child_protect_is_open";
    String KEY_SP_PLAY_FOLLOW_HEADER_LAST_PLAY_TIME = "key_sp_play_follow_header_last_play_time";
    String KEY_SP_PLAY_FOLLOW_HEADER_COUNT = "key_sp_play_follow_header_count";
    String TINGMAIN_KEY_LOADING_REQUEST_FILE = "loading_request_file";
    String TINGMAIN_KEY_LOADING_NEXT_SDK_REQUEST_FILE = "next_sdk_request_file";

    String TINGMAIN_FILENAME_RECOMMEND_FLOW_DATA = "recommend_flow_data";

    String KEY_OPEN_SSL_CHECK = "key_open_ssl_check";
    String KEY_USE_EXO_PLAYER = "use_exo_player";
    String KEY_PLAY_TEMPO_FOR_PLAY = "key_play_tempo_for_play";
    /**
     * Stored as "only_use_main_process_sp", which differs from the constant name, while the player
     * counterpart on the next line mirrors its constant name in its value.
     */
    String KEY_ONLY_USE_MAIN_SHARED_PREFERENCE = "only_use_main_process_sp";
    String KEY_ONLY_USE_PLAYER_SHARED_PREFERENCE = "key_only_use_player_shared_preference";
    String KEY_USE_EXO_PLAYER_FROM_NET = "use_exo_player_from_net";
    String MAIN_SAVE_PROXY_HOST = "main_save_proxy_host";
    String KEY_SHOW_ALL_REMOVE_AD_ANIMATOR_NUM = "key_show_all_remove_ad_animator_num";
    String KEY_XM_CLIP_FOR_PLAY = "xm_clip_for_play";
    String TEAMBITION_ACCESS_TOKEN = "teambition_access_token";
    String TEAMBITION_LAST_SELECT_STATUS = "teambition_last_select_status";
    String SINA_ACCESS_TOKEN = "sina_access_token";
    String TING_KEY_LAST_REFRESH_TOEKN_TIME = "last_refresh_token_time";
    String KEY_TELECOM_AUTH_SIGNATURE = "key_telecom_auth_signature";
    String KEY_TELECOM_LISTEN_CARD_APP_SECRET = "key_telecom_listen_card_app_secret";
    String KEY_REMOVE_AD_ANIMATOR_DATE = "key_remove_ad_animator_date";
    String KEY_SAVE_LAST_SHOW_REMOVE_AD_ENTRANCE_TIME = "key_save_last_show_remove_ad_entrance_time";
    String KEY_SHOW_GUIDE_UNLOCK_SHOW_VERSION = "show_guide_unlock_show_version";
    String KEY_USE_AIDL_OPTIMIZATION = "key_use_aidl_optimization";

    /**
     * Stored as "loadingAd_list", with the words in a different order from the constant name.
     */
    String AD_TINGMAIN_KEY_LOADING_LIST = "loadingAd_list";

    /**
     * Unlike its neighbours this holds a single hyphen rather than a key or file name.
     */
    String WILL_GOTO_BIND_KEY_SPILT = "-";

    String AD_TINGMAIN_KEY_HOME_POP = "home_pop";
    String AD_TINGMAIN_KEY_JINGPIN_POP = "jingpin_pop";
}
