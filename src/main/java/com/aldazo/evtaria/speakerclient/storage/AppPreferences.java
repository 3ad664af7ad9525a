/*
 * Declares typed preference entries, each naming a storage key and, for most entries, a default
 * written as a string even for Integer, Long and Boolean values. Callers get an implementation
 * from PreferenceFactory.getService(), whose proxy answers every method. Many methods share one
 * key, so they read and write the same stored value under different names. Aliases of one key keep
 * the same default, so an unset entry reads the same whichever name is used.
 */
package com.aldazo.evtaria.speakerclient.storage;

import com.aldazo.evtaria.speakerclient.sharedpref.config.DEFAULT;
import com.aldazo.evtaria.speakerclient.sharedpref.config.KEY;
import com.aldazo.evtaria.speakerclient.preference.Preference;

public interface AppPreferences {
    @KEY("main_site_cookie")
    @DEFAULT("")
    Preference<String> mainSiteCookie();

    @KEY("on_start_pop_id")
    @DEFAULT("")
    Preference<String> startPopId();

    /**
     * Defaults to -1 rather than 0, and shownVipPopupId reads the same key with the same default.
     */
    @KEY("vip_on_start_pop_id")
    @DEFAULT("-1")
    Preference<Integer> vipOnStartPopId();

    @KEY("guide_image_url")
    Preference<String> guideImageUrl();
    /**
     * The key string is used exactly as written, and taskHiJumpUrl reads the same key.
     */
    @KEY("guide_imag_jump_url")
    Preference<String> guideImageJumpUrl();

    /**
     * getVipFloorCache reads this same key.
     */
    @KEY("vip_query_info_floor_list")
    Preference<String> vipQueryInfoFloorList();

    @KEY("home_query_info_history_id")
    Preference<String> homeQueryInfoHistoryId();
    @KEY("home_query_info_channel_list")
    Preference<String> homeQueryInfoChannelList();
    @KEY("home_query_info_floor_list")
    Preference<String> homeQueryInfoFloorList();
    @KEY("home_query_info_message")
    Preference<String> homeQueryInfoMessage();

    /**
     * The Long default "0" is the starting value until a time is stored.
     */
    @KEY("home_query_info_time")
    @DEFAULT("0")
    Preference<Long> homeQueryInfoTime();
    @KEY("home_query_info_is_teach")
    @DEFAULT("true")
    Preference<Boolean> homeQueryInfoTeach();
    /**
     * homeQueryInfoIsRed reads the same key with the same false default.
     */
    @KEY("home_query_info_is_red")
    @DEFAULT("false")
    Preference<Boolean> homeQueryInfoRed();
    @KEY("home_query_teach_is_display")
    @DEFAULT("true")
    Preference<Boolean> homeQueryTeachDisplay();

    @KEY("beginner_init_info")
    Preference<String> beginnerInitInfo();
    /**
     * The key contains a capital "L"; beginnerMusicJson and getBeginnerInfoPref read this exact
     * key.
     */
    @KEY("beginner_List_info")
    Preference<String> beginnerListInfo();
    /**
     * beginnerInitSaved reads the same key.
     */
    @KEY("beginner_loaded")
    @DEFAULT("false")
    Preference<Boolean> beginnerLoaded();

    /**
     * The key ends in an underscore and stays fixed, so it names one single entry.
     */
    @KEY("device_name_")
    @DEFAULT("")
    Preference<String> deviceName();

    /**
     * tokenInvalidHandled reads the same key.
     */
    @KEY("token_expired_logout")
    @DEFAULT("false")
    Preference<Boolean> tokenExpiredLogout();

    /**
     * memberBuyUrl, vipBuyUrl and vipPurchaseUrl all read this key, so four methods return one
     * value.
     */
    @KEY("vip_link")
    @DEFAULT("")
    Preference<String> vipLink();

    @KEY("all_channel_no_reporter_click_channel")
    @DEFAULT("false")
    Preference<Boolean> allChannelNoReporterClickChannel();

    @KEY("battery_online_flag")
    @DEFAULT("0")
    Preference<Integer> batteryOnlineFlag();

