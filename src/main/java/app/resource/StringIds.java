/*
 * Maps each string resource to an int id, one public static final int field per resource, so other
 * code can name a resource without writing its number. Most fields are given their value where
 * they are declared. Twenty-eight fields are declared without a value and are assigned once, in
 * the static initializer at the end of the class, when the class is initialized. Values rise
 * strictly in declaration order, from 2131755013 to 2131757393, so no two fields share a value.
 * There are no methods and no mutable state, so callers only ever read fields.
 */
package app.resource;

/**
 * Every member is static, so callers use qualified reads such as StringIds.cancel, and final
 * blocks subclassing. A field declared with an initializer is a constant variable under Java
 * rules. The compiler copies its value into each class that references it, so an edit here reaches
 * those classes only after they are recompiled. Reading such a field also does not trigger
 * initialization of this class.
 */
public final class StringIds {

     /**
      * The first run holds 39 fields with the unbroken values 2131755013 through 2131755051. In
      * every case each value is exactly one above the last, and the run ends at
      * abc_toolbar_collapse_description. The strictly ascending order across the whole class is
      * what keeps every value distinct.
      */
     public static final int abc_action_bar_home_description = 2131755013; // R.string.abc_action_bar_home_description
     public static final int abc_action_bar_up_description = 2131755014; // R.string.abc_action_bar_up_description
     public static final int abc_action_menu_overflow_description = 2131755015; // R.string.abc_action_menu_overflow_description
     public static final int abc_action_mode_done = 2131755016; // R.string.abc_action_mode_done
     public static final int abc_activity_chooser_view_see_all = 2131755017; // R.string.abc_activity_chooser_view_see_all
     public static final int abc_activitychooserview_choose_application = 2131755018; // R.string.abc_activitychooserview_choose_application
     public static final int abc_capital_off = 2131755019; // R.string.abc_capital_off
     public static final int abc_capital_on = 2131755020; // R.string.abc_capital_on
     /**
      * Although named after font families, these fields hold only integer ids. The font family
      * text itself is not stored in this class, and an int read from here must be resolved before
      * it means anything.
      */
     public static final int abc_font_family_body_1_material = 2131755021; // R.string.abc_font_family_body_1_material
     public static final int abc_font_family_body_2_material = 2131755022; // R.string.abc_font_family_body_2_material
     public static final int abc_font_family_button_material = 2131755023; // R.string.abc_font_family_button_material
     public static final int abc_font_family_caption_material = 2131755024; // R.string.abc_font_family_caption_material
     public static final int abc_font_family_display_1_material = 2131755025; // R.string.abc_font_family_display_1_material
     public static final int abc_font_family_display_2_material = 2131755026; // R.string.abc_font_family_display_2_material
     public static final int abc_font_family_display_3_material = 2131755027; // R.string.abc_font_family_display_3_material
     public static final int abc_font_family_display_4_material = 2131755028; // R.string.abc_font_family_display_4_material
     public static final int abc_font_family_headline_material = 2131755029; // R.string.abc_font_family_headline_material
     public static final int abc_font_family_menu_material = 2131755030; // R.string.abc_font_family_menu_material
     public static final int abc_font_family_subhead_material = 2131755031; // R.string.abc_font_family_subhead_material
     public static final int abc_font_family_title_material = 2131755032; // R.string.abc_font_family_title_material
     public static final int abc_menu_alt_shortcut_label = 2131755033; // R.string.abc_menu_alt_shortcut_label
     public static final int abc_menu_ctrl_shortcut_label = 2131755034; // R.string.abc_menu_ctrl_shortcut_label
     public static final int abc_menu_delete_shortcut_label = 2131755035; // R.string.abc_menu_delete_shortcut_label
     public static final int abc_menu_enter_shortcut_label = 2131755036; // R.string.abc_menu_enter_shortcut_label
     public static final int abc_menu_function_shortcut_label = 2131755037; // R.string.abc_menu_function_shortcut_label
     public static final int abc_menu_meta_shortcut_label = 2131755038; // R.string.abc_menu_meta_shortcut_label
     public static final int abc_menu_shift_shortcut_label = 2131755039; // R.string.abc_menu_shift_shortcut_label
     public static final int abc_menu_space_shortcut_label = 2131755040; // R.string.abc_menu_space_shortcut_label
     public static final int abc_menu_sym_shortcut_label = 2131755041; // R.string.abc_menu_sym_shortcut_label
     public static final int abc_prepend_shortcut_label = 2131755042; // R.string.abc_prepend_shortcut_label
     public static final int abc_search_hint = 2131755043; // R.string.abc_search_hint
     public static final int abc_searchview_description_clear = 2131755044; // R.string.abc_searchview_description_clear
     public static final int abc_searchview_description_query = 2131755045; // R.string.abc_searchview_description_query
     public static final int abc_searchview_description_search = 2131755046; // R.string.abc_searchview_description_search
     public static final int abc_searchview_description_submit = 2131755047; // R.string.abc_searchview_description_submit
     public static final int abc_searchview_description_voice = 2131755048; // R.string.abc_searchview_description_voice
     public static final int abc_shareactionprovider_share_with = 2131755049; // R.string.abc_shareactionprovider_share_with
     public static final int abc_shareactionprovider_share_with_application = 2131755050; // R.string.abc_shareactionprovider_share_with_application
     public static final int abc_toolbar_collapse_description = 2131755051; // R.string.abc_toolbar_collapse_description
     /**
      * The value jumps from 2131755051 to 2131755056, so no field here holds 2131755052 through
      * 2131755055. A field inserted at this point keeps the ascending order only if its value
      * falls in that gap of four.
      */
     public static final int account_login_canceled = 2131755056; // R.string.account_login_canceled
     public static final int account_register_canceled = 2131755057; // R.string.account_register_canceled
     public static final int action_clear = 2131755058; // R.string.action_clear
     public static final int action_printf_domain = 2131755059; // R.string.action_printf_domain
     public static final int action_printf_ip = 2131755060; // R.string.action_printf_ip
     public static final int action_settings = 2131755061; // R.string.action_settings
     /**
      * The value jumps from 2131755061 to 2131755086, leaving 24 values, 2131755062 through
      * 2131755085, that no field here uses.
      */
     public static final int app_name = 2131755086; // R.string.app_name
     public static final int appbar_scrolling_view_behavior = 2131755087; // R.string.appbar_scrolling_view_behavior
     /**
      * These are isolated values: 2131755095, then 2131755105, then 2131755116. Neighbouring
      * fields here differ by more than one, so adjacency in the source does not mean adjacent ids.
      */
     public static final int bang_screen_contentDescription = 2131755095; // R.string.bang_screen_contentDescription
     public static final int binding_screen_success = 2131755105; // R.string.binding_screen_success
     /**
      * Ten fields take the consecutive values 2131755116 through 2131755125. The next field then
      * takes 2131755127, so 2131755126 belongs to no field in this class.
      */
     public static final int ble_choose_one_discovery_devices = 2131755116; // R.string.ble_choose_one_discovery_devices
     public static final int ble_choose_one_no_ble_devices_detail = 2131755117; // R.string.ble_choose_one_no_ble_devices_detail
     public static final int ble_choose_one_no_discovery_devices = 2131755118; // R.string.ble_choose_one_no_discovery_devices
     public static final int ble_choose_one_small_tips = 2131755119; // R.string.ble_choose_one_small_tips
     public static final int ble_choose_one_tips = 2131755120; // R.string.ble_choose_one_tips
     public static final int ble_choose_one_update_list_button = 2131755121; // R.string.ble_choose_one_update_list_button
     public static final int ble_choose_one_update_list_please = 2131755122; // R.string.ble_choose_one_update_list_please
     public static final int ble_connect_cancel = 2131755123; // R.string.ble_connect_cancel
     public static final int ble_connect_confirm = 2131755124; // R.string.ble_connect_confirm
     public static final int ble_connect_msg = 2131755125; // R.string.ble_connect_msg
     public static final int ble_connect_title = 2131755127; // R.string.ble_connect_title
     public static final int ble_wifi_connect_device_one_button = 2131755128; // R.string.ble_wifi_connect_device_one_button
     public static final int ble_wifi_connect_device_one_button_content_description = 2131755129; // R.string.ble_wifi_connect_device_one_button_content_description
     public static final int ble_wifi_connect_device_one_no_see = 2131755130; // R.string.ble_wifi_connect_device_one_no_see
     /**
      * The value 2131755133 follows 2131755130, so 2131755131 and 2131755132 are unused here. The
      * three fields from this one on then run unbroken to 2131755135.
      */
     public static final int ble_wifi_connect_device_one_tips_power_on = 2131755133; // R.string.ble_wifi_connect_device_one_tips_power_on
     public static final int ble_wifi_connect_device_one_title = 2131755134; // R.string.ble_wifi_connect_device_one_title
     public static final int ble_wifi_connect_device_one_title_content_description = 2131755135; // R.string.ble_wifi_connect_device_one_title_content_description
     /**
      * Fourteen fields run unbroken from 2131755136 to 2131755149. After that run, 2131755150 and
      * 2131755152 are skipped, as the next values 2131755151 and 2131755153 show.
      */
     public static final int bluetooth_connect_mode = 2131755136; // R.string.bluetooth_connect_mode
     public static final int bluetooth_device_connect_step_1 = 2131755137; // R.string.bluetooth_device_connect_step_1
     public static final int bluetooth_device_connect_step_1_1 = 2131755138; // R.string.bluetooth_device_connect_step_1_1
     public static final int bluetooth_device_connect_step_1_2 = 2131755139; // R.string.bluetooth_device_connect_step_1_2
     public static final int bluetooth_device_connect_step_2 = 2131755140; // R.string.bluetooth_device_connect_step_2
     public static final int bluetooth_device_connect_step_2_1 = 2131755141; // R.string.bluetooth_device_connect_step_2_1
     public static final int bluetooth_device_connect_step_2_2 = 2131755142; // R.string.bluetooth_device_connect_step_2_2
     public static final int bluetooth_device_connect_step_3 = 2131755143; // R.string.bluetooth_device_connect_step_3
     public static final int bluetooth_device_connect_step_4 = 2131755144; // R.string.bluetooth_device_connect_step_4
     public static final int bluetooth_device_power_ok = 2131755145; // R.string.bluetooth_device_power_ok
     public static final int bluetooth_device_title = 2131755146; // R.string.bluetooth_device_title
     public static final int bluetooth_empty_hint = 2131755147; // R.string.bluetooth_empty_hint
     public static final int bluetooth_empty_hint_content = 2131755148; // R.string.bluetooth_empty_hint_content
     public static final int bluetooth_empty_hint_tittle = 2131755149; // R.string.bluetooth_empty_hint_tittle
     public static final int bluetooth_hint = 2131755151; // R.string.bluetooth_hint
     public static final int bluetooth_refresh = 2131755153; // R.string.bluetooth_refresh
     public static final int bluetooth_search = 2131755154; // R.string.bluetooth_search
     public static final int bluetooth_search_daya = 2131755155; // R.string.bluetooth_search_daya
     public static final int bluetooth_title = 2131755156; // R.string.bluetooth_title
     /**
      * The value 2131755157 ends a short run. The following four fields start at 2131755159, which
      * leaves 2131755158 unused here.
      */
     public static final int bottom_sheet_behavior = 2131755157; // R.string.bottom_sheet_behavior
     /**
      * Four consecutive values, 2131755159 to 2131755162, belong to this group of load-state
      * fields.
      */
     public static final int brvah_load_complete = 2131755159; // R.string.brvah_load_complete
     public static final int brvah_load_end = 2131755160; // R.string.brvah_load_end
     public static final int brvah_load_failed = 2131755161; // R.string.brvah_load_failed
     public static final int brvah_loading = 2131755162; // R.string.brvah_loading
     public static final int btn_known = 2131755164; // R.string.btn_known
     /**
      * This short name holds 2131755169. It is a separate id from host_cancel (2131755388) and
      * smartdevice_cancel (2131756935), and from the cancel field assigned in the static block, so
      * swapping one for another names a different resource.
      */
     public static final int cancel = 2131755169; // R.string.cancel
     public static final int character_counter_content_description = 2131755174; // R.string.character_counter_content_description
     /**
      * This field holds an id of its own, 2131755175, one above the field before it. The name
      * gives no format text here; only the id is stored.
      */
     public static final int character_counter_pattern = 2131755175; // R.string.character_counter_pattern
     /**
      * The value jumps from 2131755175 to 2131755184, leaving eight values in between unused by
      * this class.
      */
     public static final int common_request_location_tips = 2131755184; // R.string.common_request_location_tips
     public static final int common_request_location_tips_allow = 2131755185; // R.string.common_request_location_tips_allow
     public static final int confirm_hotspot_no_password_msg = 2131755187; // R.string.confirm_hotspot_no_password_msg
     public static final int confirm_use_hotspot_networking = 2131755188; // R.string.confirm_use_hotspot_networking
     public static final int confirm_use_hotspot_networking_msg = 2131755189; // R.string.confirm_use_hotspot_networking_msg
     /**
      * Isolated again: 2131755189 is followed by 2131755194, then 2131755197, so fields in this
      * stretch are not consecutive ids.
      */
     public static final int connect_fail_txt = 2131755194; // R.string.connect_fail_txt
     /**
      * Nine fields take the unbroken values 2131755197 through 2131755205.
      */
     public static final int cube_ptr_hours_ago = 2131755197; // R.string.cube_ptr_hours_ago
     public static final int cube_ptr_last_update = 2131755198; // R.string.cube_ptr_last_update
     public static final int cube_ptr_minutes_ago = 2131755199; // R.string.cube_ptr_minutes_ago
     public static final int cube_ptr_pull_down = 2131755200; // R.string.cube_ptr_pull_down
     public static final int cube_ptr_pull_down_to_refresh = 2131755201; // R.string.cube_ptr_pull_down_to_refresh
     public static final int cube_ptr_refresh_complete = 2131755202; // R.string.cube_ptr_refresh_complete
     public static final int cube_ptr_refreshing = 2131755203; // R.string.cube_ptr_refreshing
     public static final int cube_ptr_release_to_refresh = 2131755204; // R.string.cube_ptr_release_to_refresh
     public static final int cube_ptr_seconds_ago = 2131755205; // R.string.cube_ptr_seconds_ago
     /**
      * These two fields hold 2131755209 and 2131755210. The next field jumps to 2131755235,
      * leaving 24 values unused.
      */
     public static final int deny_perm_lastcontent = 2131755209; // R.string.deny_perm_lastcontent
     public static final int deny_perm_sdcard = 2131755210; // R.string.deny_perm_sdcard
     public static final int dialog_go_quit = 2131755235; // R.string.dialog_go_quit
     public static final int dialog_know = 2131755236; // R.string.dialog_know
     /**
      * Ten dialog fields run unbroken from 2131755237 to 2131755246. The text fields come before
      * the title fields here because their values are lower, which also matches name order in this
      * case.
      */
     public static final int dialog_text_inverse_control_version_compare = 2131755237; // R.string.dialog_text_inverse_control_version_compare
     public static final int dialog_text_inverse_control_version_compare_not_support = 2131755238; // R.string.dialog_text_inverse_control_version_compare_not_support
     public static final int dialog_text_inverse_control_version_compare_not_support_but_upgrade = 2131755239; // R.string.dialog_text_inverse_control_version_compare_not_support_but_upgrade
     public static final int dialog_text_inverse_control_version_compare_not_support_title = 2131755240; // R.string.dialog_text_inverse_control_version_compare_not_support_title
     public static final int dialog_text_inverse_control_version_compare_pre_next = 2131755241; // R.string.dialog_text_inverse_control_version_compare_pre_next
     public static final int dialog_text_inverse_control_version_compare_text_query = 2131755242; // R.string.dialog_text_inverse_control_version_compare_text_query
     public static final int dialog_title_inverse_control_version_compare = 2131755243; // R.string.dialog_title_inverse_control_version_compare
     public static final int dialog_title_inverse_control_version_compare_pre_next = 2131755244; // R.string.dialog_title_inverse_control_version_compare_pre_next
     public static final int dialog_title_inverse_control_version_compare_speed_play = 2131755245; // R.string.dialog_title_inverse_control_version_compare_speed_play
     public static final int dialog_title_inverse_control_version_compare_text_query = 2131755246; // R.string.dialog_title_inverse_control_version_compare_text_query
     /**
      * This field holds 2131755255. A field with a similar name further down holds 2131756175; the
      * two are distinct ids.
      */
     public static final int error_retry = 2131755255; // R.string.error_retry
     /**
      * Five fields run from 2131755258 to 2131755262. The two fields after them continue with
      * 2131755263 and 2131755264.
      */
     public static final int exit_children_connect_msg = 2131755258; // R.string.exit_children_connect_msg
     public static final int exit_connect_cancel = 2131755259; // R.string.exit_connect_cancel
     public static final int exit_connect_confirm = 2131755260; // R.string.exit_connect_confirm
     public static final int exit_connect_msg = 2131755261; // R.string.exit_connect_msg
     public static final int exit_connect_title = 2131755262; // R.string.exit_connect_title
     public static final int fab_transformation_scrim_behavior = 2131755263; // R.string.fab_transformation_scrim_behavior
     public static final int fab_transformation_sheet_behavior = 2131755264; // R.string.fab_transformation_sheet_behavior
     /**
      * The value jumps from 2131755264 to 2131755287, skipping 22 values. The five fields from
      * here run unbroken to 2131755291.
      */
     public static final int framework_bang_screen_contentDescription = 2131755287; // R.string.framework_bang_screen_contentDescription
     public static final int framework_title_bar_contentDescription = 2131755288; // R.string.framework_title_bar_contentDescription
     public static final int framework_ui_load_more = 2131755289; // R.string.framework_ui_load_more
     public static final int framework_ui_loading_more = 2131755290; // R.string.framework_ui_loading_more
     public static final int framework_ui_loading_none = 2131755291; // R.string.framework_ui_loading_none
     /**
      * This is a sparse stretch, 2131755294, 2131755296, 2131755303 and 2131755319, before the
      * long run that follows.
      */
     public static final int get_deviceid_hint = 2131755294; // R.string.get_deviceid_hint
     public static final int go_to_open = 2131755296; // R.string.go_to_open
     public static final int hello_world = 2131755303; // R.string.hello_world
     public static final int hide_bottom_view_on_scroll_behavior = 2131755319; // R.string.hide_bottom_view_on_scroll_behavior
     /**
      * The longest unbroken run in the class starts here: 226 fields with values 2131755364
      * through 2131755589. Each value is one above the previous. The count checks out as
      * 2131755589 minus 2131755364, plus one, equals 226.
      */
     public static final int host_ad_click_btn = 2131755364; // R.string.host_ad_click_btn
     public static final int host_ad_down_list = 2131755365; // R.string.host_ad_down_list
     public static final int host_ad_down_list_cancel = 2131755366; // R.string.host_ad_down_list_cancel
     public static final int host_ad_down_list_edit = 2131755367; // R.string.host_ad_down_list_edit
     public static final int host_ad_download_with_wifi = 2131755368; // R.string.host_ad_download_with_wifi
     public static final int host_ad_str = 2131755369; // R.string.host_ad_str
     public static final int host_add_download_fail = 2131755370; // R.string.host_add_download_fail
     public static final int host_add_download_fail_tts = 2131755371; // R.string.host_add_download_fail_tts
     public static final int host_add_download_success = 2131755372; // R.string.host_add_download_success
     public static final int host_air_mode_on_message = 2131755373; // R.string.host_air_mode_on_message
     public static final int host_alarm_later_content = 2131755374; // R.string.host_alarm_later_content
     public static final int host_alarm_later_title = 2131755375; // R.string.host_alarm_later_title
     public static final int host_album_7_day_refund_desc = 2131755376; // R.string.host_album_7_day_refund_desc
     public static final int host_album_sales_detail = 2131755377; // R.string.host_album_sales_detail
     public static final int host_allow_always = 2131755378; // R.string.host_allow_always
     public static final int host_allow_once = 2131755379; // R.string.host_allow_once
     public static final int host_apk_name_prefix = 2131755380; // R.string.host_apk_name_prefix
     public static final int host_app_name = 2131755381; // R.string.host_app_name
     public static final int host_app_widget_label_4x1 = 2131755382; // R.string.host_app_widget_label_4x1
     public static final int host_auth_info_1 = 2131755383; // R.string.host_auth_info_1
     public static final int host_auth_info_2 = 2131755384; // R.string.host_auth_info_2
     public static final int host_auth_ok_btn = 2131755385; // R.string.host_auth_ok_btn
     public static final int host_broadcast_play_fail = 2131755386; // R.string.host_broadcast_play_fail
     public static final int host_bug_tip_word = 2131755387; // R.string.host_bug_tip_word
     /**
      * This field holds 2131755388, a different id from the plain cancel field (2131755169). Code
      * that reads this one refers to a different resource than code that reads that one.
      */
     public static final int host_cancel = 2131755388; // R.string.host_cancel
     public static final int host_cancel_collect_success = 2131755389; // R.string.host_cancel_collect_success
     public static final int host_cancel_follow = 2131755390; // R.string.host_cancel_follow
     public static final int host_cancel_share = 2131755391; // R.string.host_cancel_share
     public static final int host_cancel_sticky = 2131755392; // R.string.host_cancel_sticky
     public static final int host_cancle_login = 2131755393; // R.string.host_cancle_login
     public static final int host_check_permission = 2131755394; // R.string.host_check_permission
     public static final int host_check_phone_permission_content = 2131755395; // R.string.host_check_phone_permission_content
     public static final int host_choose_img = 2131755396; // R.string.host_choose_img
     public static final int host_click_here_to_continue_to_play = 2131755397; // R.string.host_click_here_to_continue_to_play
     public static final int host_click_me_to_send_danmu = 2131755398; // R.string.host_click_me_to_send_danmu
     public static final int host_close = 2131755399; // R.string.host_close
     public static final int host_close_page = 2131755400; // R.string.host_close_page
     public static final int host_collect_success = 2131755401; // R.string.host_collect_success
     public static final int host_comment_toast = 2131755402; // R.string.host_comment_toast
     /**
      * This field holds 2131755403. Other confirm-named fields hold 2131756089, 2131756895 and
      * 2131756955, and each of them is its own resource id.
      */
     public static final int host_confirm = 2131755403; // R.string.host_confirm
     public static final int host_confirm_unsubscribe_album = 2131755404; // R.string.host_confirm_unsubscribe_album
     public static final int host_create_shortcut_permission_tips = 2131755405; // R.string.host_create_shortcut_permission_tips
     public static final int host_day_concat = 2131755406; // R.string.host_day_concat
     public static final int host_delete = 2131755407; // R.string.host_delete
     public static final int host_deny_perm_camera = 2131755408; // R.string.host_deny_perm_camera
     public static final int host_deny_perm_location = 2131755409; // R.string.host_deny_perm_location
     public static final int host_deny_perm_read_contacts = 2131755410; // R.string.host_deny_perm_read_contacts
     public static final int host_deny_perm_read_phone_state = 2131755411; // R.string.host_deny_perm_read_phone_state
     public static final int host_deny_perm_read_sdcard = 2131755412; // R.string.host_deny_perm_read_sdcard
     public static final int host_deny_perm_record = 2131755413; // R.string.host_deny_perm_record
     public static final int host_deny_perm_sdcard = 2131755414; // R.string.host_deny_perm_sdcard
     public static final int host_deny_perm_sdcard_save_img = 2131755415; // R.string.host_deny_perm_sdcard_save_img
     public static final int host_deny_perm_write_sdcard = 2131755416; // R.string.host_deny_perm_write_sdcard
     public static final int host_dialog_close = 2131755417; // R.string.host_dialog_close
     public static final int host_dialog_raised_content = 2131755418; // R.string.host_dialog_raised_content
     public static final int host_direct_in = 2131755419; // R.string.host_direct_in
     public static final int host_download_without_wifi_tip = 2131755420; // R.string.host_download_without_wifi_tip
     public static final int host_download_without_wifi_when_net_change = 2131755421; // R.string.host_download_without_wifi_when_net_change
     public static final int host_encourage = 2131755422; // R.string.host_encourage
     public static final int host_enter_new_nick_name = 2131755423; // R.string.host_enter_new_nick_name
     public static final int host_enter_play_page = 2131755424; // R.string.host_enter_play_page
     public static final int host_every_day = 2131755425; // R.string.host_every_day
     public static final int host_experience_right_now = 2131755426; // R.string.host_experience_right_now
     public static final int host_failed_to_request_storage_permission = 2131755427; // R.string.host_failed_to_request_storage_permission
     public static final int host_feedback_problem = 2131755428; // R.string.host_feedback_problem
     public static final int host_finding = 2131755429; // R.string.host_finding
     public static final int host_flow_tips = 2131755430; // R.string.host_flow_tips
     public static final int host_flow_tips_content = 2131755431; // R.string.host_flow_tips_content
     public static final int host_free_over_be_vip = 2131755432; // R.string.host_free_over_be_vip
     public static final int host_free_over_play_pay = 2131755433; // R.string.host_free_over_play_pay
     public static final int host_from_album = 2131755434; // R.string.host_from_album
     public static final int host_get_photo_fail = 2131755435; // R.string.host_get_photo_fail
     public static final int host_go_back = 2131755436; // R.string.host_go_back
     public static final int host_go_back_to_current_playing_position = 2131755437; // R.string.host_go_back_to_current_playing_position
     public static final int host_group = 2131755438; // R.string.host_group
     public static final int host_groupchat_silence_all = 2131755439; // R.string.host_groupchat_silence_all
     public static final int host_groupchat_silence_single = 2131755440; // R.string.host_groupchat_silence_single
     public static final int host_has_add_to_desktop = 2131755441; // R.string.host_has_add_to_desktop
     public static final int host_has_order_free_flow_service_active_right_now = 2131755442; // R.string.host_has_order_free_flow_service_active_right_now
     public static final int host_home_page = 2131755443; // R.string.host_home_page
     /**
      * This field holds 2131755444. The fields i_know (2131755607), dialog_know (2131755236) and
      * btn_known (2131755164) are separate ids despite the similar names.
      */
     public static final int host_i_know = 2131755444; // R.string.host_i_know
     public static final int host_image_picker_all_pic = 2131755445; // R.string.host_image_picker_all_pic
     public static final int host_imge_picker_finish = 2131755446; // R.string.host_imge_picker_finish
     public static final int host_increase_sound = 2131755447; // R.string.host_increase_sound
     public static final int host_keep_on_login = 2131755448; // R.string.host_keep_on_login
     public static final int host_like_success = 2131755449; // R.string.host_like_success
     public static final int host_listen_audio_only = 2131755450; // R.string.host_listen_audio_only
     public static final int host_listen_center = 2131755451; // R.string.host_listen_center
     public static final int host_load_again = 2131755452; // R.string.host_load_again
     public static final int host_load_plugin = 2131755453; // R.string.host_load_plugin
     /**
      * This field holds 2131755454. The plain loading field holds 2131755616, and another loading
      * field further on holds 2131756352.
      */
     public static final int host_loading = 2131755454; // R.string.host_loading
     public static final int host_loading_data = 2131755455; // R.string.host_loading_data
     public static final int host_loading_img = 2131755456; // R.string.host_loading_img
     public static final int host_lock_screen_orientation = 2131755457; // R.string.host_lock_screen_orientation
     public static final int host_login_by_phone_number = 2131755458; // R.string.host_login_by_phone_number
     public static final int host_login_by_ver_code = 2131755459; // R.string.host_login_by_ver_code
     public static final int host_login_fail_hint = 2131755460; // R.string.host_login_fail_hint
     public static final int host_login_success = 2131755461; // R.string.host_login_success
     public static final int host_login_success_no_set_psw = 2131755462; // R.string.host_login_success_no_set_psw
     public static final int host_login_text = 2131755463; // R.string.host_login_text
     public static final int host_long_click_to_listen = 2131755464; // R.string.host_long_click_to_listen
     public static final int host_look_around = 2131755465; // R.string.host_look_around
     public static final int host_net_error = 2131755466; // R.string.host_net_error
     public static final int host_net_lazy = 2131755467; // R.string.host_net_lazy
     public static final int host_network_error = 2131755468; // R.string.host_network_error
     public static final int host_never = 2131755469; // R.string.host_never
     public static final int host_new_user_login_to_receive_gift = 2131755470; // R.string.host_new_user_login_to_receive_gift
     public static final int host_next_sound = 2131755471; // R.string.host_next_sound
     public static final int host_no_content = 2131755472; // R.string.host_no_content
     public static final int host_no_net_huawei_7 = 2131755473; // R.string.host_no_net_huawei_7
     public static final int host_no_net_huawei_8 = 2131755474; // R.string.host_no_net_huawei_8
     public static final int host_no_net_oppo = 2131755475; // R.string.host_no_net_oppo
     public static final int host_no_net_vivo_1 = 2131755476; // R.string.host_no_net_vivo_1
     public static final int host_no_net_vivo_2 = 2131755477; // R.string.host_no_net_vivo_2
     public static final int host_no_net_vivo_3 = 2131755478; // R.string.host_no_net_vivo_3
     public static final int host_no_net_xiaomi = 2131755479; // R.string.host_no_net_xiaomi
     public static final int host_no_net_xiaomi_2 = 2131755480; // R.string.host_no_net_xiaomi_2
     public static final int host_not_adapt_fine_in_multi_window_mode = 2131755481; // R.string.host_not_adapt_fine_in_multi_window_mode
     public static final int host_not_contain_uri = 2131755482; // R.string.host_not_contain_uri
     /**
      * Despite its name, this field is an ordinary id with the non-zero value 2131755483.
      * Comparing it with 0 or treating it as a missing marker does not match its value.
      */
     public static final int host_null = 2131755483; // R.string.host_null
     public static final int host_open = 2131755484; // R.string.host_open
     public static final int host_open_download_without_wifi = 2131755485; // R.string.host_open_download_without_wifi
     public static final int host_open_free_flow_service = 2131755486; // R.string.host_open_free_flow_service
     public static final int host_other_login_method = 2131755487; // R.string.host_other_login_method
     public static final int host_pause = 2131755488; // R.string.host_pause
     public static final int host_perm_location_hint = 2131755489; // R.string.host_perm_location_hint
     public static final int host_perm_sdcard_failed = 2131755490; // R.string.host_perm_sdcard_failed
     public static final int host_permission_exception_capture = 2131755491; // R.string.host_permission_exception_capture
     public static final int host_pickerview_cancel = 2131755492; // R.string.host_pickerview_cancel
     public static final int host_pickerview_submit = 2131755493; // R.string.host_pickerview_submit
     public static final int host_play_fail = 2131755494; // R.string.host_play_fail
     public static final int host_please_pause_by_notification = 2131755495; // R.string.host_please_pause_by_notification
     public static final int host_pre_sound = 2131755496; // R.string.host_pre_sound
     public static final int host_press_again_to_exit_to_launcher = 2131755497; // R.string.host_press_again_to_exit_to_launcher
     public static final int host_press_talk = 2131755498; // R.string.host_press_talk
     public static final int host_privacy_policy = 2131755499; // R.string.host_privacy_policy
     public static final int host_privacy_policy_1 = 2131755500; // R.string.host_privacy_policy_1
     public static final int host_privacy_policy_2 = 2131755501; // R.string.host_privacy_policy_2
     public static final int host_privacy_policy_call = 2131755502; // R.string.host_privacy_policy_call
     public static final int host_privacy_policy_confirm = 2131755503; // R.string.host_privacy_policy_confirm
     public static final int host_privacy_policy_hint = 2131755504; // R.string.host_privacy_policy_hint
     public static final int host_privacy_policy_location = 2131755505; // R.string.host_privacy_policy_location
     public static final int host_privacy_policy_new = 2131755506; // R.string.host_privacy_policy_new
     public static final int host_record_permission_reject = 2131755507; // R.string.host_record_permission_reject
     public static final int host_refresh = 2131755508; // R.string.host_refresh
     public static final int host_refresh_page = 2131755509; // R.string.host_refresh_page
     public static final int host_reload = 2131755510; // R.string.host_reload
     public static final int host_report = 2131755511; // R.string.host_report
     public static final int host_reset = 2131755512; // R.string.host_reset
     public static final int host_rule = 2131755513; // R.string.host_rule
     public static final int host_save = 2131755514; // R.string.host_save
     public static final int host_sdcard_write_permission_to_save_poster = 2131755515; // R.string.host_sdcard_write_permission_to_save_poster
     public static final int host_search = 2131755516; // R.string.host_search
     public static final int host_search_hint = 2131755517; // R.string.host_search_hint
     public static final int host_search_wifi_devices = 2131755518; // R.string.host_search_wifi_devices
     public static final int host_send = 2131755519; // R.string.host_send
     public static final int host_sending_please_waiting = 2131755520; // R.string.host_sending_please_waiting
     public static final int host_share = 2131755521; // R.string.host_share
     public static final int host_share_dialog_sale_track_content = 2131755522; // R.string.host_share_dialog_sale_track_content
     public static final int host_share_dialog_sale_track_title = 2131755523; // R.string.host_share_dialog_sale_track_title
     public static final int host_share_link = 2131755524; // R.string.host_share_link
     public static final int host_share_other = 2131755525; // R.string.host_share_other
     public static final int host_share_poster_title = 2131755526; // R.string.host_share_poster_title
     public static final int host_share_sale_track_login = 2131755527; // R.string.host_share_sale_track_login
     public static final int host_share_sale_track_record = 2131755528; // R.string.host_share_sale_track_record
     public static final int host_share_to = 2131755529; // R.string.host_share_to
     public static final int host_share_to_family = 2131755530; // R.string.host_share_to_family
     public static final int host_share_to_family_subtitle = 2131755531; // R.string.host_share_to_family_subtitle
     public static final int host_share_to_family_title = 2131755532; // R.string.host_share_to_family_title
     public static final int host_share_to_you = 2131755533; // R.string.host_share_to_you
     public static final int host_shortcut_daily = 2131755534; // R.string.host_shortcut_daily
     public static final int host_shortcut_download = 2131755535; // R.string.host_shortcut_download
     public static final int host_shortcut_history = 2131755536; // R.string.host_shortcut_history
     public static final int host_shortcut_subscribe = 2131755537; // R.string.host_shortcut_subscribe
     public static final int host_smart_device_down_failed = 2131755538; // R.string.host_smart_device_down_failed
     public static final int host_sound_not_bought = 2131755539; // R.string.host_sound_not_bought
     public static final int host_sso_authorize_common_error_param_check_failed = 2131755540; // R.string.host_sso_authorize_common_error_param_check_failed
     public static final int host_start_play = 2131755541; // R.string.host_start_play
     public static final int host_sticky = 2131755542; // R.string.host_sticky
     public static final int host_string_topic = 2131755543; // R.string.host_string_topic
     public static final int host_subscribe = 2131755544; // R.string.host_subscribe
     public static final int host_subscribed = 2131755545; // R.string.host_subscribed
     /**
      * This field and host_subscribed hold consecutive but distinct values, 2131755546 and
      * 2131755545. The trailing digit in the name is what separates them.
      */
     public static final int host_subscribed1 = 2131755546; // R.string.host_subscribed1
     public static final int host_sure_cancle_attent = 2131755547; // R.string.host_sure_cancle_attent
     public static final int host_sure_to_open = 2131755548; // R.string.host_sure_to_open
     public static final int host_switching = 2131755549; // R.string.host_switching
     public static final int host_take_photo = 2131755550; // R.string.host_take_photo
     public static final int host_talk_send = 2131755551; // R.string.host_talk_send
     public static final int host_text_register_but_logined_fail = 2131755552; // R.string.host_text_register_but_logined_fail
     public static final int host_text_unlogin_hint = 2131755553; // R.string.host_text_unlogin_hint
     public static final int host_tip_take_photo = 2131755554; // R.string.host_tip_take_photo
     public static final int host_tipview_error_default = 2131755555; // R.string.host_tipview_error_default
     public static final int host_tipview_load_again = 2131755556; // R.string.host_tipview_load_again
     public static final int host_title_bar_filter = 2131755557; // R.string.host_title_bar_filter
     public static final int host_title_bar_select = 2131755558; // R.string.host_title_bar_select
     public static final int host_title_ver_code = 2131755559; // R.string.host_title_ver_code
     public static final int host_to_expand_hint = 2131755560; // R.string.host_to_expand_hint
     public static final int host_to_shrink_hint = 2131755561; // R.string.host_to_shrink_hint
     public static final int host_track_deleted = 2131755562; // R.string.host_track_deleted
     public static final int host_track_play_icon = 2131755563; // R.string.host_track_play_icon
     public static final int host_tucao = 2131755564; // R.string.host_tucao
     public static final int host_underage_mode_cannot_use_this_feature = 2131755565; // R.string.host_underage_mode_cannot_use_this_feature
     public static final int host_unlike_success = 2131755566; // R.string.host_unlike_success
     public static final int host_upgrade_and_retry = 2131755567; // R.string.host_upgrade_and_retry
     public static final int host_verification_code_other = 2131755568; // R.string.host_verification_code_other
     public static final int host_verification_code_register = 2131755569; // R.string.host_verification_code_register
     public static final int host_verification_code_sound = 2131755570; // R.string.host_verification_code_sound
     public static final int host_view_dubbing_player_ppt = 2131755571; // R.string.host_view_dubbing_player_ppt
     public static final int host_view_dubbing_player_rich_play_tip2 = 2131755572; // R.string.host_view_dubbing_player_rich_play_tip2
     public static final int host_view_dubbing_player_zoom = 2131755573; // R.string.host_view_dubbing_player_zoom
     public static final int host_voice_wake_deny_record_perm = 2131755574; // R.string.host_voice_wake_deny_record_perm
     public static final int host_voice_wake_function = 2131755575; // R.string.host_voice_wake_function
     public static final int host_voice_wake_hint = 2131755576; // R.string.host_voice_wake_hint
     public static final int host_voice_wake_method1 = 2131755577; // R.string.host_voice_wake_method1
     public static final int host_voice_wake_method2 = 2131755578; // R.string.host_voice_wake_method2
     public static final int host_voice_wake_method_title = 2131755579; // R.string.host_voice_wake_method_title
     public static final int host_voice_wake_record_perm_hint = 2131755580; // R.string.host_voice_wake_record_perm_hint
     public static final int host_voice_wake_tip = 2131755581; // R.string.host_voice_wake_tip
     public static final int host_volume_enhance_guide_content = 2131755582; // R.string.host_volume_enhance_guide_content
     public static final int host_volume_enhance_guide_title = 2131755583; // R.string.host_volume_enhance_guide_title
     public static final int host_warning_no_dlna_plugin = 2131755584; // R.string.host_warning_no_dlna_plugin
     public static final int host_wel_ad_just_over = 2131755585; // R.string.host_wel_ad_just_over
     public static final int host_wel_ad_just_over_length = 2131755586; // R.string.host_wel_ad_just_over_length
     public static final int host_wel_ad_over = 2131755587; // R.string.host_wel_ad_over
     public static final int host_ximalaya = 2131755588; // R.string.host_ximalaya
     /**
      * The long run ends here at 2131755589. The next field jumps to 2131755607, leaving 17 values
      * unused.
      */
     public static final int host_ximalaya_slogan = 2131755589; // R.string.host_ximalaya_slogan
     /**
      * This field holds 2131755607, distinct from host_i_know (2131755444).
      */
     public static final int i_know = 2131755607; // R.string.i_know
     /**
      * Three fields run from 2131755616 to 2131755618. After them comes a jump of 150 values to
      * 2131755769.
      */
     public static final int loading = 2131755616; // R.string.loading
     public static final int loading_default_messsage = 2131755617; // R.string.loading_default_messsage
     public static final int loading_error = 2131755618; // R.string.loading_error
     /**
      * The value 2131755769 follows 2131755618; the 150 values from 2131755619 through 2131755768
      * are used by no field here.
      */
     public static final int mtrl_chip_close_icon_content_description = 2131755769; // R.string.mtrl_chip_close_icon_content_description
     /**
      * These values are sparse: 2131755777, then the pair 2131755782 and 2131755783.
      */
     public static final int network_not_good = 2131755777; // R.string.network_not_good
     public static final int open_location_service_msg = 2131755782; // R.string.open_location_service_msg
     public static final int open_location_service_msg_tws = 2131755783; // R.string.open_location_service_msg_tws
     /**
      * A run of seven fields starts here, 2131755829 through 2131755835. After it come 2131755837
      * and 2131755838, so 2131755836 is skipped, and then 2131755840, which skips 2131755839.
      */
     public static final int orion_sdk_about_bottom_tips = 2131755829; // R.string.orion_sdk_about_bottom_tips
     public static final int orion_sdk_about_contact = 2131755830; // R.string.orion_sdk_about_contact
     public static final int orion_sdk_about_contact_number = 2131755831; // R.string.orion_sdk_about_contact_number
     public static final int orion_sdk_about_save_qcode = 2131755832; // R.string.orion_sdk_about_save_qcode
     public static final int orion_sdk_about_support_us = 2131755833; // R.string.orion_sdk_about_support_us
     public static final int orion_sdk_about_title = 2131755834; // R.string.orion_sdk_about_title
     public static final int orion_sdk_account_auth_provider = 2131755835; // R.string.orion_sdk_account_auth_provider
     public static final int orion_sdk_account_join_group = 2131755837; // R.string.orion_sdk_account_join_group
     public static final int orion_sdk_account_login_canceled = 2131755838; // R.string.orion_sdk_account_login_canceled
     public static final int orion_sdk_account_register_canceled = 2131755840; // R.string.orion_sdk_account_register_canceled
     public static final int orion_sdk_alarm_add = 2131755841; // R.string.orion_sdk_alarm_add
     public static final int orion_sdk_alarm_add_smoke = 2131755842; // R.string.orion_sdk_alarm_add_smoke
     /**
      * The value jumps from 2131755842 to 2131755934, leaving 91 values unused. From here, 40
      * fields run unbroken to 2131755973, and the next field continues that run.
      */
     public static final int orion_sdk_all_voice_command = 2131755934; // R.string.orion_sdk_all_voice_command
     public static final int orion_sdk_app_name = 2131755935; // R.string.orion_sdk_app_name
     public static final int orion_sdk_ask_free_dialog_msg = 2131755936; // R.string.orion_sdk_ask_free_dialog_msg
     public static final int orion_sdk_auth_type = 2131755937; // R.string.orion_sdk_auth_type
     public static final int orion_sdk_base_load_more = 2131755938; // R.string.orion_sdk_base_load_more
     public static final int orion_sdk_bind_phone = 2131755939; // R.string.orion_sdk_bind_phone
     public static final int orion_sdk_bind_phone_fail = 2131755940; // R.string.orion_sdk_bind_phone_fail
     public static final int orion_sdk_bind_phone_get_checkcode = 2131755941; // R.string.orion_sdk_bind_phone_get_checkcode
     public static final int orion_sdk_bind_phone_input_checkcode = 2131755942; // R.string.orion_sdk_bind_phone_input_checkcode
     public static final int orion_sdk_bind_phone_input_phone_number = 2131755943; // R.string.orion_sdk_bind_phone_input_phone_number
     public static final int orion_sdk_bind_phone_success = 2131755944; // R.string.orion_sdk_bind_phone_success
     public static final int orion_sdk_bind_phone_title = 2131755945; // R.string.orion_sdk_bind_phone_title
     public static final int orion_sdk_bind_phone_title_2 = 2131755946; // R.string.orion_sdk_bind_phone_title_2
     public static final int orion_sdk_bind_phone_txt_1 = 2131755947; // R.string.orion_sdk_bind_phone_txt_1
     public static final int orion_sdk_bl_choose_location = 2131755948; // R.string.orion_sdk_bl_choose_location
     public static final int orion_sdk_bl_choose_name = 2131755949; // R.string.orion_sdk_bl_choose_name
     public static final int orion_sdk_bl_choose_type = 2131755950; // R.string.orion_sdk_bl_choose_type
     public static final int orion_sdk_bl_code_config = 2131755951; // R.string.orion_sdk_bl_code_config
     public static final int orion_sdk_bl_common_type_title = 2131755952; // R.string.orion_sdk_bl_common_type_title
     public static final int orion_sdk_bl_manage_device = 2131755953; // R.string.orion_sdk_bl_manage_device
     public static final int orion_sdk_bl_name = 2131755954; // R.string.orion_sdk_bl_name
     public static final int orion_sdk_bl_next = 2131755955; // R.string.orion_sdk_bl_next
     public static final int orion_sdk_bl_re_config = 2131755956; // R.string.orion_sdk_bl_re_config
     public static final int orion_sdk_bl_step_first = 2131755957; // R.string.orion_sdk_bl_step_first
     public static final int orion_sdk_bl_step_second = 2131755958; // R.string.orion_sdk_bl_step_second
     public static final int orion_sdk_bl_step_third = 2131755959; // R.string.orion_sdk_bl_step_third
     public static final int orion_sdk_bl_support_device = 2131755960; // R.string.orion_sdk_bl_support_device
     public static final int orion_sdk_bl_type_error = 2131755961; // R.string.orion_sdk_bl_type_error
     public static final int orion_sdk_bl_unknown_type_title = 2131755962; // R.string.orion_sdk_bl_unknown_type_title
     public static final int orion_sdk_bluetooth_connect_mode = 2131755963; // R.string.orion_sdk_bluetooth_connect_mode
     public static final int orion_sdk_bluetooth_device_power_ok = 2131755964; // R.string.orion_sdk_bluetooth_device_power_ok
     public static final int orion_sdk_bluetooth_device_title = 2131755965; // R.string.orion_sdk_bluetooth_device_title
     public static final int orion_sdk_bluetooth_empty_hint = 2131755966; // R.string.orion_sdk_bluetooth_empty_hint
     public static final int orion_sdk_bluetooth_empty_hint_content = 2131755967; // R.string.orion_sdk_bluetooth_empty_hint_content
     public static final int orion_sdk_bluetooth_empty_hint_tittle = 2131755968; // R.string.orion_sdk_bluetooth_empty_hint_tittle
     public static final int orion_sdk_bluetooth_hint = 2131755969; // R.string.orion_sdk_bluetooth_hint
     public static final int orion_sdk_bluetooth_refresh = 2131755970; // R.string.orion_sdk_bluetooth_refresh
     public static final int orion_sdk_bluetooth_search = 2131755971; // R.string.orion_sdk_bluetooth_search
     public static final int orion_sdk_bluetooth_title = 2131755972; // R.string.orion_sdk_bluetooth_title
     public static final int orion_sdk_broadcast_choose_like = 2131755973; // R.string.orion_sdk_broadcast_choose_like
     /**
      * This field is declared without an initializer and assigned 2131755974 in the static block.
      * That makes it a blank final rather than a constant variable. Other classes therefore read
      * it at run time, which initializes this class on first access, and it cannot be used as a
      * switch case label or an annotation element value. Its value fits between its neighbours
      * 2131755973 and 2131755975.
      */
     public static final int orion_sdk_broadcast_confirm; // R.string.orion_sdk_broadcast_confirm
     /**
      * From here, eleven fields run unbroken from 2131755975 to 2131755985. The field after them
      * holds 2131755987, leaving 2131755986 unused.
      */
     public static final int orion_sdk_broadcast_item = 2131755975; // R.string.orion_sdk_broadcast_item
     public static final int orion_sdk_broadcast_item_text_bottom = 2131755976; // R.string.orion_sdk_broadcast_item_text_bottom
     public static final int orion_sdk_broadcast_title = 2131755977; // R.string.orion_sdk_broadcast_title
     public static final int orion_sdk_broadlink_support = 2131755978; // R.string.orion_sdk_broadlink_support
     public static final int orion_sdk_browser_title_qq_login = 2131755979; // R.string.orion_sdk_browser_title_qq_login
     public static final int orion_sdk_browser_title_qq_vip = 2131755980; // R.string.orion_sdk_browser_title_qq_vip
     public static final int orion_sdk_browser_web_close = 2131755981; // R.string.orion_sdk_browser_web_close
     public static final int orion_sdk_btn_click_close = 2131755982; // R.string.orion_sdk_btn_click_close
     public static final int orion_sdk_btn_click_open = 2131755983; // R.string.orion_sdk_btn_click_open
     public static final int orion_sdk_btn_confirm = 2131755984; // R.string.orion_sdk_btn_confirm
     public static final int orion_sdk_button_txt_ok = 2131755985; // R.string.orion_sdk_button_txt_ok
     public static final int orion_sdk_cainiao = 2131755987; // R.string.orion_sdk_cainiao
     /**
      * This is another blank final, assigned 2131755988 in the static block. That value sits
      * between its neighbours 2131755987 and 2131755989, so the ascending order holds, but the
      * field is read at run time rather than copied into callers.
      */
     public static final int orion_sdk_cancel; // R.string.orion_sdk_cancel
     public static final int orion_sdk_cancel_watch = 2131755989; // R.string.orion_sdk_cancel_watch
     /**
      * The value 2131755991 skips 2131755990, and the field two below skips 2131755994 and
      * 2131755995 by holding 2131755996.
      */
     public static final int orion_sdk_cant_connect_speaker = 2131755991; // R.string.orion_sdk_cant_connect_speaker
     public static final int orion_sdk_change_phone = 2131755992; // R.string.orion_sdk_change_phone
     public static final int orion_sdk_check = 2131755993; // R.string.orion_sdk_check
     public static final int orion_sdk_click_upgrade = 2131755996; // R.string.orion_sdk_click_upgrade
     /**
      * Seven fields run unbroken from 2131755997 to 2131756003.
      */
     public static final int orion_sdk_close = 2131755997; // R.string.orion_sdk_close
     public static final int orion_sdk_cold_boot_head_hint = 2131755998; // R.string.orion_sdk_cold_boot_head_hint
     public static final int orion_sdk_cold_boot_next_text = 2131755999; // R.string.orion_sdk_cold_boot_next_text
     public static final int orion_sdk_cold_boot_select_text = 2131756000; // R.string.orion_sdk_cold_boot_select_text
     public static final int orion_sdk_cold_boot_start_text = 2131756001; // R.string.orion_sdk_cold_boot_start_text
     public static final int orion_sdk_collect = 2131756002; // R.string.orion_sdk_collect
     public static final int orion_sdk_collect_tips = 2131756003; // R.string.orion_sdk_collect_tips
     /**
      * The value jumps from 2131756003 to 2131756089, leaving 85 values unused. A run of 50 fields
      * starts here and ends at 2131756138.
      */
     public static final int orion_sdk_confirm = 2131756089; // R.string.orion_sdk_confirm
     public static final int orion_sdk_connect_fail_txt = 2131756090; // R.string.orion_sdk_connect_fail_txt
     public static final int orion_sdk_connect_speakers_timeout = 2131756091; // R.string.orion_sdk_connect_speakers_timeout
     public static final int orion_sdk_connect_to_device = 2131756092; // R.string.orion_sdk_connect_to_device
     public static final int orion_sdk_continue_watch = 2131756093; // R.string.orion_sdk_continue_watch
     /**
      * Forty-five date fields take the unbroken values 2131756094 through 2131756138. The count
      * checks out as 2131756138 minus 2131756094, plus one, equals 45.
      */
     public static final int orion_sdk_date_day = 2131756094; // R.string.orion_sdk_date_day
     public static final int orion_sdk_date_eight = 2131756095; // R.string.orion_sdk_date_eight
     public static final int orion_sdk_date_every_month = 2131756096; // R.string.orion_sdk_date_every_month
     public static final int orion_sdk_date_everyday = 2131756097; // R.string.orion_sdk_date_everyday
     public static final int orion_sdk_date_five = 2131756098; // R.string.orion_sdk_date_five
     public static final int orion_sdk_date_four = 2131756099; // R.string.orion_sdk_date_four
     public static final int orion_sdk_date_friday = 2131756100; // R.string.orion_sdk_date_friday
     public static final int orion_sdk_date_friday_week = 2131756101; // R.string.orion_sdk_date_friday_week
     public static final int orion_sdk_date_hao = 2131756102; // R.string.orion_sdk_date_hao
     public static final int orion_sdk_date_hour = 2131756103; // R.string.orion_sdk_date_hour
     public static final int orion_sdk_date_just_now = 2131756104; // R.string.orion_sdk_date_just_now
     public static final int orion_sdk_date_minutes = 2131756105; // R.string.orion_sdk_date_minutes
     public static final int orion_sdk_date_monday = 2131756106; // R.string.orion_sdk_date_monday
     public static final int orion_sdk_date_monday_week = 2131756107; // R.string.orion_sdk_date_monday_week
     public static final int orion_sdk_date_month = 2131756108; // R.string.orion_sdk_date_month
     public static final int orion_sdk_date_nine = 2131756109; // R.string.orion_sdk_date_nine
     public static final int orion_sdk_date_one = 2131756110; // R.string.orion_sdk_date_one
     public static final int orion_sdk_date_pre_day = 2131756111; // R.string.orion_sdk_date_pre_day
     public static final int orion_sdk_date_pre_hour = 2131756112; // R.string.orion_sdk_date_pre_hour
     public static final int orion_sdk_date_pre_minute = 2131756113; // R.string.orion_sdk_date_pre_minute
     public static final int orion_sdk_date_pre_month = 2131756114; // R.string.orion_sdk_date_pre_month
     public static final int orion_sdk_date_pre_second = 2131756115; // R.string.orion_sdk_date_pre_second
     public static final int orion_sdk_date_pre_year = 2131756116; // R.string.orion_sdk_date_pre_year
     public static final int orion_sdk_date_saturday = 2131756117; // R.string.orion_sdk_date_saturday
     public static final int orion_sdk_date_saturday_week = 2131756118; // R.string.orion_sdk_date_saturday_week
     public static final int orion_sdk_date_seven = 2131756119; // R.string.orion_sdk_date_seven
     public static final int orion_sdk_date_six = 2131756120; // R.string.orion_sdk_date_six
     public static final int orion_sdk_date_sunday = 2131756121; // R.string.orion_sdk_date_sunday
     public static final int orion_sdk_date_sunday_week = 2131756122; // R.string.orion_sdk_date_sunday_week
     public static final int orion_sdk_date_ten = 2131756123; // R.string.orion_sdk_date_ten
     public static final int orion_sdk_date_three = 2131756124; // R.string.orion_sdk_date_three
     public static final int orion_sdk_date_thursday = 2131756125; // R.string.orion_sdk_date_thursday
     public static final int orion_sdk_date_thursday_week = 2131756126; // R.string.orion_sdk_date_thursday_week
     public static final int orion_sdk_date_to_week = 2131756127; // R.string.orion_sdk_date_to_week
     public static final int orion_sdk_date_today = 2131756128; // R.string.orion_sdk_date_today
     public static final int orion_sdk_date_tuesday = 2131756129; // R.string.orion_sdk_date_tuesday
     public static final int orion_sdk_date_tuesday_week = 2131756130; // R.string.orion_sdk_date_tuesday_week
     public static final int orion_sdk_date_two = 2131756131; // R.string.orion_sdk_date_two
     public static final int orion_sdk_date_wednesday = 2131756132; // R.string.orion_sdk_date_wednesday
     public static final int orion_sdk_date_wednesday_week = 2131756133; // R.string.orion_sdk_date_wednesday_week
     public static final int orion_sdk_date_week = 2131756134; // R.string.orion_sdk_date_week
     public static final int orion_sdk_date_weekday = 2131756135; // R.string.orion_sdk_date_weekday
     public static final int orion_sdk_date_work_day = 2131756136; // R.string.orion_sdk_date_work_day
     public static final int orion_sdk_date_year = 2131756137; // R.string.orion_sdk_date_year
     public static final int orion_sdk_date_yesterday = 2131756138; // R.string.orion_sdk_date_yesterday
     /**
      * These values are sparse: 2131756141 skips 2131756139 and 2131756140, and the next field, at
      * 2131756144, skips two more.
      */
     public static final int orion_sdk_debug_mode_title = 2131756141; // R.string.orion_sdk_debug_mode_title
     public static final int orion_sdk_device_explain = 2131756144; // R.string.orion_sdk_device_explain
     public static final int orion_sdk_device_info = 2131756145; // R.string.orion_sdk_device_info
     public static final int orion_sdk_device_info_id = 2131756146; // R.string.orion_sdk_device_info_id
     public static final int orion_sdk_device_info_model = 2131756147; // R.string.orion_sdk_device_info_model
     public static final int orion_sdk_device_info_os_version = 2131756148; // R.string.orion_sdk_device_info_os_version
     /**
      * The value 2131756153 follows 2131756148, so 2131756149 through 2131756152 are unused here.
      * Fields then run unbroken to 2131756172.
      */
     public static final int orion_sdk_device_info_version = 2131756153; // R.string.orion_sdk_device_info_version
     public static final int orion_sdk_device_name = 2131756154; // R.string.orion_sdk_device_name
     public static final int orion_sdk_device_name_empty = 2131756155; // R.string.orion_sdk_device_name_empty
     public static final int orion_sdk_device_name_modify_fail = 2131756156; // R.string.orion_sdk_device_name_modify_fail
     public static final int orion_sdk_device_name_modify_success = 2131756157; // R.string.orion_sdk_device_name_modify_success
     public static final int orion_sdk_device_save_name = 2131756158; // R.string.orion_sdk_device_save_name
     public static final int orion_sdk_device_title = 2131756159; // R.string.orion_sdk_device_title
     public static final int orion_sdk_dialog_logout_back = 2131756160; // R.string.orion_sdk_dialog_logout_back
     public static final int orion_sdk_dialog_logout_cancel = 2131756161; // R.string.orion_sdk_dialog_logout_cancel
     public static final int orion_sdk_dialog_logout_is_logout = 2131756162; // R.string.orion_sdk_dialog_logout_is_logout
     public static final int orion_sdk_dialog_logout_prop = 2131756163; // R.string.orion_sdk_dialog_logout_prop
     public static final int orion_sdk_dialog_logout_sure = 2131756164; // R.string.orion_sdk_dialog_logout_sure
     public static final int orion_sdk_dialog_wifi_step_1 = 2131756165; // R.string.orion_sdk_dialog_wifi_step_1
     public static final int orion_sdk_dialog_wifi_step_2 = 2131756166; // R.string.orion_sdk_dialog_wifi_step_2
     public static final int orion_sdk_dialog_wifi_title = 2131756167; // R.string.orion_sdk_dialog_wifi_title
     public static final int orion_sdk_do_ok = 2131756168; // R.string.orion_sdk_do_ok
     public static final int orion_sdk_do_upgrade_msg_tips = 2131756169; // R.string.orion_sdk_do_upgrade_msg_tips
     public static final int orion_sdk_do_upgrade_tips = 2131756170; // R.string.orion_sdk_do_upgrade_tips
     public static final int orion_sdk_download_notification_title = 2131756171; // R.string.orion_sdk_download_notification_title
     public static final int orion_sdk_downloadapp = 2131756172; // R.string.orion_sdk_downloadapp
     /**
      * The value 2131756174 skips 2131756173. Three fields then run to 2131756176, and the next
      * field jumps to 2131756181.
      */
     public static final int orion_sdk_empty_data = 2131756174; // R.string.orion_sdk_empty_data
     public static final int orion_sdk_error_retry = 2131756175; // R.string.orion_sdk_error_retry
     public static final int orion_sdk_exit_account_midea = 2131756176; // R.string.orion_sdk_exit_account_midea
     public static final int orion_sdk_favorite_fm_count = 2131756181; // R.string.orion_sdk_favorite_fm_count
     public static final int orion_sdk_favorite_fm_update_count = 2131756182; // R.string.orion_sdk_favorite_fm_update_count
     public static final int orion_sdk_favorite_music_count = 2131756184; // R.string.orion_sdk_favorite_music_count
     /**
      * The value jumps from 2131756184 to 2131756198, skipping 13 values. The next eight fields
      * run to 2131756205.
      */
     public static final int orion_sdk_feedback_connect_wifi = 2131756198; // R.string.orion_sdk_feedback_connect_wifi
     public static final int orion_sdk_feedback_contact_empty = 2131756199; // R.string.orion_sdk_feedback_contact_empty
     public static final int orion_sdk_feedback_contact_hint = 2131756200; // R.string.orion_sdk_feedback_contact_hint
     public static final int orion_sdk_feedback_contact_tip = 2131756201; // R.string.orion_sdk_feedback_contact_tip
     public static final int orion_sdk_feedback_content_empty = 2131756202; // R.string.orion_sdk_feedback_content_empty
     public static final int orion_sdk_feedback_content_hint = 2131756203; // R.string.orion_sdk_feedback_content_hint
     public static final int orion_sdk_feedback_content_tip = 2131756204; // R.string.orion_sdk_feedback_content_tip
     public static final int orion_sdk_feedback_fail = 2131756205; // R.string.orion_sdk_feedback_fail
     /**
      * The value 2131756211 skips 2131756206 through 2131756210. From here, 42 fields run unbroken
      * to 2131756252.
      */
     public static final int orion_sdk_feedback_submit = 2131756211; // R.string.orion_sdk_feedback_submit
     public static final int orion_sdk_feedback_success_msg = 2131756212; // R.string.orion_sdk_feedback_success_msg
     public static final int orion_sdk_feedback_success_title = 2131756213; // R.string.orion_sdk_feedback_success_title
     public static final int orion_sdk_feedback_title = 2131756214; // R.string.orion_sdk_feedback_title
     public static final int orion_sdk_find_phone_current_num = 2131756215; // R.string.orion_sdk_find_phone_current_num
     public static final int orion_sdk_find_phone_default_num = 2131756216; // R.string.orion_sdk_find_phone_default_num
     public static final int orion_sdk_find_phone_modify = 2131756217; // R.string.orion_sdk_find_phone_modify
     public static final int orion_sdk_find_phone_not_ring = 2131756218; // R.string.orion_sdk_find_phone_not_ring
     public static final int orion_sdk_find_phone_not_ring_reason = 2131756219; // R.string.orion_sdk_find_phone_not_ring_reason
     public static final int orion_sdk_find_phone_set = 2131756220; // R.string.orion_sdk_find_phone_set
     public static final int orion_sdk_find_phone_tip = 2131756221; // R.string.orion_sdk_find_phone_tip
     public static final int orion_sdk_find_phone_title = 2131756222; // R.string.orion_sdk_find_phone_title
     public static final int orion_sdk_function = 2131756223; // R.string.orion_sdk_function
     public static final int orion_sdk_function_audio_content = 2131756224; // R.string.orion_sdk_function_audio_content
     public static final int orion_sdk_function_audio_program = 2131756225; // R.string.orion_sdk_function_audio_program
     public static final int orion_sdk_function_audio_tip = 2131756226; // R.string.orion_sdk_function_audio_tip
     public static final int orion_sdk_function_child_music = 2131756227; // R.string.orion_sdk_function_child_music
     public static final int orion_sdk_function_child_music_tip = 2131756228; // R.string.orion_sdk_function_child_music_tip
     public static final int orion_sdk_function_child_story = 2131756229; // R.string.orion_sdk_function_child_story
     public static final int orion_sdk_function_child_story_tip = 2131756230; // R.string.orion_sdk_function_child_story_tip
     public static final int orion_sdk_function_collection = 2131756231; // R.string.orion_sdk_function_collection
     public static final int orion_sdk_function_collection_title = 2131756232; // R.string.orion_sdk_function_collection_title
     public static final int orion_sdk_function_fun_game = 2131756233; // R.string.orion_sdk_function_fun_game
     public static final int orion_sdk_function_live_service = 2131756234; // R.string.orion_sdk_function_live_service
     public static final int orion_sdk_function_midea = 2131756235; // R.string.orion_sdk_function_midea
     public static final int orion_sdk_function_midea_tip = 2131756236; // R.string.orion_sdk_function_midea_tip
     public static final int orion_sdk_function_music = 2131756237; // R.string.orion_sdk_function_music
     public static final int orion_sdk_function_music_tip = 2131756238; // R.string.orion_sdk_function_music_tip
     public static final int orion_sdk_function_notification = 2131756239; // R.string.orion_sdk_function_notification
     public static final int orion_sdk_function_notification_tip = 2131756240; // R.string.orion_sdk_function_notification_tip
     public static final int orion_sdk_function_play_control = 2131756241; // R.string.orion_sdk_function_play_control
     public static final int orion_sdk_function_provider_content = 2131756242; // R.string.orion_sdk_function_provider_content
     public static final int orion_sdk_function_provider_music = 2131756243; // R.string.orion_sdk_function_provider_music
     public static final int orion_sdk_function_provider_xmly = 2131756244; // R.string.orion_sdk_function_provider_xmly
     public static final int orion_sdk_function_radio_station = 2131756245; // R.string.orion_sdk_function_radio_station
     public static final int orion_sdk_function_radio_tip = 2131756246; // R.string.orion_sdk_function_radio_tip
     public static final int orion_sdk_function_smart_home = 2131756247; // R.string.orion_sdk_function_smart_home
     public static final int orion_sdk_function_title = 2131756248; // R.string.orion_sdk_function_title
     public static final int orion_sdk_function_weather = 2131756249; // R.string.orion_sdk_function_weather
     public static final int orion_sdk_function_weather_tip = 2131756250; // R.string.orion_sdk_function_weather_tip
     public static final int orion_sdk_function_xiaoshuimian = 2131756251; // R.string.orion_sdk_function_xiaoshuimian
     public static final int orion_sdk_function_xiaoshuimian_tip = 2131756252; // R.string.orion_sdk_function_xiaoshuimian_tip
     /**
      * Two fields hold 2131756255 and 2131756256. The following field's value comes from the
      * static block.
      */
     public static final int orion_sdk_go_to_login = 2131756255; // R.string.orion_sdk_go_to_login
     public static final int orion_sdk_go_upgrade = 2131756256; // R.string.orion_sdk_go_upgrade
     /**
      * This blank final is assigned 2131756257 in the static block. The next field then jumps to
      * 2131756260, so 2131756258 and 2131756259 are unused.
      */
     public static final int orion_sdk_good; // R.string.orion_sdk_good
     public static final int orion_sdk_green_mi_login = 2131756260; // R.string.orion_sdk_green_mi_login
     public static final int orion_sdk_green_mi_support = 2131756261; // R.string.orion_sdk_green_mi_support
     /**
      * A run of 34 values, 2131756262 through 2131756295, starts here. One slot in the run,
      * 2131756272, is filled only by the static block assignment to the blank final below.
      */
     public static final int orion_sdk_guide_00 = 2131756262; // R.string.orion_sdk_guide_00
     public static final int orion_sdk_guide_70 = 2131756263; // R.string.orion_sdk_guide_70
     public static final int orion_sdk_guide_80 = 2131756264; // R.string.orion_sdk_guide_80
     public static final int orion_sdk_guide_90 = 2131756265; // R.string.orion_sdk_guide_90
     public static final int orion_sdk_guide_pre_70 = 2131756266; // R.string.orion_sdk_guide_pre_70
     public static final int orion_sdk_guide_pre_school_age = 2131756267; // R.string.orion_sdk_guide_pre_school_age
     public static final int orion_sdk_guide_response = 2131756268; // R.string.orion_sdk_guide_response
     public static final int orion_sdk_guild_request = 2131756269; // R.string.orion_sdk_guild_request
     public static final int orion_sdk_haier_name = 2131756270; // R.string.orion_sdk_haier_name
     public static final int orion_sdk_haier_support = 2131756271; // R.string.orion_sdk_haier_support
     /**
      * This blank final is assigned 2131756272 in the static block, which fills the slot between
      * 2131756271 and 2131756273. It is read at run time, unlike the constant fields on either
      * side of it.
      */
     public static final int orion_sdk_has_not_choose_pinyin; // R.string.orion_sdk_has_not_choose_pinyin
     public static final int orion_sdk_has_paid = 2131756273; // R.string.orion_sdk_has_paid
     public static final int orion_sdk_help_awaken_tutorial = 2131756274; // R.string.orion_sdk_help_awaken_tutorial
     public static final int orion_sdk_help_bluetooth_tutorial = 2131756275; // R.string.orion_sdk_help_bluetooth_tutorial
     public static final int orion_sdk_help_common_problem = 2131756276; // R.string.orion_sdk_help_common_problem
     public static final int orion_sdk_help_contact_us = 2131756277; // R.string.orion_sdk_help_contact_us
     public static final int orion_sdk_help_device_intro = 2131756278; // R.string.orion_sdk_help_device_intro
     public static final int orion_sdk_help_nlp_error = 2131756279; // R.string.orion_sdk_help_nlp_error
     public static final int orion_sdk_help_nlp_tip1 = 2131756280; // R.string.orion_sdk_help_nlp_tip1
     public static final int orion_sdk_help_nlp_tip2 = 2131756281; // R.string.orion_sdk_help_nlp_tip2
     public static final int orion_sdk_help_nlp_tip3 = 2131756282; // R.string.orion_sdk_help_nlp_tip3
     public static final int orion_sdk_help_title = 2131756283; // R.string.orion_sdk_help_title
     public static final int orion_sdk_help_wifi_connect = 2131756284; // R.string.orion_sdk_help_wifi_connect
     public static final int orion_sdk_help_wifi_tip1 = 2131756285; // R.string.orion_sdk_help_wifi_tip1
     public static final int orion_sdk_help_wifi_tip2 = 2131756286; // R.string.orion_sdk_help_wifi_tip2
     public static final int orion_sdk_help_wifi_tip3 = 2131756287; // R.string.orion_sdk_help_wifi_tip3
     public static final int orion_sdk_help_wifi_tip4 = 2131756288; // R.string.orion_sdk_help_wifi_tip4
     public static final int orion_sdk_help_wifi_tip5 = 2131756289; // R.string.orion_sdk_help_wifi_tip5
     public static final int orion_sdk_help_wifi_tip6 = 2131756290; // R.string.orion_sdk_help_wifi_tip6
     public static final int orion_sdk_help_wifi_tip7 = 2131756291; // R.string.orion_sdk_help_wifi_tip7
     public static final int orion_sdk_hint_listen = 2131756292; // R.string.orion_sdk_hint_listen
     public static final int orion_sdk_hint_listen_content = 2131756293; // R.string.orion_sdk_hint_listen_content
     public static final int orion_sdk_hint_reply = 2131756294; // R.string.orion_sdk_hint_reply
     public static final int orion_sdk_hint_reply_content = 2131756295; // R.string.orion_sdk_hint_reply_content
     /**
      * The value jumps from 2131756295 to 2131756307, skipping 11. The name's double underscore is
      * part of the identifier as written.
      */
     public static final int orion_sdk_home__ali_pay = 2131756307; // R.string.orion_sdk_home__ali_pay
     public static final int orion_sdk_home_app = 2131756308; // R.string.orion_sdk_home_app
     public static final int orion_sdk_home_content = 2131756309; // R.string.orion_sdk_home_content
     public static final int orion_sdk_home_current_speaker_off_line = 2131756310; // R.string.orion_sdk_home_current_speaker_off_line
     public static final int orion_sdk_home_load_timeout = 2131756311; // R.string.orion_sdk_home_load_timeout
     public static final int orion_sdk_home_me = 2131756312; // R.string.orion_sdk_home_me
     public static final int orion_sdk_home_pause_failure = 2131756313; // R.string.orion_sdk_home_pause_failure
     public static final int orion_sdk_home_session = 2131756314; // R.string.orion_sdk_home_session
     public static final int orion_sdk_home_skill = 2131756315; // R.string.orion_sdk_home_skill
     public static final int orion_sdk_home_skill_detail = 2131756316; // R.string.orion_sdk_home_skill_detail
     public static final int orion_sdk_home_skill_detail_group_toast = 2131756317; // R.string.orion_sdk_home_skill_detail_group_toast
     /**
      * The value 2131756319 follows 2131756317, which leaves 2131756318 as the only gap among the
      * values from 2131756307 to 2131756330.
      */
     public static final int orion_sdk_home_voice_fast_pay_page = 2131756319; // R.string.orion_sdk_home_voice_fast_pay_page
     public static final int orion_sdk_home_voice_in_the_future = 2131756320; // R.string.orion_sdk_home_voice_in_the_future
     public static final int orion_sdk_home_voice_list = 2131756321; // R.string.orion_sdk_home_voice_list
     public static final int orion_sdk_home_voice_register = 2131756322; // R.string.orion_sdk_home_voice_register
     public static final int orion_sdk_home_voice_sign_page = 2131756323; // R.string.orion_sdk_home_voice_sign_page
     public static final int orion_sdk_home_voice_wx_auth_free = 2131756324; // R.string.orion_sdk_home_voice_wx_auth_free
     public static final int orion_sdk_hot_skills_title = 2131756325; // R.string.orion_sdk_hot_skills_title
     public static final int orion_sdk_input_emojy_hint = 2131756327; // R.string.orion_sdk_input_emojy_hint
     public static final int orion_sdk_input_empty = 2131756328; // R.string.orion_sdk_input_empty
     public static final int orion_sdk_input_num_limt_hint = 2131756329; // R.string.orion_sdk_input_num_limt_hint
     public static final int orion_sdk_laowang = 2131756330; // R.string.orion_sdk_laowang
     /**
      * The value jumps from 2131756330 to 2131756338. Nine fields then run to 2131756346, and the
      * next field skips 2131756347.
      */
     public static final int orion_sdk_list_history_download_failed = 2131756338; // R.string.orion_sdk_list_history_download_failed
     public static final int orion_sdk_list_info_bluetooth_open = 2131756339; // R.string.orion_sdk_list_info_bluetooth_open
     public static final int orion_sdk_list_info_child_mode_open = 2131756340; // R.string.orion_sdk_list_info_child_mode_open
     public static final int orion_sdk_list_info_mic_close = 2131756341; // R.string.orion_sdk_list_info_mic_close
     public static final int orion_sdk_list_info_mic_close_config = 2131756342; // R.string.orion_sdk_list_info_mic_close_config
     public static final int orion_sdk_list_info_upgrade_hint = 2131756343; // R.string.orion_sdk_list_info_upgrade_hint
     public static final int orion_sdk_list_info_wifi_close = 2131756344; // R.string.orion_sdk_list_info_wifi_close
     public static final int orion_sdk_list_info_wifi_close_config = 2131756345; // R.string.orion_sdk_list_info_wifi_close_config
     public static final int orion_sdk_list_no_more_history = 2131756346; // R.string.orion_sdk_list_no_more_history
     public static final int orion_sdk_listview_header_hint_normal = 2131756348; // R.string.orion_sdk_listview_header_hint_normal
     public static final int orion_sdk_listview_header_hint_release = 2131756349; // R.string.orion_sdk_listview_header_hint_release
     public static final int orion_sdk_listview_header_last_time = 2131756350; // R.string.orion_sdk_listview_header_last_time
     public static final int orion_sdk_listview_loading = 2131756351; // R.string.orion_sdk_listview_loading
     public static final int orion_sdk_loading = 2131756352; // R.string.orion_sdk_loading
     public static final int orion_sdk_loading_done = 2131756353; // R.string.orion_sdk_loading_done
     public static final int orion_sdk_loading_error = 2131756354; // R.string.orion_sdk_loading_error
     /**
      * These values are alternating: 2131756355, 2131756357, 2131756359, 2131756361, with each odd
      * step skipping one value.
      */
     public static final int orion_sdk_login_baidu_music = 2131756355; // R.string.orion_sdk_login_baidu_music
     public static final int orion_sdk_login_now = 2131756357; // R.string.orion_sdk_login_now
     public static final int orion_sdk_login_xiami = 2131756359; // R.string.orion_sdk_login_xiami
     public static final int orion_sdk_make_order_failure = 2131756361; // R.string.orion_sdk_make_order_failure
     /**
      * From here, 28 fields run unbroken from 2131756362 to 2131756389.
      */
     public static final int orion_sdk_master_age = 2131756362; // R.string.orion_sdk_master_age
     public static final int orion_sdk_me_alarm = 2131756363; // R.string.orion_sdk_me_alarm
     public static final int orion_sdk_menu_about = 2131756364; // R.string.orion_sdk_menu_about
     public static final int orion_sdk_menu_accounts_vip = 2131756365; // R.string.orion_sdk_menu_accounts_vip
     public static final int orion_sdk_menu_add_device = 2131756366; // R.string.orion_sdk_menu_add_device
     public static final int orion_sdk_menu_box_setting = 2131756367; // R.string.orion_sdk_menu_box_setting
     public static final int orion_sdk_menu_contact = 2131756368; // R.string.orion_sdk_menu_contact
     public static final int orion_sdk_menu_favorites = 2131756369; // R.string.orion_sdk_menu_favorites
     public static final int orion_sdk_menu_feedback = 2131756370; // R.string.orion_sdk_menu_feedback
     public static final int orion_sdk_menu_grown_index = 2131756371; // R.string.orion_sdk_menu_grown_index
     public static final int orion_sdk_menu_help = 2131756372; // R.string.orion_sdk_menu_help
     public static final int orion_sdk_menu_join_group = 2131756373; // R.string.orion_sdk_menu_join_group
     public static final int orion_sdk_menu_logout = 2131756374; // R.string.orion_sdk_menu_logout
     public static final int orion_sdk_menu_purchased = 2131756375; // R.string.orion_sdk_menu_purchased
     public static final int orion_sdk_menu_smart_device = 2131756376; // R.string.orion_sdk_menu_smart_device
     public static final int orion_sdk_merge = 2131756377; // R.string.orion_sdk_merge
     public static final int orion_sdk_midea_account = 2131756378; // R.string.orion_sdk_midea_account
     public static final int orion_sdk_midea_account_format = 2131756379; // R.string.orion_sdk_midea_account_format
     public static final int orion_sdk_midea_account_tip = 2131756380; // R.string.orion_sdk_midea_account_tip
     public static final int orion_sdk_midea_login = 2131756381; // R.string.orion_sdk_midea_login
     public static final int orion_sdk_midea_logining = 2131756382; // R.string.orion_sdk_midea_logining
     public static final int orion_sdk_midea_manage_device = 2131756383; // R.string.orion_sdk_midea_manage_device
     public static final int orion_sdk_midea_name = 2131756384; // R.string.orion_sdk_midea_name
     public static final int orion_sdk_midea_password = 2131756385; // R.string.orion_sdk_midea_password
     public static final int orion_sdk_midea_password_tip = 2131756386; // R.string.orion_sdk_midea_password_tip
     public static final int orion_sdk_midea_pwd_error = 2131756387; // R.string.orion_sdk_midea_pwd_error
     public static final int orion_sdk_midea_support = 2131756388; // R.string.orion_sdk_midea_support
     public static final int orion_sdk_mini_instructions = 2131756389; // R.string.orion_sdk_mini_instructions
     /**
      * The value 2131756392 skips 2131756390 and 2131756391. The next field skips 2131756393 and
      * starts a run that ends with the blank final holding 2131756447.
      */
     public static final int orion_sdk_modify_voice_nickname = 2131756392; // R.string.orion_sdk_modify_voice_nickname
     public static final int orion_sdk_music_account_bind = 2131756394; // R.string.orion_sdk_music_account_bind
     public static final int orion_sdk_music_account_bounded = 2131756395; // R.string.orion_sdk_music_account_bounded
     public static final int orion_sdk_music_account_douban = 2131756396; // R.string.orion_sdk_music_account_douban
     public static final int orion_sdk_music_account_login_fail = 2131756397; // R.string.orion_sdk_music_account_login_fail
     public static final int orion_sdk_music_account_login_success = 2131756398; // R.string.orion_sdk_music_account_login_success
     public static final int orion_sdk_music_account_title = 2131756399; // R.string.orion_sdk_music_account_title
     public static final int orion_sdk_music_account_xiami = 2131756400; // R.string.orion_sdk_music_account_xiami
     public static final int orion_sdk_music_btn_know = 2131756401; // R.string.orion_sdk_music_btn_know
     public static final int orion_sdk_music_delete = 2131756402; // R.string.orion_sdk_music_delete
     public static final int orion_sdk_music_delete_failed = 2131756403; // R.string.orion_sdk_music_delete_failed
     public static final int orion_sdk_music_delete_select = 2131756404; // R.string.orion_sdk_music_delete_select
     public static final int orion_sdk_music_delete_sucess = 2131756405; // R.string.orion_sdk_music_delete_sucess
     public static final int orion_sdk_music_footer_desc = 2131756406; // R.string.orion_sdk_music_footer_desc
     public static final int orion_sdk_music_select_all_text = 2131756407; // R.string.orion_sdk_music_select_all_text
     public static final int orion_sdk_music_select_cancel = 2131756408; // R.string.orion_sdk_music_select_cancel
     public static final int orion_sdk_music_select_many_text = 2131756409; // R.string.orion_sdk_music_select_many_text
     public static final int orion_sdk_my_smart_device = 2131756410; // R.string.orion_sdk_my_smart_device
     public static final int orion_sdk_my_voice_account_name_hint = 2131756411; // R.string.orion_sdk_my_voice_account_name_hint
     public static final int orion_sdk_my_voice_add_voice_print = 2131756412; // R.string.orion_sdk_my_voice_add_voice_print
     public static final int orion_sdk_my_voice_agreement_checkbox = 2131756413; // R.string.orion_sdk_my_voice_agreement_checkbox
     public static final int orion_sdk_my_voice_agreement_voice_print = 2131756414; // R.string.orion_sdk_my_voice_agreement_voice_print
     public static final int orion_sdk_my_voice_count_six = 2131756415; // R.string.orion_sdk_my_voice_count_six
     public static final int orion_sdk_my_voice_create_voice_print_fail = 2131756416; // R.string.orion_sdk_my_voice_create_voice_print_fail
     public static final int orion_sdk_my_voice_delete_agreement_voice_print = 2131756417; // R.string.orion_sdk_my_voice_delete_agreement_voice_print
     public static final int orion_sdk_my_voice_delete_close_agreement_dialog = 2131756418; // R.string.orion_sdk_my_voice_delete_close_agreement_dialog
     public static final int orion_sdk_my_voice_delete_delete_voice_print_dialog = 2131756419; // R.string.orion_sdk_my_voice_delete_delete_voice_print_dialog
     public static final int orion_sdk_my_voice_delete_open_agreement_dialog = 2131756420; // R.string.orion_sdk_my_voice_delete_open_agreement_dialog
     public static final int orion_sdk_my_voice_delete_voice_print = 2131756421; // R.string.orion_sdk_my_voice_delete_voice_print
     public static final int orion_sdk_my_voice_delete_voice_print_failure = 2131756422; // R.string.orion_sdk_my_voice_delete_voice_print_failure
     public static final int orion_sdk_my_voice_delete_voice_print_success = 2131756423; // R.string.orion_sdk_my_voice_delete_voice_print_success
     public static final int orion_sdk_my_voice_dialog_title = 2131756424; // R.string.orion_sdk_my_voice_dialog_title
     public static final int orion_sdk_my_voice_future = 2131756425; // R.string.orion_sdk_my_voice_future
     public static final int orion_sdk_my_voice_open_free_pay = 2131756426; // R.string.orion_sdk_my_voice_open_free_pay
     public static final int orion_sdk_my_voice_open_pay_detail_text_view = 2131756427; // R.string.orion_sdk_my_voice_open_pay_detail_text_view
     public static final int orion_sdk_my_voice_open_pay_text_view = 2131756428; // R.string.orion_sdk_my_voice_open_pay_text_view
     public static final int orion_sdk_my_voice_reading_content_stop_authorization_voice = 2131756429; // R.string.orion_sdk_my_voice_reading_content_stop_authorization_voice
     public static final int orion_sdk_my_voice_reading_content_stop_create_voice = 2131756430; // R.string.orion_sdk_my_voice_reading_content_stop_create_voice
     public static final int orion_sdk_my_voice_reading_content_stop_fail = 2131756431; // R.string.orion_sdk_my_voice_reading_content_stop_fail
     public static final int orion_sdk_my_voice_select_age_type = 2131756432; // R.string.orion_sdk_my_voice_select_age_type
     public static final int orion_sdk_my_voice_select_sex = 2131756433; // R.string.orion_sdk_my_voice_select_sex
     public static final int orion_sdk_my_voice_success_agreement_error_content = 2131756434; // R.string.orion_sdk_my_voice_success_agreement_error_content
     public static final int orion_sdk_my_voice_success_agreement_ok = 2131756435; // R.string.orion_sdk_my_voice_success_agreement_ok
     public static final int orion_sdk_my_voice_success_agreement_pay_button = 2131756436; // R.string.orion_sdk_my_voice_success_agreement_pay_button
     public static final int orion_sdk_my_voice_success_agreement_success_content = 2131756437; // R.string.orion_sdk_my_voice_success_agreement_success_content
     public static final int orion_sdk_my_voice_success_voice_back = 2131756438; // R.string.orion_sdk_my_voice_success_voice_back
     public static final int orion_sdk_my_voice_success_voice_error_content = 2131756439; // R.string.orion_sdk_my_voice_success_voice_error_content
     public static final int orion_sdk_my_voice_success_voice_success_content = 2131756440; // R.string.orion_sdk_my_voice_success_voice_success_content
     public static final int orion_sdk_my_voice_title = 2131756441; // R.string.orion_sdk_my_voice_title
     public static final int orion_sdk_my_voice_update_account_failure = 2131756442; // R.string.orion_sdk_my_voice_update_account_failure
     public static final int orion_sdk_my_voice_update_account_name_chinese = 2131756443; // R.string.orion_sdk_my_voice_update_account_name_chinese
     public static final int orion_sdk_my_voice_update_account_name_null = 2131756444; // R.string.orion_sdk_my_voice_update_account_name_null
     public static final int orion_sdk_my_voice_update_account_name_six = 2131756445; // R.string.orion_sdk_my_voice_update_account_name_six
     public static final int orion_sdk_my_voice_update_account_success = 2131756446; // R.string.orion_sdk_my_voice_update_account_success
     /**
      * This blank final is assigned 2131756447 in the static block. It closes the run that began
      * at 2131756394 and sits just below the next field's 2131756448.
      */
     public static final int orion_sdk_my_voice_update_account_sure_text; // R.string.orion_sdk_my_voice_update_account_sure_text
     public static final int orion_sdk_myexpost = 2131756448; // R.string.orion_sdk_myexpost
     public static final int orion_sdk_need_login_to_buy = 2131756449; // R.string.orion_sdk_need_login_to_buy
     /**
      * This blank final is assigned 2131756450 in the static block, between its neighbours
      * 2131756449 and 2131756451.
      */
     public static final int orion_sdk_network_not_good; // R.string.orion_sdk_network_not_good
     public static final int orion_sdk_no_add_any_devices = 2131756451; // R.string.orion_sdk_no_add_any_devices
     public static final int orion_sdk_no_collect = 2131756452; // R.string.orion_sdk_no_collect
     public static final int orion_sdk_no_qq_install = 2131756453; // R.string.orion_sdk_no_qq_install
     /**
      * The value 2131756455 skips 2131756454; the six fields from here run unbroken to 2131756461.
      */
     public static final int orion_sdk_no_url = 2131756455; // R.string.orion_sdk_no_url
     public static final int orion_sdk_no_weixin_install = 2131756456; // R.string.orion_sdk_no_weixin_install
     public static final int orion_sdk_nomore_loading = 2131756457; // R.string.orion_sdk_nomore_loading
     public static final int orion_sdk_normal_as_no = 2131756458; // R.string.orion_sdk_normal_as_no
     public static final int orion_sdk_normal_as_ok = 2131756459; // R.string.orion_sdk_normal_as_ok
     public static final int orion_sdk_normal_as_week = 2131756460; // R.string.orion_sdk_normal_as_week
     public static final int orion_sdk_normal_end = 2131756461; // R.string.orion_sdk_normal_end
     /**
      * The value 2131756463 skips 2131756462. Four fields run to 2131756466, then 2131756468 skips
      * 2131756467.
      */
     public static final int orion_sdk_not_net_vide_load_error = 2131756463; // R.string.orion_sdk_not_net_vide_load_error
     public static final int orion_sdk_not_support_1 = 2131756464; // R.string.orion_sdk_not_support_1
     public static final int orion_sdk_not_support_2 = 2131756465; // R.string.orion_sdk_not_support_2
     public static final int orion_sdk_not_wifi_whether_continue = 2131756466; // R.string.orion_sdk_not_wifi_whether_continue
     public static final int orion_sdk_ok = 2131756468; // R.string.orion_sdk_ok
     public static final int orion_sdk_open = 2131756469; // R.string.orion_sdk_open
     /**
      * The value jumps from 2131756469 to 2131756481, skipping 11 values. Eight fields then run to
      * 2131756488, and one more follows at 2131756489.
      */
     public static final int orion_sdk_orvibo_name = 2131756481; // R.string.orion_sdk_orvibo_name
     public static final int orion_sdk_orvibo_support = 2131756482; // R.string.orion_sdk_orvibo_support
     public static final int orion_sdk_pay_dialog_back = 2131756483; // R.string.orion_sdk_pay_dialog_back
     public static final int orion_sdk_pay_dialog_operation_back = 2131756484; // R.string.orion_sdk_pay_dialog_operation_back
     public static final int orion_sdk_pay_dialog_operation_success = 2131756485; // R.string.orion_sdk_pay_dialog_operation_success
     /**
      * This blank final is assigned 2131756486 in the static block, between 2131756485 and
      * 2131756487.
      */
     public static final int orion_sdk_pay_dialog_prompting; // R.string.orion_sdk_pay_dialog_prompting
     public static final int orion_sdk_pay_dialog_success = 2131756487; // R.string.orion_sdk_pay_dialog_success
     public static final int orion_sdk_pay_dialog_title = 2131756488; // R.string.orion_sdk_pay_dialog_title
     public static final int orion_sdk_pay_now = 2131756489; // R.string.orion_sdk_pay_now
     public static final int orion_sdk_pinyin_select = 2131756491; // R.string.orion_sdk_pinyin_select
     public static final int orion_sdk_play_all = 2131756492; // R.string.orion_sdk_play_all
     /**
      * This blank final is assigned 2131756499 in the static block. Its neighbours hold 2131756492
      * and 2131756502, so any of 2131756493 through 2131756501 would keep the order, and only
      * 2131756499 is used.
      */
     public static final int orion_sdk_please_choose_voice_right; // R.string.orion_sdk_please_choose_voice_right
     /**
      * From here, 26 fields run from 2131756502 to 2131756520 and then continue after a skip of
      * 2131756521 and 2131756522.
      */
     public static final int orion_sdk_power_tip_1 = 2131756502; // R.string.orion_sdk_power_tip_1
     public static final int orion_sdk_power_tip_2 = 2131756503; // R.string.orion_sdk_power_tip_2
     public static final int orion_sdk_power_tip_3 = 2131756504; // R.string.orion_sdk_power_tip_3
     public static final int orion_sdk_power_whether_in_reset_wifi = 2131756505; // R.string.orion_sdk_power_whether_in_reset_wifi
     public static final int orion_sdk_price = 2131756506; // R.string.orion_sdk_price
     public static final int orion_sdk_pull_to_refresh = 2131756507; // R.string.orion_sdk_pull_to_refresh
     public static final int orion_sdk_pull_to_refresh_device = 2131756508; // R.string.orion_sdk_pull_to_refresh_device
     public static final int orion_sdk_qq_by_member = 2131756509; // R.string.orion_sdk_qq_by_member
     public static final int orion_sdk_qq_code_exchange = 2131756510; // R.string.orion_sdk_qq_code_exchange
     public static final int orion_sdk_qq_music_logout = 2131756511; // R.string.orion_sdk_qq_music_logout
     public static final int orion_sdk_qq_orion_os = 2131756512; // R.string.orion_sdk_qq_orion_os
     public static final int orion_sdk_recognize_guide = 2131756513; // R.string.orion_sdk_recognize_guide
     public static final int orion_sdk_recognize_tips = 2131756514; // R.string.orion_sdk_recognize_tips
     public static final int orion_sdk_refresh_done = 2131756515; // R.string.orion_sdk_refresh_done
     public static final int orion_sdk_refreshing = 2131756516; // R.string.orion_sdk_refreshing
     public static final int orion_sdk_refreshing_device = 2131756517; // R.string.orion_sdk_refreshing_device
     public static final int orion_sdk_request_correct_donw = 2131756518; // R.string.orion_sdk_request_correct_donw
     public static final int orion_sdk_request_correcting = 2131756519; // R.string.orion_sdk_request_correcting
     public static final int orion_sdk_request_hope = 2131756520; // R.string.orion_sdk_request_hope
     public static final int orion_sdk_response_correct_donw = 2131756523; // R.string.orion_sdk_response_correct_donw
     public static final int orion_sdk_response_correcting = 2131756524; // R.string.orion_sdk_response_correcting
     public static final int orion_sdk_response_not_good = 2131756526; // R.string.orion_sdk_response_not_good
     public static final int orion_sdk_response_not_good_new = 2131756527; // R.string.orion_sdk_response_not_good_new
     public static final int orion_sdk_response_not_good_response = 2131756528; // R.string.orion_sdk_response_not_good_response
     public static final int orion_sdk_response_not_good_response_new = 2131756529; // R.string.orion_sdk_response_not_good_response_new
     /**
      * The value 2131756531 skips 2131756530; the next field holds 2131756532. After that comes a
      * jump to 2131756537.
      */
     public static final int orion_sdk_rsa_we_are_fine = 2131756531; // R.string.orion_sdk_rsa_we_are_fine
     public static final int orion_sdk_save = 2131756532; // R.string.orion_sdk_save
     /**
      * Thirteen fields run unbroken from 2131756537 to 2131756549.
      */
     public static final int orion_sdk_setting = 2131756537; // R.string.orion_sdk_setting
     public static final int orion_sdk_setting_account = 2131756538; // R.string.orion_sdk_setting_account
     public static final int orion_sdk_setting_bluetooth = 2131756539; // R.string.orion_sdk_setting_bluetooth
     public static final int orion_sdk_setting_box = 2131756540; // R.string.orion_sdk_setting_box
     public static final int orion_sdk_setting_change_net = 2131756541; // R.string.orion_sdk_setting_change_net
     public static final int orion_sdk_setting_device_cancel = 2131756542; // R.string.orion_sdk_setting_device_cancel
     public static final int orion_sdk_setting_device_info = 2131756543; // R.string.orion_sdk_setting_device_info
     public static final int orion_sdk_setting_help = 2131756544; // R.string.orion_sdk_setting_help
     public static final int orion_sdk_setting_load_local_music = 2131756545; // R.string.orion_sdk_setting_load_local_music
     public static final int orion_sdk_setting_local_music = 2131756546; // R.string.orion_sdk_setting_local_music
     public static final int orion_sdk_setting_name = 2131756547; // R.string.orion_sdk_setting_name
     public static final int orion_sdk_setting_phone = 2131756548; // R.string.orion_sdk_setting_phone
     public static final int orion_sdk_setting_restore = 2131756549; // R.string.orion_sdk_setting_restore
     /**
      * These values are sparse: 2131756551, then 2131756567 and 2131756568, then 2131756570,
      * 2131756571 and 2131756597.
      */
     public static final int orion_sdk_skill_alarm = 2131756551; // R.string.orion_sdk_skill_alarm
     public static final int orion_sdk_skill_intro = 2131756567; // R.string.orion_sdk_skill_intro
     public static final int orion_sdk_skill_intro_skip = 2131756568; // R.string.orion_sdk_skill_intro_skip
     public static final int orion_sdk_skill_more = 2131756570; // R.string.orion_sdk_skill_more
     public static final int orion_sdk_skill_net_tip = 2131756571; // R.string.orion_sdk_skill_net_tip
     public static final int orion_sdk_skill_show_all = 2131756597; // R.string.orion_sdk_skill_show_all
     /**
      * Eight fields run from 2131756605 to 2131756612. The next field jumps to 2131756624.
      */
     public static final int orion_sdk_smart_device_empty = 2131756605; // R.string.orion_sdk_smart_device_empty
     public static final int orion_sdk_smart_device_empty_tips = 2131756606; // R.string.orion_sdk_smart_device_empty_tips
     public static final int orion_sdk_smart_device_supported = 2131756607; // R.string.orion_sdk_smart_device_supported
     public static final int orion_sdk_smart_device_syncing = 2131756608; // R.string.orion_sdk_smart_device_syncing
     public static final int orion_sdk_smart_home_connect_device = 2131756609; // R.string.orion_sdk_smart_home_connect_device
     public static final int orion_sdk_smart_home_feedback_tips = 2131756610; // R.string.orion_sdk_smart_home_feedback_tips
     public static final int orion_sdk_smart_home_login_tips = 2131756611; // R.string.orion_sdk_smart_home_login_tips
     public static final int orion_sdk_smart_mi_support = 2131756612; // R.string.orion_sdk_smart_mi_support
     public static final int orion_sdk_suggest_click_close = 2131756624; // R.string.orion_sdk_suggest_click_close
     public static final int orion_sdk_suggest_click_open = 2131756625; // R.string.orion_sdk_suggest_click_open
     public static final int orion_sdk_suggest_expand = 2131756626; // R.string.orion_sdk_suggest_expand
     public static final int orion_sdk_suggest_list_title = 2131756627; // R.string.orion_sdk_suggest_list_title
     public static final int orion_sdk_suggest_title = 2131756628; // R.string.orion_sdk_suggest_title
     public static final int orion_sdk_text_contact_weibo_content = 2131756632; // R.string.orion_sdk_text_contact_weibo_content
     public static final int orion_sdk_text_edit_number_only = 2131756633; // R.string.orion_sdk_text_edit_number_only
     public static final int orion_sdk_text_edit_number_point_only = 2131756634; // R.string.orion_sdk_text_edit_number_point_only
     /**
      * The value 2131756638 skips 2131756635 through 2131756637. Twelve fields then run unbroken
      * to 2131756650.
      */
     public static final int orion_sdk_text_evtaria = 2131756638; // R.string.orion_sdk_text_evtaria
     public static final int orion_sdk_think_more = 2131756639; // R.string.orion_sdk_think_more
     public static final int orion_sdk_tips_install_alipay = 2131756640; // R.string.orion_sdk_tips_install_alipay
     public static final int orion_sdk_tips_install_weixin = 2131756641; // R.string.orion_sdk_tips_install_weixin
     public static final int orion_sdk_tips_not_expost = 2131756642; // R.string.orion_sdk_tips_not_expost
     public static final int orion_sdk_tips_not_wifi = 2131756643; // R.string.orion_sdk_tips_not_wifi
     public static final int orion_sdk_tips_not_wifi_cancel = 2131756644; // R.string.orion_sdk_tips_not_wifi_cancel
     public static final int orion_sdk_tips_not_wifi_confirm = 2131756645; // R.string.orion_sdk_tips_not_wifi_confirm
     public static final int orion_sdk_toast_ask_free_close = 2131756646; // R.string.orion_sdk_toast_ask_free_close
     public static final int orion_sdk_toast_ask_free_open = 2131756647; // R.string.orion_sdk_toast_ask_free_open
     public static final int orion_sdk_toast_inverse_control_not_support_collect = 2131756648; // R.string.orion_sdk_toast_inverse_control_not_support_collect
     public static final int orion_sdk_toast_inverse_control_not_support_loop = 2131756649; // R.string.orion_sdk_toast_inverse_control_not_support_loop
     public static final int orion_sdk_toast_less_delete = 2131756650; // R.string.orion_sdk_toast_less_delete
     /**
      * The value 2131756652 skips 2131756651. From here, 31 fields run unbroken to 2131756682.
      */
     public static final int orion_sdk_traffic_address_hint = 2131756652; // R.string.orion_sdk_traffic_address_hint
     public static final int orion_sdk_traffic_amble = 2131756653; // R.string.orion_sdk_traffic_amble
     public static final int orion_sdk_traffic_avoid_fee = 2131756654; // R.string.orion_sdk_traffic_avoid_fee
     public static final int orion_sdk_traffic_bus = 2131756655; // R.string.orion_sdk_traffic_bus
     public static final int orion_sdk_traffic_check = 2131756656; // R.string.orion_sdk_traffic_check
     public static final int orion_sdk_traffic_company = 2131756657; // R.string.orion_sdk_traffic_company
     public static final int orion_sdk_traffic_company_home_address_error = 2131756658; // R.string.orion_sdk_traffic_company_home_address_error
     public static final int orion_sdk_traffic_condition = 2131756659; // R.string.orion_sdk_traffic_condition
     public static final int orion_sdk_traffic_crowd = 2131756660; // R.string.orion_sdk_traffic_crowd
     public static final int orion_sdk_traffic_drive = 2131756661; // R.string.orion_sdk_traffic_drive
     public static final int orion_sdk_traffic_home = 2131756662; // R.string.orion_sdk_traffic_home
     public static final int orion_sdk_traffic_map = 2131756663; // R.string.orion_sdk_traffic_map
     public static final int orion_sdk_traffic_mode = 2131756664; // R.string.orion_sdk_traffic_mode
     public static final int orion_sdk_traffic_modify = 2131756665; // R.string.orion_sdk_traffic_modify
     public static final int orion_sdk_traffic_no_subway = 2131756666; // R.string.orion_sdk_traffic_no_subway
     public static final int orion_sdk_traffic_set_address = 2131756667; // R.string.orion_sdk_traffic_set_address
     public static final int orion_sdk_traffic_set_address_success = 2131756668; // R.string.orion_sdk_traffic_set_address_success
     public static final int orion_sdk_traffic_set_company_address = 2131756669; // R.string.orion_sdk_traffic_set_company_address
     public static final int orion_sdk_traffic_set_home_address = 2131756670; // R.string.orion_sdk_traffic_set_home_address
     public static final int orion_sdk_traffic_setting = 2131756671; // R.string.orion_sdk_traffic_setting
     public static final int orion_sdk_traffic_smooth = 2131756672; // R.string.orion_sdk_traffic_smooth
     public static final int orion_sdk_traffic_tip = 2131756673; // R.string.orion_sdk_traffic_tip
     public static final int orion_sdk_traffic_unknow = 2131756674; // R.string.orion_sdk_traffic_unknow
     /**
      * These names hold ids only. Nothing in this class ties a value to a particular screen or
      * page.
      */
     public static final int orion_sdk_update_h5_click_look = 2131756675; // R.string.orion_sdk_update_h5_click_look
     public static final int orion_sdk_upgrade_complete = 2131756676; // R.string.orion_sdk_upgrade_complete
     public static final int orion_sdk_upgrade_dialog_title_default = 2131756677; // R.string.orion_sdk_upgrade_dialog_title_default
     public static final int orion_sdk_upgrade_dialog_title_downloading = 2131756678; // R.string.orion_sdk_upgrade_dialog_title_downloading
     public static final int orion_sdk_upgrade_downloading = 2131756679; // R.string.orion_sdk_upgrade_downloading
     public static final int orion_sdk_upgrade_find_new_version = 2131756680; // R.string.orion_sdk_upgrade_find_new_version
     public static final int orion_sdk_upgrade_install = 2131756681; // R.string.orion_sdk_upgrade_install
     public static final int orion_sdk_upgrade_just_now = 2131756682; // R.string.orion_sdk_upgrade_just_now
     /**
      * The value 2131756684 skips 2131756683. Twelve fields run to 2131756695, then the values
      * jump to 2131756716.
      */
     public static final int orion_sdk_video_hot_command = 2131756684; // R.string.orion_sdk_video_hot_command
     public static final int orion_sdk_video_hot_control = 2131756685; // R.string.orion_sdk_video_hot_control
     public static final int orion_sdk_video_key_note = 2131756686; // R.string.orion_sdk_video_key_note
     public static final int orion_sdk_voice_add_voice_nickname = 2131756687; // R.string.orion_sdk_voice_add_voice_nickname
     public static final int orion_sdk_voice_command = 2131756688; // R.string.orion_sdk_voice_command
     public static final int orion_sdk_voice_detail_page = 2131756689; // R.string.orion_sdk_voice_detail_page
     public static final int orion_sdk_voice_fast_pay_permission = 2131756690; // R.string.orion_sdk_voice_fast_pay_permission
     public static final int orion_sdk_voice_master_sex = 2131756691; // R.string.orion_sdk_voice_master_sex
     public static final int orion_sdk_voice_modify_voice_nickname = 2131756692; // R.string.orion_sdk_voice_modify_voice_nickname
     public static final int orion_sdk_voice_nickname = 2131756693; // R.string.orion_sdk_voice_nickname
     public static final int orion_sdk_voice_opened_free_pay = 2131756694; // R.string.orion_sdk_voice_opened_free_pay
     public static final int orion_sdk_voice_small = 2131756695; // R.string.orion_sdk_voice_small
     /**
      * Thirty fields take the unbroken values 2131756716 through 2131756745. Ten of them are
      * constants with initializers and twenty are blank finals filled by the static block. So this
      * first field can be a switch case label, but the next field, whose value is set in the
      * static block, cannot.
      */
     public static final int orion_sdk_wake_word_add = 2131756716; // R.string.orion_sdk_wake_word_add
     /**
      * This blank final is assigned 2131756717 in the static block, one above the constant before
      * it.
      */
     public static final int orion_sdk_wake_word_add_hint; // R.string.orion_sdk_wake_word_add_hint
     public static final int orion_sdk_wake_word_build = 2131756718; // R.string.orion_sdk_wake_word_build
     /**
      * These three blank finals are assigned 2131756719, 2131756720 and 2131756721 in the static
      * block. That is in the same order as they are declared, between the constants 2131756718 and
      * 2131756722.
      */
     public static final int orion_sdk_wake_word_build_fail; // R.string.orion_sdk_wake_word_build_fail
     public static final int orion_sdk_wake_word_build_ing; // R.string.orion_sdk_wake_word_build_ing
     public static final int orion_sdk_wake_word_build_nonsupport; // R.string.orion_sdk_wake_word_build_nonsupport
     public static final int orion_sdk_wake_word_build_success = 2131756722; // R.string.orion_sdk_wake_word_build_success
     public static final int orion_sdk_wake_word_complete = 2131756723; // R.string.orion_sdk_wake_word_complete
     /**
      * This blank final is assigned 2131756724 in the static block, between 2131756723 and
      * 2131756725.
      */
     public static final int orion_sdk_wake_word_current_hint; // R.string.orion_sdk_wake_word_current_hint
     public static final int orion_sdk_wake_word_default = 2131756725; // R.string.orion_sdk_wake_word_default
     /**
      * This blank final is assigned 2131756726 in the static block. The constant after it holds
      * 2131756727.
      */
     public static final int orion_sdk_wake_word_default_hint; // R.string.orion_sdk_wake_word_default_hint
     public static final int orion_sdk_wake_word_default_separator = 2131756727; // R.string.orion_sdk_wake_word_default_separator
     /**
      * These six blank finals are assigned 2131756728 through 2131756733 in the static block. The
      * values follow declaration order and end just below the constant at 2131756734.
      */
     public static final int orion_sdk_wake_word_delete; // R.string.orion_sdk_wake_word_delete
     public static final int orion_sdk_wake_word_delete_fail; // R.string.orion_sdk_wake_word_delete_fail
     public static final int orion_sdk_wake_word_delete_hint; // R.string.orion_sdk_wake_word_delete_hint
     public static final int orion_sdk_wake_word_delete_hint1; // R.string.orion_sdk_wake_word_delete_hint1
     public static final int orion_sdk_wake_word_delete_ing; // R.string.orion_sdk_wake_word_delete_ing
     public static final int orion_sdk_wake_word_delete_success; // R.string.orion_sdk_wake_word_delete_success
     public static final int orion_sdk_wake_word_head_hint = 2131756734; // R.string.orion_sdk_wake_word_head_hint
     /**
      * This blank final is assigned 2131756735 in the static block, between the constants
      * 2131756734 and 2131756736.
      */
     public static final int orion_sdk_wake_word_preview_build_success; // R.string.orion_sdk_wake_word_preview_build_success
     public static final int orion_sdk_wake_word_preview_head_hint = 2131756736; // R.string.orion_sdk_wake_word_preview_head_hint
     public static final int orion_sdk_wake_word_sensitive_words = 2131756737; // R.string.orion_sdk_wake_word_sensitive_words
     /**
      * These six blank finals are assigned 2131756738 through 2131756743 in the static block. The
      * single constant after them holds 2131756744.
      */
     public static final int orion_sdk_wake_word_switch_fail; // R.string.orion_sdk_wake_word_switch_fail
     public static final int orion_sdk_wake_word_switch_ing; // R.string.orion_sdk_wake_word_switch_ing
     public static final int orion_sdk_wake_word_switch_success; // R.string.orion_sdk_wake_word_switch_success
     public static final int orion_sdk_wake_word_title; // R.string.orion_sdk_wake_word_title
     public static final int orion_sdk_wake_word_title_add; // R.string.orion_sdk_wake_word_title_add
     public static final int orion_sdk_wake_word_title_edit; // R.string.orion_sdk_wake_word_title_edit
     public static final int orion_sdk_wake_word_unsuited = 2131756744; // R.string.orion_sdk_wake_word_unsuited
     /**
      * This blank final is assigned 2131756745 in the static block. It is the last of the run that
      * began at 2131756716 and the last blank final in the class.
      */
     public static final int orion_sdk_whether_cancel; // R.string.orion_sdk_whether_cancel
     /**
      * From here, 45 fields run unbroken from 2131756746 to 2131756790.
      */
     public static final int orion_sdk_wifi_back_tips = 2131756746; // R.string.orion_sdk_wifi_back_tips
     public static final int orion_sdk_wifi_choose = 2131756747; // R.string.orion_sdk_wifi_choose
     public static final int orion_sdk_wifi_choose_title = 2131756748; // R.string.orion_sdk_wifi_choose_title
     public static final int orion_sdk_wifi_connect_choose_help = 2131756749; // R.string.orion_sdk_wifi_connect_choose_help
     public static final int orion_sdk_wifi_connect_choose_hint = 2131756750; // R.string.orion_sdk_wifi_connect_choose_hint
     public static final int orion_sdk_wifi_connect_choose_warning = 2131756751; // R.string.orion_sdk_wifi_connect_choose_warning
     public static final int orion_sdk_wifi_connect_course = 2131756752; // R.string.orion_sdk_wifi_connect_course
     public static final int orion_sdk_wifi_connect_fail_tip = 2131756753; // R.string.orion_sdk_wifi_connect_fail_tip
     public static final int orion_sdk_wifi_connect_guide = 2131756754; // R.string.orion_sdk_wifi_connect_guide
     public static final int orion_sdk_wifi_connect_input_password = 2131756755; // R.string.orion_sdk_wifi_connect_input_password
     public static final int orion_sdk_wifi_connect_net_hind = 2131756756; // R.string.orion_sdk_wifi_connect_net_hind
     public static final int orion_sdk_wifi_connect_start = 2131756757; // R.string.orion_sdk_wifi_connect_start
     public static final int orion_sdk_wifi_connect_wait_tips = 2131756758; // R.string.orion_sdk_wifi_connect_wait_tips
     public static final int orion_sdk_wifi_connect_wifi_warning = 2131756759; // R.string.orion_sdk_wifi_connect_wifi_warning
     public static final int orion_sdk_wifi_connect_wifi_weak = 2131756760; // R.string.orion_sdk_wifi_connect_wifi_weak
     public static final int orion_sdk_wifi_connecting = 2131756761; // R.string.orion_sdk_wifi_connecting
     public static final int orion_sdk_wifi_connecting_receiving = 2131756762; // R.string.orion_sdk_wifi_connecting_receiving
     public static final int orion_sdk_wifi_connecting_title = 2131756763; // R.string.orion_sdk_wifi_connecting_title
     public static final int orion_sdk_wifi_device = 2131756764; // R.string.orion_sdk_wifi_device
     public static final int orion_sdk_wifi_device_cannot_support = 2131756765; // R.string.orion_sdk_wifi_device_cannot_support
     public static final int orion_sdk_wifi_device_cannot_support_ = 2131756766; // R.string.orion_sdk_wifi_device_cannot_support_
     public static final int orion_sdk_wifi_device_power_error = 2131756767; // R.string.orion_sdk_wifi_device_power_error
     public static final int orion_sdk_wifi_device_power_ok = 2131756768; // R.string.orion_sdk_wifi_device_power_ok
     public static final int orion_sdk_wifi_device_title = 2131756769; // R.string.orion_sdk_wifi_device_title
     public static final int orion_sdk_wifi_device_wifi_title = 2131756770; // R.string.orion_sdk_wifi_device_wifi_title
     public static final int orion_sdk_wifi_help_one_one = 2131756771; // R.string.orion_sdk_wifi_help_one_one
     public static final int orion_sdk_wifi_help_one_two_one = 2131756772; // R.string.orion_sdk_wifi_help_one_two_one
     public static final int orion_sdk_wifi_help_one_two_three = 2131756773; // R.string.orion_sdk_wifi_help_one_two_three
     public static final int orion_sdk_wifi_help_one_two_two = 2131756774; // R.string.orion_sdk_wifi_help_one_two_two
     public static final int orion_sdk_wifi_help_phone = 2131756775; // R.string.orion_sdk_wifi_help_phone
     public static final int orion_sdk_wifi_help_phone_two = 2131756776; // R.string.orion_sdk_wifi_help_phone_two
     public static final int orion_sdk_wifi_help_three_five = 2131756777; // R.string.orion_sdk_wifi_help_three_five
     public static final int orion_sdk_wifi_help_three_four = 2131756778; // R.string.orion_sdk_wifi_help_three_four
     public static final int orion_sdk_wifi_help_three_one = 2131756779; // R.string.orion_sdk_wifi_help_three_one
     public static final int orion_sdk_wifi_help_three_six = 2131756780; // R.string.orion_sdk_wifi_help_three_six
     public static final int orion_sdk_wifi_help_three_three = 2131756781; // R.string.orion_sdk_wifi_help_three_three
     public static final int orion_sdk_wifi_help_three_two = 2131756782; // R.string.orion_sdk_wifi_help_three_two
     public static final int orion_sdk_wifi_help_title = 2131756783; // R.string.orion_sdk_wifi_help_title
     public static final int orion_sdk_wifi_help_title_two = 2131756784; // R.string.orion_sdk_wifi_help_title_two
     public static final int orion_sdk_wifi_help_two_four = 2131756785; // R.string.orion_sdk_wifi_help_two_four
     public static final int orion_sdk_wifi_help_two_one = 2131756786; // R.string.orion_sdk_wifi_help_two_one
     public static final int orion_sdk_wifi_help_two_three = 2131756787; // R.string.orion_sdk_wifi_help_two_three
     public static final int orion_sdk_wifi_help_two_two = 2131756788; // R.string.orion_sdk_wifi_help_two_two
     public static final int orion_sdk_wifi_hidden = 2131756789; // R.string.orion_sdk_wifi_hidden
     public static final int orion_sdk_wifi_logout = 2131756790; // R.string.orion_sdk_wifi_logout
     /**
      * The value 2131756792 skips 2131756791. Four fields run to 2131756795.
      */
     public static final int orion_sdk_xiami_input_six_word = 2131756792; // R.string.orion_sdk_xiami_input_six_word
     public static final int orion_sdk_xiami_login = 2131756793; // R.string.orion_sdk_xiami_login
     public static final int orion_sdk_xiami_login_fail = 2131756794; // R.string.orion_sdk_xiami_login_fail
     public static final int orion_sdk_xiami_need_login = 2131756795; // R.string.orion_sdk_xiami_need_login
     /**
      * This field's name is out of alphabetical order with its neighbours. Its value, 2131756796,
      * still follows 2131756795, so declaration order here tracks values rather than names.
      */
     public static final int orion_sdk_evtaria_hi = 2131756796; // R.string.orion_sdk_evtaria_hi
     /**
      * These two fields hold string resource ids, 2131756797 and 2131756798, and not any
      * identifier or key text themselves. The text the ids refer to is not part of this class.
      */
     public static final int orion_sdk_xm_app_id = 2131756797; // R.string.orion_sdk_xm_app_id
     public static final int orion_sdk_xm_app_key = 2131756798; // R.string.orion_sdk_xm_app_key
     public static final int orion_sdk_xmly_bind_phone = 2131756799; // R.string.orion_sdk_xmly_bind_phone
     public static final int orion_sdk_xmly_logining = 2131756800; // R.string.orion_sdk_xmly_logining
     public static final int orion_sdk_xmly_register = 2131756801; // R.string.orion_sdk_xmly_register
     public static final int orion_sdk_xmly_ui_login_btn_txt = 2131756802; // R.string.orion_sdk_xmly_ui_login_btn_txt
     public static final int orion_sdk_yeelight_support = 2131756803; // R.string.orion_sdk_yeelight_support
     /**
      * The value jumps from 2131756803 to 2131756809, skipping five. Five fields then run to
      * 2131756813.
      */
     public static final int password_toggle_content_description = 2131756809; // R.string.password_toggle_content_description
     public static final int path_password_eye = 2131756810; // R.string.path_password_eye
     public static final int path_password_eye_mask_strike_through = 2131756811; // R.string.path_password_eye_mask_strike_through
     public static final int path_password_eye_mask_visible = 2131756812; // R.string.path_password_eye_mask_visible
     public static final int path_password_strike_through = 2131756813; // R.string.path_password_strike_through
     /**
      * The value 2131756815 skips 2131756814. Seventeen fields then run unbroken to 2131756831.
      */
     public static final int pem_apply = 2131756815; // R.string.pem_apply
     public static final int pem_apply_and_call_phone_msg = 2131756816; // R.string.pem_apply_and_call_phone_msg
     public static final int pem_apply_and_camera_msg = 2131756817; // R.string.pem_apply_and_camera_msg
     public static final int pem_apply_and_camera_record_audio_msg = 2131756818; // R.string.pem_apply_and_camera_record_audio_msg
     public static final int pem_apply_and_record_audio_msg = 2131756819; // R.string.pem_apply_and_record_audio_msg
     public static final int pem_apply_contacts_msg = 2131756820; // R.string.pem_apply_contacts_msg
     public static final int pem_apply_location_msg = 2131756821; // R.string.pem_apply_location_msg
     public static final int pem_apply_msg = 2131756822; // R.string.pem_apply_msg
     public static final int pem_apply_write_msg = 2131756823; // R.string.pem_apply_write_msg
     public static final int pem_setting = 2131756824; // R.string.pem_setting
     public static final int permission_deny_perm_blue = 2131756825; // R.string.permission_deny_perm_blue
     public static final int permission_deny_perm_camera = 2131756826; // R.string.permission_deny_perm_camera
     public static final int permission_deny_perm_camera_storage = 2131756827; // R.string.permission_deny_perm_camera_storage
     public static final int permission_deny_perm_read_sdcard = 2131756828; // R.string.permission_deny_perm_read_sdcard
     public static final int permission_deny_perm_record = 2131756829; // R.string.permission_deny_perm_record
     public static final int permission_tips_location_child_machine = 2131756830; // R.string.permission_tips_location_child_machine
     public static final int permission_tips_location_common = 2131756831; // R.string.permission_tips_location_common
     /**
      * The value jumps from 2131756831 to 2131756839. Six fields run to 2131756844.
      */
     public static final int please_connection_wifi = 2131756839; // R.string.please_connection_wifi
     public static final int please_input_wifi_pwd = 2131756840; // R.string.please_input_wifi_pwd
     public static final int power_alert_content1 = 2131756841; // R.string.power_alert_content1
     public static final int power_alert_content2 = 2131756842; // R.string.power_alert_content2
     public static final int power_alert_content3 = 2131756843; // R.string.power_alert_content3
     public static final int power_alert_title = 2131756844; // R.string.power_alert_title
     /**
      * The value 2131756846 skips 2131756845. Eight fields then run to 2131756853.
      */
     public static final int ptr_ui_load_more = 2131756846; // R.string.ptr_ui_load_more
     public static final int ptr_ui_loading_more = 2131756847; // R.string.ptr_ui_loading_more
     public static final int pull_to_refresh_from_bottom_pull_label = 2131756848; // R.string.pull_to_refresh_from_bottom_pull_label
     public static final int pull_to_refresh_from_bottom_refreshing_label = 2131756849; // R.string.pull_to_refresh_from_bottom_refreshing_label
     public static final int pull_to_refresh_from_bottom_release_label = 2131756850; // R.string.pull_to_refresh_from_bottom_release_label
     public static final int pull_to_refresh_pull_label = 2131756851; // R.string.pull_to_refresh_pull_label
     public static final int pull_to_refresh_refreshing_label = 2131756852; // R.string.pull_to_refresh_refreshing_label
     public static final int pull_to_refresh_release_label = 2131756853; // R.string.pull_to_refresh_release_label
     /**
      * Five fields run from 2131756858 to 2131756862, then four from 2131756868 to 2131756871.
      */
     public static final int recycler_swipe_click_load_more = 2131756858; // R.string.recycler_swipe_click_load_more
     public static final int recycler_swipe_data_empty = 2131756859; // R.string.recycler_swipe_data_empty
     public static final int recycler_swipe_load_error = 2131756860; // R.string.recycler_swipe_load_error
     public static final int recycler_swipe_load_more_message = 2131756861; // R.string.recycler_swipe_load_more_message
     public static final int recycler_swipe_more_not = 2131756862; // R.string.recycler_swipe_more_not
     public static final int screen_child_model = 2131756868; // R.string.screen_child_model
     public static final int screen_child_model_title = 2131756869; // R.string.screen_child_model_title
     public static final int screen_speaker_name = 2131756870; // R.string.screen_speaker_name
     public static final int sdk_pull_to_refresh_over = 2131756871; // R.string.sdk_pull_to_refresh_over
     /**
      * This single field holds 2131756875. The next field jumps to 2131756890.
      */
     public static final int search_menu_title = 2131756875; // R.string.search_menu_title
     /**
      * Nine fields run from 2131756890 to 2131756898. The next field, at 2131756901, skips two
      * values.
      */
     public static final int smart_child_change_child_dialog_already_bind_tips = 2131756890; // R.string.smart_child_change_child_dialog_already_bind_tips
     public static final int smart_child_change_child_dialog_negative_text = 2131756891; // R.string.smart_child_change_child_dialog_negative_text
     public static final int smart_child_change_child_dialog_positive_text = 2131756892; // R.string.smart_child_change_child_dialog_positive_text
     public static final int smart_child_change_child_dialog_title = 2131756893; // R.string.smart_child_change_child_dialog_title
     public static final int smart_child_has_machine_toast = 2131756894; // R.string.smart_child_has_machine_toast
     public static final int smart_confirm = 2131756895; // R.string.smart_confirm
     public static final int smart_device_device_one_tips = 2131756896; // R.string.smart_device_device_one_tips
     public static final int smart_device_device_one_tips_desc = 2131756897; // R.string.smart_device_device_one_tips_desc
     public static final int smart_device_host_loading = 2131756898; // R.string.smart_device_host_loading
     public static final int smart_hint_select_correct_birthday = 2131756901; // R.string.smart_hint_select_correct_birthday
     /**
      * A run of 179 fields starts here, with the unbroken values 2131756909 through 2131757087.
      * The count checks out as 2131757087 minus 2131756909, plus one, equals 179.
      */
     public static final int smart_lbl_birthday_day = 2131756909; // R.string.smart_lbl_birthday_day
     public static final int smart_lbl_birthday_month = 2131756910; // R.string.smart_lbl_birthday_month
     public static final int smart_lbl_birthday_year = 2131756911; // R.string.smart_lbl_birthday_year
     public static final int smart_name_rule = 2131756912; // R.string.smart_name_rule
     public static final int smart_name_rule_toast = 2131756913; // R.string.smart_name_rule_toast
     public static final int smart_next_step = 2131756914; // R.string.smart_next_step
     public static final int smart_no_net_toast = 2131756915; // R.string.smart_no_net_toast
     public static final int smart_permission_bluetooth_tip = 2131756916; // R.string.smart_permission_bluetooth_tip
     public static final int smart_permission_tip = 2131756917; // R.string.smart_permission_tip
     public static final int smart_request_error_toast = 2131756918; // R.string.smart_request_error_toast
     public static final int smart_sensitive_words_toast = 2131756919; // R.string.smart_sensitive_words_toast
     public static final int smart_vip_expire_time_format = 2131756920; // R.string.smart_vip_expire_time_format
     public static final int smartdevice_album_list = 2131756921; // R.string.smartdevice_album_list
     public static final int smartdevice_album_name = 2131756922; // R.string.smartdevice_album_name
     public static final int smartdevice_album_play = 2131756923; // R.string.smartdevice_album_play
     public static final int smartdevice_all = 2131756924; // R.string.smartdevice_all
     public static final int smartdevice_allow = 2131756925; // R.string.smartdevice_allow
     public static final int smartdevice_already_latest = 2131756926; // R.string.smartdevice_already_latest
     public static final int smartdevice_anchor = 2131756927; // R.string.smartdevice_anchor
     public static final int smartdevice_app_name = 2131756928; // R.string.smartdevice_app_name
     public static final int smartdevice_battery = 2131756929; // R.string.smartdevice_battery
     public static final int smartdevice_bind_radio = 2131756930; // R.string.smartdevice_bind_radio
     public static final int smartdevice_binding = 2131756931; // R.string.smartdevice_binding
     public static final int smartdevice_bingding_machine = 2131756932; // R.string.smartdevice_bingding_machine
     public static final int smartdevice_bound = 2131756933; // R.string.smartdevice_bound
     public static final int smartdevice_bound_album = 2131756934; // R.string.smartdevice_bound_album
     /**
      * This field holds 2131756935. It is a separate id from the cancel field at 2131755169 and
      * the one at 2131755388.
      */
     public static final int smartdevice_cancel = 2131756935; // R.string.smartdevice_cancel
     public static final int smartdevice_category = 2131756936; // R.string.smartdevice_category
     public static final int smartdevice_charging = 2131756937; // R.string.smartdevice_charging
     public static final int smartdevice_check_machine_wifi_state = 2131756938; // R.string.smartdevice_check_machine_wifi_state
     public static final int smartdevice_check_update = 2131756939; // R.string.smartdevice_check_update
     public static final int smartdevice_checking = 2131756940; // R.string.smartdevice_checking
     public static final int smartdevice_child_machine_name = 2131756941; // R.string.smartdevice_child_machine_name
     public static final int smartdevice_child_machine_start_ble_search = 2131756942; // R.string.smartdevice_child_machine_start_ble_search
     public static final int smartdevice_child_machine_step_1 = 2131756943; // R.string.smartdevice_child_machine_step_1
     public static final int smartdevice_child_machine_step_2 = 2131756944; // R.string.smartdevice_child_machine_step_2
     public static final int smartdevice_child_machine_title_tip = 2131756945; // R.string.smartdevice_child_machine_title_tip
     public static final int smartdevice_child_machine_title_tip_desc = 2131756946; // R.string.smartdevice_child_machine_title_tip_desc
     public static final int smartdevice_children_story_machine = 2131756947; // R.string.smartdevice_children_story_machine
     public static final int smartdevice_choose_category = 2131756948; // R.string.smartdevice_choose_category
     public static final int smartdevice_clear_history = 2131756949; // R.string.smartdevice_clear_history
     public static final int smartdevice_close = 2131756950; // R.string.smartdevice_close
     public static final int smartdevice_collected_tracks = 2131756951; // R.string.smartdevice_collected_tracks
     public static final int smartdevice_comet = 2131756952; // R.string.smartdevice_comet
     public static final int smartdevice_comet_connect_step2_hint = 2131756953; // R.string.smartdevice_comet_connect_step2_hint
     public static final int smartdevice_complete = 2131756954; // R.string.smartdevice_complete
     /**
      * This field holds 2131756955. The confirm-named fields elsewhere hold other values, such as
      * 2131755403 and 2131756895.
      */
     public static final int smartdevice_confirm = 2131756955; // R.string.smartdevice_confirm
     public static final int smartdevice_connect_failed = 2131756956; // R.string.smartdevice_connect_failed
     public static final int smartdevice_connect_step2 = 2131756957; // R.string.smartdevice_connect_step2
     public static final int smartdevice_connect_step2_hint = 2131756958; // R.string.smartdevice_connect_step2_hint
     public static final int smartdevice_connect_success = 2131756959; // R.string.smartdevice_connect_success
     public static final int smartdevice_connected_wifi = 2131756960; // R.string.smartdevice_connected_wifi
     public static final int smartdevice_connecting = 2131756961; // R.string.smartdevice_connecting
     public static final int smartdevice_connecting_doss = 2131756962; // R.string.smartdevice_connecting_doss
     public static final int smartdevice_connecting_friendly_hint = 2131756963; // R.string.smartdevice_connecting_friendly_hint
     public static final int smartdevice_connecting_hint = 2131756964; // R.string.smartdevice_connecting_hint
     public static final int smartdevice_connecting_ximao = 2131756965; // R.string.smartdevice_connecting_ximao
     public static final int smartdevice_considerable_hint = 2131756966; // R.string.smartdevice_considerable_hint
     public static final int smartdevice_current_battery = 2131756967; // R.string.smartdevice_current_battery
     public static final int smartdevice_current_version = 2131756968; // R.string.smartdevice_current_version
     public static final int smartdevice_deny_perm_last_content = 2131756969; // R.string.smartdevice_deny_perm_last_content
     public static final int smartdevice_deny_perm_read_phone_state = 2131756970; // R.string.smartdevice_deny_perm_read_phone_state
     public static final int smartdevice_deny_perm_sdcard = 2131756971; // R.string.smartdevice_deny_perm_sdcard
     public static final int smartdevice_device_disconnecting = 2131756972; // R.string.smartdevice_device_disconnecting
     public static final int smartdevice_device_list_num_format = 2131756973; // R.string.smartdevice_device_list_num_format
     public static final int smartdevice_device_management = 2131756974; // R.string.smartdevice_device_management
     public static final int smartdevice_device_search_hint = 2131756975; // R.string.smartdevice_device_search_hint
     public static final int smartdevice_disconnected = 2131756976; // R.string.smartdevice_disconnected
     public static final int smartdevice_disconnecting_doss = 2131756977; // R.string.smartdevice_disconnecting_doss
     public static final int smartdevice_disconnecting_hint = 2131756978; // R.string.smartdevice_disconnecting_hint
     public static final int smartdevice_doss_name = 2131756979; // R.string.smartdevice_doss_name
     public static final int smartdevice_download_all_pause = 2131756980; // R.string.smartdevice_download_all_pause
     public static final int smartdevice_download_all_start = 2131756981; // R.string.smartdevice_download_all_start
     public static final int smartdevice_download_finished = 2131756982; // R.string.smartdevice_download_finished
     public static final int smartdevice_download_others = 2131756983; // R.string.smartdevice_download_others
     public static final int smartdevice_download_to_machine = 2131756984; // R.string.smartdevice_download_to_machine
     public static final int smartdevice_download_unfinished = 2131756985; // R.string.smartdevice_download_unfinished
     public static final int smartdevice_download_xm = 2131756986; // R.string.smartdevice_download_xm
     public static final int smartdevice_feed_recycle = 2131756987; // R.string.smartdevice_feed_recycle
     public static final int smartdevice_fetch_info_hint = 2131756988; // R.string.smartdevice_fetch_info_hint
     public static final int smartdevice_fetching = 2131756989; // R.string.smartdevice_fetching
     public static final int smartdevice_fetching_version = 2131756990; // R.string.smartdevice_fetching_version
     public static final int smartdevice_firmware_version = 2131756991; // R.string.smartdevice_firmware_version
     public static final int smartdevice_image_des_default = 2131756992; // R.string.smartdevice_image_des_default
     public static final int smartdevice_input_pwd = 2131756993; // R.string.smartdevice_input_pwd
     public static final int smartdevice_intro1_text = 2131756994; // R.string.smartdevice_intro1_text
     public static final int smartdevice_left_icon_content_description = 2131756995; // R.string.smartdevice_left_icon_content_description
     public static final int smartdevice_local_voice_not_support_share = 2131756996; // R.string.smartdevice_local_voice_not_support_share
     public static final int smartdevice_mac_address = 2131756997; // R.string.smartdevice_mac_address
     public static final int smartdevice_manual_connect = 2131756998; // R.string.smartdevice_manual_connect
     public static final int smartdevice_metal_suicheting_name = 2131756999; // R.string.smartdevice_metal_suicheting_name
     public static final int smartdevice_more = 2131757000; // R.string.smartdevice_more
     public static final int smartdevice_more_category = 2131757001; // R.string.smartdevice_more_category
     public static final int smartdevice_need_update = 2131757002; // R.string.smartdevice_need_update
     public static final int smartdevice_net_error = 2131757003; // R.string.smartdevice_net_error
     public static final int smartdevice_next_step = 2131757004; // R.string.smartdevice_next_step
     public static final int smartdevice_no_enough_storage = 2131757005; // R.string.smartdevice_no_enough_storage
     public static final int smartdevice_no_history = 2131757006; // R.string.smartdevice_no_history
     public static final int smartdevice_no_version = 2131757007; // R.string.smartdevice_no_version
     public static final int smartdevice_open = 2131757008; // R.string.smartdevice_open
     public static final int smartdevice_open_ble_msg = 2131757009; // R.string.smartdevice_open_ble_msg
     public static final int smartdevice_page_select = 2131757010; // R.string.smartdevice_page_select
     public static final int smartdevice_played = 2131757011; // R.string.smartdevice_played
     public static final int smartdevice_playing_now = 2131757012; // R.string.smartdevice_playing_now
     public static final int smartdevice_please_wait = 2131757013; // R.string.smartdevice_please_wait
     public static final int smartdevice_pluto = 2131757014; // R.string.smartdevice_pluto
     public static final int smartdevice_pluto_connect_step2_hint = 2131757015; // R.string.smartdevice_pluto_connect_step2_hint
     public static final int smartdevice_pluto_update_system = 2131757016; // R.string.smartdevice_pluto_update_system
     public static final int smartdevice_prepare_update = 2131757017; // R.string.smartdevice_prepare_update
     public static final int smartdevice_process_connecting = 2131757018; // R.string.smartdevice_process_connecting
     public static final int smartdevice_qsuicheting_name = 2131757019; // R.string.smartdevice_qsuicheting_name
     public static final int smartdevice_question_01 = 2131757020; // R.string.smartdevice_question_01
     public static final int smartdevice_question_02 = 2131757021; // R.string.smartdevice_question_02
     public static final int smartdevice_question_03 = 2131757022; // R.string.smartdevice_question_03
     public static final int smartdevice_question_04 = 2131757023; // R.string.smartdevice_question_04
     public static final int smartdevice_question_05 = 2131757024; // R.string.smartdevice_question_05
     public static final int smartdevice_quit_anyway = 2131757025; // R.string.smartdevice_quit_anyway
     public static final int smartdevice_recommend = 2131757026; // R.string.smartdevice_recommend
     public static final int smartdevice_reconnect = 2131757027; // R.string.smartdevice_reconnect
     public static final int smartdevice_research = 2131757028; // R.string.smartdevice_research
     public static final int smartdevice_retry = 2131757029; // R.string.smartdevice_retry
     public static final int smartdevice_search_history = 2131757030; // R.string.smartdevice_search_history
     public static final int smartdevice_search_hot = 2131757031; // R.string.smartdevice_search_hot
     public static final int smartdevice_search_machine = 2131757032; // R.string.smartdevice_search_machine
     public static final int smartdevice_search_wifi_info = 2131757033; // R.string.smartdevice_search_wifi_info
     public static final int smartdevice_select_counts_occupy_size = 2131757034; // R.string.smartdevice_select_counts_occupy_size
     public static final int smartdevice_select_operation = 2131757035; // R.string.smartdevice_select_operation
     public static final int smartdevice_settings = 2131757036; // R.string.smartdevice_settings
     public static final int smartdevice_shortcut = 2131757037; // R.string.smartdevice_shortcut
     public static final int smartdevice_shortcut_created = 2131757038; // R.string.smartdevice_shortcut_created
     public static final int smartdevice_shortcut_existed = 2131757039; // R.string.smartdevice_shortcut_existed
     public static final int smartdevice_shortcut_name = 2131757040; // R.string.smartdevice_shortcut_name
     public static final int smartdevice_show_comet_device_info = 2131757041; // R.string.smartdevice_show_comet_device_info
     public static final int smartdevice_shuke_wifi_name = 2131757042; // R.string.smartdevice_shuke_wifi_name
     public static final int smartdevice_shuke_wifi_sub_name = 2131757043; // R.string.smartdevice_shuke_wifi_sub_name
     public static final int smartdevice_shut_off_in_time = 2131757044; // R.string.smartdevice_shut_off_in_time
     public static final int smartdevice_sort = 2131757045; // R.string.smartdevice_sort
     public static final int smartdevice_stage = 2131757046; // R.string.smartdevice_stage
     public static final int smartdevice_start_connecting = 2131757047; // R.string.smartdevice_start_connecting
     public static final int smartdevice_start_connecting_wifi = 2131757048; // R.string.smartdevice_start_connecting_wifi
     public static final int smartdevice_start_update = 2131757049; // R.string.smartdevice_start_update
     public static final int smartdevice_status = 2131757050; // R.string.smartdevice_status
     public static final int smartdevice_stay_here = 2131757051; // R.string.smartdevice_stay_here
     public static final int smartdevice_storage = 2131757052; // R.string.smartdevice_storage
     public static final int smartdevice_story_again_networking = 2131757053; // R.string.smartdevice_story_again_networking
     public static final int smartdevice_story_ble_back_again_search = 2131757054; // R.string.smartdevice_story_ble_back_again_search
     public static final int smartdevice_story_ble_back_connect = 2131757055; // R.string.smartdevice_story_ble_back_connect
     public static final int smartdevice_story_phone_hot_spot_networking = 2131757056; // R.string.smartdevice_story_phone_hot_spot_networking
     public static final int smartdevice_story_wifi_network_connent_tips = 2131757057; // R.string.smartdevice_story_wifi_network_connent_tips
     public static final int smartdevice_suicheting_name = 2131757058; // R.string.smartdevice_suicheting_name
     public static final int smartdevice_system_information = 2131757059; // R.string.smartdevice_system_information
     public static final int smartdevice_text_skip = 2131757060; // R.string.smartdevice_text_skip
     public static final int smartdevice_text_skip_child_machine = 2131757061; // R.string.smartdevice_text_skip_child_machine
     public static final int smartdevice_tingshubao_name = 2131757062; // R.string.smartdevice_tingshubao_name
     public static final int smartdevice_tingshubao_step1_text = 2131757063; // R.string.smartdevice_tingshubao_step1_text
     public static final int smartdevice_total_episode = 2131757064; // R.string.smartdevice_total_episode
     public static final int smartdevice_track_name = 2131757065; // R.string.smartdevice_track_name
     /**
      * These four fields hold 2131757066 through 2131757069. Other load-more fields hold
      * 2131755289, 2131756846 and 2131757277, and each of them is its own id.
      */
     public static final int smartdevice_ui_load_more = 2131757066; // R.string.smartdevice_ui_load_more
     public static final int smartdevice_ui_loading_complete = 2131757067; // R.string.smartdevice_ui_loading_complete
     public static final int smartdevice_ui_loading_more = 2131757068; // R.string.smartdevice_ui_loading_more
     public static final int smartdevice_ui_loading_none = 2131757069; // R.string.smartdevice_ui_loading_none
     public static final int smartdevice_unfold = 2131757070; // R.string.smartdevice_unfold
     public static final int smartdevice_update_fail = 2131757071; // R.string.smartdevice_update_fail
     public static final int smartdevice_update_network_error = 2131757072; // R.string.smartdevice_update_network_error
     public static final int smartdevice_update_ok = 2131757073; // R.string.smartdevice_update_ok
     public static final int smartdevice_update_success = 2131757074; // R.string.smartdevice_update_success
     public static final int smartdevice_user_device = 2131757075; // R.string.smartdevice_user_device
     public static final int smartdevice_uuid = 2131757076; // R.string.smartdevice_uuid
     public static final int smartdevice_version = 2131757077; // R.string.smartdevice_version
     public static final int smartdevice_waiting = 2131757078; // R.string.smartdevice_waiting
     public static final int smartdevice_warning_loading = 2131757079; // R.string.smartdevice_warning_loading
     public static final int smartdevice_warning_network = 2131757080; // R.string.smartdevice_warning_network
     public static final int smartdevice_warning_no_connect = 2131757081; // R.string.smartdevice_warning_no_connect
     public static final int smartdevice_warning_no_content = 2131757082; // R.string.smartdevice_warning_no_content
     public static final int smartdevice_warning_update = 2131757083; // R.string.smartdevice_warning_update
     public static final int smartdevice_warning_update_quit = 2131757084; // R.string.smartdevice_warning_update_quit
     public static final int smartdevice_where_to_share = 2131757085; // R.string.smartdevice_where_to_share
     public static final int smartdevice_ximao_charging = 2131757086; // R.string.smartdevice_ximao_charging
     public static final int smartdevice_ximao_sub_name = 2131757087; // R.string.smartdevice_ximao_sub_name
     /**
      * The value jumps from 2131757087 to 2131757113, skipping 25. Seventeen fields then run to
      * 2131757129.
      */
     public static final int srl_component_falsify = 2131757113; // R.string.srl_component_falsify
     public static final int srl_content_empty = 2131757114; // R.string.srl_content_empty
     public static final int srl_footer_failed = 2131757115; // R.string.srl_footer_failed
     public static final int srl_footer_finish = 2131757116; // R.string.srl_footer_finish
     public static final int srl_footer_loading = 2131757117; // R.string.srl_footer_loading
     public static final int srl_footer_nothing = 2131757118; // R.string.srl_footer_nothing
     public static final int srl_footer_pulling = 2131757119; // R.string.srl_footer_pulling
     public static final int srl_footer_refreshing = 2131757120; // R.string.srl_footer_refreshing
     public static final int srl_footer_release = 2131757121; // R.string.srl_footer_release
     public static final int srl_header_failed = 2131757122; // R.string.srl_header_failed
     public static final int srl_header_finish = 2131757123; // R.string.srl_header_finish
     public static final int srl_header_loading = 2131757124; // R.string.srl_header_loading
     public static final int srl_header_pulling = 2131757125; // R.string.srl_header_pulling
     public static final int srl_header_refreshing = 2131757126; // R.string.srl_header_refreshing
     public static final int srl_header_release = 2131757127; // R.string.srl_header_release
     public static final int srl_header_secondary = 2131757128; // R.string.srl_header_secondary
     public static final int srl_header_update = 2131757129; // R.string.srl_header_update
     /**
      * These values are sparse: 2131757131, 2131757135, 2131757136, 2131757138, 2131757139,
      * 2131757141 and 2131757142. The gaps fall between them.
      */
     public static final int status_bar_notification_info_overflow = 2131757131; // R.string.status_bar_notification_info_overflow
     public static final int tag_state_contentDescription = 2131757135; // R.string.tag_state_contentDescription
     public static final int tag_touch_not_hide_keyboard = 2131757136; // R.string.tag_touch_not_hide_keyboard
     public static final int text_developing = 2131757138; // R.string.text_developing
     public static final int text_left_days = 2131757139; // R.string.text_left_days
     public static final int text_power_off_count_down = 2131757141; // R.string.text_power_off_count_down
     public static final int text_skip = 2131757142; // R.string.text_skip
     public static final int text_title_qq_music = 2131757144; // R.string.text_title_qq_music
     /**
      * The value 2131757150 skips 2131757145 through 2131757149. Seventeen fields then run
      * unbroken to 2131757166.
      */
     public static final int tips_wifi_cancel = 2131757150; // R.string.tips_wifi_cancel
     public static final int tips_wifi_confirm = 2131757151; // R.string.tips_wifi_confirm
     public static final int tips_wifi_msg = 2131757152; // R.string.tips_wifi_msg
     public static final int tips_wifi_title = 2131757153; // R.string.tips_wifi_title
     public static final int title_bar_contentDescription = 2131757154; // R.string.title_bar_contentDescription
     public static final int toast_miniplayer_power_off_set_success = 2131757155; // R.string.toast_miniplayer_power_off_set_success
     public static final int toast_speed_success = 2131757156; // R.string.toast_speed_success
     public static final int trace_txt_albumId = 2131757157; // R.string.trace_txt_albumId
     public static final int trace_txt_all = 2131757158; // R.string.trace_txt_all
     public static final int trace_txt_change = 2131757159; // R.string.trace_txt_change
     public static final int trace_txt_child1 = 2131757160; // R.string.trace_txt_child1
     public static final int trace_txt_flow = 2131757161; // R.string.trace_txt_flow
     public static final int trace_txt_more = 2131757162; // R.string.trace_txt_more
     public static final int trace_txt_play = 2131757163; // R.string.trace_txt_play
     public static final int trace_txt_refresh = 2131757164; // R.string.trace_txt_refresh
     public static final int trace_txt_see_more = 2131757165; // R.string.trace_txt_see_more
     public static final int trace_txt_uninteresting = 2131757166; // R.string.trace_txt_uninteresting
     /**
      * The value jumps from 2131757166 to 2131757210. From here, 70 fields run unbroken to
      * 2131757279, and the last three of them carry a different prefix.
      */
     public static final int tws_bind_failure = 2131757210; // R.string.tws_bind_failure
     public static final int tws_bing_activity = 2131757211; // R.string.tws_bing_activity
     public static final int tws_bing_text = 2131757212; // R.string.tws_bing_text
     public static final int tws_bing_text_again = 2131757213; // R.string.tws_bing_text_again
     public static final int tws_binging = 2131757214; // R.string.tws_binging
     public static final int tws_binging_tips_1 = 2131757215; // R.string.tws_binging_tips_1
     public static final int tws_binging_tips_2 = 2131757216; // R.string.tws_binging_tips_2
     public static final int tws_checck_update_failure = 2131757217; // R.string.tws_checck_update_failure
     public static final int tws_checck_update_new_version = 2131757218; // R.string.tws_checck_update_new_version
     public static final int tws_check_new_version = 2131757219; // R.string.tws_check_new_version
     public static final int tws_check_ota_update = 2131757220; // R.string.tws_check_ota_update
     public static final int tws_check_upgrade_know = 2131757221; // R.string.tws_check_upgrade_know
     public static final int tws_click_restart_upgrade = 2131757222; // R.string.tws_click_restart_upgrade
     public static final int tws_deny_perm_location = 2131757223; // R.string.tws_deny_perm_location
     public static final int tws_device_auto_listen = 2131757224; // R.string.tws_device_auto_listen
     public static final int tws_device_check_update = 2131757225; // R.string.tws_device_check_update
     public static final int tws_device_info = 2131757226; // R.string.tws_device_info
     public static final int tws_device_info_equipment_number_left = 2131757227; // R.string.tws_device_info_equipment_number_left
     public static final int tws_device_info_equipment_number_right = 2131757228; // R.string.tws_device_info_equipment_number_right
     public static final int tws_device_info_model_number = 2131757229; // R.string.tws_device_info_model_number
     public static final int tws_device_info_software_version_right = 2131757230; // R.string.tws_device_info_software_version_right
     public static final int tws_device_info_system_version_left = 2131757231; // R.string.tws_device_info_system_version_left
     public static final int tws_device_listen_model = 2131757232; // R.string.tws_device_listen_model
     public static final int tws_device_name = 2131757233; // R.string.tws_device_name
     public static final int tws_device_name_content = 2131757234; // R.string.tws_device_name_content
     public static final int tws_device_remove_bind = 2131757235; // R.string.tws_device_remove_bind
     public static final int tws_device_use_help = 2131757236; // R.string.tws_device_use_help
     public static final int tws_immediately_check_upgrade = 2131757237; // R.string.tws_immediately_check_upgrade
     public static final int tws_open_ble_msg = 2131757238; // R.string.tws_open_ble_msg
     public static final int tws_ota_upgrade = 2131757239; // R.string.tws_ota_upgrade
     public static final int tws_ota_upgrade_warn = 2131757240; // R.string.tws_ota_upgrade_warn
     public static final int tws_reconnected_ble_dialog_content = 2131757241; // R.string.tws_reconnected_ble_dialog_content
     public static final int tws_reconnected_ble_dialog_title = 2131757242; // R.string.tws_reconnected_ble_dialog_title
     public static final int tws_remove_bind_dialog_cancel = 2131757243; // R.string.tws_remove_bind_dialog_cancel
     public static final int tws_remove_bind_dialog_confirm = 2131757244; // R.string.tws_remove_bind_dialog_confirm
     public static final int tws_remove_bind_dialog_content = 2131757245; // R.string.tws_remove_bind_dialog_content
     public static final int tws_remove_bind_dialog_title = 2131757246; // R.string.tws_remove_bind_dialog_title
     public static final int tws_update_again = 2131757247; // R.string.tws_update_again
     public static final int tws_update_check_new_version = 2131757248; // R.string.tws_update_check_new_version
     public static final int tws_update_check_new_version_failure = 2131757249; // R.string.tws_update_check_new_version_failure
     public static final int tws_update_complete = 2131757250; // R.string.tws_update_complete
     public static final int tws_update_current_version = 2131757251; // R.string.tws_update_current_version
     public static final int tws_update_desc_content = 2131757252; // R.string.tws_update_desc_content
     public static final int tws_update_desc_title = 2131757253; // R.string.tws_update_desc_title
     public static final int tws_update_dialog_cancel = 2131757254; // R.string.tws_update_dialog_cancel
     public static final int tws_update_dialog_confirm = 2131757255; // R.string.tws_update_dialog_confirm
     public static final int tws_update_dialog_start = 2131757256; // R.string.tws_update_dialog_start
     public static final int tws_update_dialog_temporarily_not = 2131757257; // R.string.tws_update_dialog_temporarily_not
     public static final int tws_update_exit_tips = 2131757258; // R.string.tws_update_exit_tips
     public static final int tws_update_exit_tips_content = 2131757259; // R.string.tws_update_exit_tips_content
     public static final int tws_update_failed = 2131757260; // R.string.tws_update_failed
     public static final int tws_update_failed_reason = 2131757261; // R.string.tws_update_failed_reason
     public static final int tws_update_failed_tip = 2131757262; // R.string.tws_update_failed_tip
     public static final int tws_update_failed_tip_content = 2131757263; // R.string.tws_update_failed_tip_content
     public static final int tws_update_failed_title = 2131757264; // R.string.tws_update_failed_title
     public static final int tws_update_failure_power_not_enough = 2131757265; // R.string.tws_update_failure_power_not_enough
     public static final int tws_update_insufficient_conditions_tips = 2131757266; // R.string.tws_update_insufficient_conditions_tips
     public static final int tws_update_insufficient_conditions_tips_content = 2131757267; // R.string.tws_update_insufficient_conditions_tips_content
     public static final int tws_update_new_version = 2131757268; // R.string.tws_update_new_version
     public static final int tws_update_power_not_enough = 2131757269; // R.string.tws_update_power_not_enough
     public static final int tws_update_start_tips_content = 2131757270; // R.string.tws_update_start_tips_content
     public static final int tws_update_succeed = 2131757271; // R.string.tws_update_succeed
     public static final int tws_update_tips = 2131757272; // R.string.tws_update_tips
     public static final int tws_updating = 2131757273; // R.string.tws_updating
     public static final int tws_updating_desc = 2131757274; // R.string.tws_updating_desc
     public static final int tws_updating_desc_low_version = 2131757275; // R.string.tws_updating_desc_low_version
     public static final int tws_updating_wait_reconnected = 2131757276; // R.string.tws_updating_wait_reconnected
     /**
      * These three fields continue the run above with 2131757277 through 2131757279. They are
      * separate ids from the framework and ptr load-more fields at 2131755289 and 2131756846.
      */
     public static final int ui_load_more = 2131757277; // R.string.ui_load_more
     public static final int ui_loading_more = 2131757278; // R.string.ui_loading_more
     public static final int ui_loading_none = 2131757279; // R.string.ui_loading_none
     /**
      * The value jumps from 2131757279 to 2131757328, skipping 48. Twenty-one fields then run
      * unbroken to 2131757348.
      */
     public static final int volume = 2131757328; // R.string.volume
     public static final int voucher = 2131757329; // R.string.voucher
     public static final int weak_wifi_cancel = 2131757330; // R.string.weak_wifi_cancel
     public static final int weak_wifi_confirm = 2131757331; // R.string.weak_wifi_confirm
     public static final int weak_wifi_msg = 2131757332; // R.string.weak_wifi_msg
     public static final int weak_wifi_title = 2131757333; // R.string.weak_wifi_title
     public static final int web_text_bbs_title = 2131757334; // R.string.web_text_bbs_title
     public static final int web_text_box_not_online = 2131757335; // R.string.web_text_box_not_online
     public static final int web_text_network_not_good = 2131757336; // R.string.web_text_network_not_good
     public static final int web_text_web_failed = 2131757337; // R.string.web_text_web_failed
     /**
      * This field's name is out of alphabetical order with its neighbours, but its value
      * 2131757338 still follows 2131757337. It is another case where order follows value.
      */
     public static final int web_text_evtaria_ai_chain = 2131757338; // R.string.web_text_evtaria_ai_chain
     public static final int wifi_5g_not_support = 2131757339; // R.string.wifi_5g_not_support
     public static final int wifi_back_tips = 2131757340; // R.string.wifi_back_tips
     public static final int wifi_choose = 2131757341; // R.string.wifi_choose
     public static final int wifi_choose_content_description = 2131757342; // R.string.wifi_choose_content_description
     public static final int wifi_choose_title = 2131757343; // R.string.wifi_choose_title
     public static final int wifi_connect_course = 2131757344; // R.string.wifi_connect_course
     public static final int wifi_connecting = 2131757345; // R.string.wifi_connecting
     public static final int wifi_connecting_content_description = 2131757346; // R.string.wifi_connecting_content_description
     public static final int wifi_connecting_receiving = 2131757347; // R.string.wifi_connecting_receiving
     public static final int wifi_connecting_title = 2131757348; // R.string.wifi_connecting_title
     /**
      * The value 2131757350 skips 2131757349. The next four fields, starting at 2131757356, skip
      * 2131757351 through 2131757355.
      */
     public static final int wifi_device_cannot_support = 2131757350; // R.string.wifi_device_cannot_support
     public static final int wifi_fail_checking_pwd = 2131757356; // R.string.wifi_fail_checking_pwd
     public static final int wifi_fail_checking_wifi = 2131757357; // R.string.wifi_fail_checking_wifi
     public static final int wifi_fail_public_wifi = 2131757358; // R.string.wifi_fail_public_wifi
     public static final int wifi_fail_restart_routing = 2131757359; // R.string.wifi_fail_restart_routing
     /**
      * The value jumps from 2131757359 to 2131757378. The last sixteen fields run unbroken to
      * 2131757393.
      */
     public static final int wifi_hidden = 2131757378; // R.string.wifi_hidden
     public static final int wifi_hot_spot_connect = 2131757379; // R.string.wifi_hot_spot_connect
     public static final int wifi_logout = 2131757380; // R.string.wifi_logout
     public static final int wifi_unknown_ssid = 2131757381; // R.string.wifi_unknown_ssid
     public static final int wifi_unknown_ssid_help = 2131757382; // R.string.wifi_unknown_ssid_help
     public static final int x_dialog_ai_task_daily_first_text = 2131757383; // R.string.x_dialog_ai_task_daily_first_text
     public static final int x_dialog_ai_task_daily_first_text_only = 2131757384; // R.string.x_dialog_ai_task_daily_first_text_only
     public static final int x_dialog_ai_task_daily_second_text = 2131757385; // R.string.x_dialog_ai_task_daily_second_text
     public static final int x_dialog_ai_task_dialy_mid_button_text = 2131757386; // R.string.x_dialog_ai_task_dialy_mid_button_text
     public static final int x_dialog_ai_task_query_first_text = 2131757387; // R.string.x_dialog_ai_task_query_first_text
     public static final int x_dialog_ai_task_query_mid_button_text = 2131757388; // R.string.x_dialog_ai_task_query_mid_button_text
     public static final int x_dialog_ai_task_query_second_text = 2131757389; // R.string.x_dialog_ai_task_query_second_text
     public static final int x_dialog_ai_task_seven_first_text = 2131757390; // R.string.x_dialog_ai_task_seven_first_text
     public static final int x_dialog_ai_task_seven_mid_button_text = 2131757391; // R.string.x_dialog_ai_task_seven_mid_button_text
     public static final int x_dialog_ai_task_seven_second_text = 2131757392; // R.string.x_dialog_ai_task_seven_second_text
     /**
      * This is the largest value in the class, 2131757393. With the smallest at 2131755013, the
      * fields span 2381 possible values, of which 1373 are used.
      */
     public static final int xiami_login_fail = 2131757393; // R.string.xiami_login_fail

