/*
 * Holds a flat table of named int constants, each a public static final field set from a
 * hexadecimal literal, with no methods and no state that changes. Callers read a field by name and
 * pass the number on; nothing here checks, resolves or looks up that number. Every initializer is
 * a constant expression, so javac copies the value into each class that reads it, and editing a
 * number here reaches those callers only once they are recompiled. The values share the high half
 * 0x7f08 and rise down the list, with gaps between some neighbours.
 */
package com.cmcm.xiaobao.phone.smarthome;

/**
 * Marked final, so no subclass can add or shadow entries. No constructor is declared, so the
 * compiler supplies a public no-argument one, but an instance would carry nothing because every
 * field is static. Because the fields are compile-time constants, they can also serve as case
 * labels in a switch, which a non-final or computed field could not.
 */
public final class SmartHomeDrawable {
    /**
     * Worked value: 0x7f080006 is 2131230726 in decimal (0x7f000000 is 2130706432, plus 0x80000 is
     * 524288, plus 6). The high byte 0x7f keeps every value here below Integer.MAX_VALUE, so these
     * ints are all positive and compare and sort as plain positive numbers; a caller that logs one
     * in decimal will see the ten-digit form rather than the hex.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    /**
     * The pair abc_btn_check_to_on_mtrl_000 and _015 sits on consecutive values 0x7f08000a and
     * 0x7f08000b. The suffixes are part of the identifier text only; the numbers 000 and 015 do
     * not enter the value, which follows the entry's place in the list.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    /**
     * abc_btn_switch_to_on_mtrl_00001 and _00012 use zero-padded suffixes, so sorting the names as
     * text and sorting the values as numbers give the same order here (0x7f080011 then
     * 0x7f080012). That agreement does not hold for the unpadded numbered series further down.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    public static final int abc_cab_background_top_material = 0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    public static final int abc_control_background_material = 0x7f080016;
    public static final int abc_dialog_material_background = 0x7f080017;
    public static final int abc_edit_text_material = 0x7f080018;
    public static final int abc_ic_ab_back_material = 0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    public static final int abc_ic_clear_material = 0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_search_api_material = 0x7f080024;
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    public static final int abc_item_background_holo_light = 0x7f08002d;
    public static final int abc_list_divider_material = 0x7f08002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
    public static final int abc_list_focused_holo = 0x7f080030;
    public static final int abc_list_longpressed_holo = 0x7f080031;
    public static final int abc_list_pressed_holo_dark = 0x7f080032;
    public static final int abc_list_pressed_holo_light = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
    public static final int abc_list_selector_holo_dark = 0x7f080038;
    public static final int abc_list_selector_holo_light = 0x7f080039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
    public static final int abc_ratingbar_indicator_material = 0x7f08003c;
    public static final int abc_ratingbar_material = 0x7f08003d;
    public static final int abc_ratingbar_small_material = 0x7f08003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
    public static final int abc_seekbar_thumb_material = 0x7f080044;
    public static final int abc_seekbar_tick_mark_material = 0x7f080045;
    public static final int abc_seekbar_track_material = 0x7f080046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
    public static final int abc_spinner_textfield_background_material = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    /**
     * abc_vector_test at 0x7f080059 is followed by alarm_smoke_comple_shape at 0x7f08005e, so the
     * four numbers 0x7f08005a through 0x7f08005d have no field in this class. A number taken from
     * that span cannot be turned back into a name through these constants, and code that walks the
     * list by adding one will land on unnamed values.
     */
    public static final int abc_vector_test = 0x7f080059;
    public static final int alarm_smoke_comple_shape = 0x7f08005e;
    /**
     * The trailing text _4d333333 is part of the identifier, not a colour or number the code uses;
     * the field's value is simply 0x7f08005f, one above alarm_smoke_comple_shape, and the two
     * fields are separate entries that cannot be swapped without changing what a caller refers to.
     */
    public static final int alarm_smoke_comple_shape_4d333333 = 0x7f08005f;
    public static final int alarm_smoke_main_tab_text_orange_selector = 0x7f080060;
    /**
     * avd_hide_password and avd_show_password hold adjacent values 0x7f08006c and 0x7f08006d. The
     * two are linked only by their names; nothing in the class ties one to the other, so a caller
     * toggling between them must name each field itself.
     */
    public static final int avd_hide_password = 0x7f08006c;
    public static final int avd_show_password = 0x7f08006d;
    public static final int back_selector_new = 0x7f08006f;
    public static final int back_white = 0x7f080070;
    /**
     * Like the other bg_color_ names below, the hex-like text in the identifier does not feed the
     * value: bg_color_d8d8d8_6dp_shape is 0x7f08007b regardless of those letters. Renaming such a
     * field keeps its number, and changing the number keeps its name, so the two must be kept
     * apart when editing.
     */
    public static final int bg_click_54 = 0x7f08007a;
    public static final int bg_color_d8d8d8_6dp_shape = 0x7f08007b;
    public static final int bg_color_ff86442_50dp_shape = 0x7f08007c;
    public static final int bg_color_ffededed_shape = 0x7f08007d;
    public static final int bg_color_fff4f5f6_shape = 0x7f08007e;
    public static final int bg_color_fff86442_17dp_shape = 0x7f08007f;
    /**
     * The jump from 0x7f08007f (bg_color_fff86442_17dp_shape) to 0x7f080092 leaves eighteen
     * unnamed values between them. Gaps of this kind recur throughout the list, so the count of
     * fields is well below the span of numbers they cover.
     */
    public static final int bg_me_category_icon = 0x7f080092;
    public static final int bg_mini_player = 0x7f080093;
    public static final int bg_preload_btn_pressed = 0x7f080097;
    public static final int bg_preload_btn_unpressed = 0x7f080098;
    public static final int bg_progress_button = 0x7f080099;
    public static final int bg_progress_button_normal = 0x7f08009a;
    public static final int bg_progress_button_pressed = 0x7f08009b;
    /**
     * Another wide gap: bg_progress_button_pressed at 0x7f08009b is followed here by 0x7f0800de,
     * leaving 66 numbers between them with no field. Any check that treats a value as known only
     * if it lies between the first and last constant would accept numbers no field names.
     */
    public static final int brvah_sample_footer_loading = 0x7f0800de;
    public static final int brvah_sample_footer_loading_progress = 0x7f0800df;
    public static final int btn_bg = 0x7f0800e0;
    public static final int btn_bg_pressed = 0x7f0800e1;
    public static final int btn_bg_selector = 0x7f0800e2;
    /**
     * child_bg_add, child_bg_selected and child_bg_unselect run on consecutive values 0x7f0800f8
     * to 0x7f0800fa, followed directly by child_confirm_selector and the child_icon_ entries up to
     * 0x7f0800fe; the whole child_ prefix forms one unbroken block of seven.
     */
    public static final int child_bg_add = 0x7f0800f8;
    public static final int child_bg_selected = 0x7f0800f9;
    public static final int child_bg_unselect = 0x7f0800fa;
    public static final int child_confirm_selector = 0x7f0800fb;
    public static final int child_icon_boy = 0x7f0800fc;
    public static final int child_icon_girl = 0x7f0800fd;
    public static final int child_icon_has_machine = 0x7f0800fe;
    public static final int children_item_change_bg_selector = 0x7f080106;
    public static final int component_tip_btn_selector = 0x7f080109;
    public static final int default_ptr_flip = 0x7f08012e;
    public static final int default_ptr_rotate = 0x7f08012f;
    public static final int design_bottom_navigation_item_background = 0x7f080131;
    public static final int design_fab_background = 0x7f080132;
    public static final int design_ic_visibility = 0x7f080133;
    public static final int design_ic_visibility_off = 0x7f080134;
    public static final int design_password_eye = 0x7f080135;
    public static final int design_snackbar_background = 0x7f080136;
    /**
     * The framework_ block runs 0x7f08014b through 0x7f080150 without gaps. Similar names under
     * the smart_framework_ prefix further down, such as smart_framework_bg_shadow_left at
     * 0x7f080608, are separate fields with different values, so the prefix must be matched
     * exactly.
     */
    public static final int framework_bg_shadow_left = 0x7f08014b;
    public static final int framework_menu_item_selector = 0x7f08014c;
    public static final int framework_round_bg_white = 0x7f08014d;
    public static final int framework_round_bottom_btn_right_orange_bg = 0x7f08014e;
    public static final int framework_round_bottom_btn_right_orange_bg_pressed = 0x7f08014f;
    public static final int framework_round_toast_custom = 0x7f080150;
    public static final int host_arrow_orange_normal_left = 0x7f080167;
    public static final int host_bg_rect_stroke_0d000000_radius_4 = 0x7f08016c;
    public static final int host_bg_rect_stroke_ff9f89_radius_4 = 0x7f08016d;
    public static final int host_btn_orange_back_selector = 0x7f08016f;
    public static final int host_gray_underline = 0x7f080174;
    public static final int host_ic_red_dot = 0x7f080176;
    public static final int host_ic_search_pressed = 0x7f080177;
    /**
     * host_icon_back_white (0x7f080178) differs from back_white (0x7f080070) and from
     * smart_framework_host_icon_back_white (0x7f080616). Three fields share the back_white ending
     * with three distinct values, so choosing by the ending alone picks an arbitrary one of them.
     */
    public static final int host_icon_back_white = 0x7f080178;
    public static final int host_image_camera_bg = 0x7f080179;
    /**
     * host_no_net at 0x7f08017c is one of several no-network names: img_no_network,
     * orion_sdk_base_img_no_network, smart_device_orion_sdk_base_img_no_network and
     * smart_framework_host_no_net each hold their own value. None is an alias of another; each is
     * a separate int.
     */
    public static final int host_no_net = 0x7f08017c;
    public static final int ic_arrow_skil = 0x7f080194;
    public static final int ic_back_n_new = 0x7f080198;
    public static final int ic_back_p_new = 0x7f080199;
    public static final int ic_close_01 = 0x7f0801a0;
    /**
     * In the _c/_n pairs that start here (countdown, dislike, fast_forward, loop, next_button,
     * previous_button, pull_down, random, rewind, single, volume_plus, volume_reduction), the _c
     * field sits one below its _n partner, for example 0x7f0801a7 and 0x7f0801a8. The pairing
     * comes only from the names; nothing in the class links the two fields.
     */
    public static final int ic_countdown_c = 0x7f0801a7;
    public static final int ic_countdown_n = 0x7f0801a8;
    public static final int ic_dislike_c = 0x7f0801aa;
    public static final int ic_dislike_n = 0x7f0801ab;
    public static final int ic_down_01 = 0x7f0801ac;
    public static final int ic_enter = 0x7f0801ae;
    public static final int ic_fast_forward_c = 0x7f0801b3;
    public static final int ic_fast_forward_n = 0x7f0801b4;
    public static final int ic_home_default = 0x7f0801c1;
    public static final int ic_launcher = 0x7f0801c8;
    public static final int ic_launcher_xy = 0x7f0801c9;
    public static final int ic_like = 0x7f0801ca;
    public static final int ic_loop_c = 0x7f0801d1;
    public static final int ic_loop_n = 0x7f0801d2;
    public static final int ic_mini_payer_pressed_bg = 0x7f0801e4;
    public static final int ic_mode_child_warning = 0x7f0801e5;
    public static final int ic_mtrl_chip_checked_black = 0x7f0801e6;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801e7;
    public static final int ic_mtrl_chip_close_circle = 0x7f0801e8;
    public static final int ic_next_button_c = 0x7f0801ee;
    public static final int ic_next_button_n = 0x7f0801ef;
    /**
     * ic_pause01_n, ic_pause_01, ic_pause_02 and ic_pause_button_c are four distinct fields
     * (0x7f0801f5 to 0x7f0801f8) whose names differ only by underscores and suffixes. A reference
     * must use the exact spelling, since each name maps to its own number.
     */
    public static final int ic_pause01_n = 0x7f0801f5;
    public static final int ic_pause_01 = 0x7f0801f6;
    public static final int ic_pause_02 = 0x7f0801f7;
    public static final int ic_pause_button_c = 0x7f0801f8;
    /**
     * The ic_play names are not a symmetric copy of the ic_pause names: there is ic_play01_n,
     * ic_play_01, ic_play_button_n and ic_play_loading, but no ic_play_02 and no ic_play_button_c.
     * Code that builds a play field name from a pause field name by swapping the word would find
     * no matching field in some cases.
     */
    public static final int ic_play01_n = 0x7f0801f9;
    public static final int ic_play_01 = 0x7f0801fa;
    public static final int ic_play_button_n = 0x7f0801fb;
    public static final int ic_play_loading = 0x7f0801fc;
    public static final int ic_previous_button_c = 0x7f0801fe;
    public static final int ic_previous_button_n = 0x7f0801ff;
    public static final int ic_progress_spot = 0x7f080200;
    public static final int ic_pull_down_c = 0x7f080201;
    public static final int ic_pull_down_n = 0x7f080202;
    public static final int ic_random_c = 0x7f080203;
    public static final int ic_random_n = 0x7f080204;
    public static final int ic_rewind_c = 0x7f080205;
    public static final int ic_rewind_n = 0x7f080206;
    public static final int ic_single_c = 0x7f08020f;
    public static final int ic_single_n = 0x7f080210;
    public static final int ic_speak_black = 0x7f080211;
    public static final int ic_up_01 = 0x7f08021b;
    /**
     * ic_volume00 and ic_volume10 hold consecutive values 0x7f080224 and 0x7f080225; the digits in
     * the names are identifier text and do not describe any numeric level that the value encodes.
     */
    public static final int ic_volume00 = 0x7f080224;
    public static final int ic_volume10 = 0x7f080225;
    public static final int ic_volume_plus_c = 0x7f080226;
    public static final int ic_volume_plus_n = 0x7f080227;
    public static final int ic_volume_reduction_c = 0x7f080228;
    public static final int ic_volume_reduction_n = 0x7f080229;
    /**
     * ic_wave_01, ic_wave_02 and ic_wave_03 are consecutive (0x7f08022b to 0x7f08022d), so here
     * the frame number n maps to 0x7f08022a plus n, for example n = 2 gives 0x7f08022c. This holds
     * only because the suffixes are padded to two digits.
     */
    public static final int ic_wave_01 = 0x7f08022b;
    public static final int ic_wave_02 = 0x7f08022c;
    public static final int ic_wave_03 = 0x7f08022d;
    public static final int icon_alarm_list_smoke_tag = 0x7f080230;
    public static final int icon_close = 0x7f080233;
    public static final int icon_default_cover = 0x7f080234;
    public static final int icon_item_alarm_smoke = 0x7f080235;
    public static final int icon_smarthome_add_smart_device = 0x7f080239;
    public static final int icon_smarthome_support_device_list = 0x7f08023a;
    /**
     * img_no_network at 0x7f080258 comes right after a gap from icon_smarthome_support_device_list
     * at 0x7f08023a, leaving 29 unnamed numbers between them.
     */
    public static final int img_no_network = 0x7f080258;
    public static final int indicator_arrow = 0x7f08025a;
    public static final int indicator_bg_bottom = 0x7f08025b;
    public static final int indicator_bg_top = 0x7f08025c;
    /**
     * item_alarm_smoke_subscribe and item_alarm_smoke_subsrcibe_unclick spell their middle word
     * differently, so neither name can be produced from the other by appending a suffix. Each must
     * be referenced with its exact spelling; their values are 0x7f08025d and 0x7f08025e.
     */
    public static final int item_alarm_smoke_subscribe = 0x7f08025d;
    public static final int item_alarm_smoke_subsrcibe_unclick = 0x7f08025e;
    public static final int item_smoke_optimization_and_pay = 0x7f080261;
    public static final int item_smoke_vip_and_optimization = 0x7f080262;
    /**
     * The five lib_base_alarm_smoke_ fields run 0x7f080286 to 0x7f08028a in the alphabetical order
     * of their endings (optimization, pay, play, series, vip), not in any order of use.
     */
    public static final int lib_base_alarm_smoke_optimization = 0x7f080286;
    public static final int lib_base_alarm_smoke_pay = 0x7f080287;
    public static final int lib_base_alarm_smoke_play = 0x7f080288;
    public static final int lib_base_alarm_smoke_series = 0x7f080289;
    public static final int lib_base_alarm_smoke_vip = 0x7f08028a;
    public static final int list_check = 0x7f08028b;
    public static final int menu_item_selector = 0x7f0802b9;
    public static final int miot_progressbar = 0x7f0802be;
    public static final int mtrl_snackbar_background = 0x7f0802c2;
    public static final int mtrl_tabs_default_indicator = 0x7f0802c3;
    public static final int navigation_empty_icon = 0x7f0802c6;
    public static final int new_img = 0x7f0802c8;
    public static final int no_content = 0x7f0802cb;
    /**
     * The notification_ entries from notification_action_background to
     * notify_panel_notification_icon_bg form one gap-free run from 0x7f0802cd to 0x7f0802d8,
     * twelve values in a row.
     */
    public static final int notification_action_background = 0x7f0802cd;
    public static final int notification_bg = 0x7f0802ce;
    public static final int notification_bg_low = 0x7f0802cf;
    public static final int notification_bg_low_normal = 0x7f0802d0;
    public static final int notification_bg_low_pressed = 0x7f0802d1;
    public static final int notification_bg_normal = 0x7f0802d2;
    public static final int notification_bg_normal_pressed = 0x7f0802d3;
    public static final int notification_icon_background = 0x7f0802d4;
    public static final int notification_template_icon_bg = 0x7f0802d5;
    public static final int notification_template_icon_low_bg = 0x7f0802d6;
    public static final int notification_tile_bg = 0x7f0802d7;
    public static final int notify_panel_notification_icon_bg = 0x7f0802d8;
    public static final int orion_account_edittext_selector = 0x7f0802da;
    /**
     * orion_ic_wave_1 through orion_ic_wave_5 are consecutive (0x7f0802dc to 0x7f0802e0). With
     * single-digit suffixes, text order and number order agree, so wave n sits at 0x7f0802db plus
     * n; the same shortcut fails for the two-digit loading series below.
     */
    public static final int orion_ic_wave_1 = 0x7f0802dc;
    public static final int orion_ic_wave_2 = 0x7f0802dd;
    public static final int orion_ic_wave_3 = 0x7f0802de;
    public static final int orion_ic_wave_4 = 0x7f0802df;
    public static final int orion_ic_wave_5 = 0x7f0802e0;
    public static final int orion_miniplayer_anim_album = 0x7f0802e1;
    public static final int orion_miniplayer_default_back = 0x7f0802e2;
    public static final int orion_miniplayer_play = 0x7f0802e3;
    public static final int orion_pic_album_back = 0x7f0802e4;
    public static final int orion_pic_album_back_default = 0x7f0802e5;
    public static final int orion_pic_album_cd = 0x7f0802e6;
    public static final int orion_pic_miniplayer_loading = 0x7f0802e7;
    public static final int orion_sdk_back_selector = 0x7f0802f1;
    public static final int orion_sdk_back_time = 0x7f0802f2;
    public static final int orion_sdk_banner_default = 0x7f0802f3;
    public static final int orion_sdk_banner_eq_default = 0x7f0802f4;
    public static final int orion_sdk_base_ic_default_avatar = 0x7f0802f5;
    public static final int orion_sdk_base_ic_loading = 0x7f0802f6;
    /**
     * The orion_sdk_base_ pairs ending _n and _p (login_delete, speakerup_closed, upgrade_close)
     * each occupy two adjacent values with _n first, for example 0x7f0802f7 and 0x7f0802f8.
     */
    public static final int orion_sdk_base_ic_login_delete_n = 0x7f0802f7;
    public static final int orion_sdk_base_ic_login_delete_p = 0x7f0802f8;
    public static final int orion_sdk_base_ic_question_mark = 0x7f0802f9;
    public static final int orion_sdk_base_ic_speakerup_closed_n = 0x7f0802fa;
    public static final int orion_sdk_base_ic_speakerup_closed_p = 0x7f0802fb;
    /**
     * orion_sdk_base_ic_switch_off and orion_sdk_base_ic_switch_on hold 0x7f0802fc and 0x7f0802fd;
     * the similarly named orion_sdk_voice_print_ic_switch_off and _on further down hold 0x7f0804b0
     * and 0x7f0804b1, so the two sets are not interchangeable.
     */
    public static final int orion_sdk_base_ic_switch_off = 0x7f0802fc;
    public static final int orion_sdk_base_ic_switch_on = 0x7f0802fd;
    public static final int orion_sdk_base_ic_traffic_selected = 0x7f0802fe;
    public static final int orion_sdk_base_ic_traffic_unchecked = 0x7f0802ff;
    public static final int orion_sdk_base_ic_trip_mode_selected = 0x7f080300;
    public static final int orion_sdk_base_ic_trip_mode_unselected = 0x7f080301;
    public static final int orion_sdk_base_ic_upgrade_close_n = 0x7f080302;
    public static final int orion_sdk_base_ic_upgrade_close_p = 0x7f080303;
    public static final int orion_sdk_base_img_no_content = 0x7f080304;
    public static final int orion_sdk_base_img_no_network = 0x7f080305;
    public static final int orion_sdk_base_mini_dialogue = 0x7f080306;
    public static final int orion_sdk_base_pic_btn_shade = 0x7f080309;
    public static final int orion_sdk_base_pic_course_password = 0x7f08030a;
    public static final int orion_sdk_base_pic_help_10 = 0x7f08030b;
    public static final int orion_sdk_base_pic_help_light = 0x7f08030c;
    public static final int orion_sdk_base_pic_image_default = 0x7f08030d;
    public static final int orion_sdk_base_pic_push_default = 0x7f08030e;
    public static final int orion_sdk_base_pic_success = 0x7f08030f;
    public static final int orion_sdk_base_pic_upgrade_rocket = 0x7f080310;
    public static final int orion_sdk_base_upgrade_btn_bg = 0x7f080312;
    public static final int orion_sdk_bg_ai_word = 0x7f080313;
    public static final int orion_sdk_bg_alarm_round_card_aa = 0x7f080315;
    public static final int orion_sdk_bg_command_selector = 0x7f080319;
    public static final int orion_sdk_bg_command_word = 0x7f08031a;
    public static final int orion_sdk_bg_education_card = 0x7f08031c;
    public static final int orion_sdk_bg_preview_card = 0x7f080321;
    public static final int orion_sdk_bg_round_5 = 0x7f080322;
    public static final int orion_sdk_bg_round_white = 0x7f080323;
    public static final int orion_sdk_bg_skill_list = 0x7f080324;
    public static final int orion_sdk_bg_text_round = 0x7f080325;
    public static final int orion_sdk_bg_text_round_pressed = 0x7f080326;
    public static final int orion_sdk_bg_text_round_selector = 0x7f080327;
    public static final int orion_sdk_bg_touch = 0x7f080328;
    public static final int orion_sdk_bg_upgrade = 0x7f080329;
    public static final int orion_sdk_bg_upgrade_dialog = 0x7f08032a;
    public static final int orion_sdk_bg_white_round_12 = 0x7f08032b;
    /**
     * The orion_sdk_btn_border_ block groups each colour into material, optional radius30 variants
     * and shape_default or shape_pressed entries. Not every colour has every variant (gray has no
     * shape_pressed, blue has shape_pressed_selected instead), so a name built from colour plus
     * suffix may not exist as a field.
     */
    public static final int orion_sdk_btn_border_blue_material = 0x7f08032d;
    public static final int orion_sdk_btn_border_blue_shape_default = 0x7f08032e;
    public static final int orion_sdk_btn_border_blue_shape_pressed_selected = 0x7f08032f;
    public static final int orion_sdk_btn_border_gray_material = 0x7f080330;
    public static final int orion_sdk_btn_border_gray_radius30_material = 0x7f080331;
    public static final int orion_sdk_btn_border_gray_radius30_shape_default = 0x7f080332;
    public static final int orion_sdk_btn_border_gray_shape_default = 0x7f080333;
    public static final int orion_sdk_btn_border_red_material = 0x7f080334;
    public static final int orion_sdk_btn_border_red_radius30_material = 0x7f080335;
    public static final int orion_sdk_btn_border_red_radius30_shape_default = 0x7f080336;
    public static final int orion_sdk_btn_border_red_radius30_shape_pressed = 0x7f080337;
    public static final int orion_sdk_btn_border_red_shape_default = 0x7f080338;
    public static final int orion_sdk_btn_border_red_shape_pressed = 0x7f080339;
    public static final int orion_sdk_btn_border_trans_material = 0x7f08033a;
    /**
     * Fields ending _c5 (orion_sdk_btn_border_trans_material_c5 and the two trans shape _c5
     * fields) are separate entries from their unsuffixed counterparts, each one value above its
     * partner, for example 0x7f08033a and 0x7f08033b.
     */
    public static final int orion_sdk_btn_border_trans_material_c5 = 0x7f08033b;
    public static final int orion_sdk_btn_border_trans_shape_default = 0x7f08033c;
    public static final int orion_sdk_btn_border_trans_shape_default_c5 = 0x7f08033d;
    public static final int orion_sdk_btn_border_trans_shape_pressed = 0x7f08033e;
    public static final int orion_sdk_btn_border_trans_shape_pressed_c5 = 0x7f08033f;
    public static final int orion_sdk_btn_border_white_material = 0x7f080340;
    public static final int orion_sdk_btn_border_white_radius30_material = 0x7f080341;
    public static final int orion_sdk_btn_border_white_radius30_shape_default = 0x7f080342;
    public static final int orion_sdk_btn_border_white_radius30_shape_pressed = 0x7f080343;
    public static final int orion_sdk_btn_border_white_shape_default = 0x7f080344;
    public static final int orion_sdk_btn_border_white_shape_pressed = 0x7f080345;
    public static final int orion_sdk_btn_check_code = 0x7f080346;
    public static final int orion_sdk_btn_eq_detail_pay_button = 0x7f080347;
    public static final int orion_sdk_btn_gray_trans = 0x7f080348;
    public static final int orion_sdk_btn_hint_alert_dialog_ok = 0x7f080349;
    public static final int orion_sdk_btn_hint_dialog_ok = 0x7f08034a;
    public static final int orion_sdk_btn_orange = 0x7f08034b;
    public static final int orion_sdk_btn_pay_bg = 0x7f08034c;
    public static final int orion_sdk_btn_pay_selector = 0x7f08034d;
    public static final int orion_sdk_btn_payed_selector = 0x7f08034e;
    public static final int orion_sdk_btn_round_white = 0x7f08034f;
    public static final int orion_sdk_btn_round_white_press = 0x7f080350;
    public static final int orion_sdk_btn_skill_detail_manager_selector = 0x7f080351;
    public static final int orion_sdk_btn_submit_selector = 0x7f080352;
    public static final int orion_sdk_btn_white_material = 0x7f080353;
    public static final int orion_sdk_btn_white_shape_default = 0x7f080354;
    public static final int orion_sdk_btn_white_shape_pressed = 0x7f080355;
    /**
     * orion_sdk_btn_wirte (0x7f080356) and orion_sdk_btn_write (0x7f080357) are two distinct
     * fields whose names differ only in letter order. Replacing one name with the other in calling
     * code changes which value is passed, and both must stay if either is referenced.
     */
    public static final int orion_sdk_btn_wirte = 0x7f080356;
    public static final int orion_sdk_btn_write = 0x7f080357;
    public static final int orion_sdk_cainiao_download_selector = 0x7f080358;
    public static final int orion_sdk_circle_bg = 0x7f080359;
    public static final int orion_sdk_close_dialog_selector = 0x7f08035a;
    public static final int orion_sdk_command_create_btn_bg_n = 0x7f08035b;
    public static final int orion_sdk_command_create_btn_bg_p = 0x7f08035c;
    /**
     * orion_sdk_command_create_btn_bg_selector at 0x7f08035d is followed by
     * orion_sdk_command_list_item_selector at 0x7f080362, a gap of four unnamed values inside the
     * same prefix.
     */
    public static final int orion_sdk_command_create_btn_bg_selector = 0x7f08035d;
    public static final int orion_sdk_command_list_item_selector = 0x7f080362;
    public static final int orion_sdk_command_pic_sample_blue = 0x7f080367;
    public static final int orion_sdk_command_text_bg = 0x7f080368;
    public static final int orion_sdk_corners_button_all_blue_bg = 0x7f080369;
    public static final int orion_sdk_corners_button_bg = 0x7f08036a;
    public static final int orion_sdk_corners_button_blue_bg = 0x7f08036b;
    public static final int orion_sdk_corners_button_blue_gray_bg = 0x7f08036c;
    public static final int orion_sdk_corners_button_gray_bg = 0x7f08036d;
    public static final int orion_sdk_corners_button_gray_solid_bg = 0x7f08036e;
    public static final int orion_sdk_correct_guide_bg = 0x7f08036f;
    public static final int orion_sdk_default_bg = 0x7f080372;
    public static final int orion_sdk_delete_selector = 0x7f080373;
    public static final int orion_sdk_dialog_btn_write = 0x7f080374;
    public static final int orion_sdk_dialog_loading_anim = 0x7f080375;
    public static final int orion_sdk_dialog_write = 0x7f080376;
    public static final int orion_sdk_divider_list_item = 0x7f080377;
    public static final int orion_sdk_edit_text_sectector = 0x7f080378;
    public static final int orion_sdk_edittext_cursor_color = 0x7f080379;
    public static final int orion_sdk_eq_ic_pack_up = 0x7f08037a;
    public static final int orion_sdk_error_mark_text_selector = 0x7f08037b;
    public static final int orion_sdk_error_text_selector = 0x7f08037c;
    public static final int orion_sdk_error_view_left_selector = 0x7f08037d;
    public static final int orion_sdk_error_view_normal_selector = 0x7f08037e;
    public static final int orion_sdk_error_view_right_selector = 0x7f08037f;
    public static final int orion_sdk_flow_view_border_bg_normal = 0x7f080381;
    public static final int orion_sdk_flow_view_border_bg_selected = 0x7f080382;
    public static final int orion_sdk_flow_view_border_bg_selector = 0x7f080383;
    public static final int orion_sdk_history_btn_black_thirty = 0x7f080386;
    public static final int orion_sdk_history_button_bottom_round = 0x7f080387;
    public static final int orion_sdk_history_ic_home_remind = 0x7f080388;
    public static final int orion_sdk_history_ic_traffic = 0x7f08038b;
    public static final int orion_sdk_history_mini_common = 0x7f08038c;
    public static final int orion_sdk_history_mini_explain = 0x7f08038d;
    public static final int orion_sdk_history_mini_hot = 0x7f08038e;
    public static final int orion_sdk_history_orange_stroke_thin = 0x7f08038f;
    public static final int orion_sdk_history_pic_card_default = 0x7f080394;
    public static final int orion_sdk_home_box_item_selector = 0x7f080396;
    public static final int orion_sdk_ic_accounts_add = 0x7f080397;
    /**
     * orion_sdk_ic_acoustic_wave_01 through _04 are consecutive, 0x7f080398 to 0x7f08039b, so wave
     * n is 0x7f080397 plus n; for n = 4 that gives 0x7f08039b, matching the last field.
     */
    public static final int orion_sdk_ic_acoustic_wave_01 = 0x7f080398;
    public static final int orion_sdk_ic_acoustic_wave_02 = 0x7f080399;
    public static final int orion_sdk_ic_acoustic_wave_03 = 0x7f08039a;
    public static final int orion_sdk_ic_acoustic_wave_04 = 0x7f08039b;
    public static final int orion_sdk_ic_add_n = 0x7f08039c;
    public static final int orion_sdk_ic_add_p = 0x7f08039d;
    public static final int orion_sdk_ic_add_selector = 0x7f08039e;
    public static final int orion_sdk_ic_audition_n = 0x7f0803a1;
    public static final int orion_sdk_ic_audition_p = 0x7f0803a2;
    /**
     * The list is ordered by value, not strictly by name: orion_sdk_ic_bubble_sharp_me_n and _p
     * (0x7f0803a6, 0x7f0803a7) come before orion_sdk_ic_bubble_sharp_evtaria_n and _p (0x7f0803a8,
     * 0x7f0803a9), even though evtaria would sort first as text. A search that assumes
     * alphabetical order of names can miss entries.
     */
    public static final int orion_sdk_ic_bubble_sharp_me_n = 0x7f0803a6;
    public static final int orion_sdk_ic_bubble_sharp_me_p = 0x7f0803a7;
    public static final int orion_sdk_ic_bubble_sharp_evtaria_n = 0x7f0803a8;
    public static final int orion_sdk_ic_bubble_sharp_evtaria_p = 0x7f0803a9;
    public static final int orion_sdk_ic_cainiao = 0x7f0803aa;
    public static final int orion_sdk_ic_check = 0x7f0803ab;
    public static final int orion_sdk_ic_collection_play = 0x7f0803ac;
    public static final int orion_sdk_ic_corresponding_open = 0x7f0803ad;
    public static final int orion_sdk_ic_corresponding_stop = 0x7f0803ae;
    public static final int orion_sdk_ic_drop_down = 0x7f0803b1;
    public static final int orion_sdk_ic_duration = 0x7f0803b2;
    public static final int orion_sdk_ic_eq_lock = 0x7f0803b4;
    public static final int orion_sdk_ic_favourite_fm_top = 0x7f0803b6;
    public static final int orion_sdk_ic_hint_dialog = 0x7f0803b7;
    /**
     * The orion_sdk_ic_home_ entries run from alarm to voice_2 without gaps (0x7f0803b8 to
     * 0x7f0803c2), including the five home_status_ names in the alphabetical order bluetooth,
     * child, mute, update, wifi.
     */
    public static final int orion_sdk_ic_home_alarm = 0x7f0803b8;
    public static final int orion_sdk_ic_home_alarm_hour = 0x7f0803b9;
    public static final int orion_sdk_ic_home_alarm_minute = 0x7f0803ba;
    public static final int orion_sdk_ic_home_status_bluetooth = 0x7f0803bb;
    public static final int orion_sdk_ic_home_status_child = 0x7f0803bc;
    public static final int orion_sdk_ic_home_status_mute = 0x7f0803bd;
    public static final int orion_sdk_ic_home_status_update = 0x7f0803be;
    public static final int orion_sdk_ic_home_status_wifi = 0x7f0803bf;
    public static final int orion_sdk_ic_home_voice = 0x7f0803c0;
    public static final int orion_sdk_ic_home_voice_1 = 0x7f0803c1;
    public static final int orion_sdk_ic_home_voice_2 = 0x7f0803c2;
    public static final int orion_sdk_ic_list_choise_c = 0x7f0803c5;
    public static final int orion_sdk_ic_list_choise_n = 0x7f0803c6;
    public static final int orion_sdk_ic_loading_view = 0x7f0803c8;
    /**
     * orion_sdk_ic_modify_input_01 through _04 are zero-padded and consecutive (0x7f0803cb to
     * 0x7f0803ce), so input n is 0x7f0803ca plus n.
     */
    public static final int orion_sdk_ic_modify_input_01 = 0x7f0803cb;
    public static final int orion_sdk_ic_modify_input_02 = 0x7f0803cc;
    public static final int orion_sdk_ic_modify_input_03 = 0x7f0803cd;
    public static final int orion_sdk_ic_modify_input_04 = 0x7f0803ce;
    public static final int orion_sdk_ic_music_list = 0x7f0803cf;
    public static final int orion_sdk_ic_new_label = 0x7f0803d0;
    public static final int orion_sdk_ic_payment_dialog = 0x7f0803d1;
    public static final int orion_sdk_ic_pulltorefresh_arrow = 0x7f0803d4;
    public static final int orion_sdk_ic_smart_home_default = 0x7f0803db;
    public static final int orion_sdk_ic_speak_black = 0x7f0803dd;
    public static final int orion_sdk_ic_speakerup_close = 0x7f0803df;
    public static final int orion_sdk_ic_ting = 0x7f0803e1;
    public static final int orion_sdk_ic_upgrade_close = 0x7f0803e2;
    public static final int orion_sdk_icon_command_market_collect = 0x7f0803ef;
    public static final int orion_sdk_item_round_selector = 0x7f0803f0;
    /**
     * The orion_sdk_jc_ block runs without a break from orion_sdk_jc_add_volume at 0x7f0803f1 to
     * orion_sdk_jc_title_bg at 0x7f080411, 33 consecutive values. Its normal/pressed pairs (back,
     * back_tiny, error, pause, play, seek_thumb) each place normal one below pressed.
     */
    public static final int orion_sdk_jc_add_volume = 0x7f0803f1;
    public static final int orion_sdk_jc_back_normal = 0x7f0803f2;
    public static final int orion_sdk_jc_back_pressed = 0x7f0803f3;
    public static final int orion_sdk_jc_back_tiny_normal = 0x7f0803f4;
    public static final int orion_sdk_jc_back_tiny_pressed = 0x7f0803f5;
    public static final int orion_sdk_jc_backward_icon = 0x7f0803f6;
    public static final int orion_sdk_jc_bottom_bg = 0x7f0803f7;
    public static final int orion_sdk_jc_bottom_progress = 0x7f0803f8;
    public static final int orion_sdk_jc_bottom_seek_progress = 0x7f0803f9;
    public static final int orion_sdk_jc_bottom_seek_thumb = 0x7f0803fa;
    public static final int orion_sdk_jc_brightness_video = 0x7f0803fb;
    public static final int orion_sdk_jc_click_back_selector = 0x7f0803fc;
    public static final int orion_sdk_jc_click_back_tiny_selector = 0x7f0803fd;
    public static final int orion_sdk_jc_click_error_selector = 0x7f0803fe;
    public static final int orion_sdk_jc_click_pause_selector = 0x7f0803ff;
    public static final int orion_sdk_jc_click_play_selector = 0x7f080400;
    public static final int orion_sdk_jc_close_volume = 0x7f080401;
    public static final int orion_sdk_jc_dialog_progress = 0x7f080402;
    public static final int orion_sdk_jc_dialog_progress_bg = 0x7f080403;
    public static final int orion_sdk_jc_enlarge = 0x7f080404;
    public static final int orion_sdk_jc_error_normal = 0x7f080405;
    public static final int orion_sdk_jc_error_pressed = 0x7f080406;
    public static final int orion_sdk_jc_forward_icon = 0x7f080407;
    public static final int orion_sdk_jc_loading = 0x7f080408;
    public static final int orion_sdk_jc_loading_bg = 0x7f080409;
    public static final int orion_sdk_jc_pause_normal = 0x7f08040a;
    public static final int orion_sdk_jc_pause_pressed = 0x7f08040b;
    public static final int orion_sdk_jc_play_normal = 0x7f08040c;
    public static final int orion_sdk_jc_play_pressed = 0x7f08040d;
    public static final int orion_sdk_jc_seek_thumb_normal = 0x7f08040e;
    public static final int orion_sdk_jc_seek_thumb_pressed = 0x7f08040f;
    public static final int orion_sdk_jc_shrink = 0x7f080410;
    public static final int orion_sdk_jc_title_bg = 0x7f080411;
    public static final int orion_sdk_line_one_px = 0x7f080412;
    public static final int orion_sdk_line_one_px_trans = 0x7f080413;
    public static final int orion_sdk_list_check = 0x7f080414;
    public static final int orion_sdk_list_choise_selector = 0x7f080415;
    public static final int orion_sdk_list_correcting = 0x7f080416;
    public static final int orion_sdk_list_edit_bg = 0x7f080417;
    public static final int orion_sdk_list_edit_container_bg = 0x7f080418;
    public static final int orion_sdk_list_radio_selector = 0x7f080419;
    public static final int orion_sdk_list_request_selector = 0x7f08041a;
    public static final int orion_sdk_list_voic_speaking = 0x7f08041b;
    /**
     * orion_sdk_loading (0x7f08041c) is followed by numbered frames whose values follow the text
     * order of the suffixes: _1 is 0x7f08041d, _10 through _19 take 0x7f08041e to 0x7f080427, _2
     * is 0x7f080428, _20 to _22 take 0x7f080429 to 0x7f08042b, and _3 to _9 end at 0x7f080432. So
     * _2 minus _1 is 11, not 1, and frame n cannot be reached by adding n to the base.
     */
    public static final int orion_sdk_loading = 0x7f08041c;
    public static final int orion_sdk_loading_1 = 0x7f08041d;
    public static final int orion_sdk_loading_10 = 0x7f08041e;
    public static final int orion_sdk_loading_11 = 0x7f08041f;
    public static final int orion_sdk_loading_12 = 0x7f080420;
    public static final int orion_sdk_loading_13 = 0x7f080421;
    public static final int orion_sdk_loading_14 = 0x7f080422;
    public static final int orion_sdk_loading_15 = 0x7f080423;
    public static final int orion_sdk_loading_16 = 0x7f080424;
    public static final int orion_sdk_loading_17 = 0x7f080425;
    public static final int orion_sdk_loading_18 = 0x7f080426;
    public static final int orion_sdk_loading_19 = 0x7f080427;
    /**
     * Worked check of the ordering: orion_sdk_loading_2 at 0x7f080428 lies above
     * orion_sdk_loading_19 at 0x7f080427, so comparing these ints does not give frame order; a
     * sequence of frames must be listed by name in the wanted order.
     */
    public static final int orion_sdk_loading_2 = 0x7f080428;
    public static final int orion_sdk_loading_20 = 0x7f080429;
    public static final int orion_sdk_loading_21 = 0x7f08042a;
    public static final int orion_sdk_loading_22 = 0x7f08042b;
    public static final int orion_sdk_loading_3 = 0x7f08042c;
    public static final int orion_sdk_loading_4 = 0x7f08042d;
    public static final int orion_sdk_loading_5 = 0x7f08042e;
    public static final int orion_sdk_loading_6 = 0x7f08042f;
    public static final int orion_sdk_loading_7 = 0x7f080430;
    public static final int orion_sdk_loading_8 = 0x7f080431;
    public static final int orion_sdk_loading_9 = 0x7f080432;
    /**
     * The miniplayer selectors from orion_sdk_midea_login_clear_selector through
     * orion_sdk_miniplayer_voice_reduce_selector are consecutive (0x7f080433 to 0x7f080449).
     * Several actions have both a _pressed and a _selector field (next, pause, play, previous,
     * seekbar), with _pressed one below _selector.
     */
    public static final int orion_sdk_midea_login_clear_selector = 0x7f080433;
    public static final int orion_sdk_mini_command = 0x7f080434;
    public static final int orion_sdk_miniplayer_backward_selector = 0x7f080435;
    public static final int orion_sdk_miniplayer_collect_selector = 0x7f080436;
    public static final int orion_sdk_miniplayer_dislike_selector = 0x7f080437;
    public static final int orion_sdk_miniplayer_forward_selector = 0x7f080438;
    public static final int orion_sdk_miniplayer_loop_order_selector = 0x7f080439;
    public static final int orion_sdk_miniplayer_loop_random_selector = 0x7f08043a;
    public static final int orion_sdk_miniplayer_loop_single_selector = 0x7f08043b;
    public static final int orion_sdk_miniplayer_next_pressed = 0x7f08043c;
    public static final int orion_sdk_miniplayer_next_selector = 0x7f08043d;
    public static final int orion_sdk_miniplayer_pause_pressed = 0x7f08043e;
    public static final int orion_sdk_miniplayer_pause_selector = 0x7f08043f;
    public static final int orion_sdk_miniplayer_play_pressed = 0x7f080440;
    public static final int orion_sdk_miniplayer_play_selector = 0x7f080441;
    public static final int orion_sdk_miniplayer_power_off_selector = 0x7f080442;
    public static final int orion_sdk_miniplayer_previous_pressed = 0x7f080443;
    public static final int orion_sdk_miniplayer_previous_selector = 0x7f080444;
    public static final int orion_sdk_miniplayer_pull_down_selector = 0x7f080445;
    public static final int orion_sdk_miniplayer_seekbar_pressed = 0x7f080446;
    public static final int orion_sdk_miniplayer_seekbar_selector = 0x7f080447;
    public static final int orion_sdk_miniplayer_voice_plus_selector = 0x7f080448;
    public static final int orion_sdk_miniplayer_voice_reduce_selector = 0x7f080449;
    public static final int orion_sdk_music_play_selector = 0x7f08044a;
    public static final int orion_sdk_my_voice_fail_voiceprint = 0x7f08044b;
    public static final int orion_sdk_my_voice_print_video_bg_texture_video = 0x7f08044c;
    public static final int orion_sdk_my_voice_print_xiaobao_box_img = 0x7f08044d;
    public static final int orion_sdk_my_voice_success_voiceprint = 0x7f08044e;
    public static final int orion_sdk_myalarm_pic_newest = 0x7f08044f;
    public static final int orion_sdk_new_btn_bg_red_white = 0x7f080450;
    public static final int orion_sdk_next_selector = 0x7f080451;
    public static final int orion_sdk_normal_loading = 0x7f080452;
    public static final int orion_sdk_order_detail_checkbox = 0x7f080454;
    public static final int orion_sdk_pay_count_btn = 0x7f080455;
    public static final int orion_sdk_pic_box_unusual = 0x7f080456;
    public static final int orion_sdk_pic_bubble = 0x7f080457;
    public static final int orion_sdk_pic_history_hi_sample = 0x7f080458;
    public static final int orion_sdk_pic_payment_default = 0x7f08045b;
    public static final int orion_sdk_pic_smiling_face = 0x7f08045d;
    public static final int orion_sdk_pic_wake_word_pre = 0x7f08045e;
    public static final int orion_sdk_press = 0x7f080462;
    public static final int orion_sdk_progressbar_style = 0x7f080463;
    public static final int orion_sdk_psts_background_tab = 0x7f080464;
    /**
     * orion_sdk_recommand_bottom, _middle and _top sit at 0x7f080465 to 0x7f080467 in alphabetical
     * order of their endings, which is the reverse of top-to-bottom order; any code that picks the
     * three by position must not rely on their numeric order.
     */
    public static final int orion_sdk_recommand_bottom = 0x7f080465;
    public static final int orion_sdk_recommand_middle = 0x7f080466;
    public static final int orion_sdk_recommand_top = 0x7f080467;
    /**
     * The orion_sdk_refresh_loading_ series has no _10 field: values run _1 at 0x7f080468, _11 to
     * _19 at 0x7f080469 to 0x7f080471, then _2 to _9 at 0x7f080472 to 0x7f080479. Frame 2 minus
     * frame 1 is 10, and looking up a tenth frame by name finds nothing.
     */
    public static final int orion_sdk_refresh_loading_1 = 0x7f080468;
    public static final int orion_sdk_refresh_loading_11 = 0x7f080469;
    public static final int orion_sdk_refresh_loading_12 = 0x7f08046a;
    public static final int orion_sdk_refresh_loading_13 = 0x7f08046b;
    public static final int orion_sdk_refresh_loading_14 = 0x7f08046c;
    public static final int orion_sdk_refresh_loading_15 = 0x7f08046d;
    public static final int orion_sdk_refresh_loading_16 = 0x7f08046e;
    public static final int orion_sdk_refresh_loading_17 = 0x7f08046f;
    public static final int orion_sdk_refresh_loading_18 = 0x7f080470;
    public static final int orion_sdk_refresh_loading_19 = 0x7f080471;
    public static final int orion_sdk_refresh_loading_2 = 0x7f080472;
    public static final int orion_sdk_refresh_loading_3 = 0x7f080473;
    public static final int orion_sdk_refresh_loading_4 = 0x7f080474;
    public static final int orion_sdk_refresh_loading_5 = 0x7f080475;
    public static final int orion_sdk_refresh_loading_6 = 0x7f080476;
    public static final int orion_sdk_refresh_loading_7 = 0x7f080477;
    public static final int orion_sdk_refresh_loading_8 = 0x7f080478;
    public static final int orion_sdk_refresh_loading_9 = 0x7f080479;
    /**
     * The orion_sdk_response_error_bg_ fields come as click_left, click_normal, click_right and
     * then left, normal, right (0x7f08047a to 0x7f08047f); each plain variant sits three above its
     * click_ partner, for example click_left 0x7f08047a and left 0x7f08047d.
     */
    public static final int orion_sdk_response_error_bg_click_left = 0x7f08047a;
    public static final int orion_sdk_response_error_bg_click_normal = 0x7f08047b;
    public static final int orion_sdk_response_error_bg_click_right = 0x7f08047c;
    public static final int orion_sdk_response_error_bg_left = 0x7f08047d;
    public static final int orion_sdk_response_error_bg_normal = 0x7f08047e;
    public static final int orion_sdk_response_error_bg_right = 0x7f08047f;
    public static final int orion_sdk_response_error_trangle = 0x7f080480;
    public static final int orion_sdk_round_angle12_write = 0x7f080481;
    public static final int orion_sdk_round_angle8_white = 0x7f080482;
    public static final int orion_sdk_scroll_bar = 0x7f080483;
    public static final int orion_sdk_select_text_corlor = 0x7f080484;
    public static final int orion_sdk_selector_blue_btn = 0x7f080485;
    public static final int orion_sdk_selector_orion_22dp_btn = 0x7f080486;
    public static final int orion_sdk_selector_orion_btn = 0x7f080487;
    public static final int orion_sdk_selector_purple = 0x7f080488;
    /**
     * orion_sdk_selector_text_color_black_to_gray at 0x7f080489 and
     * orion_sdk_selector_white_layout at 0x7f08048a are followed by orion_sdk_shape_choose_voice
     * at 0x7f08048c, leaving 0x7f08048b unnamed.
     */
    public static final int orion_sdk_selector_text_color_black_to_gray = 0x7f080489;
    public static final int orion_sdk_selector_white_layout = 0x7f08048a;
    public static final int orion_sdk_shape_choose_voice = 0x7f08048c;
    public static final int orion_sdk_shape_custom_dialog = 0x7f08048d;
    public static final int orion_sdk_shape_edittext_round_bg_normal = 0x7f08048e;
    public static final int orion_sdk_shape_edittext_round_bg_selected = 0x7f08048f;
    public static final int orion_sdk_shape_tab_divider = 0x7f080490;
    public static final int orion_sdk_shape_white_arc_round = 0x7f080491;
    public static final int orion_sdk_skill_card = 0x7f080492;
    public static final int orion_sdk_skill_default = 0x7f080493;
    public static final int orion_sdk_skill_eq_session_play_now = 0x7f080494;
    public static final int orion_sdk_skill_icon_default = 0x7f080495;
    public static final int orion_sdk_skill_others_ic_sign_password = 0x7f080496;
    public static final int orion_sdk_skill_others_ic_sign_phone_number = 0x7f080497;
    public static final int orion_sdk_skill_others_ic_voice_command = 0x7f080498;
    public static final int orion_sdk_skill_others_mini_star_alarm = 0x7f080499;
    public static final int orion_sdk_skill_traffic_ic_probation = 0x7f08049a;
    public static final int orion_sdk_skill_traffic_ic_search = 0x7f08049b;
    public static final int orion_sdk_sliding_tab_text_selector = 0x7f08049c;
    public static final int orion_sdk_smart_home_shape_circle_black = 0x7f08049d;
    /**
     * orion_sdk_smarthome_added_devices_corners (0x7f08049e) and smarthome_added_devices_corners
     * (0x7f080687) share an ending but not a value; each prefix selects a different constant.
     */
    public static final int orion_sdk_smarthome_added_devices_corners = 0x7f08049e;
    public static final int orion_sdk_smarthome_corners_button_empty_add_device = 0x7f08049f;
    public static final int orion_sdk_smarthome_corners_button_gray_bg = 0x7f0804a0;
    public static final int orion_sdk_smarthome_devices_detail_query_bg = 0x7f0804a1;
    public static final int orion_sdk_tip_bg_selector = 0x7f0804a3;
    public static final int orion_sdk_title_bar_color = 0x7f0804a4;
    public static final int orion_sdk_traffic_cb_selector = 0x7f0804a5;
    public static final int orion_sdk_traffic_input_shape = 0x7f0804a6;
    public static final int orion_sdk_traffic_mode_selector = 0x7f0804a7;
    public static final int orion_sdk_traffic_search_shape = 0x7f0804a8;
    public static final int orion_sdk_vip_ic_tag_selector = 0x7f0804a9;
    public static final int orion_sdk_voice_delete_checkbox = 0x7f0804aa;
    /**
     * orion_sdk_voice_print_ic_pagination_01 through _05 are consecutive (0x7f0804ab to
     * 0x7f0804af); page n maps to 0x7f0804aa plus n, so page 3 is 0x7f0804ad.
     */
    public static final int orion_sdk_voice_print_ic_pagination_01 = 0x7f0804ab;
    public static final int orion_sdk_voice_print_ic_pagination_02 = 0x7f0804ac;
    public static final int orion_sdk_voice_print_ic_pagination_03 = 0x7f0804ad;
    public static final int orion_sdk_voice_print_ic_pagination_04 = 0x7f0804ae;
    public static final int orion_sdk_voice_print_ic_pagination_05 = 0x7f0804af;
    public static final int orion_sdk_voice_print_ic_switch_off = 0x7f0804b0;
    public static final int orion_sdk_voice_print_ic_switch_on = 0x7f0804b1;
    /**
     * The three orion_sdk_voice_wei_pay_agreement_ fields (checkbox, nomal, selected) use the
     * spelling nomal, which must be matched exactly; their values are 0x7f0804b2 to 0x7f0804b4.
     */
    public static final int orion_sdk_voice_wei_pay_agreement_checkbox = 0x7f0804b2;
    public static final int orion_sdk_voice_wei_pay_agreement_nomal = 0x7f0804b3;
    public static final int orion_sdk_voice_wei_pay_agreement_selected = 0x7f0804b4;
    public static final int orion_sdk_wake_word_current = 0x7f0804b5;
    public static final int orion_sdk_wake_word_default = 0x7f0804b6;
    public static final int orion_sdk_wake_word_default_select = 0x7f0804b7;
    public static final int orion_sdk_wakeup_play_ring = 0x7f0804b9;
    public static final int orion_sdk_wakeup_stop_ring = 0x7f0804ba;
    public static final int orion_sdk_white_selector = 0x7f0804bb;
    /**
     * orion_sdk_evtaria_hi_btn at 0x7f0804bc comes after orion_sdk_white_selector at 0x7f0804bb,
     * another place where value order and alphabetical name order part ways.
     */
    public static final int orion_sdk_evtaria_hi_btn = 0x7f0804bc;
    public static final int orion_sdk_zhifubao_logo = 0x7f0804bd;
    public static final int orion_skill_detail_query_icon = 0x7f0804c0;
    public static final int orion_vertical_line_image = 0x7f0804c1;
    public static final int pic_energy = 0x7f0804dc;
    public static final int pic_nothing_null_query = 0x7f0804ea;
    public static final int pic_smarthome_empty = 0x7f0804ec;
    public static final int pic_success_blue = 0x7f0804ed;
    public static final int play_loading2 = 0x7f0804f4;
    public static final int progress_bar_color = 0x7f0804f8;
    public static final int ptr_rotate_arrow = 0x7f0804fc;
    /**
     * risk_verify_close at 0x7f08050e is followed by the round_bottom_btn_ group, which repeats a
     * three-part pattern for plain, left and right variants: bg, bg_pressed, bg_selector on
     * consecutive values, for example round_bottom_btn_left_bg 0x7f080513 to
     * round_bottom_btn_left_bg_selector 0x7f080515.
     */
    public static final int risk_verify_close = 0x7f08050e;
    public static final int round_bg_white = 0x7f08050f;
    public static final int round_bottom_btn_bg = 0x7f080510;
    public static final int round_bottom_btn_bg_pressed = 0x7f080511;
    public static final int round_bottom_btn_bg_selector = 0x7f080512;
    public static final int round_bottom_btn_left_bg = 0x7f080513;
    public static final int round_bottom_btn_left_bg_pressed = 0x7f080514;
    public static final int round_bottom_btn_left_bg_selector = 0x7f080515;
    public static final int round_bottom_btn_right_bg = 0x7f080516;
    public static final int round_bottom_btn_right_bg_pressed = 0x7f080517;
    public static final int round_bottom_btn_right_bg_selector = 0x7f080518;
    /**
     * The sh_sdk_ block starts at 0x7f08052b after round_bottom_btn_right_bg_selector at
     * 0x7f080518; 0x52b minus 0x518 is 19, so 18 numbers between them have no field here.
     */
    public static final int sh_sdk_bg_skill_icon = 0x7f08052b;
    public static final int sh_sdk_bg_skill_img = 0x7f08052c;
    public static final int sh_sdk_btn_white_selector = 0x7f08052d;
    public static final int sh_sdk_btn_write = 0x7f08052e;
    public static final int sh_sdk_close_dialog_selector = 0x7f08052f;
    public static final int sh_sdk_feedback_et_bg = 0x7f080530;
    public static final int sh_sdk_feedback_et_cursor = 0x7f080531;
    public static final int sh_sdk_ic_account = 0x7f080532;
    public static final int sh_sdk_ic_bolian = 0x7f080533;
    public static final int sh_sdk_ic_check = 0x7f080534;
    public static final int sh_sdk_ic_close_n = 0x7f080535;
    public static final int sh_sdk_ic_close_p = 0x7f080536;
    public static final int sh_sdk_ic_device_arrow_right = 0x7f080537;
    public static final int sh_sdk_ic_device_small = 0x7f080538;
    public static final int sh_sdk_ic_download = 0x7f080539;
    public static final int sh_sdk_ic_drop_down = 0x7f08053a;
    public static final int sh_sdk_ic_haier = 0x7f08053b;
    public static final int sh_sdk_ic_infra_red_selected = 0x7f08053c;
    public static final int sh_sdk_ic_infra_red_unchecked = 0x7f08053d;
    public static final int sh_sdk_ic_link = 0x7f08053e;
    public static final int sh_sdk_ic_loading = 0x7f08053f;
    public static final int sh_sdk_ic_loading_dialog = 0x7f080540;
    public static final int sh_sdk_ic_loading_view = 0x7f080541;
    /**
     * sh_sdk_ic_login_delete_n has no matching _p field in this block, unlike
     * orion_sdk_base_ic_login_delete_n and _p; a name built by changing the suffix would not
     * compile.
     */
    public static final int sh_sdk_ic_login_delete_n = 0x7f080542;
    public static final int sh_sdk_ic_more = 0x7f080543;
    public static final int sh_sdk_ic_music_account_n = 0x7f080544;
    public static final int sh_sdk_ic_other = 0x7f080545;
    public static final int sh_sdk_ic_password = 0x7f080546;
    public static final int sh_sdk_ic_point_off = 0x7f080547;
    public static final int sh_sdk_ic_point_on = 0x7f080548;
    /**
     * sh_sdk_ic_sign_drop_down_ ends with an underscore that is part of the identifier, while its
     * neighbour sh_sdk_ic_sign_drop_up has none. References must keep the trailing underscore; the
     * values are 0x7f080549 and 0x7f08054a.
     */
    public static final int sh_sdk_ic_sign_drop_down_ = 0x7f080549;
    public static final int sh_sdk_ic_sign_drop_up = 0x7f08054a;
    public static final int sh_sdk_ic_unlink = 0x7f08054b;
    /**
     * The three sh_sdk_iv_sowrd_ fields take values in alphabetical order of their endings, bronze
     * 0x7f08054c, gold 0x7f08054d, silver 0x7f08054e, which is not a ranking order; code that
     * ranks them must map each by name.
     */
    public static final int sh_sdk_iv_sowrd_bronze = 0x7f08054c;
    public static final int sh_sdk_iv_sowrd_gold = 0x7f08054d;
    public static final int sh_sdk_iv_sowrd_silver = 0x7f08054e;
    public static final int sh_sdk_mini_instructions = 0x7f08054f;
    public static final int sh_sdk_progress_bg = 0x7f080550;
    public static final int sh_sdk_progressbar_style = 0x7f080551;
    public static final int sh_sdk_scene = 0x7f080552;
    public static final int sh_sdk_select_circular_button = 0x7f080553;
    public static final int sh_sdk_selector_btn_gravity = 0x7f080554;
    public static final int sh_sdk_selector_btn_gravity_white = 0x7f080555;
    public static final int sh_sdk_shape_add_device = 0x7f080556;
    public static final int sh_sdk_shape_border = 0x7f080557;
    public static final int sh_sdk_shape_border_disable = 0x7f080558;
    public static final int sh_sdk_shape_border_enable = 0x7f080559;
    public static final int sh_sdk_shape_label = 0x7f08055a;
    public static final int sh_sdk_shape_loading_dialog = 0x7f08055b;
    public static final int sh_sdk_shape_tips_blue = 0x7f08055c;
    public static final int sh_sdk_shape_user = 0x7f08055d;
    /**
     * shape_blue_arc_round (0x7f080560) and shape_circle_black (0x7f080564) are separate from
     * orion_sdk_shape_white_arc_round and orion_sdk_smart_home_shape_circle_black; the unprefixed
     * and prefixed names hold different numbers.
     */
    public static final int shape_blue_arc_round = 0x7f080560;
    public static final int shape_circle_black = 0x7f080564;
    public static final int smart_arrow_orange_normal_left = 0x7f08056c;
    public static final int smart_device_album_collect_count = 0x7f08056d;
    public static final int smart_device_album_play_count = 0x7f08056e;
    public static final int smart_device_arrow_right_2 = 0x7f08056f;
    public static final int smart_device_bg_cover_border = 0x7f080570;
    public static final int smart_device_bg_dialog_cancel = 0x7f080571;
    public static final int smart_device_bg_dialog_confirm = 0x7f080572;
    public static final int smart_device_bg_guide = 0x7f080573;
    public static final int smart_device_bg_guide_btn_gradient = 0x7f080574;
    public static final int smart_device_bg_guide_vip_btm_btn = 0x7f080575;
    public static final int smart_device_bg_guide_vip_button = 0x7f080576;
    public static final int smart_device_bg_guide_vip_success = 0x7f080577;
    public static final int smart_device_bg_listen_on = 0x7f080578;
    public static final int smart_device_bg_wifi_connect_disable = 0x7f080579;
    public static final int smart_device_bg_ximao_list_selector = 0x7f08057a;
    public static final int smart_device_ble_add_devices_ai_screen = 0x7f08057b;
    public static final int smart_device_ble_btn_orange = 0x7f08057c;
    public static final int smart_device_ble_button_connect = 0x7f08057d;
    public static final int smart_device_ble_button_connect_blue = 0x7f08057e;
    public static final int smart_device_ble_button_connect_green = 0x7f08057f;
    public static final int smart_device_ble_button_connect_orange = 0x7f080580;
    public static final int smart_device_ble_button_connect_pink = 0x7f080581;
    public static final int smart_device_ble_button_power_green = 0x7f080582;
    public static final int smart_device_ble_button_power_white = 0x7f080583;
    public static final int smart_device_ble_connect_success = 0x7f080584;
    /**
     * smart_device_ble_connet_step3_1 to _3 (0x7f080585 to 0x7f080587) and
     * smartdevice_ble_connect_step3_1 to _3 (0x7f080661 to 0x7f080663) differ in both prefix and
     * spelling, so they are six distinct fields, not two names for the same three values.
     */
    public static final int smart_device_ble_connet_step3_1 = 0x7f080585;
    public static final int smart_device_ble_connet_step3_2 = 0x7f080586;
    public static final int smart_device_ble_connet_step3_3 = 0x7f080587;
    /**
     * The smart_device_ble_nano_style_ entries come in threes per colour (tab, tab_selected,
     * tab_unselected) on consecutive values; blue is 0x7f080588 to 0x7f08058a, and each later
     * colour starts three higher, so white begins at 0x7f080594.
     */
    public static final int smart_device_ble_nano_style_blue_tab = 0x7f080588;
    public static final int smart_device_ble_nano_style_blue_tab_selected = 0x7f080589;
    public static final int smart_device_ble_nano_style_blue_tab_unselected = 0x7f08058a;
    public static final int smart_device_ble_nano_style_green_tab = 0x7f08058b;
    public static final int smart_device_ble_nano_style_green_tab_selected = 0x7f08058c;
    public static final int smart_device_ble_nano_style_green_tab_unselected = 0x7f08058d;
    public static final int smart_device_ble_nano_style_orange_tab = 0x7f08058e;
    public static final int smart_device_ble_nano_style_orange_tab_selected = 0x7f08058f;
    public static final int smart_device_ble_nano_style_orange_tab_unselected = 0x7f080590;
    public static final int smart_device_ble_nano_style_pink_tab = 0x7f080591;
    public static final int smart_device_ble_nano_style_pink_tab_selected = 0x7f080592;
    public static final int smart_device_ble_nano_style_pink_tab_unselected = 0x7f080593;
    public static final int smart_device_ble_nano_style_white_tab = 0x7f080594;
    public static final int smart_device_ble_nano_style_white_tab_selected = 0x7f080595;
    public static final int smart_device_ble_nano_style_white_tab_unselected = 0x7f080596;
    public static final int smart_device_ble_no_discovery_image = 0x7f080597;
    public static final int smart_device_book_complete = 0x7f080598;
    public static final int smart_device_btn_collect = 0x7f080599;
    public static final int smart_device_btn_collected = 0x7f08059a;
    public static final int smart_device_btn_orange = 0x7f08059b;
    public static final int smart_device_btn_orange_22 = 0x7f08059c;
    public static final int smart_device_btn_orange_25 = 0x7f08059d;
    public static final int smart_device_btn_pic_write = 0x7f08059e;
    public static final int smart_device_btn_shape_gray = 0x7f08059f;
    public static final int smart_device_btn_write = 0x7f0805a0;
    public static final int smart_device_close_dialog_selector = 0x7f0805a1;
    public static final int smart_device_collect_update = 0x7f0805a2;
    public static final int smart_device_connect_hidden_check = 0x7f0805a3;
    public static final int smart_device_connect_loading = 0x7f0805a4;
    public static final int smart_device_connect_wifi_prompt = 0x7f0805a5;
    public static final int smart_device_help_more_look = 0x7f0805a6;
    public static final int smart_device_hide_pwd = 0x7f0805a7;
    public static final int smart_device_host_ic_red_dot_normal = 0x7f0805a8;
    public static final int smart_device_host_switch_close = 0x7f0805a9;
    public static final int smart_device_host_switch_open = 0x7f0805aa;
    public static final int smart_device_host_switch_selector = 0x7f0805ab;
    public static final int smart_device_ic_close_n = 0x7f0805ac;
    public static final int smart_device_ic_close_p = 0x7f0805ad;
    public static final int smart_device_ic_confirm_use_hotspot_network = 0x7f0805ae;
    public static final int smart_device_ic_hot_spot_mode_selected = 0x7f0805af;
    public static final int smart_device_ic_hot_spot_mode_unselected = 0x7f0805b0;
    public static final int smart_device_ic_loading_view = 0x7f0805b1;
    public static final int smart_device_ic_next_n = 0x7f0805b2;
    public static final int smart_device_ic_online_prompt = 0x7f0805b3;
    public static final int smart_device_ic_selected_device_rssi = 0x7f0805b4;
    public static final int smart_device_ic_sign_display = 0x7f0805b5;
    public static final int smart_device_ic_sign_hide = 0x7f0805b6;
    public static final int smart_device_ic_sign_password = 0x7f0805b7;
    public static final int smart_device_ic_sign_wifi = 0x7f0805b8;
    /**
     * The smart_device_icon_vip_ series holds four sub-runs in a row: plain _01 to _05 at
     * 0x7f0805b9 to 0x7f0805bd, fail at 0x7f0805be to 0x7f0805c2, success at 0x7f0805c3 to
     * 0x7f0805c7, then tws at 0x7f0805c8 to 0x7f0805cc. The tws set has only two plain entries,
     * two fail entries and one success entry, so indexes beyond those have no field.
     */
    public static final int smart_device_icon_vip_01 = 0x7f0805b9;
    public static final int smart_device_icon_vip_02 = 0x7f0805ba;
    public static final int smart_device_icon_vip_03 = 0x7f0805bb;
    public static final int smart_device_icon_vip_04 = 0x7f0805bc;
    public static final int smart_device_icon_vip_05 = 0x7f0805bd;
    public static final int smart_device_icon_vip_fail_01 = 0x7f0805be;
    public static final int smart_device_icon_vip_fail_02 = 0x7f0805bf;
    public static final int smart_device_icon_vip_fail_03 = 0x7f0805c0;
    public static final int smart_device_icon_vip_fail_04 = 0x7f0805c1;
    public static final int smart_device_icon_vip_fail_05 = 0x7f0805c2;
    public static final int smart_device_icon_vip_success_01 = 0x7f0805c3;
    public static final int smart_device_icon_vip_success_02 = 0x7f0805c4;
    public static final int smart_device_icon_vip_success_03 = 0x7f0805c5;
    public static final int smart_device_icon_vip_success_04 = 0x7f0805c6;
    public static final int smart_device_icon_vip_success_05 = 0x7f0805c7;
    public static final int smart_device_icon_vip_tws_01 = 0x7f0805c8;
    public static final int smart_device_icon_vip_tws_02 = 0x7f0805c9;
    public static final int smart_device_icon_vip_tws_fail_01 = 0x7f0805ca;
    public static final int smart_device_icon_vip_tws_fail_02 = 0x7f0805cb;
    public static final int smart_device_icon_vip_tws_success_01 = 0x7f0805cc;
    public static final int smart_device_image_default_album_s = 0x7f0805cd;
    public static final int smart_device_image_head = 0x7f0805ce;
    public static final int smart_device_img_hot_spot_networking_tutorial = 0x7f0805cf;
    public static final int smart_device_item_bg_shape = 0x7f0805d0;
    public static final int smart_device_listenmode_item_shape_unuse = 0x7f0805d1;
    public static final int smart_device_listenmode_item_shape_useing = 0x7f0805d2;
    /**
     * smart_device_loading (0x7f0805d3) is followed by _01 to _12, which are zero-padded and
     * therefore consecutive: frame n is 0x7f0805d3 plus n, so _01 is 0x7f0805d4 and _12 is
     * 0x7f0805df. This differs from the unpadded orion_sdk_loading_ series, where the same
     * arithmetic gives wrong fields.
     */
    public static final int smart_device_loading = 0x7f0805d3;
    public static final int smart_device_loading_01 = 0x7f0805d4;
    public static final int smart_device_loading_02 = 0x7f0805d5;
    public static final int smart_device_loading_03 = 0x7f0805d6;
    public static final int smart_device_loading_04 = 0x7f0805d7;
    public static final int smart_device_loading_05 = 0x7f0805d8;
    public static final int smart_device_loading_06 = 0x7f0805d9;
    public static final int smart_device_loading_07 = 0x7f0805da;
    public static final int smart_device_loading_08 = 0x7f0805db;
    public static final int smart_device_loading_09 = 0x7f0805dc;
    public static final int smart_device_loading_10 = 0x7f0805dd;
    public static final int smart_device_loading_11 = 0x7f0805de;
    public static final int smart_device_loading_12 = 0x7f0805df;
    public static final int smart_device_nano_choose_bg = 0x7f0805e0;
    public static final int smart_device_orion_sdk_base_img_no_network = 0x7f0805e1;
    public static final int smart_device_pb_shape_blue = 0x7f0805e2;
    public static final int smart_device_pic_default_avatar = 0x7f0805e3;
    public static final int smart_device_pic_help_10 = 0x7f0805e4;
    public static final int smart_device_power_alert_dialog = 0x7f0805e5;
    public static final int smart_device_ripple_bg = 0x7f0805e6;
    public static final int smart_device_see_pwd = 0x7f0805e7;
    public static final int smart_device_sh_sdk_progress_bg = 0x7f0805e8;
    public static final int smart_device_sh_sdk_progressbar_style = 0x7f0805e9;
    /**
     * smart_device_shap_choose_wifi and smart_device_shap_connect_wifi_choose_wifi use shap rather
     * than shape, unlike smart_device_shape_custom_dialog just below; the exact spelling is needed
     * to refer to each.
     */
    public static final int smart_device_shap_choose_wifi = 0x7f0805ea;
    public static final int smart_device_shap_connect_wifi_choose_wifi = 0x7f0805eb;
    public static final int smart_device_shape_custom_dialog = 0x7f0805ec;
    public static final int smart_device_tips_ble_need_open = 0x7f0805ed;
    public static final int smart_device_tips_exit_connect = 0x7f0805ee;
    public static final int smart_device_tips_wifi_no_password = 0x7f0805ef;
    public static final int smart_device_tws_bind_bg = 0x7f0805f0;
    public static final int smart_device_tws_bind_layout_bg = 0x7f0805f1;
    public static final int smart_device_tws_bind_loading = 0x7f0805f2;
    public static final int smart_device_tws_btn_upgrade_selector = 0x7f0805f3;
    public static final int smart_device_tws_cancel = 0x7f0805f4;
    public static final int smart_device_tws_common_item_selector = 0x7f0805f5;
    public static final int smart_device_tws_headset = 0x7f0805f6;
    /**
     * The smart_device_tws_headset_ fields give left and right each a plain and an _offline form,
     * with headset_ota placed between them by alphabetical order: left 0x7f0805f7, left_offline
     * 0x7f0805f8, ota 0x7f0805f9, right 0x7f0805fa, right_offline 0x7f0805fb.
     */
    public static final int smart_device_tws_headset_left = 0x7f0805f7;
    public static final int smart_device_tws_headset_left_offline = 0x7f0805f8;
    public static final int smart_device_tws_headset_ota = 0x7f0805f9;
    public static final int smart_device_tws_headset_right = 0x7f0805fa;
    public static final int smart_device_tws_headset_right_offline = 0x7f0805fb;
    public static final int smart_device_tws_ic_ota_warn = 0x7f0805fc;
    public static final int smart_device_tws_next_arrow = 0x7f0805fd;
    public static final int smart_device_tws_ota_layer_progress = 0x7f0805fe;
    public static final int smart_device_tws_update_dialog_bg = 0x7f0805ff;
    public static final int smart_device_tws_update_dialog_rectangle_line = 0x7f080600;
    public static final int smart_device_tws_update_dialog_text_bg = 0x7f080601;
    public static final int smart_device_tws_update_loading = 0x7f080602;
    public static final int smart_device_tws_update_power_not_enough = 0x7f080603;
    public static final int smart_device_tws_update_rockt = 0x7f080604;
    public static final int smart_device_white_selector = 0x7f080605;
    /**
     * The smart_framework_ block runs without gaps from 0x7f080606 to 0x7f08062f. Its
     * smartdevice_round_bottom_btn_ group repeats the plain, left and right pattern of bg,
     * bg_pressed and bg_selector seen in round_bottom_btn_, but on different values.
     */
    public static final int smart_framework_bg_pressed = 0x7f080606;
    public static final int smart_framework_bg_rect_e8e8e8_1e1e1e_radius_12 = 0x7f080607;
    public static final int smart_framework_bg_shadow_left = 0x7f080608;
    public static final int smart_framework_bg_volume_toast = 0x7f080609;
    public static final int smart_framework_bg_white_left_r12_stroke_1dp_dddddd = 0x7f08060a;
    public static final int smart_framework_bg_white_r12_stroke_1dp_dddddd = 0x7f08060b;
    public static final int smart_framework_btn_bg = 0x7f08060c;
    public static final int smart_framework_btn_bg_pressed = 0x7f08060d;
    public static final int smart_framework_btn_bg_selector = 0x7f08060e;
    public static final int smart_framework_framework_round_bg_white = 0x7f08060f;
    public static final int smart_framework_host_arrow_orange_normal_left = 0x7f080610;
    public static final int smart_framework_host_bg_common_dialog_corner_top = 0x7f080611;
    public static final int smart_framework_host_bg_list_selector = 0x7f080612;
    public static final int smart_framework_host_bg_rect_stroke_0d000000_radius_4 = 0x7f080613;
    public static final int smart_framework_host_btn_orange_back_selector = 0x7f080614;
    public static final int smart_framework_host_gray_underline = 0x7f080615;
    public static final int smart_framework_host_icon_back_white = 0x7f080616;
    public static final int smart_framework_host_input_bg = 0x7f080617;
    public static final int smart_framework_host_no_content = 0x7f080618;
    public static final int smart_framework_host_no_net = 0x7f080619;
    public static final int smart_framework_ic_pull_to_refresh_arrow = 0x7f08061a;
    public static final int smart_framework_new_img = 0x7f08061b;
    public static final int smart_framework_round_bg_white = 0x7f08061c;
    public static final int smart_framework_round_bottom_btn_bg = 0x7f08061d;
    public static final int smart_framework_round_bottom_btn_bg_pressed = 0x7f08061e;
    public static final int smart_framework_round_bottom_btn_bg_selector = 0x7f08061f;
    public static final int smart_framework_shadow_bg = 0x7f080620;
    public static final int smart_framework_smartdevice_btn_bg = 0x7f080621;
    public static final int smart_framework_smartdevice_btn_bg_selector = 0x7f080622;
    public static final int smart_framework_smartdevice_round_bg_white = 0x7f080623;
    public static final int smart_framework_smartdevice_round_bottom_btn_bg = 0x7f080624;
    public static final int smart_framework_smartdevice_round_bottom_btn_bg_pressed = 0x7f080625;
    public static final int smart_framework_smartdevice_round_bottom_btn_bg_selector = 0x7f080626;
    public static final int smart_framework_smartdevice_round_bottom_btn_left_bg = 0x7f080627;
    public static final int smart_framework_smartdevice_round_bottom_btn_left_bg_pressed = 0x7f080628;
    public static final int smart_framework_smartdevice_round_bottom_btn_left_bg_selector = 0x7f080629;
    public static final int smart_framework_smartdevice_round_bottom_btn_right_bg = 0x7f08062a;
    public static final int smart_framework_smartdevice_round_bottom_btn_right_bg_pressed = 0x7f08062b;
    public static final int smart_framework_smartdevice_round_bottom_btn_right_bg_selector = 0x7f08062c;
    public static final int smart_framework_smartdevice_shape_window_dim = 0x7f08062d;
    public static final int smart_framework_wifi_device_selected = 0x7f08062e;
    public static final int smart_framework_yellow_bt = 0x7f08062f;
    public static final int smart_hybrid_component_actionbar_icon_bg = 0x7f080630;
    public static final int smart_hybrid_component_bg_list_selector = 0x7f080631;
    public static final int smart_hybrid_component_progress = 0x7f080632;
    /**
     * smart_hybrid_host_custom_loading (0x7f080633) has frames _1 to _24 stored in text order: _1
     * at 0x7f080634, _10 to _19 at 0x7f080635 to 0x7f08063e, _2 at 0x7f08063f, _20 to _24 at
     * 0x7f080640 to 0x7f080644, then _3 to _9 up to 0x7f08064b. So _2 minus _1 is 11; frames must
     * be picked by name, not by adding to the base.
     */
    public static final int smart_hybrid_host_custom_loading = 0x7f080633;
    public static final int smart_hybrid_host_custom_loading_1 = 0x7f080634;
    public static final int smart_hybrid_host_custom_loading_10 = 0x7f080635;
    public static final int smart_hybrid_host_custom_loading_11 = 0x7f080636;
    public static final int smart_hybrid_host_custom_loading_12 = 0x7f080637;
    public static final int smart_hybrid_host_custom_loading_13 = 0x7f080638;
    public static final int smart_hybrid_host_custom_loading_14 = 0x7f080639;
    public static final int smart_hybrid_host_custom_loading_15 = 0x7f08063a;
    public static final int smart_hybrid_host_custom_loading_16 = 0x7f08063b;
    public static final int smart_hybrid_host_custom_loading_17 = 0x7f08063c;
    public static final int smart_hybrid_host_custom_loading_18 = 0x7f08063d;
    public static final int smart_hybrid_host_custom_loading_19 = 0x7f08063e;
    /**
     * Worked check: smart_hybrid_host_custom_loading_2 at 0x7f08063f is greater than _19 at
     * 0x7f08063e, so a numeric sort of these values would place frame 2 after frame 19.
     */
    public static final int smart_hybrid_host_custom_loading_2 = 0x7f08063f;
    public static final int smart_hybrid_host_custom_loading_20 = 0x7f080640;
    public static final int smart_hybrid_host_custom_loading_21 = 0x7f080641;
    public static final int smart_hybrid_host_custom_loading_22 = 0x7f080642;
    public static final int smart_hybrid_host_custom_loading_23 = 0x7f080643;
    public static final int smart_hybrid_host_custom_loading_24 = 0x7f080644;
    public static final int smart_hybrid_host_custom_loading_3 = 0x7f080645;
    public static final int smart_hybrid_host_custom_loading_4 = 0x7f080646;
    public static final int smart_hybrid_host_custom_loading_5 = 0x7f080647;
    public static final int smart_hybrid_host_custom_loading_6 = 0x7f080648;
    public static final int smart_hybrid_host_custom_loading_7 = 0x7f080649;
    public static final int smart_hybrid_host_custom_loading_8 = 0x7f08064a;
    public static final int smart_hybrid_host_custom_loading_9 = 0x7f08064b;
    public static final int smart_hybrid_host_default_hulu = 0x7f08064c;
    public static final int smart_hybrid_host_ic_close = 0x7f08064d;
    public static final int smart_hybrid_host_image_default_145 = 0x7f08064e;
    public static final int smart_hybrid_ic_contact_help = 0x7f08064f;
    public static final int smart_hybrid_loading_dialog_bg = 0x7f080650;
    public static final int smart_hybrid_theme_ic_title_bar_download_pressed = 0x7f080651;
    /**
     * The smartdevice_bg_child_guide_ fields come in child and xm variants (return_top_child and
     * return_top_xm, vip_top_child and vip_top_xm, each with a _logo form); the pairs are linked
     * only by their names, and each holds its own value from 0x7f080652 upward.
     */
    public static final int smartdevice_bg_child_guide_return_top_child = 0x7f080652;
    public static final int smartdevice_bg_child_guide_return_top_xm = 0x7f080653;
    public static final int smartdevice_bg_child_guide_vip_bottom_failed = 0x7f080654;
    public static final int smartdevice_bg_child_guide_vip_bottom_success = 0x7f080655;
    public static final int smartdevice_bg_child_guide_vip_button = 0x7f080656;
    public static final int smartdevice_bg_child_guide_vip_center = 0x7f080657;
    public static final int smartdevice_bg_child_guide_vip_top_child = 0x7f080658;
    public static final int smartdevice_bg_child_guide_vip_top_child_failed = 0x7f080659;
    public static final int smartdevice_bg_child_guide_vip_top_child_logo = 0x7f08065a;
    public static final int smartdevice_bg_child_guide_vip_top_xm = 0x7f08065b;
    public static final int smartdevice_bg_child_guide_vip_top_xm_logo = 0x7f08065c;
    public static final int smartdevice_bg_global_round_fff = 0x7f08065d;
    public static final int smartdevice_bg_global_speaker_round_ddd = 0x7f08065e;
    public static final int smartdevice_bg_guide_vip_child_success = 0x7f08065f;
    public static final int smartdevice_ble_add_devices_child_story = 0x7f080660;
    public static final int smartdevice_ble_connect_step3_1 = 0x7f080661;
    public static final int smartdevice_ble_connect_step3_2 = 0x7f080662;
    public static final int smartdevice_ble_connect_step3_3 = 0x7f080663;
    /**
     * smartdevice_child_macine_init_step1, its _arrow variant and step2 take 0x7f080664 to
     * 0x7f080666; the arrow entry falls between the two steps because values follow text order.
     */
    public static final int smartdevice_child_macine_init_step1 = 0x7f080664;
    public static final int smartdevice_child_macine_init_step1_arrow = 0x7f080665;
    public static final int smartdevice_child_macine_init_step2 = 0x7f080666;
    public static final int smartdevice_dialog_global_speaker_arrow = 0x7f080667;
    public static final int smartdevice_dialog_global_speaker_title_bg = 0x7f080668;
    /**
     * The smartdevice_ic_child_guide_vip_ durations are ordered as text, 1_month, 1_year, 2_month,
     * 2_year, 7_day at 0x7f080669 to 0x7f08066d, so numeric order of the values does not match
     * length of the period.
     */
    public static final int smartdevice_ic_child_guide_vip_1_month = 0x7f080669;
    public static final int smartdevice_ic_child_guide_vip_1_year = 0x7f08066a;
    public static final int smartdevice_ic_child_guide_vip_2_month = 0x7f08066b;
    public static final int smartdevice_ic_child_guide_vip_2_year = 0x7f08066c;
    public static final int smartdevice_ic_child_guide_vip_7_day = 0x7f08066d;
    public static final int smartdevice_ic_child_guide_vip_confirm = 0x7f08066e;
    public static final int smartdevice_ic_child_guide_vip_get_click = 0x7f08066f;
    public static final int smartdevice_ic_child_guide_vip_no_time = 0x7f080670;
    public static final int smartdevice_ic_child_guide_vip_retry = 0x7f080671;
    public static final int smartdevice_ic_child_head_default = 0x7f080672;
    public static final int smartdevice_ic_dialog_close = 0x7f080673;
    public static final int smartdevice_round_bottom_btn_right_bg_orange_selector = 0x7f080674;
    public static final int smartdevice_story_bg_ble_help_left_btn = 0x7f080675;
    public static final int smartdevice_story_bg_ble_help_right_btn = 0x7f080676;
    public static final int smartdevice_story_bg_white_round_4 = 0x7f080677;
    public static final int smartdevice_story_bg_wifi_connect_disable = 0x7f080678;
    public static final int smartdevice_story_ble_btn_orange = 0x7f080679;
    public static final int smartdevice_story_ble_connecting = 0x7f08067a;
    public static final int smartdevice_story_btn_orange = 0x7f08067b;
    /**
     * smartdevice_story_ic_arrow_down_nano_wifi_list and the _up variant sit at 0x7f08067c and
     * 0x7f08067d; the later smartdevice_story_wife_list and smartdevice_story_wifi_list_selector
     * are separate fields whose names differ by more than a suffix.
     */
    public static final int smartdevice_story_ic_arrow_down_nano_wifi_list = 0x7f08067c;
    public static final int smartdevice_story_ic_arrow_up_nano_wifi_list = 0x7f08067d;
    public static final int smartdevice_story_ic_clear_pwd = 0x7f08067e;
    public static final int smartdevice_story_ic_sign_display = 0x7f08067f;
    public static final int smartdevice_story_ic_sign_hide = 0x7f080680;
    public static final int smartdevice_story_wife_list = 0x7f080681;
    public static final int smartdevice_story_wifi_connect_success = 0x7f080682;
    public static final int smartdevice_story_wifi_connecting = 0x7f080683;
    public static final int smartdevice_story_wifi_list_selector = 0x7f080684;
    public static final int smartdevice_vip_guide_user_area_inside = 0x7f080685;
    public static final int smartdevice_vip_guide_user_area_outside = 0x7f080686;
    public static final int smarthome_added_devices_corners = 0x7f080687;
    public static final int smarthome_corners_button_blue_bg = 0x7f080688;
    /**
     * smarthome_device_offine is spelled as shown and must be referenced that way; its value
     * 0x7f080689 is followed by tag_progress at 0x7f080693, a gap of nine unnamed values.
     */
    public static final int smarthome_device_offine = 0x7f080689;
    public static final int tag_progress = 0x7f080693;
    public static final int tooltip_frame_dark = 0x7f08069c;
    public static final int tooltip_frame_light = 0x7f08069d;
    /**
     * The trace_ fields give checkbox and radio each a checked and an uncheck form, with
     * trace_close between them by text order: checkbox_checked 0x7f08069e, checkbox_uncheck
     * 0x7f08069f, close 0x7f0806a0, radio_checked 0x7f0806a1, radio_uncheck 0x7f0806a2.
     */
    public static final int trace_checkbox_checked = 0x7f08069e;
    public static final int trace_checkbox_uncheck = 0x7f08069f;
    public static final int trace_close = 0x7f0806a0;
    public static final int trace_radio_checked = 0x7f0806a1;
    public static final int trace_radio_uncheck = 0x7f0806a2;
    /**
     * upload_pop_img_bg at 0x7f0806bd follows trace_radio_uncheck at 0x7f0806a2 after 26 unnamed
     * values, and white_ptr_rotate at 0x7f0806e3 follows after another 37.
     */
    public static final int upload_pop_img_bg = 0x7f0806bd;
    public static final int white_ptr_rotate = 0x7f0806e3;
    public static final int wifi_device_selected = 0x7f0806e5;
    public static final int x_dialog_background = 0x7f0806e6;
    public static final int x_dialog_button_background = 0x7f0806e7;
    public static final int xm_trace_ksh_check_box = 0x7f0806ec;
    /**
     * xm_trace_ksh_radio holds the highest value, 0x7f0806ed, which is 2131232493. From 0x7f080006
     * to here the span holds 1768 numbers, while the class declares 1004 fields, so 764 numbers in
     * that range have no name in this class.
     */
    public static final int xm_trace_ksh_radio = 0x7f0806ed;
}
