package com.aldazo.evtaria.xmhybrid;

public final class DrawableResources {

    /**
     * From here to abc_vector_test the 84 values run from 2131230726 to 2131230809, each exactly
     * one above the last; nothing in the class checks this, so code that steps through the run by
     * adding one depends on no entry being inserted or removed.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

    public static final int abc_action_bar_item_background_material = 2131230727;

    public static final int abc_btn_borderless_material = 2131230728;

    public static final int abc_btn_check_material = 2131230729;

    /**
     * The digit suffixes such as _000 and _015 are part of the names only; these two simply take
     * the next values, 2131230730 and 2131230731.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

    public static final int abc_btn_colored_material = 2131230732;

    public static final int abc_btn_default_mtrl_shape = 2131230733;

    public static final int abc_btn_radio_material = 2131230734;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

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

    public static final int abc_vector_test = 2131230809;

    /**
     * The value leaps from 2131230809 to 2131230828, leaving 18 numbers with no field here; the
     * table is sparse, so lookups must use the named fields rather than a range between two of
     * them.
     */
    public static final int avd_hide_password = 2131230828;

    public static final int avd_show_password = 2131230829;

    /**
     * The pressed and unpressed forms differ by one, 2131230871 and 2131230872, because their
     * names sort next to each other.
     */
    public static final int bg_preload_btn_pressed = 2131230871;

    public static final int bg_preload_btn_unpressed = 2131230872;

    /**
     * btn_bg, btn_bg_pressed and btn_bg_selector take 2131230944, 2131230945 and 2131230946: since
     * values follow name order, a plain name, its _pressed form and its _selector form land side
     * by side.
     */
    public static final int btn_bg = 2131230944;

    public static final int btn_bg_pressed = 2131230945;

    public static final int btn_bg_selector = 2131230946;

    public static final int component_tip_btn_selector = 2131230985;

    public static final int default_ptr_flip = 2131231022;

    public static final int default_ptr_rotate = 2131231023;

    public static final int design_bottom_navigation_item_background = 2131231025;

    public static final int design_fab_background = 2131231026;

    public static final int design_ic_visibility = 2131231027;

    public static final int design_ic_visibility_off = 2131231028;

    public static final int design_password_eye = 2131231029;

    public static final int design_snackbar_background = 2131231030;

    /**
     * framework_bg_shadow_left (2131231051) and smart_framework_bg_shadow_left (2131232264) share
     * a suffix but are separate entries with different values, so swapping one for the other in
     * calling code selects a different identifier; the same holds for pairs such as round_bg_white
     * and smart_framework_round_bg_white.
     */
    public static final int framework_bg_shadow_left = 2131231051;

    public static final int framework_menu_item_selector = 2131231052;

    public static final int framework_round_bg_white = 2131231053;

    public static final int framework_round_bottom_btn_right_orange_bg = 2131231054;

    public static final int framework_round_bottom_btn_right_orange_bg_pressed = 2131231055;

    public static final int framework_round_toast_custom = 2131231056;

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
     * host_no_net is 2131231100 and ic_launcher 2131231176, so 75 numbers in between have no field
     * here.
     */
    public static final int ic_launcher = 2131231176;

    public static final int ic_mtrl_chip_checked_black = 2131231206;

    public static final int ic_mtrl_chip_checked_circle = 2131231207;

    public static final int ic_mtrl_chip_close_circle = 2131231208;

    public static final int indicator_arrow = 2131231322;

    public static final int indicator_bg_bottom = 2131231323;

    public static final int indicator_bg_top = 2131231324;

    /**
     * menu_item_selector (2131231417) is a different entry from framework_menu_item_selector
     * (2131231052), despite the shared suffix.
     */
    public static final int menu_item_selector = 2131231417;

    public static final int mtrl_snackbar_background = 2131231426;

    public static final int mtrl_tabs_default_indicator = 2131231427;

    public static final int navigation_empty_icon = 2131231430;

    public static final int new_img = 2131231432;