     static {
         // The static initializer runs once, when the class is initialized, in textual order. The
         // JVM's class-initialization rules make these assignments visible to every thread that
         // reads the fields afterwards. Each of the 28 blank finals must be assigned exactly once
         // here, and the compiler rejects both a missing and a repeated assignment.
         orion_sdk_broadcast_confirm = 2131755974;
         orion_sdk_cancel = 2131755988;
         orion_sdk_good = 2131756257;
         // This value, 2131756272, is the only one that closes the gap between the constants
         // 2131756271 and 2131756273.
         orion_sdk_has_not_choose_pinyin = 2131756272;
         orion_sdk_my_voice_update_account_sure_text = 2131756447;
         orion_sdk_network_not_good = 2131756450;
         orion_sdk_pay_dialog_prompting = 2131756486;
         // The value 2131756499 is not adjacent to either neighbour, 2131756492 and 2131756502. It
         // is the only blank-final value outside its run that leaves gaps on both sides.
         orion_sdk_please_choose_voice_right = 2131756499;
         // The assignments from here to the end of the block fill the twenty blank slots in the
         // run from 2131756716 to 2131756745. They are listed in ascending value, like the
         // declarations above.
         orion_sdk_wake_word_add_hint = 2131756717;
         orion_sdk_wake_word_build_fail = 2131756719;
         orion_sdk_wake_word_build_ing = 2131756720;
         orion_sdk_wake_word_build_nonsupport = 2131756721;
         orion_sdk_wake_word_current_hint = 2131756724;
         orion_sdk_wake_word_default_hint = 2131756726;
         orion_sdk_wake_word_delete = 2131756728;
         orion_sdk_wake_word_delete_fail = 2131756729;
         orion_sdk_wake_word_delete_hint = 2131756730;
         orion_sdk_wake_word_delete_hint1 = 2131756731;
         orion_sdk_wake_word_delete_ing = 2131756732;
         orion_sdk_wake_word_delete_success = 2131756733;
         orion_sdk_wake_word_preview_build_success = 2131756735;
         orion_sdk_wake_word_switch_fail = 2131756738;
         orion_sdk_wake_word_switch_ing = 2131756739;
         orion_sdk_wake_word_switch_success = 2131756740;
         orion_sdk_wake_word_title = 2131756741;
         orion_sdk_wake_word_title_add = 2131756742;
         orion_sdk_wake_word_title_edit = 2131756743;
         // This is the last assignment, 2131756745, which matches the final blank field in the
         // run. Every blank final declared above has now been assigned, so class initialization
         // completes.
         orion_sdk_whether_cancel = 2131756745;
     }
    
}
