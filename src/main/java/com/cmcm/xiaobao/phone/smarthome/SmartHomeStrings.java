/*
 * Gives names to fixed int ids as public static final fields of a final class that has no methods,
 * so callers get an id by reading a field by name. Most fields get a literal in their declaration
 * and are compile-time constants, which the compiler copies into each class that reads them. The
 * rest are declared blank and get their value from the static block at the end, so a read of one
 * of those goes through this class and starts its initialization. Fields are listed in name order,
 * and the values mostly rise in that same order. The sequence has gaps, and a few entries keep
 * rising values while leaving alphabetical order. No id can be worked out from another by
 * arithmetic.
 */
package com.cmcm.xiaobao.phone.smarthome;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. An instance would hold nothing, because every field is static.
 */
public final class SmartHomeStrings {
  /**
   * A field with a literal initializer like this one is a constant variable. Code in another class
   * that reads it gets the number copied in when that class is compiled. If a value like this is
   * changed, the reading class still sees the old number until it is recompiled. Reading such a
   * field from elsewhere does not by itself start this class's initialization.
   */
  public static final int a_picture = 2131755012;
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
  /**
   * This is the last of the abc_ run, which climbs one per field from 2131755013 on the line above
   * up to 2131755051 here.
   */
  public static final int abc_toolbar_collapse_description = 2131755051;
  /**
   * The value jumps from 2131755051 to 2131755056, and no field here holds the numbers between. So
   * the id of a field cannot be found by adding an offset to a neighbour's id.
   */
  public static final int account_login_canceled = 2131755056;
  public static final int account_register_canceled = 2131755057;
  public static final int action_clear = 2131755058;
  public static final int action_printf_domain = 2131755059;
  public static final int action_printf_ip = 2131755060;
  public static final int action_settings = 2131755061;
  /**
   * app_name is 2131755086, 25 more than action_settings. Other fields with similar names hold
   * different values: host_app_name is 2131755381, orion_sdk_app_name is 2131755935 and
   * smartdevice_app_name is 2131756928. Swapping one for another changes which id is passed on.
   */
  public static final int app_name = 2131755086;
  public static final int appbar_scrolling_view_behavior = 2131755087;
  public static final int bang_screen_contentDescription = 2131755095;
  public static final int bind_failed_msg = 2131755098;
  public static final int binding_screen_success = 2131755105;
  /**
   * This field has no initializer, so it is a blank final and not a constant variable. It compiles
   * only because the static block assigns it exactly once. Its value there is 2131755106, which
   * still falls between binding_screen_success (2131755105) and the ble_ run (2131755116), so it
   * keeps the name order even though it is set later.
   */
  public static final int bl_code_config;
  public static final int bl_re_config;
  public static final int bl_support_device;
  /**
   * The four bl_ blank finals take 2131755106 through 2131755109 in turn. The orion_sdk_bl_ fields
   * further down have similar names but other numbers; for example, orion_sdk_bl_code_config is
   * 2131755951 and orion_sdk_bl_type_error is 2131755961. The two groups cannot stand in for each
   * other.
   */
  public static final int bl_type_error;
  /**
   * The ble_ run starts at 2131755116, which leaves a gap of six after bl_type_error's 2131755109.
   */
  public static final int ble_choose_one_discovery_devices = 2131755116;
  public static final int ble_choose_one_no_ble_devices_detail = 2131755117;
  public static final int ble_choose_one_no_discovery_devices = 2131755118;
  public static final int ble_choose_one_small_tips = 2131755119;
  public static final int ble_choose_one_tips = 2131755120;
  public static final int ble_choose_one_update_list_button = 2131755121;
  public static final int ble_choose_one_update_list_please = 2131755122;
  public static final int ble_connect_cancel = 2131755123;
  public static final int ble_connect_confirm = 2131755124;
  public static final int ble_connect_msg = 2131755125;
  /**
   * ble_connect_title is 2131755127, two above ble_connect_msg, and no field here takes
   * 2131755126.
   */
  public static final int ble_connect_title = 2131755127;
  public static final int ble_wifi_connect_device_one_button = 2131755128;
  public static final int ble_wifi_connect_device_one_button_content_description = 2131755129;
  public static final int ble_wifi_connect_device_one_no_see = 2131755130;
  /**
   * This value is 2131755133, three above ble_wifi_connect_device_one_no_see, so 2131755131 and
   * 2131755132 are not named here.
   */
  public static final int ble_wifi_connect_device_one_tips_power_on = 2131755133;
  public static final int ble_wifi_connect_device_one_title = 2131755134;
  public static final int ble_wifi_connect_device_one_title_content_description = 2131755135;
  public static final int bluetooth_connect_mode = 2131755136;
  public static final int bluetooth_device_connect_step_1 = 2131755137;
  public static final int bluetooth_device_connect_step_1_1 = 2131755138;
  public static final int bluetooth_device_connect_step_1_2 = 2131755139;
  public static final int bluetooth_device_connect_step_2 = 2131755140;
  public static final int bluetooth_device_connect_step_2_1 = 2131755141;
  public static final int bluetooth_device_connect_step_2_2 = 2131755142;
  public static final int bluetooth_device_connect_step_3 = 2131755143;
  public static final int bluetooth_device_connect_step_4 = 2131755144;
  public static final int bluetooth_device_power_ok = 2131755145;
  public static final int bluetooth_device_title = 2131755146;
  public static final int bluetooth_empty_hint = 2131755147;
  public static final int bluetooth_empty_hint_content = 2131755148;
  public static final int bluetooth_empty_hint_tittle = 2131755149;
  public static final int bluetooth_hint = 2131755151;
  public static final int bluetooth_refresh = 2131755153;
  public static final int bluetooth_search = 2131755154;
  public static final int bluetooth_search_daya = 2131755155;
  public static final int bluetooth_title = 2131755156;
  public static final int bottom_sheet_behavior = 2131755157;
  public static final int brvah_load_complete = 2131755159;
  public static final int brvah_load_end = 2131755160;
  public static final int brvah_load_failed = 2131755161;
  public static final int brvah_loading = 2131755162;
  public static final int btn_known = 2131755164;
  /**
   * cancel is 2131755169. host_cancel (2131755388), orion_sdk_cancel (2131755988) and
   * smartdevice_cancel (2131756935) are separate ids, so code that passes one of them gets a
   * different result from code that passes this one.
   */
  public static final int cancel = 2131755169;
  /**
   * This is a blank final; the static block sets it to 2131755170, one above cancel. It is a
   * different id from orion_sdk_cant_connect_speaker (2131755991) and socket_cant_connect_speaker
   * (2131757102). Because it is not a constant expression, it cannot be used as a switch case
   * label or as an annotation element value.
   */
  public static final int cant_connect_speaker;
  public static final int character_counter_content_description = 2131755174;
  public static final int character_counter_pattern = 2131755175;
  public static final int common_request_location_tips = 2131755184;
  public static final int common_request_location_tips_allow = 2131755185;
  public static final int confirm_hotspot_no_password_msg = 2131755187;
  public static final int confirm_use_hotspot_networking = 2131755188;
  public static final int confirm_use_hotspot_networking_msg = 2131755189;
  public static final int connect_fail_txt = 2131755194;
  /**
   * This is a blank final that the static block sets to 2131755195, two below cube_ptr_hours_ago.
   * The similar orion_sdk_connect_speakers_timeout is a literal constant, 2131756091. A caller
   * that reads this field runs this class's initialization first, while a caller that reads the
   * orion_sdk_ one does not.
   */
  public static final int connect_speakers_timeout;
  /**
   * The cube_ptr_ run takes the consecutive values 2131755197 through 2131755205.
   */
  public static final int cube_ptr_hours_ago = 2131755197;
  public static final int cube_ptr_last_update = 2131755198;
  public static final int cube_ptr_minutes_ago = 2131755199;
  public static final int cube_ptr_pull_down = 2131755200;
  public static final int cube_ptr_pull_down_to_refresh = 2131755201;
  public static final int cube_ptr_refresh_complete = 2131755202;
  public static final int cube_ptr_refreshing = 2131755203;
  public static final int cube_ptr_release_to_refresh = 2131755204;
  public static final int cube_ptr_seconds_ago = 2131755205;
  public static final int data_empty = 2131755207;
  public static final int deny_perm_lastcontent = 2131755209;
  public static final int deny_perm_sdcard = 2131755210;
  public static final int dialog_go_quit = 2131755235;
  public static final int dialog_know = 2131755236;
  public static final int dialog_text_inverse_control_version_compare = 2131755237;
  public static final int dialog_text_inverse_control_version_compare_not_support = 2131755238;
  public static final int dialog_text_inverse_control_version_compare_not_support_but_upgrade = 2131755239;
  public static final int dialog_text_inverse_control_version_compare_not_support_title = 2131755240;
  public static final int dialog_text_inverse_control_version_compare_pre_next = 2131755241;
  public static final int dialog_text_inverse_control_version_compare_text_query = 2131755242;
  public static final int dialog_title_inverse_control_version_compare = 2131755243;
  public static final int dialog_title_inverse_control_version_compare_pre_next = 2131755244;
  public static final int dialog_title_inverse_control_version_compare_speed_play = 2131755245;
  public static final int dialog_title_inverse_control_version_compare_text_query = 2131755246;
  /**
   * This is a blank final, set in the static block to 2131755255. The similar
   * orion_sdk_error_retry is a literal, 2131756175. Only the latter is accepted where Java
   * requires a constant expression.
   */
  public static final int error_retry;
  /**
   * This is a blank final, set to 2131755257, so it falls just before exit_children_connect_msg at
   * 2131755258. orion_sdk_exit_account_midea holds the different id 2131756176.
   */
  public static final int exit_account_midea;
  public static final int exit_children_connect_msg = 2131755258;
  public static final int exit_connect_cancel = 2131755259;
  public static final int exit_connect_confirm = 2131755260;
  public static final int exit_connect_msg = 2131755261;
  public static final int exit_connect_title = 2131755262;
  public static final int fab_transformation_scrim_behavior = 2131755263;
  public static final int fab_transformation_sheet_behavior = 2131755264;
  public static final int framework_bang_screen_contentDescription = 2131755287;
  public static final int framework_title_bar_contentDescription = 2131755288;
  public static final int framework_ui_load_more = 2131755289;
  public static final int framework_ui_loading_more = 2131755290;
  public static final int framework_ui_loading_none = 2131755291;
  public static final int get_deviceid_hint = 2131755294;
  public static final int go_to_open = 2131755296;
  /**
   * This is a blank final, set to 2131755302 in the static block, one below hello_world.
   * orion_sdk_haier_support is 2131756271.
   */
  public static final int haier_support;
  public static final int hello_world = 2131755303;
  public static final int hide_bottom_view_on_scroll_behavior = 2131755319;
  public static final int home_more_brand = 2131755359;
  /**
   * The host_ fields start here at 2131755364 and end at host_ximalaya_slogan with 2131755589.
   * Spot checks across the run show one step per field, for example host_delete at 2131755407 and
   * host_record_permission_reject at 2131755507.
   */
  public static final int host_ad_click_btn = 2131755364;
  public static final int host_ad_down_list = 2131755365;
  public static final int host_ad_down_list_cancel = 2131755366;
  public static final int host_ad_down_list_edit = 2131755367;
  public static final int host_ad_download_with_wifi = 2131755368;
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
  /**
   * host_cancel is 2131755388 and is not interchangeable with cancel (2131755169) or
   * host_pickerview_cancel (2131755492).
   */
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
  /**
   * host_i_know is 2131755444. i_know (2131755607), dialog_know (2131755236) and
   * orion_sdk_lib_eq_i_know (2131756335) each hold another id.
   */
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
  public static final int host_net_error = 2131755466;
  public static final int host_net_lazy = 2131755467;
  public static final int host_network_error = 2131755468;
  public static final int host_never = 2131755469;
  public static final int host_new_user_login_to_receive_gift = 2131755470;
  public static final int host_next_sound = 2131755471;
  public static final int host_no_content = 2131755472;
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
   * i_know resumes at 2131755607, 18 above host_ximalaya_slogan's 2131755589.
   */
  public static final int i_know = 2131755607;
  public static final int kookong_add_device = 2131755610;
  public static final int loading = 2131755616;
  public static final int loading_default_messsage = 2131755617;
  /**
   * This is a blank final, set to 2131755618, one above loading_default_messsage.
   * orion_sdk_loading_error is the literal 2131756354.
   */
  public static final int loading_error;
  /**
   * The midea_ fields hold the consecutive ids 2131755747 through 2131755758. The blank ones here
   * (account_format, login, logining, manage_device, pwd_error, support and switch_platform) get
   * their numbers in the static block, while account_tip, name, password_tip and switch_platform_1
   * and _2 are literal constants. Which kind a field is cannot be told from its name.
   */
  public static final int midea_account_format;
  public static final int midea_account_tip = 2131755748;
  public static final int midea_login;
  public static final int midea_logining;
  public static final int midea_manage_device;
  public static final int midea_name = 2131755752;
  public static final int midea_password_tip = 2131755753;
  public static final int midea_pwd_error;
  public static final int midea_support;
  /**
   * This is a blank final, set to 2131755756. midea_switch_platform_1 and midea_switch_platform_2
   * below are literal constants, 2131755757 and 2131755758.
   */
  public static final int midea_switch_platform;
  public static final int midea_switch_platform_1 = 2131755757;
  public static final int midea_switch_platform_2 = 2131755758;
  public static final int mini_instructions = 2131755759;
  public static final int mtrl_chip_close_icon_content_description = 2131755769;
  /**
   * This is a blank final, set to 2131755777. orion_sdk_network_not_good (2131756450) and
   * web_text_network_not_good (2131757336) are separate ids.
   */
  public static final int network_not_good;
  public static final int open_location_service_msg = 2131755782;
  public static final int open_location_service_msg_tws = 2131755783;
  public static final int orion_go_upgrade = 2131755784;
  public static final int orion_not_support_speaker_upgrade = 2131755785;
  /**
   * orion_sdk_about_bottom_tips starts the orion_sdk_ entries at 2131755829, 44 above
   * orion_not_support_speaker_upgrade's 2131755785.
   */
  public static final int orion_sdk_about_bottom_tips = 2131755829;
  public static final int orion_sdk_about_contact = 2131755830;
  public static final int orion_sdk_about_contact_number = 2131755831;
  public static final int orion_sdk_about_save_qcode = 2131755832;
  public static final int orion_sdk_about_support_us = 2131755833;
  public static final int orion_sdk_about_title = 2131755834;
  public static final int orion_sdk_account_auth_provider = 2131755835;
  public static final int orion_sdk_account_join_group = 2131755837;
  public static final int orion_sdk_account_login_canceled = 2131755838;
  public static final int orion_sdk_account_register_canceled = 2131755840;
  public static final int orion_sdk_alarm_add = 2131755841;
  public static final int orion_sdk_alarm_add_smoke = 2131755842;
  /**
   * The value jumps from 2131755842 to 2131755934, so 91 numbers between orion_sdk_alarm_add_smoke
   * and this field are not named here.
   */
  public static final int orion_sdk_all_voice_command = 2131755934;
  public static final int orion_sdk_app_name = 2131755935;
  public static final int orion_sdk_ask_free_dialog_msg = 2131755936;
  public static final int orion_sdk_auth_type = 2131755937;
  public static final int orion_sdk_base_load_more = 2131755938;
  public static final int orion_sdk_bind_phone = 2131755939;
  public static final int orion_sdk_bind_phone_fail = 2131755940;
  public static final int orion_sdk_bind_phone_get_checkcode = 2131755941;
  public static final int orion_sdk_bind_phone_input_checkcode = 2131755942;
  public static final int orion_sdk_bind_phone_input_phone_number = 2131755943;
  public static final int orion_sdk_bind_phone_success = 2131755944;
  public static final int orion_sdk_bind_phone_title = 2131755945;
  public static final int orion_sdk_bind_phone_title_2 = 2131755946;
  public static final int orion_sdk_bind_phone_txt_1 = 2131755947;
  public static final int orion_sdk_bl_choose_location = 2131755948;
  public static final int orion_sdk_bl_choose_name = 2131755949;
  public static final int orion_sdk_bl_choose_type = 2131755950;
  public static final int orion_sdk_bl_code_config = 2131755951;
  public static final int orion_sdk_bl_common_type_title = 2131755952;
  public static final int orion_sdk_bl_manage_device = 2131755953;
  public static final int orion_sdk_bl_name = 2131755954;
  public static final int orion_sdk_bl_next = 2131755955;
  public static final int orion_sdk_bl_re_config = 2131755956;
  public static final int orion_sdk_bl_step_first = 2131755957;
  public static final int orion_sdk_bl_step_second = 2131755958;
  public static final int orion_sdk_bl_step_third = 2131755959;
  public static final int orion_sdk_bl_support_device = 2131755960;
  public static final int orion_sdk_bl_type_error = 2131755961;
  public static final int orion_sdk_bl_unknown_type_title = 2131755962;
  public static final int orion_sdk_bluetooth_connect_mode = 2131755963;
  public static final int orion_sdk_bluetooth_device_power_ok = 2131755964;
  public static final int orion_sdk_bluetooth_device_title = 2131755965;
  public static final int orion_sdk_bluetooth_empty_hint = 2131755966;
  public static final int orion_sdk_bluetooth_empty_hint_content = 2131755967;
  public static final int orion_sdk_bluetooth_empty_hint_tittle = 2131755968;
  public static final int orion_sdk_bluetooth_hint = 2131755969;
  public static final int orion_sdk_bluetooth_refresh = 2131755970;
  public static final int orion_sdk_bluetooth_search = 2131755971;
  public static final int orion_sdk_bluetooth_title = 2131755972;
  public static final int orion_sdk_broadcast_choose_like = 2131755973;
  public static final int orion_sdk_broadcast_confirm = 2131755974;
  public static final int orion_sdk_broadcast_item = 2131755975;
  public static final int orion_sdk_broadcast_item_text_bottom = 2131755976;
  public static final int orion_sdk_broadcast_title = 2131755977;
  public static final int orion_sdk_broadlink_support = 2131755978;
  public static final int orion_sdk_browser_title_qq_login = 2131755979;
  public static final int orion_sdk_browser_title_qq_vip = 2131755980;
  public static final int orion_sdk_browser_web_close = 2131755981;
  public static final int orion_sdk_btn_click_close = 2131755982;
  public static final int orion_sdk_btn_click_open = 2131755983;
  public static final int orion_sdk_btn_confirm = 2131755984;
  public static final int orion_sdk_button_txt_ok = 2131755985;
  public static final int orion_sdk_cainiao = 2131755987;
  public static final int orion_sdk_cancel = 2131755988;
  public static final int orion_sdk_cancel_watch = 2131755989;
  /**
   * This is a literal constant, 2131755991. The blank cant_connect_speaker, at 2131755170, is the
   * one set in the static block.
   */
  public static final int orion_sdk_cant_connect_speaker = 2131755991;
  public static final int orion_sdk_change_phone = 2131755992;
  public static final int orion_sdk_check = 2131755993;
  public static final int orion_sdk_click_upgrade = 2131755996;
  public static final int orion_sdk_close = 2131755997;
  public static final int orion_sdk_cold_boot_head_hint = 2131755998;
  public static final int orion_sdk_cold_boot_next_text = 2131755999;
  public static final int orion_sdk_cold_boot_select_text = 2131756000;
  public static final int orion_sdk_cold_boot_start_text = 2131756001;
  public static final int orion_sdk_collect = 2131756002;
  public static final int orion_sdk_collect_tips = 2131756003;
  /**
   * orion_sdk_confirm is 2131756089, 86 above orion_sdk_collect_tips. host_confirm (2131755403),
   * smartdevice_confirm (2131756955) and smart_confirm (2131756895) are distinct ids.
   */
  public static final int orion_sdk_confirm = 2131756089;
  public static final int orion_sdk_connect_fail_txt = 2131756090;
  public static final int orion_sdk_connect_speakers_timeout = 2131756091;
  public static final int orion_sdk_connect_to_device = 2131756092;
  public static final int orion_sdk_continue_watch = 2131756093;
  /**
   * The orion_sdk_date_ fields run from 2131756094 here to orion_sdk_date_yesterday at 2131756138.
   * That is 44 steps over 45 fields, so each takes the next value.
   */
  public static final int orion_sdk_date_day = 2131756094;
  public static final int orion_sdk_date_eight = 2131756095;
  public static final int orion_sdk_date_every_month = 2131756096;
  public static final int orion_sdk_date_everyday = 2131756097;
  public static final int orion_sdk_date_five = 2131756098;
  public static final int orion_sdk_date_four = 2131756099;
  public static final int orion_sdk_date_friday = 2131756100;
  public static final int orion_sdk_date_friday_week = 2131756101;
  public static final int orion_sdk_date_hao = 2131756102;
  public static final int orion_sdk_date_hour = 2131756103;
  public static final int orion_sdk_date_just_now = 2131756104;
  public static final int orion_sdk_date_minutes = 2131756105;
  public static final int orion_sdk_date_monday = 2131756106;
  public static final int orion_sdk_date_monday_week = 2131756107;
  public static final int orion_sdk_date_month = 2131756108;
  public static final int orion_sdk_date_nine = 2131756109;
  public static final int orion_sdk_date_one = 2131756110;
  public static final int orion_sdk_date_pre_day = 2131756111;
  public static final int orion_sdk_date_pre_hour = 2131756112;
  public static final int orion_sdk_date_pre_minute = 2131756113;
  public static final int orion_sdk_date_pre_month = 2131756114;
  public static final int orion_sdk_date_pre_second = 2131756115;
  public static final int orion_sdk_date_pre_year = 2131756116;
  public static final int orion_sdk_date_saturday = 2131756117;
  public static final int orion_sdk_date_saturday_week = 2131756118;
  public static final int orion_sdk_date_seven = 2131756119;
  public static final int orion_sdk_date_six = 2131756120;
  public static final int orion_sdk_date_sunday = 2131756121;
  public static final int orion_sdk_date_sunday_week = 2131756122;
  public static final int orion_sdk_date_ten = 2131756123;
  public static final int orion_sdk_date_three = 2131756124;
  public static final int orion_sdk_date_thursday = 2131756125;
  public static final int orion_sdk_date_thursday_week = 2131756126;
  public static final int orion_sdk_date_to_week = 2131756127;
  public static final int orion_sdk_date_today = 2131756128;
  public static final int orion_sdk_date_tuesday = 2131756129;
  public static final int orion_sdk_date_tuesday_week = 2131756130;
  public static final int orion_sdk_date_two = 2131756131;
  public static final int orion_sdk_date_wednesday = 2131756132;
  public static final int orion_sdk_date_wednesday_week = 2131756133;
  public static final int orion_sdk_date_week = 2131756134;
  public static final int orion_sdk_date_weekday = 2131756135;
  public static final int orion_sdk_date_work_day = 2131756136;
  public static final int orion_sdk_date_year = 2131756137;
  public static final int orion_sdk_date_yesterday = 2131756138;
  public static final int orion_sdk_debug_mode_title = 2131756141;
  public static final int orion_sdk_device_explain = 2131756144;
  public static final int orion_sdk_device_info = 2131756145;
  public static final int orion_sdk_device_info_id = 2131756146;
  public static final int orion_sdk_device_info_model = 2131756147;
  public static final int orion_sdk_device_info_os_version = 2131756148;
  public static final int orion_sdk_device_info_version = 2131756153;
  public static final int orion_sdk_device_name = 2131756154;
  public static final int orion_sdk_device_name_empty = 2131756155;
  public static final int orion_sdk_device_name_modify_fail = 2131756156;
  public static final int orion_sdk_device_name_modify_success = 2131756157;
  public static final int orion_sdk_device_save_name = 2131756158;
  public static final int orion_sdk_device_title = 2131756159;
  public static final int orion_sdk_dialog_logout_back = 2131756160;
  public static final int orion_sdk_dialog_logout_cancel = 2131756161;
  public static final int orion_sdk_dialog_logout_is_logout = 2131756162;
  public static final int orion_sdk_dialog_logout_prop = 2131756163;
  public static final int orion_sdk_dialog_logout_sure = 2131756164;
  public static final int orion_sdk_dialog_wifi_step_1 = 2131756165;
  public static final int orion_sdk_dialog_wifi_step_2 = 2131756166;
  public static final int orion_sdk_dialog_wifi_title = 2131756167;
  public static final int orion_sdk_do_ok = 2131756168;
  public static final int orion_sdk_do_upgrade_msg_tips = 2131756169;
  public static final int orion_sdk_do_upgrade_tips = 2131756170;
  public static final int orion_sdk_download_notification_title = 2131756171;
  public static final int orion_sdk_downloadapp = 2131756172;
  public static final int orion_sdk_empty_data = 2131756174;
  /**
   * This is the literal counterpart of the blank error_retry; the two hold 2131756175 and
   * 2131755255 respectively.
   */
  public static final int orion_sdk_error_retry = 2131756175;
  public static final int orion_sdk_exit_account_midea = 2131756176;
  public static final int orion_sdk_favorite_fm_count = 2131756181;
  public static final int orion_sdk_favorite_fm_update_count = 2131756182;
  public static final int orion_sdk_favorite_music_count = 2131756184;
  public static final int orion_sdk_feedback_connect_wifi = 2131756198;
  public static final int orion_sdk_feedback_contact_empty = 2131756199;
  public static final int orion_sdk_feedback_contact_hint = 2131756200;
  public static final int orion_sdk_feedback_contact_tip = 2131756201;
  public static final int orion_sdk_feedback_content_empty = 2131756202;
  public static final int orion_sdk_feedback_content_hint = 2131756203;
  public static final int orion_sdk_feedback_content_tip = 2131756204;
  public static final int orion_sdk_feedback_fail = 2131756205;
  public static final int orion_sdk_feedback_submit = 2131756211;
  public static final int orion_sdk_feedback_success_msg = 2131756212;
  public static final int orion_sdk_feedback_success_title = 2131756213;
  public static final int orion_sdk_feedback_title = 2131756214;
  public static final int orion_sdk_find_phone_current_num = 2131756215;
  public static final int orion_sdk_find_phone_default_num = 2131756216;
  public static final int orion_sdk_find_phone_modify = 2131756217;
  public static final int orion_sdk_find_phone_not_ring = 2131756218;
  public static final int orion_sdk_find_phone_not_ring_reason = 2131756219;
  public static final int orion_sdk_find_phone_set = 2131756220;
  public static final int orion_sdk_find_phone_tip = 2131756221;
  public static final int orion_sdk_find_phone_title = 2131756222;
  public static final int orion_sdk_function = 2131756223;
  public static final int orion_sdk_function_audio_content = 2131756224;
  public static final int orion_sdk_function_audio_program = 2131756225;
  public static final int orion_sdk_function_audio_tip = 2131756226;
  public static final int orion_sdk_function_child_music = 2131756227;
  public static final int orion_sdk_function_child_music_tip = 2131756228;
  public static final int orion_sdk_function_child_story = 2131756229;
  public static final int orion_sdk_function_child_story_tip = 2131756230;
  public static final int orion_sdk_function_collection = 2131756231;
  public static final int orion_sdk_function_collection_title = 2131756232;
  public static final int orion_sdk_function_fun_game = 2131756233;
  public static final int orion_sdk_function_live_service = 2131756234;
  public static final int orion_sdk_function_midea = 2131756235;
  public static final int orion_sdk_function_midea_tip = 2131756236;
  public static final int orion_sdk_function_music = 2131756237;
  public static final int orion_sdk_function_music_tip = 2131756238;
  public static final int orion_sdk_function_notification = 2131756239;
  public static final int orion_sdk_function_notification_tip = 2131756240;
  public static final int orion_sdk_function_play_control = 2131756241;
  public static final int orion_sdk_function_provider_content = 2131756242;
  public static final int orion_sdk_function_provider_music = 2131756243;
  public static final int orion_sdk_function_provider_xmly = 2131756244;
  public static final int orion_sdk_function_radio_station = 2131756245;
  public static final int orion_sdk_function_radio_tip = 2131756246;
  public static final int orion_sdk_function_smart_home = 2131756247;
  public static final int orion_sdk_function_title = 2131756248;
  public static final int orion_sdk_function_weather = 2131756249;
  public static final int orion_sdk_function_weather_tip = 2131756250;
  public static final int orion_sdk_function_xiaoshuimian = 2131756251;
  public static final int orion_sdk_function_xiaoshuimian_tip = 2131756252;
  public static final int orion_sdk_go_to_login = 2131756255;
  public static final int orion_sdk_go_upgrade = 2131756256;
  public static final int orion_sdk_green_mi_login = 2131756260;
  public static final int orion_sdk_green_mi_support = 2131756261;
  public static final int orion_sdk_guide_00 = 2131756262;
  public static final int orion_sdk_guide_70 = 2131756263;
  public static final int orion_sdk_guide_80 = 2131756264;
  public static final int orion_sdk_guide_90 = 2131756265;
  public static final int orion_sdk_guide_pre_70 = 2131756266;
  public static final int orion_sdk_guide_pre_school_age = 2131756267;
  public static final int orion_sdk_guide_response = 2131756268;
  public static final int orion_sdk_guild_request = 2131756269;
  public static final int orion_sdk_haier_name = 2131756270;
  public static final int orion_sdk_haier_support = 2131756271;
  public static final int orion_sdk_has_paid = 2131756273;
  public static final int orion_sdk_help_awaken_tutorial = 2131756274;
  public static final int orion_sdk_help_bluetooth_tutorial = 2131756275;
  public static final int orion_sdk_help_common_problem = 2131756276;
  public static final int orion_sdk_help_contact_us = 2131756277;
  public static final int orion_sdk_help_device_intro = 2131756278;
  public static final int orion_sdk_help_nlp_error = 2131756279;
  public static final int orion_sdk_help_nlp_tip1 = 2131756280;
  public static final int orion_sdk_help_nlp_tip2 = 2131756281;
  public static final int orion_sdk_help_nlp_tip3 = 2131756282;
  public static final int orion_sdk_help_title = 2131756283;
  public static final int orion_sdk_help_wifi_connect = 2131756284;
  public static final int orion_sdk_help_wifi_tip1 = 2131756285;
  public static final int orion_sdk_help_wifi_tip2 = 2131756286;
  public static final int orion_sdk_help_wifi_tip3 = 2131756287;
  public static final int orion_sdk_help_wifi_tip4 = 2131756288;
  public static final int orion_sdk_help_wifi_tip5 = 2131756289;
  public static final int orion_sdk_help_wifi_tip6 = 2131756290;
  public static final int orion_sdk_help_wifi_tip7 = 2131756291;
  public static final int orion_sdk_hint_listen = 2131756292;
  public static final int orion_sdk_hint_listen_content = 2131756293;
  public static final int orion_sdk_hint_reply = 2131756294;
  public static final int orion_sdk_hint_reply_content = 2131756295;
  public static final int orion_sdk_home__ali_pay = 2131756307;
  public static final int orion_sdk_home_app = 2131756308;
  public static final int orion_sdk_home_content = 2131756309;
  public static final int orion_sdk_home_current_speaker_off_line = 2131756310;
  public static final int orion_sdk_home_load_timeout = 2131756311;
  public static final int orion_sdk_home_me = 2131756312;
  public static final int orion_sdk_home_pause_failure = 2131756313;
  public static final int orion_sdk_home_session = 2131756314;
  public static final int orion_sdk_home_skill = 2131756315;
  public static final int orion_sdk_home_skill_detail = 2131756316;
  public static final int orion_sdk_home_skill_detail_group_toast = 2131756317;
  public static final int orion_sdk_home_voice_fast_pay_page = 2131756319;
  public static final int orion_sdk_home_voice_in_the_future = 2131756320;
  public static final int orion_sdk_home_voice_list = 2131756321;
  public static final int orion_sdk_home_voice_register = 2131756322;
  public static final int orion_sdk_home_voice_sign_page = 2131756323;
  public static final int orion_sdk_home_voice_wx_auth_free = 2131756324;
  public static final int orion_sdk_hot_skills_title = 2131756325;
  public static final int orion_sdk_input_emojy_hint = 2131756327;
  public static final int orion_sdk_input_empty = 2131756328;
  public static final int orion_sdk_input_num_limt_hint = 2131756329;
  public static final int orion_sdk_lib_eq_i_know = 2131756335;
  public static final int orion_sdk_list_history_download_failed = 2131756338;
  public static final int orion_sdk_list_info_bluetooth_open = 2131756339;
  public static final int orion_sdk_list_info_child_mode_open = 2131756340;
  public static final int orion_sdk_list_info_mic_close = 2131756341;
  public static final int orion_sdk_list_info_mic_close_config = 2131756342;
  public static final int orion_sdk_list_info_upgrade_hint = 2131756343;
  public static final int orion_sdk_list_info_wifi_close = 2131756344;
  public static final int orion_sdk_list_info_wifi_close_config = 2131756345;
  public static final int orion_sdk_list_no_more_history = 2131756346;
  public static final int orion_sdk_listview_header_hint_normal = 2131756348;
  public static final int orion_sdk_listview_header_hint_release = 2131756349;
  public static final int orion_sdk_listview_header_last_time = 2131756350;
  public static final int orion_sdk_listview_loading = 2131756351;
  public static final int orion_sdk_loading = 2131756352;
  public static final int orion_sdk_loading_done = 2131756353;
  public static final int orion_sdk_loading_error = 2131756354;
  public static final int orion_sdk_login_baidu_music = 2131756355;
  public static final int orion_sdk_login_now = 2131756357;
  public static final int orion_sdk_login_xiami = 2131756359;
  public static final int orion_sdk_make_order_failure = 2131756361;
  public static final int orion_sdk_master_age = 2131756362;
  public static final int orion_sdk_me_alarm = 2131756363;
  public static final int orion_sdk_menu_about = 2131756364;
  public static final int orion_sdk_menu_accounts_vip = 2131756365;
  public static final int orion_sdk_menu_add_device = 2131756366;
  public static final int orion_sdk_menu_box_setting = 2131756367;
  public static final int orion_sdk_menu_contact = 2131756368;
  public static final int orion_sdk_menu_favorites = 2131756369;
  public static final int orion_sdk_menu_feedback = 2131756370;
  public static final int orion_sdk_menu_grown_index = 2131756371;
  public static final int orion_sdk_menu_help = 2131756372;
  public static final int orion_sdk_menu_join_group = 2131756373;
  public static final int orion_sdk_menu_logout = 2131756374;
  public static final int orion_sdk_menu_purchased = 2131756375;
  public static final int orion_sdk_menu_smart_device = 2131756376;
  public static final int orion_sdk_merge = 2131756377;
  public static final int orion_sdk_midea_account = 2131756378;
  public static final int orion_sdk_midea_account_format = 2131756379;
  public static final int orion_sdk_midea_account_tip = 2131756380;
  public static final int orion_sdk_midea_login = 2131756381;
  public static final int orion_sdk_midea_logining = 2131756382;
  public static final int orion_sdk_midea_manage_device = 2131756383;
  public static final int orion_sdk_midea_name = 2131756384;
  public static final int orion_sdk_midea_password = 2131756385;
  public static final int orion_sdk_midea_password_tip = 2131756386;
  public static final int orion_sdk_midea_pwd_error = 2131756387;
  /**
   * orion_sdk_midea_support is the literal 2131756388, while the blank midea_support is set to
   * 2131755755 in the static block.
   */
  public static final int orion_sdk_midea_support = 2131756388;
  public static final int orion_sdk_mini_instructions = 2131756389;
  public static final int orion_sdk_modify_voice_nickname = 2131756392;
  public static final int orion_sdk_music_account_bind = 2131756394;
  public static final int orion_sdk_music_account_bounded = 2131756395;
  public static final int orion_sdk_music_account_douban = 2131756396;
  public static final int orion_sdk_music_account_login_fail = 2131756397;
  public static final int orion_sdk_music_account_login_success = 2131756398;
  public static final int orion_sdk_music_account_title = 2131756399;
  public static final int orion_sdk_music_account_xiami = 2131756400;
  public static final int orion_sdk_music_btn_know = 2131756401;
  public static final int orion_sdk_music_delete = 2131756402;
  public static final int orion_sdk_music_delete_failed = 2131756403;
  public static final int orion_sdk_music_delete_select = 2131756404;
  public static final int orion_sdk_music_delete_sucess = 2131756405;
  public static final int orion_sdk_music_footer_desc = 2131756406;
  public static final int orion_sdk_music_select_all_text = 2131756407;
  public static final int orion_sdk_music_select_cancel = 2131756408;
  public static final int orion_sdk_music_select_many_text = 2131756409;
  public static final int orion_sdk_my_smart_device = 2131756410;
  public static final int orion_sdk_my_voice_account_name_hint = 2131756411;
  public static final int orion_sdk_my_voice_add_voice_print = 2131756412;
  public static final int orion_sdk_my_voice_agreement_checkbox = 2131756413;
  public static final int orion_sdk_my_voice_agreement_voice_print = 2131756414;
  public static final int orion_sdk_my_voice_count_six = 2131756415;
  public static final int orion_sdk_my_voice_create_voice_print_fail = 2131756416;
  public static final int orion_sdk_my_voice_delete_agreement_voice_print = 2131756417;
  public static final int orion_sdk_my_voice_delete_close_agreement_dialog = 2131756418;
  public static final int orion_sdk_my_voice_delete_delete_voice_print_dialog = 2131756419;
  public static final int orion_sdk_my_voice_delete_open_agreement_dialog = 2131756420;
  public static final int orion_sdk_my_voice_delete_voice_print = 2131756421;
  public static final int orion_sdk_my_voice_delete_voice_print_failure = 2131756422;
  public static final int orion_sdk_my_voice_delete_voice_print_success = 2131756423;
  public static final int orion_sdk_my_voice_dialog_title = 2131756424;
  public static final int orion_sdk_my_voice_future = 2131756425;
  public static final int orion_sdk_my_voice_open_free_pay = 2131756426;
  public static final int orion_sdk_my_voice_open_pay_detail_text_view = 2131756427;
  public static final int orion_sdk_my_voice_open_pay_text_view = 2131756428;
  public static final int orion_sdk_my_voice_reading_content_stop_authorization_voice = 2131756429;
  public static final int orion_sdk_my_voice_reading_content_stop_create_voice = 2131756430;
  public static final int orion_sdk_my_voice_reading_content_stop_fail = 2131756431;
  public static final int orion_sdk_my_voice_select_age_type = 2131756432;
  public static final int orion_sdk_my_voice_select_sex = 2131756433;
  public static final int orion_sdk_my_voice_success_agreement_error_content = 2131756434;
  public static final int orion_sdk_my_voice_success_agreement_ok = 2131756435;
  public static final int orion_sdk_my_voice_success_agreement_pay_button = 2131756436;
  public static final int orion_sdk_my_voice_success_agreement_success_content = 2131756437;
  public static final int orion_sdk_my_voice_success_voice_back = 2131756438;
  public static final int orion_sdk_my_voice_success_voice_error_content = 2131756439;
  public static final int orion_sdk_my_voice_success_voice_success_content = 2131756440;
  public static final int orion_sdk_my_voice_title = 2131756441;
  public static final int orion_sdk_my_voice_update_account_failure = 2131756442;
  public static final int orion_sdk_my_voice_update_account_name_chinese = 2131756443;
  public static final int orion_sdk_my_voice_update_account_name_null = 2131756444;
  public static final int orion_sdk_my_voice_update_account_name_six = 2131756445;
  public static final int orion_sdk_my_voice_update_account_success = 2131756446;
  public static final int orion_sdk_my_voice_update_account_sure_text = 2131756447;
  public static final int orion_sdk_myexpost = 2131756448;
  public static final int orion_sdk_need_login_to_buy = 2131756449;
  public static final int orion_sdk_network_not_good = 2131756450;
  public static final int orion_sdk_no_add_any_devices = 2131756451;
  public static final int orion_sdk_no_collect = 2131756452;
  public static final int orion_sdk_no_qq_install = 2131756453;
  public static final int orion_sdk_no_url = 2131756455;
  public static final int orion_sdk_no_weixin_install = 2131756456;
  public static final int orion_sdk_nomore_loading = 2131756457;
  public static final int orion_sdk_normal_as_no = 2131756458;
  public static final int orion_sdk_normal_as_ok = 2131756459;
  public static final int orion_sdk_normal_as_week = 2131756460;
  public static final int orion_sdk_normal_end = 2131756461;
  public static final int orion_sdk_not_net_vide_load_error = 2131756463;
  public static final int orion_sdk_not_support_1 = 2131756464;
  public static final int orion_sdk_not_support_2 = 2131756465;
  public static final int orion_sdk_not_wifi_whether_continue = 2131756466;
  public static final int orion_sdk_ok = 2131756468;
  public static final int orion_sdk_open = 2131756469;
  public static final int orion_sdk_orvibo_name = 2131756481;
  public static final int orion_sdk_orvibo_support = 2131756482;
  public static final int orion_sdk_pay_dialog_back = 2131756483;
  public static final int orion_sdk_pay_dialog_operation_back = 2131756484;
  public static final int orion_sdk_pay_dialog_operation_success = 2131756485;
  public static final int orion_sdk_pay_dialog_prompting = 2131756486;
  public static final int orion_sdk_pay_dialog_success = 2131756487;
  public static final int orion_sdk_pay_dialog_title = 2131756488;
  public static final int orion_sdk_pay_now = 2131756489;
  public static final int orion_sdk_play_all = 2131756492;
  public static final int orion_sdk_power_tip_1 = 2131756502;
  public static final int orion_sdk_power_tip_2 = 2131756503;
  public static final int orion_sdk_power_tip_3 = 2131756504;
  public static final int orion_sdk_power_whether_in_reset_wifi = 2131756505;
  public static final int orion_sdk_price = 2131756506;
  public static final int orion_sdk_pull_to_refresh = 2131756507;
  public static final int orion_sdk_pull_to_refresh_device = 2131756508;
  public static final int orion_sdk_qq_by_member = 2131756509;
  public static final int orion_sdk_qq_code_exchange = 2131756510;
  public static final int orion_sdk_qq_music_logout = 2131756511;
  public static final int orion_sdk_qq_orion_os = 2131756512;
  public static final int orion_sdk_recognize_guide = 2131756513;
  public static final int orion_sdk_recognize_tips = 2131756514;
  public static final int orion_sdk_refresh_done = 2131756515;
  public static final int orion_sdk_refreshing = 2131756516;
  public static final int orion_sdk_refreshing_device = 2131756517;
  public static final int orion_sdk_request_correct_donw = 2131756518;
  public static final int orion_sdk_request_correcting = 2131756519;
  public static final int orion_sdk_request_hope = 2131756520;
  public static final int orion_sdk_response_correct_donw = 2131756523;
  public static final int orion_sdk_response_correcting = 2131756524;
  public static final int orion_sdk_response_not_good = 2131756526;
  public static final int orion_sdk_response_not_good_new = 2131756527;
  public static final int orion_sdk_response_not_good_response = 2131756528;
  public static final int orion_sdk_response_not_good_response_new = 2131756529;
  public static final int orion_sdk_rsa_we_are_fine = 2131756531;
  public static final int orion_sdk_save = 2131756532;
  public static final int orion_sdk_setting = 2131756537;
  public static final int orion_sdk_setting_account = 2131756538;
  public static final int orion_sdk_setting_bluetooth = 2131756539;
  public static final int orion_sdk_setting_box = 2131756540;
  public static final int orion_sdk_setting_change_net = 2131756541;
  public static final int orion_sdk_setting_device_cancel = 2131756542;
  public static final int orion_sdk_setting_device_info = 2131756543;
  public static final int orion_sdk_setting_help = 2131756544;
  public static final int orion_sdk_setting_load_local_music = 2131756545;
  public static final int orion_sdk_setting_local_music = 2131756546;
  public static final int orion_sdk_setting_name = 2131756547;
  public static final int orion_sdk_setting_phone = 2131756548;
  public static final int orion_sdk_setting_restore = 2131756549;
  public static final int orion_sdk_skill = 2131756550;
  public static final int orion_sdk_skill_alarm = 2131756551;
  public static final int orion_sdk_skill_all_command = 2131756552;
  public static final int orion_sdk_skill_detail = 2131756553;
  public static final int orion_sdk_skill_detail_default = 2131756554;
  public static final int orion_sdk_skill_detail_ranking = 2131756555;
  public static final int orion_sdk_skill_detail_score_hint = 2131756556;
  public static final int orion_sdk_skill_detail_score_num = 2131756557;
  public static final int orion_sdk_skill_detail_user = 2131756559;
  public static final int orion_sdk_skill_detail_version = 2131756560;
  public static final int orion_sdk_skill_feedback_hint = 2131756561;
  public static final int orion_sdk_skill_feedback_page_title = 2131756562;
  public static final int orion_sdk_skill_feedback_submit = 2131756563;
  public static final int orion_sdk_skill_feedback_success_msg = 2131756564;
  public static final int orion_sdk_skill_feedback_title = 2131756565;
  public static final int orion_sdk_skill_hotest = 2131756566;
  public static final int orion_sdk_skill_intro = 2131756567;
  public static final int orion_sdk_skill_intro_skip = 2131756568;
  public static final int orion_sdk_skill_item_content = 2131756569;
  public static final int orion_sdk_skill_more = 2131756570;
  public static final int orion_sdk_skill_net_tip = 2131756571;
  /**
   * orion_sdk_skill_newest is 2131756572 and the next field jumps to 2131756590, leaving 17
   * numbers unnamed here. sh_sdk_skill_newest is 2131756885.
   */
  public static final int orion_sdk_skill_newest = 2131756572;
  public static final int orion_sdk_skill_score = 2131756590;
  public static final int orion_sdk_skill_score_five_hint = 2131756591;
  public static final int orion_sdk_skill_score_four_hint = 2131756592;
  public static final int orion_sdk_skill_score_no = 2131756593;
  public static final int orion_sdk_skill_score_one_hint = 2131756594;
  public static final int orion_sdk_skill_score_three_hint = 2131756595;
  public static final int orion_sdk_skill_score_two_hint = 2131756596;
  public static final int orion_sdk_skill_show_all = 2131756597;
  public static final int orion_sdk_skill_text = 2131756598;
  public static final int orion_sdk_skill_update_hint = 2131756602;
  public static final int orion_sdk_skill_use_tips = 2131756603;
  public static final int orion_sdk_skill_version_history_title = 2131756604;
  public static final int orion_sdk_smart_device_empty = 2131756605;
  public static final int orion_sdk_smart_device_empty_tips = 2131756606;
  /**
   * This is a literal constant, 2131756607. The blank smart_device_supported further down is set
   * to 2131756899.
   */
  public static final int orion_sdk_smart_device_supported = 2131756607;
  public static final int orion_sdk_smart_device_syncing = 2131756608;
  public static final int orion_sdk_smart_home_connect_device = 2131756609;
  public static final int orion_sdk_smart_home_feedback_tips = 2131756610;
  public static final int orion_sdk_smart_home_login_tips = 2131756611;
  public static final int orion_sdk_smart_mi_support = 2131756612;
  public static final int orion_sdk_suggest_click_close = 2131756624;
  public static final int orion_sdk_suggest_click_open = 2131756625;
  public static final int orion_sdk_suggest_expand = 2131756626;
  public static final int orion_sdk_suggest_list_title = 2131756627;
  public static final int orion_sdk_suggest_title = 2131756628;
  public static final int orion_sdk_text_contact_weibo_content = 2131756632;
  public static final int orion_sdk_text_edit_number_only = 2131756633;
  public static final int orion_sdk_text_edit_number_point_only = 2131756634;
  public static final int orion_sdk_text_evtaria = 2131756638;
  public static final int orion_sdk_think_more = 2131756639;
  public static final int orion_sdk_tips_install_alipay = 2131756640;
  public static final int orion_sdk_tips_install_weixin = 2131756641;
  public static final int orion_sdk_tips_not_expost = 2131756642;
  public static final int orion_sdk_tips_not_wifi = 2131756643;
  public static final int orion_sdk_tips_not_wifi_cancel = 2131756644;
  public static final int orion_sdk_tips_not_wifi_confirm = 2131756645;
  public static final int orion_sdk_toast_ask_free_close = 2131756646;
  public static final int orion_sdk_toast_ask_free_open = 2131756647;
  public static final int orion_sdk_toast_inverse_control_not_support_collect = 2131756648;
  public static final int orion_sdk_toast_inverse_control_not_support_loop = 2131756649;
  public static final int orion_sdk_toast_less_delete = 2131756650;
  public static final int orion_sdk_traffic_address_hint = 2131756652;
  public static final int orion_sdk_traffic_amble = 2131756653;
  public static final int orion_sdk_traffic_avoid_fee = 2131756654;
  public static final int orion_sdk_traffic_bus = 2131756655;
  public static final int orion_sdk_traffic_check = 2131756656;
  public static final int orion_sdk_traffic_company = 2131756657;
  public static final int orion_sdk_traffic_company_home_address_error = 2131756658;
  public static final int orion_sdk_traffic_condition = 2131756659;
  public static final int orion_sdk_traffic_crowd = 2131756660;
  public static final int orion_sdk_traffic_drive = 2131756661;
  public static final int orion_sdk_traffic_home = 2131756662;
  public static final int orion_sdk_traffic_map = 2131756663;
  public static final int orion_sdk_traffic_mode = 2131756664;
  public static final int orion_sdk_traffic_modify = 2131756665;
  public static final int orion_sdk_traffic_no_subway = 2131756666;
  public static final int orion_sdk_traffic_set_address = 2131756667;
  public static final int orion_sdk_traffic_set_address_success = 2131756668;
  public static final int orion_sdk_traffic_set_company_address = 2131756669;
  public static final int orion_sdk_traffic_set_home_address = 2131756670;
  public static final int orion_sdk_traffic_setting = 2131756671;
  public static final int orion_sdk_traffic_smooth = 2131756672;
  public static final int orion_sdk_traffic_tip = 2131756673;
  /**
   * This is a blank final, set to 2131756674 in the static block, one above
   * orion_sdk_update_h5_click_look. It and orion_sdk_yeelight_support are the only orion_sdk_
   * fields without a literal initializer.
   */
  public static final int orion_sdk_traffic_unknow;
  public static final int orion_sdk_update_h5_click_look = 2131756675;
  public static final int orion_sdk_upgrade_complete = 2131756676;
  public static final int orion_sdk_upgrade_dialog_title_default = 2131756677;
  public static final int orion_sdk_upgrade_dialog_title_downloading = 2131756678;
  public static final int orion_sdk_upgrade_downloading = 2131756679;
  public static final int orion_sdk_upgrade_find_new_version = 2131756680;
  public static final int orion_sdk_upgrade_install = 2131756681;
  public static final int orion_sdk_upgrade_just_now = 2131756682;
  public static final int orion_sdk_video_hot_command = 2131756684;
  public static final int orion_sdk_video_hot_control = 2131756685;
  public static final int orion_sdk_video_key_note = 2131756686;
  public static final int orion_sdk_voice_add_voice_nickname = 2131756687;
  public static final int orion_sdk_voice_command = 2131756688;
  public static final int orion_sdk_voice_detail_page = 2131756689;
  public static final int orion_sdk_voice_fast_pay_permission = 2131756690;
  public static final int orion_sdk_voice_master_sex = 2131756691;
  public static final int orion_sdk_voice_modify_voice_nickname = 2131756692;
  public static final int orion_sdk_voice_nickname = 2131756693;
  public static final int orion_sdk_voice_opened_free_pay = 2131756694;
  public static final int orion_sdk_voice_small = 2131756695;
  /**
   * orion_sdk_wifi_back_tips is 2131756746, 51 above orion_sdk_voice_small's 2131756695.
   * wifi_back_tips lower down is 2131757340.
   */
  public static final int orion_sdk_wifi_back_tips = 2131756746;
  public static final int orion_sdk_wifi_choose = 2131756747;
  public static final int orion_sdk_wifi_choose_title = 2131756748;
  public static final int orion_sdk_wifi_connect_choose_help = 2131756749;
  public static final int orion_sdk_wifi_connect_choose_hint = 2131756750;
  public static final int orion_sdk_wifi_connect_choose_warning = 2131756751;
  public static final int orion_sdk_wifi_connect_course = 2131756752;
  public static final int orion_sdk_wifi_connect_fail_tip = 2131756753;
  public static final int orion_sdk_wifi_connect_guide = 2131756754;
  public static final int orion_sdk_wifi_connect_input_password = 2131756755;
  public static final int orion_sdk_wifi_connect_net_hind = 2131756756;
  public static final int orion_sdk_wifi_connect_start = 2131756757;
  public static final int orion_sdk_wifi_connect_wait_tips = 2131756758;
  public static final int orion_sdk_wifi_connect_wifi_warning = 2131756759;
  public static final int orion_sdk_wifi_connect_wifi_weak = 2131756760;
  public static final int orion_sdk_wifi_connecting = 2131756761;
  public static final int orion_sdk_wifi_connecting_receiving = 2131756762;
  public static final int orion_sdk_wifi_connecting_title = 2131756763;
  public static final int orion_sdk_wifi_device = 2131756764;
  public static final int orion_sdk_wifi_device_cannot_support = 2131756765;
  public static final int orion_sdk_wifi_device_cannot_support_ = 2131756766;
  public static final int orion_sdk_wifi_device_power_error = 2131756767;
  public static final int orion_sdk_wifi_device_power_ok = 2131756768;
  public static final int orion_sdk_wifi_device_title = 2131756769;
  public static final int orion_sdk_wifi_device_wifi_title = 2131756770;
  public static final int orion_sdk_wifi_help_one_one = 2131756771;
  public static final int orion_sdk_wifi_help_one_two_one = 2131756772;
  public static final int orion_sdk_wifi_help_one_two_three = 2131756773;
  public static final int orion_sdk_wifi_help_one_two_two = 2131756774;
  public static final int orion_sdk_wifi_help_phone = 2131756775;
  public static final int orion_sdk_wifi_help_phone_two = 2131756776;
  public static final int orion_sdk_wifi_help_three_five = 2131756777;
  public static final int orion_sdk_wifi_help_three_four = 2131756778;
  public static final int orion_sdk_wifi_help_three_one = 2131756779;
  public static final int orion_sdk_wifi_help_three_six = 2131756780;
  public static final int orion_sdk_wifi_help_three_three = 2131756781;
  public static final int orion_sdk_wifi_help_three_two = 2131756782;
  public static final int orion_sdk_wifi_help_title = 2131756783;
  public static final int orion_sdk_wifi_help_title_two = 2131756784;
  public static final int orion_sdk_wifi_help_two_four = 2131756785;
  public static final int orion_sdk_wifi_help_two_one = 2131756786;
  public static final int orion_sdk_wifi_help_two_three = 2131756787;
  public static final int orion_sdk_wifi_help_two_two = 2131756788;
  public static final int orion_sdk_wifi_hidden = 2131756789;
  public static final int orion_sdk_wifi_logout = 2131756790;
  public static final int orion_sdk_xiami_input_six_word = 2131756792;
  public static final int orion_sdk_xiami_login = 2131756793;
  public static final int orion_sdk_xiami_login_fail = 2131756794;
  public static final int orion_sdk_xiami_need_login = 2131756795;
  /**
   * Its name breaks alphabetical order after the xiami_ entries, but its value, 2131756796,
   * continues one above orion_sdk_xiami_need_login. Field position here follows the value, not the
   * name.
   */
  public static final int orion_sdk_evtaria_hi = 2131756796;
  public static final int orion_sdk_xm_app_id = 2131756797;
  public static final int orion_sdk_xm_app_key = 2131756798;
  public static final int orion_sdk_xmly_bind_phone = 2131756799;
  public static final int orion_sdk_xmly_logining = 2131756800;
  public static final int orion_sdk_xmly_register = 2131756801;
  public static final int orion_sdk_xmly_ui_login_btn_txt = 2131756802;
  /**
   * This is a blank final, set to 2131756803, between orion_sdk_xmly_ui_login_btn_txt (2131756802)
   * and orion_support_speaker_upgrade (2131756804).
   */
  public static final int orion_sdk_yeelight_support;
  public static final int orion_support_speaker_upgrade = 2131756804;
  public static final int orion_upgrade_tips = 2131756805;
  public static final int orion_wifi_connect_course = 2131756806;
  /**
   * This is a blank final, set to 2131756807. orion_sdk_orvibo_support is the literal 2131756482.
   */
  public static final int orvibo_support;
  public static final int password_toggle_content_description = 2131756809;
  public static final int path_password_eye = 2131756810;
  public static final int path_password_eye_mask_strike_through = 2131756811;
  public static final int path_password_eye_mask_visible = 2131756812;
  public static final int path_password_strike_through = 2131756813;
  public static final int pem_apply = 2131756815;
  public static final int pem_apply_and_call_phone_msg = 2131756816;
  public static final int pem_apply_and_camera_msg = 2131756817;
  public static final int pem_apply_and_camera_record_audio_msg = 2131756818;
  public static final int pem_apply_and_record_audio_msg = 2131756819;
  public static final int pem_apply_contacts_msg = 2131756820;
  public static final int pem_apply_location_msg = 2131756821;
  public static final int pem_apply_msg = 2131756822;
  public static final int pem_apply_write_msg = 2131756823;
  public static final int pem_setting = 2131756824;
  public static final int permission_deny_perm_blue = 2131756825;
  public static final int permission_deny_perm_camera = 2131756826;
  public static final int permission_deny_perm_camera_storage = 2131756827;
  public static final int permission_deny_perm_read_sdcard = 2131756828;
  public static final int permission_deny_perm_record = 2131756829;
  public static final int permission_tips_location_child_machine = 2131756830;
  public static final int permission_tips_location_common = 2131756831;
  public static final int please_connection_wifi = 2131756839;
  public static final int please_input_wifi_pwd = 2131756840;
  public static final int power_alert_content1 = 2131756841;
  public static final int power_alert_content2 = 2131756842;
  public static final int power_alert_content3 = 2131756843;
  public static final int power_alert_title = 2131756844;
  public static final int ptr_ui_load_more = 2131756846;
  public static final int ptr_ui_loading_more = 2131756847;
  public static final int pull_to_refresh_from_bottom_pull_label = 2131756848;
  public static final int pull_to_refresh_from_bottom_refreshing_label = 2131756849;
  public static final int pull_to_refresh_from_bottom_release_label = 2131756850;
  public static final int pull_to_refresh_pull_label = 2131756851;
  public static final int pull_to_refresh_refreshing_label = 2131756852;
  public static final int pull_to_refresh_release_label = 2131756853;
  public static final int recycler_swipe_click_load_more = 2131756858;
  public static final int recycler_swipe_data_empty = 2131756859;
  public static final int recycler_swipe_load_error = 2131756860;
  public static final int recycler_swipe_load_more_message = 2131756861;
  public static final int recycler_swipe_more_not = 2131756862;
  public static final int screen_child_model = 2131756868;
  public static final int screen_child_model_title = 2131756869;
  public static final int screen_speaker_name = 2131756870;
  public static final int sdk_pull_to_refresh_over = 2131756871;
  public static final int search_menu_title = 2131756875;
  /**
   * This is a blank final, set to 2131756883. It is followed by the literal constants
   * sh_sdk_hotest_skill and sh_sdk_skill_newest at 2131756884 and 2131756885.
   */
  public static final int sh_save_word;
  public static final int sh_sdk_hotest_skill = 2131756884;
  public static final int sh_sdk_skill_newest = 2131756885;
  /**
   * This is a blank final, set to 2131756886. orion_sdk_skill_text, with a similar name, is the
   * literal 2131756598.
   */
  public static final int sh_sdk_skill_text;
  public static final int skill_intro_skip;
  /**
   * skill_intro_skip and skill_more are blank finals set to 2131756888 and 2131756889.
   * orion_sdk_skill_intro_skip is 2131756568 and orion_sdk_skill_more is 2131756570.
   */
  public static final int skill_more;
  public static final int smart_child_change_child_dialog_already_bind_tips = 2131756890;
  public static final int smart_child_change_child_dialog_negative_text = 2131756891;
  public static final int smart_child_change_child_dialog_positive_text = 2131756892;
  public static final int smart_child_change_child_dialog_title = 2131756893;
  public static final int smart_child_has_machine_toast = 2131756894;
  public static final int smart_confirm = 2131756895;
  public static final int smart_device_device_one_tips = 2131756896;
  public static final int smart_device_device_one_tips_desc = 2131756897;
  public static final int smart_device_host_loading = 2131756898;
  /**
   * This is a blank final, set to 2131756899, between smart_device_host_loading (2131756898) and
   * smart_device_syncing (2131756900).
   */
  public static final int smart_device_supported;
  public static final int smart_device_syncing = 2131756900;
  public static final int smart_hint_select_correct_birthday = 2131756901;
  public static final int smart_home_change_device_type = 2131756902;
  /**
   * From 2131756902 to 2131756908, the smart_home_ fields alternate between kinds.
   * change_device_type, device_detail_null_query and feedback_tips are literals.
   * change_online_device, connect_device, device_detail_action_button and device_detail_text are
   * blank finals set in the static block.
   */
  public static final int smart_home_change_online_device;
  public static final int smart_home_connect_device;
  public static final int smart_home_device_detail_action_button;
  public static final int smart_home_device_detail_null_query = 2131756906;
  public static final int smart_home_device_detail_text;
  public static final int smart_home_feedback_tips = 2131756908;
  public static final int smart_lbl_birthday_day = 2131756909;
  public static final int smart_lbl_birthday_month = 2131756910;
  public static final int smart_lbl_birthday_year = 2131756911;
  public static final int smart_name_rule = 2131756912;
  public static final int smart_name_rule_toast = 2131756913;
  public static final int smart_next_step = 2131756914;
  public static final int smart_no_net_toast = 2131756915;
  public static final int smart_permission_bluetooth_tip = 2131756916;
  public static final int smart_permission_tip = 2131756917;
  public static final int smart_request_error_toast = 2131756918;
  public static final int smart_sensitive_words_toast = 2131756919;
  public static final int smart_vip_expire_time_format = 2131756920;
  public static final int smartdevice_album_list = 2131756921;
  public static final int smartdevice_album_name = 2131756922;
  public static final int smartdevice_album_play = 2131756923;
  public static final int smartdevice_all = 2131756924;
  public static final int smartdevice_allow = 2131756925;
  public static final int smartdevice_already_latest = 2131756926;
  public static final int smartdevice_anchor = 2131756927;
  public static final int smartdevice_app_name = 2131756928;
  public static final int smartdevice_battery = 2131756929;
  public static final int smartdevice_bind_radio = 2131756930;
  public static final int smartdevice_binding = 2131756931;
  public static final int smartdevice_bingding_machine = 2131756932;
  public static final int smartdevice_bound = 2131756933;
  public static final int smartdevice_bound_album = 2131756934;
  public static final int smartdevice_cancel = 2131756935;
  public static final int smartdevice_category = 2131756936;
  public static final int smartdevice_charging = 2131756937;
  public static final int smartdevice_check_machine_wifi_state = 2131756938;
  public static final int smartdevice_check_update = 2131756939;
  public static final int smartdevice_checking = 2131756940;
  public static final int smartdevice_child_machine_name = 2131756941;
  public static final int smartdevice_child_machine_start_ble_search = 2131756942;
  public static final int smartdevice_child_machine_step_1 = 2131756943;
  public static final int smartdevice_child_machine_step_2 = 2131756944;
  public static final int smartdevice_child_machine_title_tip = 2131756945;
  public static final int smartdevice_child_machine_title_tip_desc = 2131756946;
  public static final int smartdevice_children_story_machine = 2131756947;
  public static final int smartdevice_choose_category = 2131756948;
  public static final int smartdevice_clear_history = 2131756949;
  public static final int smartdevice_close = 2131756950;
  public static final int smartdevice_collected_tracks = 2131756951;
  public static final int smartdevice_comet = 2131756952;
  public static final int smartdevice_comet_connect_step2_hint = 2131756953;
  public static final int smartdevice_complete = 2131756954;
  public static final int smartdevice_confirm = 2131756955;
  public static final int smartdevice_connect_failed = 2131756956;
  public static final int smartdevice_connect_step2 = 2131756957;
  public static final int smartdevice_connect_step2_hint = 2131756958;
  public static final int smartdevice_connect_success = 2131756959;
  public static final int smartdevice_connected_wifi = 2131756960;
  public static final int smartdevice_connecting = 2131756961;
  public static final int smartdevice_connecting_doss = 2131756962;
  public static final int smartdevice_connecting_friendly_hint = 2131756963;
  public static final int smartdevice_connecting_hint = 2131756964;
  public static final int smartdevice_connecting_ximao = 2131756965;
  public static final int smartdevice_considerable_hint = 2131756966;
  public static final int smartdevice_current_battery = 2131756967;
  public static final int smartdevice_current_version = 2131756968;
  public static final int smartdevice_deny_perm_last_content = 2131756969;
  public static final int smartdevice_deny_perm_read_phone_state = 2131756970;
  public static final int smartdevice_deny_perm_sdcard = 2131756971;
  public static final int smartdevice_device_disconnecting = 2131756972;
  public static final int smartdevice_device_list_num_format = 2131756973;
  public static final int smartdevice_device_management = 2131756974;
  public static final int smartdevice_device_search_hint = 2131756975;
  public static final int smartdevice_disconnected = 2131756976;
  public static final int smartdevice_disconnecting_doss = 2131756977;
  public static final int smartdevice_disconnecting_hint = 2131756978;
  public static final int smartdevice_doss_name = 2131756979;
  public static final int smartdevice_download_all_pause = 2131756980;
  public static final int smartdevice_download_all_start = 2131756981;
  public static final int smartdevice_download_finished = 2131756982;
  public static final int smartdevice_download_others = 2131756983;
  public static final int smartdevice_download_to_machine = 2131756984;
  public static final int smartdevice_download_unfinished = 2131756985;
  public static final int smartdevice_download_xm = 2131756986;
  public static final int smartdevice_feed_recycle = 2131756987;
  public static final int smartdevice_fetch_info_hint = 2131756988;
  public static final int smartdevice_fetching = 2131756989;
  public static final int smartdevice_fetching_version = 2131756990;
  public static final int smartdevice_firmware_version = 2131756991;
  public static final int smartdevice_image_des_default = 2131756992;
  public static final int smartdevice_input_pwd = 2131756993;
  public static final int smartdevice_intro1_text = 2131756994;
  public static final int smartdevice_left_icon_content_description = 2131756995;
  public static final int smartdevice_local_voice_not_support_share = 2131756996;
  public static final int smartdevice_mac_address = 2131756997;
  public static final int smartdevice_manual_connect = 2131756998;
  public static final int smartdevice_metal_suicheting_name = 2131756999;
  public static final int smartdevice_more = 2131757000;
  public static final int smartdevice_more_category = 2131757001;
  public static final int smartdevice_need_update = 2131757002;
  public static final int smartdevice_net_error = 2131757003;
  public static final int smartdevice_next_step = 2131757004;
  public static final int smartdevice_no_enough_storage = 2131757005;
  public static final int smartdevice_no_history = 2131757006;
  public static final int smartdevice_no_version = 2131757007;
  public static final int smartdevice_open = 2131757008;
  public static final int smartdevice_open_ble_msg = 2131757009;
  public static final int smartdevice_page_select = 2131757010;
  public static final int smartdevice_played = 2131757011;
  public static final int smartdevice_playing_now = 2131757012;
  public static final int smartdevice_please_wait = 2131757013;
  public static final int smartdevice_pluto = 2131757014;
  public static final int smartdevice_pluto_connect_step2_hint = 2131757015;
  public static final int smartdevice_pluto_update_system = 2131757016;
  public static final int smartdevice_prepare_update = 2131757017;
  public static final int smartdevice_process_connecting = 2131757018;
  public static final int smartdevice_qsuicheting_name = 2131757019;
  public static final int smartdevice_question_01 = 2131757020;
  public static final int smartdevice_question_02 = 2131757021;
  public static final int smartdevice_question_03 = 2131757022;
  public static final int smartdevice_question_04 = 2131757023;
  public static final int smartdevice_question_05 = 2131757024;
  public static final int smartdevice_quit_anyway = 2131757025;
  public static final int smartdevice_recommend = 2131757026;
  public static final int smartdevice_reconnect = 2131757027;
  public static final int smartdevice_research = 2131757028;
  public static final int smartdevice_retry = 2131757029;
  public static final int smartdevice_search_history = 2131757030;
  public static final int smartdevice_search_hot = 2131757031;
  public static final int smartdevice_search_machine = 2131757032;
  public static final int smartdevice_search_wifi_info = 2131757033;
  public static final int smartdevice_select_counts_occupy_size = 2131757034;
  public static final int smartdevice_select_operation = 2131757035;
  public static final int smartdevice_settings = 2131757036;
  public static final int smartdevice_shortcut = 2131757037;
  public static final int smartdevice_shortcut_created = 2131757038;
  public static final int smartdevice_shortcut_existed = 2131757039;
  public static final int smartdevice_shortcut_name = 2131757040;
  public static final int smartdevice_show_comet_device_info = 2131757041;
  public static final int smartdevice_shuke_wifi_name = 2131757042;
  public static final int smartdevice_shuke_wifi_sub_name = 2131757043;
  public static final int smartdevice_shut_off_in_time = 2131757044;
  public static final int smartdevice_sort = 2131757045;
  public static final int smartdevice_stage = 2131757046;
  public static final int smartdevice_start_connecting = 2131757047;
  public static final int smartdevice_start_connecting_wifi = 2131757048;
  public static final int smartdevice_start_update = 2131757049;
  public static final int smartdevice_status = 2131757050;
  public static final int smartdevice_stay_here = 2131757051;
  public static final int smartdevice_storage = 2131757052;
  public static final int smartdevice_story_again_networking = 2131757053;
  public static final int smartdevice_story_ble_back_again_search = 2131757054;
  public static final int smartdevice_story_ble_back_connect = 2131757055;
  public static final int smartdevice_story_phone_hot_spot_networking = 2131757056;
  public static final int smartdevice_story_wifi_network_connent_tips = 2131757057;
  public static final int smartdevice_suicheting_name = 2131757058;
  public static final int smartdevice_system_information = 2131757059;
  public static final int smartdevice_text_skip = 2131757060;
  public static final int smartdevice_text_skip_child_machine = 2131757061;
  public static final int smartdevice_tingshubao_name = 2131757062;
  public static final int smartdevice_tingshubao_step1_text = 2131757063;
  public static final int smartdevice_total_episode = 2131757064;
  public static final int smartdevice_track_name = 2131757065;
  public static final int smartdevice_ui_load_more = 2131757066;
  public static final int smartdevice_ui_loading_complete = 2131757067;
  public static final int smartdevice_ui_loading_more = 2131757068;
  public static final int smartdevice_ui_loading_none = 2131757069;
  public static final int smartdevice_unfold = 2131757070;
  public static final int smartdevice_update_fail = 2131757071;
  public static final int smartdevice_update_network_error = 2131757072;
  public static final int smartdevice_update_ok = 2131757073;
  public static final int smartdevice_update_success = 2131757074;
  public static final int smartdevice_user_device = 2131757075;
  public static final int smartdevice_uuid = 2131757076;
  public static final int smartdevice_version = 2131757077;
  public static final int smartdevice_waiting = 2131757078;
  public static final int smartdevice_warning_loading = 2131757079;
  public static final int smartdevice_warning_network = 2131757080;
  public static final int smartdevice_warning_no_connect = 2131757081;
  public static final int smartdevice_warning_no_content = 2131757082;
  public static final int smartdevice_warning_update = 2131757083;
  public static final int smartdevice_warning_update_quit = 2131757084;
  public static final int smartdevice_where_to_share = 2131757085;
  public static final int smartdevice_ximao_charging = 2131757086;
  public static final int smartdevice_ximao_sub_name = 2131757087;
  /**
   * The smarthome_ fields hold 2131757088 through 2131757101. Only add_smart_device (2131757089)
   * and support_device_list (2131757099) are literal constants; the rest are blank finals that the
   * static block sets.
   */
  public static final int smarthome_add_brand;
  public static final int smarthome_add_smart_device = 2131757089;
  public static final int smarthome_check_bind_status;
  public static final int smarthome_check_unbind_status;
  public static final int smarthome_click_to_setting;
  public static final int smarthome_get_bind_info;
  public static final int smarthome_go_to_use;
  public static final int smarthome_miot_auth_device;
  public static final int smarthome_please_say_to_speaker;
  public static final int smarthome_skill;
  public static final int smarthome_skill_others_login_success;
  public static final int smarthome_support_device_list = 2131757099;
  public static final int smarthome_support_smart_device;
  public static final int smarthome_sync_failure;
  /**
   * socket_cant_connect_speaker and socket_op_failed are blank finals, set to 2131757102 and
   * 2131757103. They are the last fields that the static block assigns.
   */
  public static final int socket_cant_connect_speaker;
  public static final int socket_op_failed;
  /**
   * srl_component_falsify is 2131757113, ten above socket_op_failed. The srl_ run then climbs one
   * per field to srl_header_update at 2131757129.
   */
  public static final int srl_component_falsify = 2131757113;
  public static final int srl_content_empty = 2131757114;
  public static final int srl_footer_failed = 2131757115;
  public static final int srl_footer_finish = 2131757116;
  public static final int srl_footer_loading = 2131757117;
  public static final int srl_footer_nothing = 2131757118;
  public static final int srl_footer_pulling = 2131757119;
  public static final int srl_footer_refreshing = 2131757120;
  public static final int srl_footer_release = 2131757121;
  public static final int srl_header_failed = 2131757122;
  public static final int srl_header_finish = 2131757123;
  public static final int srl_header_loading = 2131757124;
  public static final int srl_header_pulling = 2131757125;
  public static final int srl_header_refreshing = 2131757126;
  public static final int srl_header_release = 2131757127;
  public static final int srl_header_secondary = 2131757128;
  public static final int srl_header_update = 2131757129;
  public static final int status_bar_notification_info_overflow = 2131757131;
  public static final int tag_state_contentDescription = 2131757135;
  public static final int tag_touch_not_hide_keyboard = 2131757136;
  public static final int text_developing = 2131757138;
  public static final int text_left_days = 2131757139;
  public static final int text_power_off_count_down = 2131757141;
  public static final int text_skip = 2131757142;
  public static final int text_title_qq_music = 2131757144;
  public static final int tips_wifi_cancel = 2131757150;
  public static final int tips_wifi_confirm = 2131757151;
  public static final int tips_wifi_msg = 2131757152;
  public static final int tips_wifi_title = 2131757153;
  public static final int title_bar_contentDescription = 2131757154;
  public static final int toast_miniplayer_power_off_set_success = 2131757155;
  public static final int toast_speed_success = 2131757156;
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
   * tws_bind_failure is 2131757210, 44 above trace_txt_uninteresting's 2131757166. The tws_ run
   * then climbs to tws_updating_wait_reconnected at 2131757276.
   */
  public static final int tws_bind_failure = 2131757210;
  public static final int tws_bing_activity = 2131757211;
  public static final int tws_bing_text = 2131757212;
  public static final int tws_bing_text_again = 2131757213;
  public static final int tws_binging = 2131757214;
  public static final int tws_binging_tips_1 = 2131757215;
  public static final int tws_binging_tips_2 = 2131757216;
  public static final int tws_checck_update_failure = 2131757217;
  public static final int tws_checck_update_new_version = 2131757218;
  public static final int tws_check_new_version = 2131757219;
  public static final int tws_check_ota_update = 2131757220;
  public static final int tws_check_upgrade_know = 2131757221;
  public static final int tws_click_restart_upgrade = 2131757222;
  public static final int tws_deny_perm_location = 2131757223;
  public static final int tws_device_auto_listen = 2131757224;
  public static final int tws_device_check_update = 2131757225;
  public static final int tws_device_info = 2131757226;
  public static final int tws_device_info_equipment_number_left = 2131757227;
  public static final int tws_device_info_equipment_number_right = 2131757228;
  public static final int tws_device_info_model_number = 2131757229;
  public static final int tws_device_info_software_version_right = 2131757230;
  public static final int tws_device_info_system_version_left = 2131757231;
  public static final int tws_device_listen_model = 2131757232;
  public static final int tws_device_name = 2131757233;
  public static final int tws_device_name_content = 2131757234;
  public static final int tws_device_remove_bind = 2131757235;
  public static final int tws_device_use_help = 2131757236;
  public static final int tws_immediately_check_upgrade = 2131757237;
  public static final int tws_open_ble_msg = 2131757238;
  public static final int tws_ota_upgrade = 2131757239;
  public static final int tws_ota_upgrade_warn = 2131757240;
  public static final int tws_reconnected_ble_dialog_content = 2131757241;
  public static final int tws_reconnected_ble_dialog_title = 2131757242;
  public static final int tws_remove_bind_dialog_cancel = 2131757243;
  public static final int tws_remove_bind_dialog_confirm = 2131757244;
  public static final int tws_remove_bind_dialog_content = 2131757245;
  public static final int tws_remove_bind_dialog_title = 2131757246;
  public static final int tws_update_again = 2131757247;
  public static final int tws_update_check_new_version = 2131757248;
  public static final int tws_update_check_new_version_failure = 2131757249;
  public static final int tws_update_complete = 2131757250;
  public static final int tws_update_current_version = 2131757251;
  public static final int tws_update_desc_content = 2131757252;
  public static final int tws_update_desc_title = 2131757253;
  public static final int tws_update_dialog_cancel = 2131757254;
  public static final int tws_update_dialog_confirm = 2131757255;
  public static final int tws_update_dialog_start = 2131757256;
  public static final int tws_update_dialog_temporarily_not = 2131757257;
  public static final int tws_update_exit_tips = 2131757258;
  public static final int tws_update_exit_tips_content = 2131757259;
  public static final int tws_update_failed = 2131757260;
  public static final int tws_update_failed_reason = 2131757261;
  public static final int tws_update_failed_tip = 2131757262;
  public static final int tws_update_failed_tip_content = 2131757263;
  public static final int tws_update_failed_title = 2131757264;
  public static final int tws_update_failure_power_not_enough = 2131757265;
  public static final int tws_update_insufficient_conditions_tips = 2131757266;
  public static final int tws_update_insufficient_conditions_tips_content = 2131757267;
  public static final int tws_update_new_version = 2131757268;
  public static final int tws_update_power_not_enough = 2131757269;
  public static final int tws_update_start_tips_content = 2131757270;
  public static final int tws_update_succeed = 2131757271;
  public static final int tws_update_tips = 2131757272;
  public static final int tws_updating = 2131757273;
  public static final int tws_updating_desc = 2131757274;
  public static final int tws_updating_desc_low_version = 2131757275;
  public static final int tws_updating_wait_reconnected = 2131757276;
  public static final int ui_load_more = 2131757277;
  public static final int ui_loading_more = 2131757278;
  public static final int ui_loading_none = 2131757279;
  /**
   * volume is 2131757328, a gap of 49 after ui_loading_none's 2131757279.
   */
  public static final int volume = 2131757328;
  public static final int voucher = 2131757329;
  public static final int weak_wifi_cancel = 2131757330;
  public static final int weak_wifi_confirm = 2131757331;
  public static final int weak_wifi_msg = 2131757332;
  public static final int weak_wifi_title = 2131757333;
  public static final int web_text_bbs_title = 2131757334;
  public static final int web_text_box_not_online = 2131757335;
  public static final int web_text_network_not_good = 2131757336;
  public static final int web_text_web_failed = 2131757337;
  /**
   * Like orion_sdk_evtaria_hi, this field sits out of alphabetical order after
   * web_text_web_failed, but its value, 2131757338, carries on one above that field.
   */
  public static final int web_text_evtaria_ai_chain = 2131757338;
  public static final int wifi_5g_not_support = 2131757339;
  public static final int wifi_back_tips = 2131757340;
  public static final int wifi_choose = 2131757341;
  public static final int wifi_choose_content_description = 2131757342;
  public static final int wifi_choose_title = 2131757343;
  public static final int wifi_connect_course = 2131757344;
  public static final int wifi_connecting = 2131757345;
  public static final int wifi_connecting_content_description = 2131757346;
  public static final int wifi_connecting_receiving = 2131757347;
  public static final int wifi_connecting_title = 2131757348;
  public static final int wifi_device_cannot_support = 2131757350;
  public static final int wifi_fail_checking_pwd = 2131757356;
  public static final int wifi_fail_checking_wifi = 2131757357;
  public static final int wifi_fail_public_wifi = 2131757358;
  public static final int wifi_fail_restart_routing = 2131757359;
  /**
   * wifi_hidden is 2131757378, which leaves 20 numbers unnamed after wifi_fail_restart_routing's
   * 2131757359. orion_sdk_wifi_hidden is 2131756789.
   */
  public static final int wifi_hidden = 2131757378;
  public static final int wifi_hot_spot_connect = 2131757379;
  public static final int wifi_logout = 2131757380;
  public static final int wifi_unknown_ssid = 2131757381;
  public static final int wifi_unknown_ssid_help = 2131757382;
  public static final int x_dialog_ai_task_daily_first_text = 2131757383;
  public static final int x_dialog_ai_task_daily_first_text_only = 2131757384;
  public static final int x_dialog_ai_task_daily_second_text = 2131757385;
  public static final int x_dialog_ai_task_dialy_mid_button_text = 2131757386;
  public static final int x_dialog_ai_task_query_first_text = 2131757387;
  public static final int x_dialog_ai_task_query_mid_button_text = 2131757388;
  public static final int x_dialog_ai_task_query_second_text = 2131757389;
  public static final int x_dialog_ai_task_seven_first_text = 2131757390;
  public static final int x_dialog_ai_task_seven_mid_button_text = 2131757391;
  public static final int x_dialog_ai_task_seven_second_text = 2131757392;
  /**
   * xiami_login_fail is the highest value here, 2131757393. orion_sdk_xiami_login_fail is
   * 2131756794.
   */
  public static final int xiami_login_fail = 2131757393;