    /**
     * The twelve notification and notify_panel entries run without a break from 2131231437 to
     * 2131231448.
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

    /**
     * progress_bar_color jumps to 2131231992 from 2131231448, a gap of 543 numbers and the widest
     * in the class.
     */
    public static final int progress_bar_color = 2131231992;

    public static final int risk_verify_close = 2131232014;

    /**
     * Each round_bottom_btn variant appears as a plain, _pressed and _selector triple on three
     * consecutive values, for example round_bottom_btn_left_bg 2131232019, its _pressed form
     * 2131232020 and its _selector form 2131232021.
     */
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
     * From here through smart_hybrid_theme_ic_title_bar_download_pressed the 76 values run without
     * a gap from 2131232262 to 2131232337, including the two set in the static block, so those two
     * still fit the ascending order even though they are assigned later.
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

    /**
     * Distinct from new_img (2131231432); the prefixed and unprefixed names do not share a value.
     */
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

    public static final int smart_hybrid_host_custom_loading = 2131232307;

    /**
     * The 24 numbered frames follow the unnumbered smart_hybrid_host_custom_loading (2131232307)
     * in string order, not numeric order: _1 is 2131232308, _10 is 2131232309 and _2 is
     * 2131232319. Computing frame n as _1 plus (n - 1) picks the wrong one, since 2131232308 + 1 =
     * 2131232309 is _10, so frames must be taken from the named fields, for example listed in an
     * array in numeric order.
     */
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

    /**
     * _2 lands after _19, at 2131232319, because its name sorts there.
     */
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

    /**
     * Declared without an initializer and assigned 2131232332 in the static block, so unlike its
     * neighbours it is not a constant variable: callers read it at run time, it cannot be a switch
     * case label, and reading it triggers class initialization.
     */
    public static final int smart_hybrid_host_default_hulu;

    public static final int smart_hybrid_host_ic_close = 2131232333;

    public static final int smart_hybrid_host_image_default_145 = 2131232334;

    public static final int smart_hybrid_ic_contact_help = 2131232335;

    public static final int smart_hybrid_loading_dialog_bg = 2131232336;

    /**
     * Also a blank final set in the static block, to 2131232337, one above
     * smart_hybrid_loading_dialog_bg; the same run-time read and switch rules apply.
     */
    public static final int smart_hybrid_theme_ic_title_bar_download_pressed;

    /**
     * The value jumps from 2131232337 to 2131232372, skipping 34 numbers.
     */
    public static final int smartdevice_round_bottom_btn_right_bg_orange_selector = 2131232372;

    public static final int tag_progress = 2131232403;

    public static final int tooltip_frame_dark = 2131232412;

    public static final int tooltip_frame_light = 2131232413;

    /**
     * The five trace_ entries take the consecutive values 2131232414 to 2131232418, with checked
     * and unchecked forms adjacent because of name order.
     */
    public static final int trace_checkbox_checked = 2131232414;

    public static final int trace_checkbox_uncheck = 2131232415;

    public static final int trace_close = 2131232416;

    public static final int trace_radio_checked = 2131232417;

    public static final int trace_radio_uncheck = 2131232418;

    public static final int upload_pop_img_bg = 2131232445;

    /**
     * A different entry from default_ptr_rotate (2131231023), although both names end in
     * ptr_rotate.
     */
    public static final int white_ptr_rotate = 2131232483;

    public static final int wifi_device_selected = 2131232485;

    /**
     * This entry and the next hold the two largest values, 2131232492 and 2131232493, closing the
     * ascending sequence that matches name order.
     */
    public static final int xm_trace_ksh_check_box = 2131232492;

    public static final int xm_trace_ksh_radio = 2131232493;

    static {
        // Java requires each blank final static field to be assigned exactly once here, so
        // dropping or repeating either line fails compilation. The assignments run once, during
        // class initialization, which reading a constant-initialized field like tag_progress does
        // not start but reading either of these two does.
        smart_hybrid_host_default_hulu = 2131232332;
        smart_hybrid_theme_ic_title_bar_download_pressed = 2131232337;
    }
}