    @KEY("push_pem_dialog_is_pop")
    @DEFAULT("false")
    Preference<Boolean> pushPemDialogPop();

    /**
     * Unlike most numeric entries, this one defaults to 555.
     */
    @KEY("download_id")
    @DEFAULT("555")
    Preference<Long> downloadId();

    @KEY("power_alert_status")
    Preference<String> powerAlertStatus();

    @KEY("scan_available")
    @DEFAULT("false")
    Preference<Boolean> scanAvailable();

    /**
     * childEntryIsOn and childModeEntryEnabled read the same key, so three methods share one
     * value.
     */
    @KEY("child_entry_is_on")
    @DEFAULT("false")
    Preference<Boolean> childEntryOn();

    @KEY("splash_user_privacy_agreement")
    @DEFAULT("false")
    Preference<Boolean> splashPrivacyAgreed();

    /**
     * vipShowed and vipGuideShowed read this key too.
     */
    @KEY("guide_vip_showed")
    @DEFAULT("false")
    Preference<Boolean> guideVipShown();

    @KEY("show_alarm_new_flag")
    @DEFAULT("true")
    Preference<Boolean> showAlarmNewFlag();

    @KEY("home_from")
    @DEFAULT("false")
    Preference<Boolean> homeFrom();

    /**
     * interestShowed and interestGuideShowed read this key too.
     */
    @KEY("interest_vip_showed")
    @DEFAULT("false")
    Preference<Boolean> interestVipShown();

    @KEY("cover_install_call_mobile_register")
    @DEFAULT("0")
    Preference<Integer> coverInstallCallMobileRegister();

    @KEY("nano_wakeup_switch")
    @DEFAULT("0")
    Preference<Integer> nanoWakeupSwitch();

    /**
     * Defaults to 1 rather than 0, and useFlutter reads the same key.
     */
    @KEY("use_flutter_flag")
    @DEFAULT("1")
    Preference<Integer> useFlutterFlag();

