/*
 * Maps names to fixed int ids in one flat table of public static final constants, with no methods
 * and no state beyond these values. Callers pass a constant wherever an int id is expected. Each
 * is a compile-time constant, so its value is copied into the calling code when that code is
 * compiled rather than read from this class at run time. A caller compiled against an older value
 * keeps it until it is recompiled. The names run in alphabetical order and the values rise
 * strictly with them, so no two constants share a value.
 */
package com.aldazo.evtaria.xmhybrid;

/**
 * Declared final so it cannot be subclassed. No constructor is written, so Java still supplies a
 * public no-argument one, but every member is static and an instance gives access to nothing more.
 */
public final class ResourceIds {
    /**
     * From here through abc_toolbar_collapse_description the values rise by exactly one per line,
     * from 2131755013 to 2131755051. That is 2131755051 minus 2131755013 plus one, or 39 values,
     * which matches the 39 names in the block.
     */
    public static final int abc_action_bar_home_description = 2131755013;
    public static final int abc_action_bar_up_description = 2131755014;
    public static final int abc_action_menu_overflow_description = 2131755015;
    public static final int abc_action_mode_done = 2131755016;
    public static final int abc_activity_chooser_view_see_all = 2131755017;
    public static final int abc_activitychooserview_choose_application = 2131755018;
    public static final int abc_capital_off = 2131755019;
    public static final int abc_capital_on = 2131755020;
    public static final int abc_font_family_body_1_material = 2131755021;
    public static final int abc_font_family_body_2_material = 2131755022;
    public static final int abc_font_family_button_material = 2131755023;
    public static final int abc_font_family_caption_material = 2131755024;
    public static final int abc_font_family_display_1_material = 2131755025;
    public static final int abc_font_family_display_2_material = 2131755026;
    public static final int abc_font_family_display_3_material = 2131755027;
    public static final int abc_font_family_display_4_material = 2131755028;
    public static final int abc_font_family_headline_material = 2131755029;
    public static final int abc_font_family_menu_material = 2131755030;
    public static final int abc_font_family_subhead_material = 2131755031;
    public static final int abc_font_family_title_material = 2131755032;
    public static final int abc_menu_alt_shortcut_label = 2131755033;
    public static final int abc_menu_ctrl_shortcut_label = 2131755034;
    public static final int abc_menu_delete_shortcut_label = 2131755035;
    public static final int abc_menu_enter_shortcut_label = 2131755036;
    public static final int abc_menu_function_shortcut_label = 2131755037;
    public static final int abc_menu_meta_shortcut_label = 2131755038;
    public static final int abc_menu_shift_shortcut_label = 2131755039;
    public static final int abc_menu_space_shortcut_label = 2131755040;
    public static final int abc_menu_sym_shortcut_label = 2131755041;
    public static final int abc_prepend_shortcut_label = 2131755042;
    public static final int abc_search_hint = 2131755043;
    public static final int abc_searchview_description_clear = 2131755044;
    public static final int abc_searchview_description_query = 2131755045;
    public static final int abc_searchview_description_search = 2131755046;
    public static final int abc_searchview_description_submit = 2131755047;
    public static final int abc_searchview_description_voice = 2131755048;
    public static final int abc_shareactionprovider_share_with = 2131755049;
    public static final int abc_shareactionprovider_share_with_application = 2131755050;
    public static final int abc_toolbar_collapse_description = 2131755051;
    /**
     * action_clear to action_settings form a run of four consecutive values, 2131755058 to
     * 2131755061. action_clear sits 7 above the 2131755051 held by
     * abc_toolbar_collapse_description.
     */
    public static final int action_clear = 2131755058;
    public static final int action_printf_domain = 2131755059;
    public static final int action_printf_ip = 2131755060;
    public static final int action_settings = 2131755061;
    /**
     * app_name (2131755086) is a separate constant from host_app_name (2131755381) and
     * smartdevice_app_name (2131756928). Code that picks one of the three gets that id alone, so
     * the names are not interchangeable.
     */
    public static final int app_name = 2131755086;
    public static final int appbar_scrolling_view_behavior = 2131755087;
    /**
     * bang_screen_contentDescription and framework_bang_screen_contentDescription share a suffix
     * but hold different values, 2131755095 and 2131755287.
     */
    public static final int bang_screen_contentDescription = 2131755095;
    public static final int bottom_sheet_behavior = 2131755157;
    public static final int character_counter_content_description = 2131755174;
    public static final int character_counter_pattern = 2131755175;
    /**
     * deny_perm_sdcard (2131755210), host_deny_perm_sdcard (2131755414) and
     * smartdevice_deny_perm_sdcard (2131756971) are three distinct ids. Because they are constant
     * variables with different values, a switch can list all three as case labels without a
     * duplicate-label error.
     */
    public static final int deny_perm_lastcontent = 2131755209;
    public static final int deny_perm_sdcard = 2131755210;
    public static final int fab_transformation_scrim_behavior = 2131755263;
    public static final int fab_transformation_sheet_behavior = 2131755264;
    /**
     * The framework_ constants are five consecutive values, 2131755287 to 2131755291.
     * framework_ui_load_more here is its own id, apart from ui_load_more, ptr_ui_load_more and
     * smartdevice_ui_load_more.
     */
    public static final int framework_bang_screen_contentDescription = 2131755287;
    public static final int framework_title_bar_contentDescription = 2131755288;
    public static final int framework_ui_load_more = 2131755289;
    public static final int framework_ui_loading_more = 2131755290;
    public static final int framework_ui_loading_none = 2131755291;
    public static final int hello_world = 2131755303;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755319;
    /**
     * From host_ad_click_btn through host_ximalaya_slogan the values climb by one per line without
     * a break, from 2131755364 to 2131755589. That gives 226 constants, the longest consecutive
     * run in the class.
     */
    public static final int host_ad_click_btn = 2131755364;
    public static final int host_ad_down_list = 2131755365;
    public static final int host_ad_down_list_cancel = 2131755366;
    public static final int host_ad_down_list_edit = 2131755367;
    public static final int host_ad_download_with_wifi = 2131755368;
    /**
     * host_ad_str comes before host_add_download_fail because the names match up to host_ad and
     * the underscore sorts before the letter d. This keeps the rising values in step with the name
     * order.
     */
    public static final int host_ad_str = 2131755369;
    public static final int host_add_download_fail = 2131755370;
    public static final int host_add_download_fail_tts = 2131755371;
    public static final int host_add_download_success = 2131755372;
    public static final int host_air_mode_on_message = 2131755373;
    public static final int host_alarm_later_content = 2131755374;
    public static final int host_alarm_later_title = 2131755375;
    public static final int host_album_7_day_refund_desc = 2131755376;
    public static final int host_album_sales_detail = 2131755377;
    public static final int host_allow_always = 2131755378;
    public static final int host_allow_once = 2131755379;
    public static final int host_apk_name_prefix = 2131755380;
    public static final int host_app_name = 2131755381;
    public static final int host_app_widget_label_4x1 = 2131755382;
    public static final int host_auth_info_1 = 2131755383;
    public static final int host_auth_info_2 = 2131755384;
    public static final int host_auth_ok_btn = 2131755385;
    public static final int host_broadcast_play_fail = 2131755386;
    public static final int host_bug_tip_word = 2131755387;
    public static final int host_cancel = 2131755388;
    public static final int host_cancel_collect_success = 2131755389;
    public static final int host_cancel_follow = 2131755390;
    public static final int host_cancel_share = 2131755391;
    public static final int host_cancel_sticky = 2131755392;
    public static final int host_cancle_login = 2131755393;
    public static final int host_check_permission = 2131755394;
    public static final int host_check_phone_permission_content = 2131755395;
    public static final int host_choose_img = 2131755396;
    public static final int host_click_here_to_continue_to_play = 2131755397;
    public static final int host_click_me_to_send_danmu = 2131755398;
    public static final int host_close = 2131755399;
    public static final int host_close_page = 2131755400;
    public static final int host_collect_success = 2131755401;
    public static final int host_comment_toast = 2131755402;
    public static final int host_confirm = 2131755403;
    public static final int host_confirm_unsubscribe_album = 2131755404;
    public static final int host_create_shortcut_permission_tips = 2131755405;
    public static final int host_day_concat = 2131755406;
    public static final int host_delete = 2131755407;
    /**
     * The nine host_deny_perm_ constants run from 2131755408 to 2131755416. host_deny_perm_sdcard,
     * host_deny_perm_read_sdcard and host_deny_perm_write_sdcard are separate values, not aliases
     * of one id.
     */
    public static final int host_deny_perm_camera = 2131755408;
    public static final int host_deny_perm_location = 2131755409;
    public static final int host_deny_perm_read_contacts = 2131755410;
    public static final int host_deny_perm_read_phone_state = 2131755411;
    public static final int host_deny_perm_read_sdcard = 2131755412;
    public static final int host_deny_perm_record = 2131755413;
    public static final int host_deny_perm_sdcard = 2131755414;
    public static final int host_deny_perm_sdcard_save_img = 2131755415;
    public static final int host_deny_perm_write_sdcard = 2131755416;
    public static final int host_dialog_close = 2131755417;
    public static final int host_dialog_raised_content = 2131755418;
    public static final int host_direct_in = 2131755419;
    public static final int host_download_without_wifi_tip = 2131755420;
    public static final int host_download_without_wifi_when_net_change = 2131755421;
    public static final int host_encourage = 2131755422;
    public static final int host_enter_new_nick_name = 2131755423;
    public static final int host_enter_play_page = 2131755424;
    public static final int host_every_day = 2131755425;
    public static final int host_experience_right_now = 2131755426;
    public static final int host_failed_to_request_storage_permission = 2131755427;
    public static final int host_feedback_problem = 2131755428;
    public static final int host_finding = 2131755429;
    public static final int host_flow_tips = 2131755430;
    public static final int host_flow_tips_content = 2131755431;
    public static final int host_free_over_be_vip = 2131755432;
    public static final int host_free_over_play_pay = 2131755433;
    public static final int host_from_album = 2131755434;
    public static final int host_get_photo_fail = 2131755435;
    public static final int host_go_back = 2131755436;
    public static final int host_go_back_to_current_playing_position = 2131755437;
    public static final int host_group = 2131755438;
    public static final int host_groupchat_silence_all = 2131755439;
    public static final int host_groupchat_silence_single = 2131755440;
    public static final int host_has_add_to_desktop = 2131755441;
    public static final int host_has_order_free_flow_service_active_right_now = 2131755442;
    public static final int host_home_page = 2131755443;
    public static final int host_i_know = 2131755444;
    public static final int host_image_picker_all_pic = 2131755445;
    public static final int host_imge_picker_finish = 2131755446;
    public static final int host_increase_sound = 2131755447;
    public static final int host_keep_on_login = 2131755448;
    public static final int host_like_success = 2131755449;
    public static final int host_listen_audio_only = 2131755450;
    public static final int host_listen_center = 2131755451;
    public static final int host_load_again = 2131755452;
    public static final int host_load_plugin = 2131755453;
    public static final int host_loading = 2131755454;
    public static final int host_loading_data = 2131755455;
    public static final int host_loading_img = 2131755456;
    public static final int host_lock_screen_orientation = 2131755457;
    public static final int host_login_by_phone_number = 2131755458;
    public static final int host_login_by_ver_code = 2131755459;
    public static final int host_login_fail_hint = 2131755460;
    public static final int host_login_success = 2131755461;
    public static final int host_login_success_no_set_psw = 2131755462;
    public static final int host_login_text = 2131755463;
    public static final int host_long_click_to_listen = 2131755464;
    public static final int host_look_around = 2131755465;
    /**
     * host_net_error (2131755466) and host_network_error (2131755468) are different ids two apart,
     * with host_net_lazy between them. Choosing one name over the other changes the value passed.
     */
    public static final int host_net_error = 2131755466;
    public static final int host_net_lazy = 2131755467;
    public static final int host_network_error = 2131755468;
    public static final int host_never = 2131755469;
    public static final int host_new_user_login_to_receive_gift = 2131755470;
    public static final int host_next_sound = 2131755471;
    public static final int host_no_content = 2131755472;
    /**
     * The eight host_no_net_ constants from here run from 2131755473 to 2131755480. Each holds its
     * own value, and none is shared with another name.
     */
    public static final int host_no_net_huawei_7 = 2131755473;
    public static final int host_no_net_huawei_8 = 2131755474;
    public static final int host_no_net_oppo = 2131755475;
    public static final int host_no_net_vivo_1 = 2131755476;
    public static final int host_no_net_vivo_2 = 2131755477;
    public static final int host_no_net_vivo_3 = 2131755478;
    public static final int host_no_net_xiaomi = 2131755479;
    public static final int host_no_net_xiaomi_2 = 2131755480;
    public static final int host_not_adapt_fine_in_multi_window_mode = 2131755481;
    public static final int host_not_contain_uri = 2131755482;
    public static final int host_null = 2131755483;
    public static final int host_open = 2131755484;
    public static final int host_open_download_without_wifi = 2131755485;
    public static final int host_open_free_flow_service = 2131755486;
    public static final int host_other_login_method = 2131755487;
    public static final int host_pause = 2131755488;
    public static final int host_perm_location_hint = 2131755489;
    public static final int host_perm_sdcard_failed = 2131755490;
    public static final int host_permission_exception_capture = 2131755491;
    public static final int host_pickerview_cancel = 2131755492;
    public static final int host_pickerview_submit = 2131755493;
    public static final int host_play_fail = 2131755494;
    public static final int host_please_pause_by_notification = 2131755495;
    public static final int host_pre_sound = 2131755496;
    public static final int host_press_again_to_exit_to_launcher = 2131755497;
    public static final int host_press_talk = 2131755498;
    /**
     * host_privacy_policy through host_privacy_policy_new are eight consecutive ids, 2131755499 to
     * 2131755506. The unsuffixed name sorts first because a name sorts before any longer name that
     * begins with it.
     */
    public static final int host_privacy_policy = 2131755499;
    public static final int host_privacy_policy_1 = 2131755500;
    public static final int host_privacy_policy_2 = 2131755501;
    public static final int host_privacy_policy_call = 2131755502;
    public static final int host_privacy_policy_confirm = 2131755503;
    public static final int host_privacy_policy_hint = 2131755504;
    public static final int host_privacy_policy_location = 2131755505;
    public static final int host_privacy_policy_new = 2131755506;
    public static final int host_record_permission_reject = 2131755507;
    public static final int host_refresh = 2131755508;
    public static final int host_refresh_page = 2131755509;
    public static final int host_reload = 2131755510;
    public static final int host_report = 2131755511;
    public static final int host_reset = 2131755512;
    public static final int host_rule = 2131755513;
    public static final int host_save = 2131755514;
    public static final int host_sdcard_write_permission_to_save_poster = 2131755515;
    public static final int host_search = 2131755516;
    /**
     * host_search_hint (2131755517) is distinct from abc_search_hint (2131755043), so swapping one
     * for the other changes the id.
     */
    public static final int host_search_hint = 2131755517;
    public static final int host_search_wifi_devices = 2131755518;
    public static final int host_send = 2131755519;
    public static final int host_sending_please_waiting = 2131755520;
    public static final int host_share = 2131755521;
    public static final int host_share_dialog_sale_track_content = 2131755522;
    public static final int host_share_dialog_sale_track_title = 2131755523;
    public static final int host_share_link = 2131755524;
    public static final int host_share_other = 2131755525;
    public static final int host_share_poster_title = 2131755526;
    public static final int host_share_sale_track_login = 2131755527;
    public static final int host_share_sale_track_record = 2131755528;
    public static final int host_share_to = 2131755529;
    public static final int host_share_to_family = 2131755530;
    public static final int host_share_to_family_subtitle = 2131755531;
    public static final int host_share_to_family_title = 2131755532;
    public static final int host_share_to_you = 2131755533;
    public static final int host_shortcut_daily = 2131755534;
    public static final int host_shortcut_download = 2131755535;
    public static final int host_shortcut_history = 2131755536;
    public static final int host_shortcut_subscribe = 2131755537;
    public static final int host_smart_device_down_failed = 2131755538;
    public static final int host_sound_not_bought = 2131755539;
    public static final int host_sso_authorize_common_error_param_check_failed = 2131755540;
    public static final int host_start_play = 2131755541;
    public static final int host_sticky = 2131755542;
    public static final int host_string_topic = 2131755543;
    public static final int host_subscribe = 2131755544;
    /**
     * host_subscribed and host_subscribed1 are neighbouring but separate values, 2131755545 and
     * 2131755546.
     */
    public static final int host_subscribed = 2131755545;
    public static final int host_subscribed1 = 2131755546;
    public static final int host_sure_cancle_attent = 2131755547;
    public static final int host_sure_to_open = 2131755548;
    public static final int host_switching = 2131755549;
    public static final int host_take_photo = 2131755550;
    public static final int host_talk_send = 2131755551;
    public static final int host_text_register_but_logined_fail = 2131755552;
    public static final int host_text_unlogin_hint = 2131755553;
    public static final int host_tip_take_photo = 2131755554;
    public static final int host_tipview_error_default = 2131755555;
    public static final int host_tipview_load_again = 2131755556;
    public static final int host_title_bar_filter = 2131755557;
    public static final int host_title_bar_select = 2131755558;
    public static final int host_title_ver_code = 2131755559;
    public static final int host_to_expand_hint = 2131755560;
    public static final int host_to_shrink_hint = 2131755561;
    public static final int host_track_deleted = 2131755562;
    public static final int host_track_play_icon = 2131755563;
    public static final int host_tucao = 2131755564;
    public static final int host_underage_mode_cannot_use_this_feature = 2131755565;
    public static final int host_unlike_success = 2131755566;
    public static final int host_upgrade_and_retry = 2131755567;
    public static final int host_verification_code_other = 2131755568;
    public static final int host_verification_code_register = 2131755569;
    public static final int host_verification_code_sound = 2131755570;
    public static final int host_view_dubbing_player_ppt = 2131755571;
    public static final int host_view_dubbing_player_rich_play_tip2 = 2131755572;
    public static final int host_view_dubbing_player_zoom = 2131755573;
    public static final int host_voice_wake_deny_record_perm = 2131755574;
    public static final int host_voice_wake_function = 2131755575;
    public static final int host_voice_wake_hint = 2131755576;
    public static final int host_voice_wake_method1 = 2131755577;
    public static final int host_voice_wake_method2 = 2131755578;
    public static final int host_voice_wake_method_title = 2131755579;
    public static final int host_voice_wake_record_perm_hint = 2131755580;
    public static final int host_voice_wake_tip = 2131755581;
    public static final int host_volume_enhance_guide_content = 2131755582;
    public static final int host_volume_enhance_guide_title = 2131755583;
    public static final int host_warning_no_dlna_plugin = 2131755584;
    public static final int host_wel_ad_just_over = 2131755585;
    public static final int host_wel_ad_just_over_length = 2131755586;
    public static final int host_wel_ad_over = 2131755587;
    public static final int host_ximalaya = 2131755588;
    public static final int host_ximalaya_slogan = 2131755589;
    /**
     * mtrl_chip_close_icon_content_description (2131755769) stands alone. It is 180 above the
     * 2131755589 held by host_ximalaya_slogan and 1040 below the 2131756809 held by
     * password_toggle_content_description.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131755769;
    /**
     * password_toggle_content_description and the four path_password_ constants run consecutively
     * from 2131756809 to 2131756813.
     */
    public static final int password_toggle_content_description = 2131756809;
    public static final int path_password_eye = 2131756810;
    public static final int path_password_eye_mask_strike_through = 2131756811;
    public static final int path_password_eye_mask_visible = 2131756812;
    public static final int path_password_strike_through = 2131756813;
    /**
     * The seven permission_ constants run from 2131756825 to 2131756831.
     * permission_deny_perm_camera and permission_deny_perm_camera_storage are different ids
     * despite the shared prefix. The same holds for permission_deny_perm_read_sdcard (2131756828)
     * and host_deny_perm_read_sdcard (2131755412).
     */
    public static final int permission_deny_perm_blue = 2131756825;
    public static final int permission_deny_perm_camera = 2131756826;
    public static final int permission_deny_perm_camera_storage = 2131756827;
    public static final int permission_deny_perm_read_sdcard = 2131756828;
    public static final int permission_deny_perm_record = 2131756829;
    public static final int permission_tips_location_child_machine = 2131756830;
    public static final int permission_tips_location_common = 2131756831;
    /**
     * ptr_ui_load_more through pull_to_refresh_release_label form eight consecutive ids,
     * 2131756846 to 2131756853. Each pull_to_refresh_from_bottom_ label has a different value from
     * the plain pull_to_refresh_ label with the same ending.
     */
    public static final int ptr_ui_load_more = 2131756846;
    public static final int ptr_ui_loading_more = 2131756847;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131756848;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131756849;
    public static final int pull_to_refresh_from_bottom_release_label = 2131756850;
    public static final int pull_to_refresh_pull_label = 2131756851;
    public static final int pull_to_refresh_refreshing_label = 2131756852;
    public static final int pull_to_refresh_release_label = 2131756853;
    public static final int search_menu_title = 2131756875;
    /**
     * smart_device_host_loading (2131756898) and host_loading (2131755454) are separate ids.
     * smart_device_host_loading sorts before smartdevice_app_name because the underscore after
     * smart comes before the letter d.
     */
    public static final int smart_device_host_loading = 2131756898;
    public static final int smartdevice_app_name = 2131756928;
    /**
     * smartdevice_deny_perm_read_phone_state (2131756970) differs from
     * host_deny_perm_read_phone_state (2131755411), so the two cannot stand in for each other.
     */
    public static final int smartdevice_deny_perm_last_content = 2131756969;
    public static final int smartdevice_deny_perm_read_phone_state = 2131756970;
    public static final int smartdevice_deny_perm_sdcard = 2131756971;
    /**
     * The four smartdevice_ui_ constants are consecutive, from 2131757066 to 2131757069. Only this
     * group has a loading_complete entry. The loading_none entries of the framework_, smartdevice_
     * and unprefixed groups each carry their own value: 2131755291, 2131757069 and 2131757279.
     */
    public static final int smartdevice_ui_load_more = 2131757066;
    public static final int smartdevice_ui_loading_complete = 2131757067;
    public static final int smartdevice_ui_loading_more = 2131757068;
    public static final int smartdevice_ui_loading_none = 2131757069;
    public static final int status_bar_notification_info_overflow = 2131757131;
    /**
     * tag_state_contentDescription and tag_touch_not_hide_keyboard are adjacent values, 2131757135
     * and 2131757136.
     */
    public static final int tag_state_contentDescription = 2131757135;
    public static final int tag_touch_not_hide_keyboard = 2131757136;
    /**
     * title_bar_contentDescription (2131757154) and framework_title_bar_contentDescription
     * (2131755288) are distinct ids with the same suffix.
     */
    public static final int title_bar_contentDescription = 2131757154;
    /**
     * The ten trace_txt_ constants run without a break from 2131757157 to 2131757166.
     * trace_txt_albumId sorts before trace_txt_all because b comes before l.
     */
    public static final int trace_txt_albumId = 2131757157;
    public static final int trace_txt_all = 2131757158;
    public static final int trace_txt_change = 2131757159;
    public static final int trace_txt_child1 = 2131757160;
    public static final int trace_txt_flow = 2131757161;
    public static final int trace_txt_more = 2131757162;
    public static final int trace_txt_play = 2131757163;
    public static final int trace_txt_refresh = 2131757164;
    public static final int trace_txt_see_more = 2131757165;
    public static final int trace_txt_uninteresting = 2131757166;
    /**
     * ui_load_more (2131757277), framework_ui_load_more (2131755289), ptr_ui_load_more
     * (2131756846) and smartdevice_ui_load_more (2131757066) all have separate values. Replacing
     * one name with another changes the id passed, even though the endings match.
     */
    public static final int ui_load_more = 2131757277;
    public static final int ui_loading_more = 2131757278;
    public static final int ui_loading_none = 2131757279;
    /**
     * voucher holds the largest value in the class, 2131757329. Integer.MAX_VALUE minus that is
     * 2147483647 minus 2131757329, or 15726318, so every value here fits in a positive int.
     */
    public static final int voucher = 2131757329;
}