  // These ids are assigned at class initialization, so they are not compile-time constants.
  static {
    // Each blank final in the class must be definitely assigned exactly once by the end of this
    // block. Removing a line here, or assigning a field twice, causes a compile error. The
    // assignments follow the same name order as the declarations.
    bl_code_config = 2131755106;
    bl_re_config = 2131755107;
    bl_support_device = 2131755108;
    bl_type_error = 2131755109;
    // This block runs once, when the class is initialized, for example on the first read of one of
    // these blank fields from another class. It runs after the declarations above, in source
    // order. Code elsewhere always sees these fields with their values set.
    cant_connect_speaker = 2131755170;
    connect_speakers_timeout = 2131755195;
    error_retry = 2131755255;
    exit_account_midea = 2131755257;
    haier_support = 2131755302;
    // loading_error gets 2131755618 here, which fits between loading_default_messsage (2131755617)
    // and the midea_ run that starts at 2131755747.
    loading_error = 2131755618;
    midea_account_format = 2131755747;
    midea_login = 2131755749;
    midea_logining = 2131755750;
    midea_manage_device = 2131755751;
    midea_pwd_error = 2131755754;
    midea_support = 2131755755;
    midea_switch_platform = 2131755756;
    // network_not_good's 2131755777 sits between midea_switch_platform_2 (2131755758) and
    // open_location_service_msg (2131755782). Because readers fetch it at run time, changing this
    // number takes effect in those readers without recompiling them.
    network_not_good = 2131755777;
    orion_sdk_traffic_unknow = 2131756674;
    orion_sdk_yeelight_support = 2131756803;
    orvibo_support = 2131756807;
    // The sh_, skill_ and smart_ assignments from here to 1467 fill values between 2131756883 and
    // 2131756907, in between the literal constants declared for those groups.
    sh_save_word = 2131756883;
    sh_sdk_skill_text = 2131756886;
    skill_intro_skip = 2131756888;
    skill_more = 2131756889;
    smart_device_supported = 2131756899;
    smart_home_change_online_device = 2131756903;
    smart_home_connect_device = 2131756904;
    smart_home_device_detail_action_button = 2131756905;
    smart_home_device_detail_text = 2131756907;
    // The smarthome_ assignments take every number from 2131757088 to 2131757101 except 2131757089
    // and 2131757099, which belong to literal-initialized fields declared above.
    smarthome_add_brand = 2131757088;
    smarthome_check_bind_status = 2131757090;
    smarthome_check_unbind_status = 2131757091;
    smarthome_click_to_setting = 2131757092;
    smarthome_get_bind_info = 2131757093;
    smarthome_go_to_use = 2131757094;
    smarthome_miot_auth_device = 2131757095;
    smarthome_please_say_to_speaker = 2131757096;
    smarthome_skill = 2131757097;
    smarthome_skill_others_login_success = 2131757098;
    smarthome_support_smart_device = 2131757100;
    smarthome_sync_failure = 2131757101;
    socket_cant_connect_speaker = 2131757102;
    // socket_op_failed gets 2131757103, the largest value set in this block.
    // srl_component_falsify, a literal, follows at 2131757113.
    socket_op_failed = 2131757103;
  }
}