    // Names the callers use for entries above (same key) and the entries only they name.
    @KEY("splash_user_privacy_agreement")
    @DEFAULT("false")
    Preference<Boolean> privacyAgreed();
    /**
     * This and vipGuideShowed both alias guide_vip_showed, so writing through either one changes
     * guideVipShown.
     */
    @KEY("guide_vip_showed")
    @DEFAULT("false")
    Preference<Boolean> vipShowed();
    @KEY("guide_vip_showed")
    @DEFAULT("false")
    Preference<Boolean> vipGuideShowed();
    @KEY("interest_vip_showed")
    @DEFAULT("false")
    Preference<Boolean> interestShowed();
    @KEY("interest_vip_showed")
    @DEFAULT("false")
    Preference<Boolean> interestGuideShowed();
    @KEY("home_query_info_is_red")
    @DEFAULT("false")
    Preference<Boolean> homeQueryInfoIsRed();
    /**
     * beginnerInitInfo reads the same key.
     */
    @KEY("beginner_init_info")
    Preference<String> beginnerInitJson();
    @KEY("beginner_loaded")
    @DEFAULT("false")
    Preference<Boolean> beginnerInitSaved();
    @KEY("beginner_List_info")
    Preference<String> beginnerMusicJson();
    @KEY("beginner_List_info")
    Preference<String> getBeginnerInfoPref();
    @KEY("battery_online_flag")
    @DEFAULT("0")
    Preference<Integer> batteryOnline();
    @KEY("child_entry_is_on")
    @DEFAULT("false")
    Preference<Boolean> childEntryIsOn();
    @KEY("child_entry_is_on")
    @DEFAULT("false")
    Preference<Boolean> childModeEntryEnabled();
    @KEY("scan_available")
    @DEFAULT("false")
    Preference<Boolean> scanEntryEnabled();
    @KEY("use_flutter_flag")
    @DEFAULT("1")
    Preference<Integer> useFlutter();
    @KEY("push_pem_dialog_is_pop")
    @DEFAULT("false")
    Preference<Boolean> pushPermissionDialogShown();
    @KEY("token_expired_logout")
    @DEFAULT("false")
    Preference<Boolean> tokenInvalidHandled();
    /**
     * This key is shared with guideImageUrl and getHiImageUrl, which also leave the default out.
     */
    @KEY("guide_image_url")
    Preference<String> taskHiImage();
    @KEY("guide_image_url")
    Preference<String> getHiImageUrl();
    @KEY("guide_imag_jump_url")
    Preference<String> taskHiJumpUrl();
    @KEY("uid")
    Preference<String> uid();
    @KEY("phone_imei")
    Preference<String> phoneImel();
    @KEY("guide_pic_url")
    Preference<String> getGuidePicUrl();
    @KEY("guide_video_url")
    Preference<String> getGuideVideoUrl();
    @KEY("guide_xmly_page")
    Preference<String> getGuideXmlyPage();
    @KEY("guide_show")
    @DEFAULT("false")
    Preference<Boolean> guideShow();
    @KEY("me_tab_bbs_url")
    Preference<String> meTabBbsUrl();
    @KEY("home_entry_type")
    Preference<String> homeEntryType();
    /**
     * Separate from feedback_mode, so the two modes are stored independently.
     */
    @KEY("feedback_page_mode")
    @DEFAULT("0")
    Preference<Integer> feedbackPageMode();
    @KEY("mini_battery_switch")
    @DEFAULT("0")
    Preference<Integer> miniBatterySwitch();
    @KEY("ai_library_switch")
    @DEFAULT("false")
    Preference<Boolean> aiLibrarySwitch();
    /**
     * Keeps the -1 default of vipOnStartPopId so both names agree when nothing is stored.
     */
    @KEY("vip_on_start_pop_id")
    @DEFAULT("-1")
    Preference<Integer> shownVipPopupId();
    @KEY("last_version_code")
    @DEFAULT("0")
    Preference<Integer> getLastVersionCode();
    @KEY("latest_create_dt")
    @DEFAULT("0")
    Preference<Long> latestCreateDt();
    @KEY("latest_tts")
    Preference<String> latestTts();
    @KEY("tts_red")
    @DEFAULT("false")
    Preference<Boolean> ttsRed();
    @KEY("last_card_history_id")
    Preference<String> lastCardHistoryId();
    /**
     * Separate from first_guide_v217, so setting one leaves the other at its own default.
     */
    @KEY("first_guide")
    @DEFAULT("true")
    Preference<Boolean> firstGuide();
    @KEY("category_update_flag")
    @DEFAULT("false")
    Preference<Boolean> categoryUpdateFlag();
    @KEY("tab_changed_flag")
    @DEFAULT("false")
    Preference<Boolean> tabChangedFlag();
    @KEY("age_type")
    @DEFAULT("false")
    Preference<Boolean> getAgeTypePreference();
    @KEY("category_list_cache")
    Preference<String> getCache();
    /**
     * The key ends in an underscore and is used as written, so it names one fixed entry.
     */
    @KEY("content_floor_cache_")
    Preference<String> getContentFloorCache();
    @KEY("home_page_tab_cache")
    Preference<String> getHomePageTabCache();
    /**
     * Returns the same value as vipQueryInfoFloorList.
     */
    @KEY("vip_query_info_floor_list")
    Preference<String> getVipFloorCache();
    @KEY("vip_link")
    @DEFAULT("")
    Preference<String> memberBuyUrl();
    @KEY("vip_link")
    @DEFAULT("")
    Preference<String> vipBuyUrl();
    @KEY("vip_link")
    @DEFAULT("")
    Preference<String> vipPurchaseUrl();
    @KEY("log_upload_enabled")
    @DEFAULT("false")
    Preference<Boolean> getLogUploadEnabled();
    @KEY("guide_finished")
    @DEFAULT("false")
    Preference<Boolean> guideFinished();
    // E2: the 2.1.7 first-run guide flag (HomeActivity) and the feedback screen mode (MeViewV2: 1 = Flutter page)
    @KEY("first_guide_v217")
    @DEFAULT("true")
    Preference<Boolean> firstGuideV217();
    /**
     * Stored apart from feedback_page_mode, even though both default to 0.
     */
    @KEY("feedback_mode")
    @DEFAULT("0")
    Preference<Integer> feedbackMode();
}
