/*
 * Holds a flat table of named int constants that other code can reference by field name instead of
 * by raw number. Most fields are compile-time constants, and their literal values are copied into
 * any class that references them when that class is compiled. Five fields are blank finals set in
 * the static initializer at the end of the class, so those five are read at run time and their
 * first outside read makes this class initialize. There is no behaviour and no mutable state. The
 * only order that matters is that the static block runs before those five are read, and class
 * initialization ensures that.
 */
package app.resource;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * constructor. Every member is static, so callers use the class name and an instance would hold
 * nothing. Values rise with declaration order, from 2131230726 on the first field to 2131232493 on
 * the last, all positive and within int range.
 */
public final class DrawableIds {
    /**
     * A field with an initializer like this one is a constant variable in Java. A referencing
     * class stores the literal 2131230726 itself rather than a link to this field. Changing a
     * value here therefore has no effect on callers that are already compiled until they are
     * rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * The suffixes 000 and 015 are only part of the names. The values are simply the next two in
     * sequence, 2131230730 and 2131230731, and carry nothing of those digits.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * The suffixes 00001 and 00012 are likewise name text only. The two values are adjacent,
     * 2131230737 and 2131230738, not twelve apart.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    /**
     * The next value after this field's 2131230809 is 2131230814, so the numbers are not
     * contiguous. Deriving one field's value by adding an offset to another field's value can land
     * on a number that no field here holds.
     */
    public static final int abc_vector_test = 2131230809;
    public static final int alarm_smoke_comple_shape = 2131230814;
    public static final int alarm_smoke_comple_shape_4d333333 = 2131230815;
    public static final int alarm_smoke_main_tab_text_orange_selector = 2131230816;
    /**
     * These two adjacent names differ only in hide and show, and their values, 2131230828 and
     * 2131230829, are distinct. Swapping one for the other still compiles but refers to the other
     * entry.
     */
    public static final int avd_hide_password = 2131230828;
    public static final int avd_show_password = 2131230829;
    public static final int back_selector_new = 2131230831;
    /**
     * Colour and size text in these names, such as 6dp or 50dp, is part of the identifier only.
     * The values continue the sequence, from 2131230843 to 2131230847, and encode none of that
     * text.
     */
    public static final int bg_click_54 = 2131230842;
    public static final int bg_color_d8d8d8_6dp_shape = 2131230843;
    public static final int bg_color_ff86442_50dp_shape = 2131230844;
    public static final int bg_color_ffededed_shape = 2131230845;
    public static final int bg_color_fff4f5f6_shape = 2131230846;
    public static final int bg_color_fff86442_17dp_shape = 2131230847;
    /**
     * The sequence jumps here from 2131230847 to 2131230867, another gap with no field in between.
     */
    public static final int bg_mini_player = 2131230867;
    public static final int bg_preload_btn_pressed = 2131230871;
    public static final int bg_preload_btn_unpressed = 2131230872;
    /**
     * This triple of plain, normal and pressed names holds three consecutive values, 2131230873 to
     * 2131230875.
     */
    public static final int bg_progress_button = 2131230873;
    public static final int bg_progress_button_normal = 2131230874;
    public static final int bg_progress_button_pressed = 2131230875;
    public static final int brvah_sample_footer_loading = 2131230942;
    public static final int brvah_sample_footer_loading_progress = 2131230943;
    /**
     * The plain, pressed and selector names here again occupy consecutive values, 2131230944 to
     * 2131230946, so each variant is its own separate entry.
     */
    public static final int btn_bg = 2131230944;
    public static final int btn_bg_pressed = 2131230945;
    public static final int btn_bg_selector = 2131230946;
    public static final int child_bg_add = 2131230968;
    public static final int child_bg_selected = 2131230969;
    public static final int child_bg_unselect = 2131230970;
    public static final int child_confirm_selector = 2131230971;
    public static final int child_icon_boy = 2131230972;
    public static final int child_icon_girl = 2131230973;
    public static final int child_icon_has_machine = 2131230974;
    public static final int children_item_change_bg_selector = 2131230982;
    public static final int component_tip_btn_selector = 2131230985;
    public static final int default_ptr_flip = 2131231022;
    public static final int default_ptr_rotate = 2131231023;
    /**
     * This run of six names sharing one prefix spans 2131231025 to 2131231030 with no gaps.
     */
    public static final int design_bottom_navigation_item_background = 2131231025;
    public static final int design_fab_background = 2131231026;
    public static final int design_ic_visibility = 2131231027;
    public static final int design_ic_visibility_off = 2131231028;
    public static final int design_password_eye = 2131231029;
    public static final int design_snackbar_background = 2131231030;
    public static final int framework_bg_shadow_left = 2131231051;
    public static final int framework_menu_item_selector = 2131231052;
    public static final int framework_round_bg_white = 2131231053;
    public static final int framework_round_bottom_btn_right_orange_bg = 2131231054;
    public static final int framework_round_bottom_btn_right_orange_bg_pressed = 2131231055;
    public static final int framework_round_toast_custom = 2131231056;
    /**
     * These host-prefixed fields have counterparts of the same name under a smart_framework_host
     * prefix later in the class, with different values. For example, host_no_net here is
     * 2131231100 while smart_framework_host_no_net is 2131232281, so the two prefixes are not
     * interchangeable.
     */
    public static final int host_arrow_orange_normal_left = 2131231079;
    public static final int host_bg_rect_stroke_0d000000_radius_4 = 2131231084;
    public static final int host_bg_rect_stroke_ff9f89_radius_4 = 2131231085;
    public static final int host_btn_orange_back_selector = 2131231087;
    public static final int host_gray_underline = 2131231092;
    public static final int host_ic_red_dot = 2131231094;
    public static final int host_ic_search_pressed = 2131231095;
    public static final int host_icon_back_white = 2131231096;
    public static final int host_image_camera_bg = 2131231097;
    public static final int host_no_net = 2131231100;
    /**
     * Many icon names come in adjacent pairs that differ in one letter, such as n and p here or c
     * and n below. ic_countdown_c is 2131231143 and ic_countdown_n is 2131231144, so choosing the
     * wrong member of a pair compiles but points at the other entry.
     */
    public static final int ic_back_n_new = 2131231128;
    public static final int ic_back_p_new = 2131231129;
    public static final int ic_close_01 = 2131231136;
    public static final int ic_countdown_c = 2131231143;
    public static final int ic_countdown_n = 2131231144;
    public static final int ic_dislike_c = 2131231146;
    public static final int ic_dislike_n = 2131231147;
    public static final int ic_down_01 = 2131231148;
    public static final int ic_enter = 2131231150;
    public static final int ic_fast_forward_c = 2131231155;
    public static final int ic_fast_forward_n = 2131231156;
    /**
     * ic_launcher, 2131231176, and ic_launcher_xy, 2131231177, are separate fields with separate
     * values, even though one name is a prefix of the other.
     */
    public static final int ic_launcher = 2131231176;
    public static final int ic_launcher_xy = 2131231177;
    public static final int ic_like = 2131231178;
    public static final int ic_loop_c = 2131231185;
    public static final int ic_loop_n = 2131231186;
    public static final int ic_mini_payer_pressed_bg = 2131231204;
    public static final int ic_mode_child_warning = 2131231205;
    public static final int ic_mtrl_chip_checked_black = 2131231206;
    public static final int ic_mtrl_chip_checked_circle = 2131231207;
    public static final int ic_mtrl_chip_close_circle = 2131231208;
    public static final int ic_next_button_c = 2131231214;
    public static final int ic_next_button_n = 2131231215;
    /**
     * The names ic_pause01_n, ic_pause_01 and ic_pause_02 differ only in underscores and suffixes.
     * Each holds its own value, 2131231221 to 2131231223, so matching them by a partial name would
     * mix them up.
     */
    public static final int ic_pause01_n = 2131231221;
    public static final int ic_pause_01 = 2131231222;
    public static final int ic_pause_02 = 2131231223;
    public static final int ic_pause_button_c = 2131231224;
    public static final int ic_play01_n = 2131231225;
    public static final int ic_play_01 = 2131231226;
    public static final int ic_play_button_n = 2131231227;
    public static final int ic_play_loading = 2131231228;
    public static final int ic_previous_button_c = 2131231230;
    public static final int ic_previous_button_n = 2131231231;
    public static final int ic_progress_spot = 2131231232;
    public static final int ic_pull_down_c = 2131231233;
    public static final int ic_pull_down_n = 2131231234;
    public static final int ic_random_c = 2131231235;
    public static final int ic_random_n = 2131231236;
    public static final int ic_rewind_c = 2131231237;
    public static final int ic_rewind_n = 2131231238;
    public static final int ic_single_c = 2131231247;
    public static final int ic_single_n = 2131231248;
    public static final int ic_up_01 = 2131231259;
    public static final int ic_volume00 = 2131231268;
    public static final int ic_volume10 = 2131231269;
    public static final int ic_volume_plus_c = 2131231270;
    public static final int ic_volume_plus_n = 2131231271;
    public static final int ic_volume_reduction_c = 2131231272;
    public static final int ic_volume_reduction_n = 2131231273;
    /**
     * These three numbered names are consecutive, 2131231275 to 2131231277. In this short run the
     * value rises by one for each step in the suffix.
     */
    public static final int ic_wave_01 = 2131231275;
    public static final int ic_wave_02 = 2131231276;
    public static final int ic_wave_03 = 2131231277;
    public static final int icon_alarm_list_smoke_tag = 2131231280;
    public static final int icon_close = 2131231283;
    public static final int icon_default_cover = 2131231284;
    public static final int icon_item_alarm_smoke = 2131231285;
    public static final int indicator_arrow = 2131231322;
    public static final int indicator_bg_bottom = 2131231323;
    public static final int indicator_bg_top = 2131231324;
    /**
     * The second of these two names is spelled subsrcibe. A search for subscribe alone finds only
     * the first field, 2131231325, and misses 2131231326.
     */
    public static final int item_alarm_smoke_subscribe = 2131231325;
    public static final int item_alarm_smoke_subsrcibe_unclick = 2131231326;
    public static final int item_smoke_optimization_and_pay = 2131231329;
    public static final int item_smoke_vip_and_optimization = 2131231330;
    /**
     * These five fields share a prefix and occupy the unbroken run 2131231366 to 2131231370.
     */
    public static final int lib_base_alarm_smoke_optimization = 2131231366;
    public static final int lib_base_alarm_smoke_pay = 2131231367;
    public static final int lib_base_alarm_smoke_play = 2131231368;
    public static final int lib_base_alarm_smoke_series = 2131231369;
    public static final int lib_base_alarm_smoke_vip = 2131231370;
    public static final int list_check = 2131231371;
    public static final int menu_item_selector = 2131231417;
    public static final int mtrl_snackbar_background = 2131231426;
    public static final int mtrl_tabs_default_indicator = 2131231427;
    public static final int navigation_empty_icon = 2131231430;
    public static final int new_img = 2131231432;
    public static final int no_content = 2131231435;
    /**
     * This run of twelve fields spans 2131231437 to 2131231448 with no gaps. Beyond that, their
     * values say nothing about how they relate to one another.
     */
    public static final int notification_action_background = 2131231437;
    public static final int notification_bg = 2131231438;
    public static final int notification_bg_low = 2131231439;
    public static final int notification_bg_low_normal = 2131231440;
    public static final int notification_bg_low_pressed = 2131231441;
    public static final int notification_bg_normal = 2131231442;
    public static final int notification_bg_normal_pressed = 2131231443;
    public static final int notification_icon_background = 2131231444;
    public static final int notification_template_icon_bg = 2131231445;
    public static final int notification_template_icon_low_bg = 2131231446;
    public static final int notification_tile_bg = 2131231447;
    public static final int notify_panel_notification_icon_bg = 2131231448;
    public static final int orion_account_edittext_selector = 2131231450;
    /**
     * orion_ic_wave_1 to _5 run from 2131231452 to 2131231456. An offset from _1 reaches the
     * matching field only while this run stays unbroken.
     */
    public static final int orion_ic_wave_1 = 2131231452;
    public static final int orion_ic_wave_2 = 2131231453;
    public static final int orion_ic_wave_3 = 2131231454;
    public static final int orion_ic_wave_4 = 2131231455;
    public static final int orion_ic_wave_5 = 2131231456;
    public static final int orion_miniplayer_anim_album = 2131231457;
    public static final int orion_miniplayer_default_back = 2131231458;
    public static final int orion_miniplayer_play = 2131231459;
    public static final int orion_pic_album_back = 2131231460;
    public static final int orion_pic_album_back_default = 2131231461;
    public static final int orion_pic_album_cd = 2131231462;
    public static final int orion_pic_miniplayer_loading = 2131231463;
    /**
     * Fields with the orion_sdk_ prefix form the largest group in the class, from 2131231473 to
     * 2131231933, with several gaps inside that range.
     */
    public static final int orion_sdk_back_selector = 2131231473;
    public static final int orion_sdk_back_time = 2131231474;
    public static final int orion_sdk_banner_default = 2131231475;
    public static final int orion_sdk_banner_eq_default = 2131231476;
    public static final int orion_sdk_base_ic_default_avatar = 2131231477;
    public static final int orion_sdk_base_ic_loading = 2131231478;
    public static final int orion_sdk_base_ic_login_delete_n = 2131231479;
    public static final int orion_sdk_base_ic_login_delete_p = 2131231480;
    public static final int orion_sdk_base_ic_question_mark = 2131231481;
    public static final int orion_sdk_base_ic_speakerup_closed_n = 2131231482;
    public static final int orion_sdk_base_ic_speakerup_closed_p = 2131231483;
    public static final int orion_sdk_base_ic_switch_off = 2131231484;
    public static final int orion_sdk_base_ic_switch_on = 2131231485;
    public static final int orion_sdk_base_ic_traffic_selected = 2131231486;
    public static final int orion_sdk_base_ic_traffic_unchecked = 2131231487;
    public static final int orion_sdk_base_ic_trip_mode_selected = 2131231488;
    public static final int orion_sdk_base_ic_trip_mode_unselected = 2131231489;
    public static final int orion_sdk_base_ic_upgrade_close_n = 2131231490;
    public static final int orion_sdk_base_ic_upgrade_close_p = 2131231491;
    public static final int orion_sdk_base_img_no_content = 2131231492;
    public static final int orion_sdk_base_img_no_network = 2131231493;
    public static final int orion_sdk_base_mini_dialogue = 2131231494;
    public static final int orion_sdk_base_pic_btn_shade = 2131231497;
    public static final int orion_sdk_base_pic_course_password = 2131231498;
    public static final int orion_sdk_base_pic_help_10 = 2131231499;
    public static final int orion_sdk_base_pic_help_light = 2131231500;
    public static final int orion_sdk_base_pic_image_default = 2131231501;
    public static final int orion_sdk_base_pic_push_default = 2131231502;
    public static final int orion_sdk_base_pic_success = 2131231503;
    public static final int orion_sdk_base_pic_upgrade_rocket = 2131231504;
    public static final int orion_sdk_base_upgrade_btn_bg = 2131231506;
    public static final int orion_sdk_bg_ai_word = 2131231507;
    public static final int orion_sdk_bg_alarm_round_card_aa = 2131231509;
    public static final int orion_sdk_bg_command_selector = 2131231513;
    public static final int orion_sdk_bg_command_word = 2131231514;
    public static final int orion_sdk_bg_education_card = 2131231516;
    public static final int orion_sdk_bg_preview_card = 2131231521;
    public static final int orion_sdk_bg_round_5 = 2131231522;
    public static final int orion_sdk_bg_round_white = 2131231523;
    public static final int orion_sdk_bg_skill_list = 2131231524;
    public static final int orion_sdk_bg_text_round = 2131231525;
    public static final int orion_sdk_bg_text_round_pressed = 2131231526;
    public static final int orion_sdk_bg_text_round_selector = 2131231527;
    public static final int orion_sdk_bg_touch = 2131231528;
    public static final int orion_sdk_bg_upgrade = 2131231529;
    public static final int orion_sdk_bg_upgrade_dialog = 2131231530;
    public static final int orion_sdk_bg_white_round_12 = 2131231531;
    /**
     * The border-button names come in sets of material, shape_default and shape_pressed variants
     * per colour. For example, the red set uses 2131231540 and 2131231544 to 2131231545, and the
     * radius30 form has its own values, 2131231541 to 2131231543.
     */
    public static final int orion_sdk_btn_border_blue_material = 2131231533;
    public static final int orion_sdk_btn_border_blue_shape_default = 2131231534;
    public static final int orion_sdk_btn_border_blue_shape_pressed_selected = 2131231535;
    public static final int orion_sdk_btn_border_gray_material = 2131231536;
    public static final int orion_sdk_btn_border_gray_radius30_material = 2131231537;
    public static final int orion_sdk_btn_border_gray_radius30_shape_default = 2131231538;
    public static final int orion_sdk_btn_border_gray_shape_default = 2131231539;
    public static final int orion_sdk_btn_border_red_material = 2131231540;
    public static final int orion_sdk_btn_border_red_radius30_material = 2131231541;
    public static final int orion_sdk_btn_border_red_radius30_shape_default = 2131231542;
    public static final int orion_sdk_btn_border_red_radius30_shape_pressed = 2131231543;
    public static final int orion_sdk_btn_border_red_shape_default = 2131231544;
    public static final int orion_sdk_btn_border_red_shape_pressed = 2131231545;
    public static final int orion_sdk_btn_border_trans_material = 2131231546;
    /**
     * The _c5 names are parallel to the unsuffixed trans names around them. Each holds a distinct
     * value, for example 2131231546 without the suffix and 2131231547 with it.
     */
    public static final int orion_sdk_btn_border_trans_material_c5 = 2131231547;
    public static final int orion_sdk_btn_border_trans_shape_default = 2131231548;
    public static final int orion_sdk_btn_border_trans_shape_default_c5 = 2131231549;
    public static final int orion_sdk_btn_border_trans_shape_pressed = 2131231550;
    public static final int orion_sdk_btn_border_trans_shape_pressed_c5 = 2131231551;
    public static final int orion_sdk_btn_border_white_material = 2131231552;
    public static final int orion_sdk_btn_border_white_radius30_material = 2131231553;
    public static final int orion_sdk_btn_border_white_radius30_shape_default = 2131231554;
    public static final int orion_sdk_btn_border_white_radius30_shape_pressed = 2131231555;
    public static final int orion_sdk_btn_border_white_shape_default = 2131231556;
    public static final int orion_sdk_btn_border_white_shape_pressed = 2131231557;
    public static final int orion_sdk_btn_check_code = 2131231558;
    public static final int orion_sdk_btn_eq_detail_pay_button = 2131231559;
    public static final int orion_sdk_btn_gray_trans = 2131231560;
    public static final int orion_sdk_btn_hint_alert_dialog_ok = 2131231561;
    public static final int orion_sdk_btn_hint_dialog_ok = 2131231562;
    public static final int orion_sdk_btn_orange = 2131231563;
    public static final int orion_sdk_btn_pay_bg = 2131231564;
    public static final int orion_sdk_btn_pay_selector = 2131231565;
    public static final int orion_sdk_btn_payed_selector = 2131231566;
    public static final int orion_sdk_btn_round_white = 2131231567;
    public static final int orion_sdk_btn_round_white_press = 2131231568;
    public static final int orion_sdk_btn_skill_detail_manager_selector = 2131231569;
    public static final int orion_sdk_btn_submit_selector = 2131231570;
    public static final int orion_sdk_btn_white_material = 2131231571;
    public static final int orion_sdk_btn_white_shape_default = 2131231572;
    public static final int orion_sdk_btn_white_shape_pressed = 2131231573;
    /**
     * orion_sdk_btn_wirte, 2131231574, and orion_sdk_btn_write, 2131231575, are two separate
     * fields with different values. A reference to one never reaches the other.
     */
    public static final int orion_sdk_btn_wirte = 2131231574;
    public static final int orion_sdk_btn_write = 2131231575;
    public static final int orion_sdk_cainiao_download_selector = 2131231576;
    public static final int orion_sdk_circle_bg = 2131231577;
    public static final int orion_sdk_close_dialog_selector = 2131231578;
    /**
     * The n, p and selector forms here take the consecutive values 2131231579 to 2131231581.
     */
    public static final int orion_sdk_command_create_btn_bg_n = 2131231579;
    public static final int orion_sdk_command_create_btn_bg_p = 2131231580;
    public static final int orion_sdk_command_create_btn_bg_selector = 2131231581;
    public static final int orion_sdk_command_list_item_selector = 2131231586;
    public static final int orion_sdk_command_pic_sample_blue = 2131231591;
    public static final int orion_sdk_command_text_bg = 2131231592;
    public static final int orion_sdk_corners_button_all_blue_bg = 2131231593;
    public static final int orion_sdk_corners_button_bg = 2131231594;
    public static final int orion_sdk_corners_button_blue_bg = 2131231595;
    public static final int orion_sdk_corners_button_blue_gray_bg = 2131231596;
    public static final int orion_sdk_corners_button_gray_bg = 2131231597;
    public static final int orion_sdk_corners_button_gray_solid_bg = 2131231598;
    public static final int orion_sdk_correct_guide_bg = 2131231599;
    public static final int orion_sdk_default_bg = 2131231602;
    public static final int orion_sdk_delete_selector = 2131231603;
    public static final int orion_sdk_dialog_btn_write = 2131231604;
    public static final int orion_sdk_dialog_loading_anim = 2131231605;
    public static final int orion_sdk_dialog_write = 2131231606;
    public static final int orion_sdk_divider_list_item = 2131231607;
    public static final int orion_sdk_edit_text_sectector = 2131231608;
    public static final int orion_sdk_edittext_cursor_color = 2131231609;
    public static final int orion_sdk_eq_ic_pack_up = 2131231610;
    public static final int orion_sdk_error_mark_text_selector = 2131231611;
    public static final int orion_sdk_error_text_selector = 2131231612;
    public static final int orion_sdk_error_view_left_selector = 2131231613;
    public static final int orion_sdk_error_view_normal_selector = 2131231614;
    public static final int orion_sdk_error_view_right_selector = 2131231615;
    public static final int orion_sdk_flow_view_border_bg_normal = 2131231617;
    public static final int orion_sdk_flow_view_border_bg_selected = 2131231618;
    public static final int orion_sdk_flow_view_border_bg_selector = 2131231619;
    public static final int orion_sdk_history_btn_black_thirty = 2131231622;
    public static final int orion_sdk_history_button_bottom_round = 2131231623;
    public static final int orion_sdk_history_ic_home_remind = 2131231624;
    public static final int orion_sdk_history_ic_traffic = 2131231627;
    public static final int orion_sdk_history_mini_common = 2131231628;
    public static final int orion_sdk_history_mini_explain = 2131231629;
    public static final int orion_sdk_history_mini_hot = 2131231630;
    public static final int orion_sdk_history_orange_stroke_thin = 2131231631;
    public static final int orion_sdk_history_pic_card_default = 2131231636;
    public static final int orion_sdk_home_box_item_selector = 2131231638;
    public static final int orion_sdk_ic_accounts_add = 2131231639;
    /**
     * These four numbered names run from 2131231640 to 2131231643, one step per suffix, because
     * their zero-padded suffixes sort in numeric order.
     */
    public static final int orion_sdk_ic_acoustic_wave_01 = 2131231640;
    public static final int orion_sdk_ic_acoustic_wave_02 = 2131231641;
    public static final int orion_sdk_ic_acoustic_wave_03 = 2131231642;
    public static final int orion_sdk_ic_acoustic_wave_04 = 2131231643;
    public static final int orion_sdk_ic_add_n = 2131231644;
    public static final int orion_sdk_ic_add_p = 2131231645;
    public static final int orion_sdk_ic_add_selector = 2131231646;
    public static final int orion_sdk_ic_audition_n = 2131231649;
    public static final int orion_sdk_ic_audition_p = 2131231650;
    public static final int orion_sdk_ic_bubble_sharp_me_n = 2131231654;
    public static final int orion_sdk_ic_bubble_sharp_me_p = 2131231655;
    public static final int orion_sdk_ic_bubble_sharp_evtaria_n = 2131231656;
    public static final int orion_sdk_ic_bubble_sharp_evtaria_p = 2131231657;
    public static final int orion_sdk_ic_cainiao = 2131231658;
    public static final int orion_sdk_ic_check = 2131231659;
    public static final int orion_sdk_ic_collection_play = 2131231660;
    public static final int orion_sdk_ic_corresponding_open = 2131231661;
    public static final int orion_sdk_ic_corresponding_stop = 2131231662;
    public static final int orion_sdk_ic_drop_down = 2131231665;
    public static final int orion_sdk_ic_duration = 2131231666;
    public static final int orion_sdk_ic_eq_lock = 2131231668;
    public static final int orion_sdk_ic_favourite_fm_top = 2131231670;
    public static final int orion_sdk_ic_hint_dialog = 2131231671;
    public static final int orion_sdk_ic_home_alarm = 2131231672;
    public static final int orion_sdk_ic_home_alarm_hour = 2131231673;
    public static final int orion_sdk_ic_home_alarm_minute = 2131231674;
    public static final int orion_sdk_ic_home_status_bluetooth = 2131231675;
    public static final int orion_sdk_ic_home_status_child = 2131231676;
    public static final int orion_sdk_ic_home_status_mute = 2131231677;
    public static final int orion_sdk_ic_home_status_update = 2131231678;
    public static final int orion_sdk_ic_home_status_wifi = 2131231679;
    public static final int orion_sdk_ic_home_voice = 2131231680;
    public static final int orion_sdk_ic_home_voice_1 = 2131231681;
    public static final int orion_sdk_ic_home_voice_2 = 2131231682;
    /**
     * This field and the next have no initializer, so each is a blank static final. Java requires
     * each to be assigned exactly once before class initialization finishes, which the static
     * block does with 2131231685 and 2131231686. Those values fit in the gap between 2131231682
     * above and 2131231688 below.
     */
    public static final int orion_sdk_ic_list_choise_c;
    public static final int orion_sdk_ic_list_choise_n;
    /**
     * The sequence resumes here at 2131231688, just after the two values assigned to the preceding
     * blank finals in the static block.
     */
    public static final int orion_sdk_ic_loading_view = 2131231688;
    public static final int orion_sdk_ic_modify_input_01 = 2131231691;
    public static final int orion_sdk_ic_modify_input_02 = 2131231692;
    public static final int orion_sdk_ic_modify_input_03 = 2131231693;
    public static final int orion_sdk_ic_modify_input_04 = 2131231694;
    public static final int orion_sdk_ic_music_list = 2131231695;
    public static final int orion_sdk_ic_new_label = 2131231696;
    public static final int orion_sdk_ic_payment_dialog = 2131231697;
    public static final int orion_sdk_ic_pulltorefresh_arrow = 2131231700;
    public static final int orion_sdk_ic_speak_black = 2131231709;
    public static final int orion_sdk_ic_speakerup_close = 2131231711;
    public static final int orion_sdk_ic_ting = 2131231713;
    public static final int orion_sdk_ic_upgrade_close = 2131231714;
    public static final int orion_sdk_icon_command_market_collect = 2131231727;
    public static final int orion_sdk_item_round_selector = 2131231728;
    public static final int orion_sdk_jc_add_volume = 2131231729;
    public static final int orion_sdk_jc_back_normal = 2131231730;
    public static final int orion_sdk_jc_back_pressed = 2131231731;
    public static final int orion_sdk_jc_back_tiny_normal = 2131231732;
    public static final int orion_sdk_jc_back_tiny_pressed = 2131231733;
    public static final int orion_sdk_jc_backward_icon = 2131231734;
    public static final int orion_sdk_jc_bottom_bg = 2131231735;
    public static final int orion_sdk_jc_bottom_progress = 2131231736;
    public static final int orion_sdk_jc_bottom_seek_progress = 2131231737;
    public static final int orion_sdk_jc_bottom_seek_thumb = 2131231738;
    public static final int orion_sdk_jc_brightness_video = 2131231739;
    public static final int orion_sdk_jc_click_back_selector = 2131231740;
    public static final int orion_sdk_jc_click_back_tiny_selector = 2131231741;
    public static final int orion_sdk_jc_click_error_selector = 2131231742;
    public static final int orion_sdk_jc_click_pause_selector = 2131231743;
    public static final int orion_sdk_jc_click_play_selector = 2131231744;
    public static final int orion_sdk_jc_close_volume = 2131231745;
    public static final int orion_sdk_jc_dialog_progress = 2131231746;
    public static final int orion_sdk_jc_dialog_progress_bg = 2131231747;
    public static final int orion_sdk_jc_enlarge = 2131231748;
    public static final int orion_sdk_jc_error_normal = 2131231749;
    public static final int orion_sdk_jc_error_pressed = 2131231750;
    public static final int orion_sdk_jc_forward_icon = 2131231751;
    public static final int orion_sdk_jc_loading = 2131231752;
    public static final int orion_sdk_jc_loading_bg = 2131231753;
    public static final int orion_sdk_jc_pause_normal = 2131231754;
    public static final int orion_sdk_jc_pause_pressed = 2131231755;
    public static final int orion_sdk_jc_play_normal = 2131231756;
    public static final int orion_sdk_jc_play_pressed = 2131231757;
    public static final int orion_sdk_jc_seek_thumb_normal = 2131231758;
    public static final int orion_sdk_jc_seek_thumb_pressed = 2131231759;
    public static final int orion_sdk_jc_shrink = 2131231760;
    public static final int orion_sdk_jc_title_bg = 2131231761;
    public static final int orion_sdk_line_one_px = 2131231762;
    public static final int orion_sdk_line_one_px_trans = 2131231763;
    public static final int orion_sdk_list_check = 2131231764;
    public static final int orion_sdk_list_choise_selector = 2131231765;
    public static final int orion_sdk_list_correcting = 2131231766;
    public static final int orion_sdk_list_edit_bg = 2131231767;
    public static final int orion_sdk_list_edit_container_bg = 2131231768;
    public static final int orion_sdk_list_radio_selector = 2131231769;
    public static final int orion_sdk_list_request_selector = 2131231770;
    public static final int orion_sdk_list_voic_speaking = 2131231771;
    /**
     * The names are ordered as text, not by their numeric suffix. orion_sdk_loading_1 is
     * 2131231773, then _10 to _19 take 2131231774 to 2131231783, and _2 comes only at 2131231784.
     * Adding a frame number to a base value therefore does not give the matching field in this
     * run.
     */
    public static final int orion_sdk_loading = 2131231772;
    public static final int orion_sdk_loading_1 = 2131231773;
    public static final int orion_sdk_loading_10 = 2131231774;
    public static final int orion_sdk_loading_11 = 2131231775;
    public static final int orion_sdk_loading_12 = 2131231776;
    public static final int orion_sdk_loading_13 = 2131231777;
    public static final int orion_sdk_loading_14 = 2131231778;
    public static final int orion_sdk_loading_15 = 2131231779;
    public static final int orion_sdk_loading_16 = 2131231780;
    public static final int orion_sdk_loading_17 = 2131231781;
    public static final int orion_sdk_loading_18 = 2131231782;
    public static final int orion_sdk_loading_19 = 2131231783;
    /**
     * orion_sdk_loading_2 comes after _19 because the names are sorted as text. That puts it at
     * 2131231784, while _9 ends the run at 2131231794.
     */
    public static final int orion_sdk_loading_2 = 2131231784;
    public static final int orion_sdk_loading_20 = 2131231785;
    public static final int orion_sdk_loading_21 = 2131231786;
    public static final int orion_sdk_loading_22 = 2131231787;
    public static final int orion_sdk_loading_3 = 2131231788;
    public static final int orion_sdk_loading_4 = 2131231789;
    public static final int orion_sdk_loading_5 = 2131231790;
    public static final int orion_sdk_loading_6 = 2131231791;
    public static final int orion_sdk_loading_7 = 2131231792;
    public static final int orion_sdk_loading_8 = 2131231793;
    public static final int orion_sdk_loading_9 = 2131231794;
    public static final int orion_sdk_midea_login_clear_selector = 2131231795;
    public static final int orion_sdk_mini_command = 2131231796;
    public static final int orion_sdk_miniplayer_backward_selector = 2131231797;
    public static final int orion_sdk_miniplayer_collect_selector = 2131231798;
    public static final int orion_sdk_miniplayer_dislike_selector = 2131231799;
    public static final int orion_sdk_miniplayer_forward_selector = 2131231800;
    public static final int orion_sdk_miniplayer_loop_order_selector = 2131231801;
    public static final int orion_sdk_miniplayer_loop_random_selector = 2131231802;
    public static final int orion_sdk_miniplayer_loop_single_selector = 2131231803;
    public static final int orion_sdk_miniplayer_next_pressed = 2131231804;
    public static final int orion_sdk_miniplayer_next_selector = 2131231805;
    public static final int orion_sdk_miniplayer_pause_pressed = 2131231806;
    public static final int orion_sdk_miniplayer_pause_selector = 2131231807;
    public static final int orion_sdk_miniplayer_play_pressed = 2131231808;
    public static final int orion_sdk_miniplayer_play_selector = 2131231809;
    public static final int orion_sdk_miniplayer_power_off_selector = 2131231810;
    public static final int orion_sdk_miniplayer_previous_pressed = 2131231811;
    public static final int orion_sdk_miniplayer_previous_selector = 2131231812;
    public static final int orion_sdk_miniplayer_pull_down_selector = 2131231813;
    public static final int orion_sdk_miniplayer_seekbar_pressed = 2131231814;
    public static final int orion_sdk_miniplayer_seekbar_selector = 2131231815;
    public static final int orion_sdk_miniplayer_voice_plus_selector = 2131231816;
    public static final int orion_sdk_miniplayer_voice_reduce_selector = 2131231817;
    public static final int orion_sdk_music_play_selector = 2131231818;
    public static final int orion_sdk_my_voice_fail_voiceprint = 2131231819;
    public static final int orion_sdk_my_voice_print_video_bg_texture_video = 2131231820;
    public static final int orion_sdk_my_voice_print_xiaobao_box_img = 2131231821;
    public static final int orion_sdk_my_voice_success_voiceprint = 2131231822;
    public static final int orion_sdk_myalarm_pic_newest = 2131231823;
    public static final int orion_sdk_new_btn_bg_red_white = 2131231824;
    public static final int orion_sdk_next_selector = 2131231825;
    public static final int orion_sdk_normal_loading = 2131231826;
    public static final int orion_sdk_order_detail_checkbox = 2131231828;
    public static final int orion_sdk_pay_count_btn = 2131231829;
    public static final int orion_sdk_pic_box_unusual = 2131231830;
    public static final int orion_sdk_pic_bubble = 2131231831;
    public static final int orion_sdk_pic_history_hi_sample = 2131231832;
    public static final int orion_sdk_pic_payment_default = 2131231835;
    public static final int orion_sdk_pic_smiling_face = 2131231837;
    public static final int orion_sdk_pic_wake_word_pre = 2131231838;
    public static final int orion_sdk_pinyin_selector = 2131231840;
    public static final int orion_sdk_press = 2131231842;
    public static final int orion_sdk_progressbar_style = 2131231843;
    public static final int orion_sdk_psts_background_tab = 2131231844;
    public static final int orion_sdk_recommand_bottom = 2131231845;
    public static final int orion_sdk_recommand_middle = 2131231846;
    public static final int orion_sdk_recommand_top = 2131231847;
    /**
     * The same text ordering applies here. _1 is 2131231848, the next field is _11 at 2131231849,
     * and _2 appears at 2131231858, so suffix and value are not linked by a fixed offset.
     */
    public static final int orion_sdk_refresh_loading_1 = 2131231848;
    public static final int orion_sdk_refresh_loading_11 = 2131231849;
    public static final int orion_sdk_refresh_loading_12 = 2131231850;
    public static final int orion_sdk_refresh_loading_13 = 2131231851;
    public static final int orion_sdk_refresh_loading_14 = 2131231852;
    public static final int orion_sdk_refresh_loading_15 = 2131231853;
    public static final int orion_sdk_refresh_loading_16 = 2131231854;
    public static final int orion_sdk_refresh_loading_17 = 2131231855;
    public static final int orion_sdk_refresh_loading_18 = 2131231856;
    public static final int orion_sdk_refresh_loading_19 = 2131231857;
    public static final int orion_sdk_refresh_loading_2 = 2131231858;
    public static final int orion_sdk_refresh_loading_3 = 2131231859;
    public static final int orion_sdk_refresh_loading_4 = 2131231860;
    public static final int orion_sdk_refresh_loading_5 = 2131231861;
    public static final int orion_sdk_refresh_loading_6 = 2131231862;
    public static final int orion_sdk_refresh_loading_7 = 2131231863;
    public static final int orion_sdk_refresh_loading_8 = 2131231864;
    public static final int orion_sdk_refresh_loading_9 = 2131231865;
    /**
     * The click variants, 2131231866 to 2131231868, come before the plain left, normal and right
     * variants, 2131231869 to 2131231871. Each position has two separate values.
     */
    public static final int orion_sdk_response_error_bg_click_left = 2131231866;
    public static final int orion_sdk_response_error_bg_click_normal = 2131231867;
    public static final int orion_sdk_response_error_bg_click_right = 2131231868;
    public static final int orion_sdk_response_error_bg_left = 2131231869;
    public static final int orion_sdk_response_error_bg_normal = 2131231870;
    public static final int orion_sdk_response_error_bg_right = 2131231871;
    public static final int orion_sdk_response_error_trangle = 2131231872;
    public static final int orion_sdk_round_angle12_write = 2131231873;
    public static final int orion_sdk_round_angle8_white = 2131231874;
    public static final int orion_sdk_scroll_bar = 2131231875;
    public static final int orion_sdk_select_text_corlor = 2131231876;
    public static final int orion_sdk_selector_blue_btn = 2131231877;
    public static final int orion_sdk_selector_orion_22dp_btn = 2131231878;
    public static final int orion_sdk_selector_orion_btn = 2131231879;
    public static final int orion_sdk_selector_purple = 2131231880;
    public static final int orion_sdk_selector_text_color_black_to_gray = 2131231881;
    public static final int orion_sdk_selector_white_layout = 2131231882;
    public static final int orion_sdk_shape_choose_voice = 2131231884;
    public static final int orion_sdk_shape_custom_dialog = 2131231885;
    public static final int orion_sdk_shape_edittext_round_bg_normal = 2131231886;
    public static final int orion_sdk_shape_edittext_round_bg_selected = 2131231887;
    public static final int orion_sdk_shape_tab_divider = 2131231888;
    public static final int orion_sdk_shape_white_arc_round = 2131231889;
    public static final int orion_sdk_skill_card = 2131231890;
    public static final int orion_sdk_skill_default = 2131231891;
    public static final int orion_sdk_skill_eq_session_play_now = 2131231892;
    public static final int orion_sdk_skill_icon_default = 2131231893;
    public static final int orion_sdk_skill_others_ic_sign_password = 2131231894;
    public static final int orion_sdk_skill_others_ic_sign_phone_number = 2131231895;
    public static final int orion_sdk_skill_others_ic_voice_command = 2131231896;
    public static final int orion_sdk_skill_others_mini_star_alarm = 2131231897;
    public static final int orion_sdk_skill_traffic_ic_probation = 2131231898;
    public static final int orion_sdk_skill_traffic_ic_search = 2131231899;
    public static final int orion_sdk_sliding_tab_text_selector = 2131231900;
    public static final int orion_sdk_tip_bg_selector = 2131231907;
    public static final int orion_sdk_title_bar_color = 2131231908;
    public static final int orion_sdk_traffic_cb_selector = 2131231909;
    public static final int orion_sdk_traffic_input_shape = 2131231910;
    public static final int orion_sdk_traffic_mode_selector = 2131231911;
    public static final int orion_sdk_traffic_search_shape = 2131231912;
    public static final int orion_sdk_vip_ic_tag_selector = 2131231913;
    public static final int orion_sdk_voice_delete_checkbox = 2131231914;
    /**
     * The zero-padded pagination suffixes _01 to _05 sort in numeric order, so the values rise by
     * one per step, from 2131231915 to 2131231919.
     */
    public static final int orion_sdk_voice_print_ic_pagination_01 = 2131231915;
    public static final int orion_sdk_voice_print_ic_pagination_02 = 2131231916;
    public static final int orion_sdk_voice_print_ic_pagination_03 = 2131231917;
    public static final int orion_sdk_voice_print_ic_pagination_04 = 2131231918;
    public static final int orion_sdk_voice_print_ic_pagination_05 = 2131231919;
    public static final int orion_sdk_voice_print_ic_switch_off = 2131231920;
    public static final int orion_sdk_voice_print_ic_switch_on = 2131231921;
    public static final int orion_sdk_voice_wei_pay_agreement_checkbox = 2131231922;
    public static final int orion_sdk_voice_wei_pay_agreement_nomal = 2131231923;
    public static final int orion_sdk_voice_wei_pay_agreement_selected = 2131231924;
    /**
     * Like the two list_choise fields above, these three have no initializer, so they are not
     * constant variables. They cannot serve as switch case labels or annotation element values,
     * and a read from another class triggers initialization of this class instead of using an
     * inlined literal.
     */
    public static final int orion_sdk_wake_word_current;
    public static final int orion_sdk_wake_word_default;
    public static final int orion_sdk_wake_word_default_select;
    /**
     * The sequence resumes at 2131231928, right after the three values the static block assigns to
     * the wake_word fields.
     */
    public static final int orion_sdk_wake_word_edit_bg = 2131231928;
    public static final int orion_sdk_wakeup_play_ring = 2131231929;
    public static final int orion_sdk_wakeup_stop_ring = 2131231930;
    public static final int orion_sdk_white_selector = 2131231931;
    /**
     * This name does not follow the alphabetical order of its neighbours, but its value,
     * 2131231932, still comes right after the previous field's 2131231931.
     */
    public static final int orion_sdk_evtaria_hi_btn = 2131231932;
    public static final int orion_sdk_zhifubao_logo = 2131231933;
    public static final int orion_vertical_line_image = 2131231937;
    public static final int pic_energy = 2131231964;
    public static final int play_loading2 = 2131231988;
    public static final int progress_bar_color = 2131231992;
    public static final int ptr_rotate_arrow = 2131231996;
    public static final int risk_verify_close = 2131232014;
    public static final int round_bg_white = 2131232015;
    public static final int round_bottom_btn_bg = 2131232016;
    public static final int round_bottom_btn_bg_pressed = 2131232017;
    public static final int round_bottom_btn_bg_selector = 2131232018;
    public static final int round_bottom_btn_left_bg = 2131232019;
    public static final int round_bottom_btn_left_bg_pressed = 2131232020;
    public static final int round_bottom_btn_left_bg_selector = 2131232021;
    public static final int round_bottom_btn_right_bg = 2131232022;
    public static final int round_bottom_btn_right_bg_pressed = 2131232023;
    public static final int round_bottom_btn_right_bg_selector = 2131232024;
    /**
     * sh_sdk_btn_write, 2131232046, is distinct from orion_sdk_btn_write, 2131231575, and from
     * smart_device_btn_write, 2131232160, despite the shared ending.
     */
    public static final int sh_sdk_btn_write = 2131232046;
    public static final int shape_blue_arc_round = 2131232096;
    /**
     * Fields with the smart_ prefix start here and take nearly every value through 2131232337. The
     * smart_device_, smart_framework_ and smart_hybrid_ groups follow one another without gaps
     * between them.
     */
    public static final int smart_arrow_orange_normal_left = 2131232108;
    public static final int smart_device_album_collect_count = 2131232109;
    public static final int smart_device_album_play_count = 2131232110;
    public static final int smart_device_arrow_right_2 = 2131232111;
    public static final int smart_device_bg_cover_border = 2131232112;
    public static final int smart_device_bg_dialog_cancel = 2131232113;
    public static final int smart_device_bg_dialog_confirm = 2131232114;
    public static final int smart_device_bg_guide = 2131232115;
    public static final int smart_device_bg_guide_btn_gradient = 2131232116;
    public static final int smart_device_bg_guide_vip_btm_btn = 2131232117;
    public static final int smart_device_bg_guide_vip_button = 2131232118;
    public static final int smart_device_bg_guide_vip_success = 2131232119;
    public static final int smart_device_bg_listen_on = 2131232120;
    public static final int smart_device_bg_wifi_connect_disable = 2131232121;
    public static final int smart_device_bg_ximao_list_selector = 2131232122;
    public static final int smart_device_ble_add_devices_ai_screen = 2131232123;
    public static final int smart_device_ble_btn_orange = 2131232124;
    /**
     * The plain connect name is followed by four colour variants, 2131232125 to 2131232129. Each
     * colour is a separate field, so there is no base value plus colour index.
     */
    public static final int smart_device_ble_button_connect = 2131232125;
    public static final int smart_device_ble_button_connect_blue = 2131232126;
    public static final int smart_device_ble_button_connect_green = 2131232127;
    public static final int smart_device_ble_button_connect_orange = 2131232128;
    public static final int smart_device_ble_button_connect_pink = 2131232129;
    public static final int smart_device_ble_button_power_green = 2131232130;
    public static final int smart_device_ble_button_power_white = 2131232131;
    public static final int smart_device_ble_connect_success = 2131232132;
    public static final int smart_device_ble_connet_step3_1 = 2131232133;
    public static final int smart_device_ble_connet_step3_2 = 2131232134;
    public static final int smart_device_ble_connet_step3_3 = 2131232135;
    /**
     * Each colour has three fields in the order tab, selected, unselected. Blue uses 2131232136 to
     * 2131232138 and pink 2131232145 to 2131232147, so every colour's block is three values wide.
     */
    public static final int smart_device_ble_nano_style_blue_tab = 2131232136;
    public static final int smart_device_ble_nano_style_blue_tab_selected = 2131232137;
    public static final int smart_device_ble_nano_style_blue_tab_unselected = 2131232138;
    public static final int smart_device_ble_nano_style_green_tab = 2131232139;
    public static final int smart_device_ble_nano_style_green_tab_selected = 2131232140;
    public static final int smart_device_ble_nano_style_green_tab_unselected = 2131232141;
    public static final int smart_device_ble_nano_style_orange_tab = 2131232142;
    public static final int smart_device_ble_nano_style_orange_tab_selected = 2131232143;
    public static final int smart_device_ble_nano_style_orange_tab_unselected = 2131232144;
    public static final int smart_device_ble_nano_style_pink_tab = 2131232145;
    public static final int smart_device_ble_nano_style_pink_tab_selected = 2131232146;
    public static final int smart_device_ble_nano_style_pink_tab_unselected = 2131232147;
    public static final int smart_device_ble_nano_style_white_tab = 2131232148;
    public static final int smart_device_ble_nano_style_white_tab_selected = 2131232149;
    public static final int smart_device_ble_nano_style_white_tab_unselected = 2131232150;
    public static final int smart_device_ble_no_discovery_image = 2131232151;
    public static final int smart_device_book_complete = 2131232152;
    public static final int smart_device_btn_collect = 2131232153;
    public static final int smart_device_btn_collected = 2131232154;
    public static final int smart_device_btn_orange = 2131232155;
    public static final int smart_device_btn_orange_22 = 2131232156;
    public static final int smart_device_btn_orange_25 = 2131232157;
    public static final int smart_device_btn_pic_write = 2131232158;
    public static final int smart_device_btn_shape_gray = 2131232159;
    public static final int smart_device_btn_write = 2131232160;
    public static final int smart_device_close_dialog_selector = 2131232161;
    public static final int smart_device_collect_update = 2131232162;
    public static final int smart_device_connect_hidden_check = 2131232163;
    public static final int smart_device_connect_loading = 2131232164;
    public static final int smart_device_connect_wifi_prompt = 2131232165;
    public static final int smart_device_help_more_look = 2131232166;
    public static final int smart_device_hide_pwd = 2131232167;
    public static final int smart_device_host_ic_red_dot_normal = 2131232168;
    public static final int smart_device_host_switch_close = 2131232169;
    public static final int smart_device_host_switch_open = 2131232170;
    public static final int smart_device_host_switch_selector = 2131232171;
    public static final int smart_device_ic_close_n = 2131232172;
    public static final int smart_device_ic_close_p = 2131232173;
    public static final int smart_device_ic_confirm_use_hotspot_network = 2131232174;
    public static final int smart_device_ic_hot_spot_mode_selected = 2131232175;
    public static final int smart_device_ic_hot_spot_mode_unselected = 2131232176;
    public static final int smart_device_ic_loading_view = 2131232177;
    public static final int smart_device_ic_next_n = 2131232178;
    public static final int smart_device_ic_online_prompt = 2131232179;
    public static final int smart_device_ic_selected_device_rssi = 2131232180;
    public static final int smart_device_ic_sign_display = 2131232181;
    public static final int smart_device_ic_sign_hide = 2131232182;
    public static final int smart_device_ic_sign_password = 2131232183;
    public static final int smart_device_ic_sign_wifi = 2131232184;
    /**
     * The vip icon sets each use five consecutive values in suffix order. The plain set is
     * 2131232185 to 2131232189, the fail set 2131232190 to 2131232194 and the success set
     * 2131232195 to 2131232199. The tws sets that follow are shorter.
     */
    public static final int smart_device_icon_vip_01 = 2131232185;
    public static final int smart_device_icon_vip_02 = 2131232186;
    public static final int smart_device_icon_vip_03 = 2131232187;
    public static final int smart_device_icon_vip_04 = 2131232188;
    public static final int smart_device_icon_vip_05 = 2131232189;
    public static final int smart_device_icon_vip_fail_01 = 2131232190;
    public static final int smart_device_icon_vip_fail_02 = 2131232191;
    public static final int smart_device_icon_vip_fail_03 = 2131232192;
    public static final int smart_device_icon_vip_fail_04 = 2131232193;
    public static final int smart_device_icon_vip_fail_05 = 2131232194;
    public static final int smart_device_icon_vip_success_01 = 2131232195;
    public static final int smart_device_icon_vip_success_02 = 2131232196;
    public static final int smart_device_icon_vip_success_03 = 2131232197;
    public static final int smart_device_icon_vip_success_04 = 2131232198;
    public static final int smart_device_icon_vip_success_05 = 2131232199;
    public static final int smart_device_icon_vip_tws_01 = 2131232200;
    public static final int smart_device_icon_vip_tws_02 = 2131232201;
    public static final int smart_device_icon_vip_tws_fail_01 = 2131232202;
    public static final int smart_device_icon_vip_tws_fail_02 = 2131232203;
    public static final int smart_device_icon_vip_tws_success_01 = 2131232204;
    public static final int smart_device_image_default_album_s = 2131232205;
    public static final int smart_device_image_head = 2131232206;
    public static final int smart_device_img_hot_spot_networking_tutorial = 2131232207;
    public static final int smart_device_item_bg_shape = 2131232208;
    public static final int smart_device_listenmode_item_shape_unuse = 2131232209;
    public static final int smart_device_listenmode_item_shape_useing = 2131232210;
    /**
     * smart_device_loading is 2131232211, and its zero-padded frames _01 to _12 follow at
     * 2131232212 to 2131232223. In this run only, the value equals 2131232211 plus the frame
     * number: _05 gives 2131232216.
     */
    public static final int smart_device_loading = 2131232211;
    public static final int smart_device_loading_01 = 2131232212;
    public static final int smart_device_loading_02 = 2131232213;
    public static final int smart_device_loading_03 = 2131232214;
    public static final int smart_device_loading_04 = 2131232215;
    public static final int smart_device_loading_05 = 2131232216;
    public static final int smart_device_loading_06 = 2131232217;
    public static final int smart_device_loading_07 = 2131232218;
    public static final int smart_device_loading_08 = 2131232219;
    public static final int smart_device_loading_09 = 2131232220;
    public static final int smart_device_loading_10 = 2131232221;
    public static final int smart_device_loading_11 = 2131232222;
    public static final int smart_device_loading_12 = 2131232223;
    public static final int smart_device_nano_choose_bg = 2131232224;
    /**
     * This field repeats the text of orion_sdk_base_img_no_network after a smart_device_ prefix,
     * but its value is 2131232225 where the other's is 2131231493.
     */
    public static final int smart_device_orion_sdk_base_img_no_network = 2131232225;
    public static final int smart_device_pb_shape_blue = 2131232226;
    public static final int smart_device_pic_default_avatar = 2131232227;
    public static final int smart_device_pic_help_10 = 2131232228;
    public static final int smart_device_power_alert_dialog = 2131232229;
    public static final int smart_device_ripple_bg = 2131232230;
    public static final int smart_device_see_pwd = 2131232231;
    public static final int smart_device_sh_sdk_progress_bg = 2131232232;
    public static final int smart_device_sh_sdk_progressbar_style = 2131232233;
    public static final int smart_device_shap_choose_wifi = 2131232234;
    public static final int smart_device_shap_connect_wifi_choose_wifi = 2131232235;
    public static final int smart_device_shape_custom_dialog = 2131232236;
    public static final int smart_device_tips_ble_need_open = 2131232237;
    public static final int smart_device_tips_exit_connect = 2131232238;
    public static final int smart_device_tips_wifi_no_password = 2131232239;
    public static final int smart_device_tws_bind_bg = 2131232240;
    public static final int smart_device_tws_bind_layout_bg = 2131232241;
    public static final int smart_device_tws_bind_loading = 2131232242;
    public static final int smart_device_tws_btn_upgrade_selector = 2131232243;
    public static final int smart_device_tws_cancel = 2131232244;
    public static final int smart_device_tws_common_item_selector = 2131232245;
    public static final int smart_device_tws_headset = 2131232246;
    public static final int smart_device_tws_headset_left = 2131232247;
    public static final int smart_device_tws_headset_left_offline = 2131232248;
    public static final int smart_device_tws_headset_ota = 2131232249;
    public static final int smart_device_tws_headset_right = 2131232250;
    public static final int smart_device_tws_headset_right_offline = 2131232251;
    public static final int smart_device_tws_ic_ota_warn = 2131232252;
    public static final int smart_device_tws_next_arrow = 2131232253;
    public static final int smart_device_tws_ota_layer_progress = 2131232254;
    public static final int smart_device_tws_update_dialog_bg = 2131232255;
    public static final int smart_device_tws_update_dialog_rectangle_line = 2131232256;
    public static final int smart_device_tws_update_dialog_text_bg = 2131232257;
    public static final int smart_device_tws_update_loading = 2131232258;
    public static final int smart_device_tws_update_power_not_enough = 2131232259;
    public static final int smart_device_tws_update_rockt = 2131232260;
    public static final int smart_device_white_selector = 2131232261;
    /**
     * The smart_framework_ group often repeats names found elsewhere with an extra prefix.
     * smart_framework_round_bg_white is 2131232284, while round_bg_white is 2131232015 and
     * framework_round_bg_white is 2131231053.
     */
    public static final int smart_framework_bg_pressed = 2131232262;
    public static final int smart_framework_bg_rect_e8e8e8_1e1e1e_radius_12 = 2131232263;
    public static final int smart_framework_bg_shadow_left = 2131232264;
    public static final int smart_framework_bg_volume_toast = 2131232265;
    public static final int smart_framework_bg_white_left_r12_stroke_1dp_dddddd = 2131232266;
    public static final int smart_framework_bg_white_r12_stroke_1dp_dddddd = 2131232267;
    public static final int smart_framework_btn_bg = 2131232268;
    public static final int smart_framework_btn_bg_pressed = 2131232269;
    public static final int smart_framework_btn_bg_selector = 2131232270;
    public static final int smart_framework_framework_round_bg_white = 2131232271;
    public static final int smart_framework_host_arrow_orange_normal_left = 2131232272;
    public static final int smart_framework_host_bg_common_dialog_corner_top = 2131232273;
    public static final int smart_framework_host_bg_list_selector = 2131232274;
    public static final int smart_framework_host_bg_rect_stroke_0d000000_radius_4 = 2131232275;
    public static final int smart_framework_host_btn_orange_back_selector = 2131232276;
    public static final int smart_framework_host_gray_underline = 2131232277;
    public static final int smart_framework_host_icon_back_white = 2131232278;
    public static final int smart_framework_host_input_bg = 2131232279;
    public static final int smart_framework_host_no_content = 2131232280;
    public static final int smart_framework_host_no_net = 2131232281;
    public static final int smart_framework_ic_pull_to_refresh_arrow = 2131232282;
    public static final int smart_framework_new_img = 2131232283;
    public static final int smart_framework_round_bg_white = 2131232284;
    public static final int smart_framework_round_bottom_btn_bg = 2131232285;
    public static final int smart_framework_round_bottom_btn_bg_pressed = 2131232286;
    public static final int smart_framework_round_bottom_btn_bg_selector = 2131232287;
    public static final int smart_framework_shadow_bg = 2131232288;
    public static final int smart_framework_smartdevice_btn_bg = 2131232289;
    public static final int smart_framework_smartdevice_btn_bg_selector = 2131232290;
    public static final int smart_framework_smartdevice_round_bg_white = 2131232291;
    public static final int smart_framework_smartdevice_round_bottom_btn_bg = 2131232292;
    public static final int smart_framework_smartdevice_round_bottom_btn_bg_pressed = 2131232293;
    public static final int smart_framework_smartdevice_round_bottom_btn_bg_selector = 2131232294;
    public static final int smart_framework_smartdevice_round_bottom_btn_left_bg = 2131232295;
    public static final int smart_framework_smartdevice_round_bottom_btn_left_bg_pressed = 2131232296;
    public static final int smart_framework_smartdevice_round_bottom_btn_left_bg_selector = 2131232297;
    public static final int smart_framework_smartdevice_round_bottom_btn_right_bg = 2131232298;
    public static final int smart_framework_smartdevice_round_bottom_btn_right_bg_pressed = 2131232299;
    public static final int smart_framework_smartdevice_round_bottom_btn_right_bg_selector = 2131232300;
    public static final int smart_framework_smartdevice_shape_window_dim = 2131232301;
    public static final int smart_framework_wifi_device_selected = 2131232302;
    public static final int smart_framework_yellow_bt = 2131232303;
    public static final int smart_hybrid_component_actionbar_icon_bg = 2131232304;
    public static final int smart_hybrid_component_bg_list_selector = 2131232305;
    public static final int smart_hybrid_component_progress = 2131232306;
    /**
     * Here the frames are not zero-padded, so text order applies. _1 is 2131232308, _10 to _19
     * take 2131232309 to 2131232318, _2 is 2131232319, _20 to _24 run to 2131232324, and _3 to _9
     * end at 2131232331.
     */
    public static final int smart_hybrid_host_custom_loading = 2131232307;
    public static final int smart_hybrid_host_custom_loading_1 = 2131232308;
    public static final int smart_hybrid_host_custom_loading_10 = 2131232309;
    public static final int smart_hybrid_host_custom_loading_11 = 2131232310;
    public static final int smart_hybrid_host_custom_loading_12 = 2131232311;
    public static final int smart_hybrid_host_custom_loading_13 = 2131232312;
    public static final int smart_hybrid_host_custom_loading_14 = 2131232313;
    public static final int smart_hybrid_host_custom_loading_15 = 2131232314;
    public static final int smart_hybrid_host_custom_loading_16 = 2131232315;
    public static final int smart_hybrid_host_custom_loading_17 = 2131232316;
    public static final int smart_hybrid_host_custom_loading_18 = 2131232317;
    public static final int smart_hybrid_host_custom_loading_19 = 2131232318;
    public static final int smart_hybrid_host_custom_loading_2 = 2131232319;
    public static final int smart_hybrid_host_custom_loading_20 = 2131232320;
    public static final int smart_hybrid_host_custom_loading_21 = 2131232321;
    public static final int smart_hybrid_host_custom_loading_22 = 2131232322;
    public static final int smart_hybrid_host_custom_loading_23 = 2131232323;
    public static final int smart_hybrid_host_custom_loading_24 = 2131232324;
    public static final int smart_hybrid_host_custom_loading_3 = 2131232325;
    public static final int smart_hybrid_host_custom_loading_4 = 2131232326;
    public static final int smart_hybrid_host_custom_loading_5 = 2131232327;
    public static final int smart_hybrid_host_custom_loading_6 = 2131232328;
    public static final int smart_hybrid_host_custom_loading_7 = 2131232329;
    public static final int smart_hybrid_host_custom_loading_8 = 2131232330;
    public static final int smart_hybrid_host_custom_loading_9 = 2131232331;
    public static final int smart_hybrid_host_default_hulu = 2131232332;
    public static final int smart_hybrid_host_ic_close = 2131232333;
    public static final int smart_hybrid_host_image_default_145 = 2131232334;
    public static final int smart_hybrid_ic_contact_help = 2131232335;
    public static final int smart_hybrid_loading_dialog_bg = 2131232336;
    public static final int smart_hybrid_theme_ic_title_bar_download_pressed = 2131232337;
    /**
     * The smartdevice_ prefix, with no underscore after smart, is a separate group from
     * smart_device_. For example, smartdevice_ble_connect_step3_1 is 2131232353 while
     * smart_device_ble_connet_step3_1 is 2131232133.
     */
    public static final int smartdevice_bg_child_guide_return_top_child = 2131232338;
    public static final int smartdevice_bg_child_guide_return_top_xm = 2131232339;
    public static final int smartdevice_bg_child_guide_vip_bottom_failed = 2131232340;
    public static final int smartdevice_bg_child_guide_vip_bottom_success = 2131232341;
    public static final int smartdevice_bg_child_guide_vip_button = 2131232342;
    public static final int smartdevice_bg_child_guide_vip_center = 2131232343;
    public static final int smartdevice_bg_child_guide_vip_top_child = 2131232344;
    public static final int smartdevice_bg_child_guide_vip_top_child_failed = 2131232345;
    public static final int smartdevice_bg_child_guide_vip_top_child_logo = 2131232346;
    public static final int smartdevice_bg_child_guide_vip_top_xm = 2131232347;
    public static final int smartdevice_bg_child_guide_vip_top_xm_logo = 2131232348;
    public static final int smartdevice_bg_global_round_fff = 2131232349;
    public static final int smartdevice_bg_global_speaker_round_ddd = 2131232350;
    public static final int smartdevice_bg_guide_vip_child_success = 2131232351;
    public static final int smartdevice_ble_add_devices_child_story = 2131232352;
    public static final int smartdevice_ble_connect_step3_1 = 2131232353;
    public static final int smartdevice_ble_connect_step3_2 = 2131232354;
    public static final int smartdevice_ble_connect_step3_3 = 2131232355;
    public static final int smartdevice_child_macine_init_step1 = 2131232356;
    public static final int smartdevice_child_macine_init_step1_arrow = 2131232357;
    public static final int smartdevice_child_macine_init_step2 = 2131232358;
    public static final int smartdevice_dialog_global_speaker_arrow = 2131232359;
    public static final int smartdevice_dialog_global_speaker_title_bg = 2131232360;
    /**
     * These five names differ only in a duration word and hold the consecutive values 2131232361
     * to 2131232365, ordered by name text rather than by the duration they name.
     */
    public static final int smartdevice_ic_child_guide_vip_1_month = 2131232361;
    public static final int smartdevice_ic_child_guide_vip_1_year = 2131232362;
    public static final int smartdevice_ic_child_guide_vip_2_month = 2131232363;
    public static final int smartdevice_ic_child_guide_vip_2_year = 2131232364;
    public static final int smartdevice_ic_child_guide_vip_7_day = 2131232365;
    public static final int smartdevice_ic_child_guide_vip_confirm = 2131232366;
    public static final int smartdevice_ic_child_guide_vip_get_click = 2131232367;
    public static final int smartdevice_ic_child_guide_vip_no_time = 2131232368;
    public static final int smartdevice_ic_child_guide_vip_retry = 2131232369;
    public static final int smartdevice_ic_child_head_default = 2131232370;
    public static final int smartdevice_ic_dialog_close = 2131232371;
    public static final int smartdevice_round_bottom_btn_right_bg_orange_selector = 2131232372;
    /**
     * The left and right help-button names, 2131232373 and 2131232374, are adjacent values but
     * separate entries.
     */
    public static final int smartdevice_story_bg_ble_help_left_btn = 2131232373;
    public static final int smartdevice_story_bg_ble_help_right_btn = 2131232374;
    public static final int smartdevice_story_bg_white_round_4 = 2131232375;
    public static final int smartdevice_story_bg_wifi_connect_disable = 2131232376;
    public static final int smartdevice_story_ble_btn_orange = 2131232377;
    public static final int smartdevice_story_ble_connecting = 2131232378;
    public static final int smartdevice_story_btn_orange = 2131232379;
    public static final int smartdevice_story_ic_arrow_down_nano_wifi_list = 2131232380;
    public static final int smartdevice_story_ic_arrow_up_nano_wifi_list = 2131232381;
    public static final int smartdevice_story_ic_clear_pwd = 2131232382;
    public static final int smartdevice_story_ic_sign_display = 2131232383;
    public static final int smartdevice_story_ic_sign_hide = 2131232384;
    public static final int smartdevice_story_wife_list = 2131232385;
    public static final int smartdevice_story_wifi_connect_success = 2131232386;
    public static final int smartdevice_story_wifi_connecting = 2131232387;
    public static final int smartdevice_story_wifi_list_selector = 2131232388;
    public static final int smartdevice_vip_guide_user_area_inside = 2131232389;
    public static final int smartdevice_vip_guide_user_area_outside = 2131232390;
    /**
     * The tail of the table has wider gaps. For example, 2131232403 is followed by 2131232412, and
     * 2131232418 by 2131232445.
     */
    public static final int tag_progress = 2131232403;
    public static final int tooltip_frame_dark = 2131232412;
    public static final int tooltip_frame_light = 2131232413;
    public static final int trace_checkbox_checked = 2131232414;
    public static final int trace_checkbox_uncheck = 2131232415;
    public static final int trace_close = 2131232416;
    public static final int trace_radio_checked = 2131232417;
    public static final int trace_radio_uncheck = 2131232418;
    public static final int upload_pop_img_bg = 2131232445;
    public static final int white_ptr_rotate = 2131232483;
    public static final int wifi_device_selected = 2131232485;
    public static final int x_dialog_background = 2131232486;
    public static final int x_dialog_button_background = 2131232487;
    /**
     * The last field ends the table at 2131232493, about 16,251,154 below Integer.MAX_VALUE, so
     * every value fits a signed int.
     */
    public static final int xm_trace_ksh_check_box = 2131232492;
    public static final int xm_trace_ksh_radio = 2131232493;

    static {
        // These assignments run once, during class initialization, before any outside code can see
        // the five blank finals. Each field must be assigned exactly once, so deleting a line or
        // repeating one here fails compilation.
        orion_sdk_ic_list_choise_c = 2131231685;
        orion_sdk_ic_list_choise_n = 2131231686;
        // These three assignments fill the wake_word gap: 2131231925 to 2131231927 sit between
        // 2131231924 on the field before them and 2131231928 on the field after.
        orion_sdk_wake_word_current = 2131231925;
        orion_sdk_wake_word_default = 2131231926;
        orion_sdk_wake_word_default_select = 2131231927;
    }
}
