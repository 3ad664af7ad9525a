/*
 * Names a second set of int values in the same form as ResourceIds: each field is a public static
 * final int literal, so it is a compile-time constant copied into callers. Names run in ASCII
 * order and values rise strictly with them, from 2131755013 to 2131757279. Every value is above
 * the largest ResourceIds value, 2131298838, so an int from one class never equals one from the
 * other. There are no methods, no mutable state and no call order.
 */
package com.ximalaya.ting.android.xdeviceframework;

/**
 * The same inlining rule applies as in ResourceIds: a changed value only reaches classes compiled
 * against it, and a caller built earlier keeps the old number.
 */
public final class ResourceStrings {
    /**
     * The abc_ fields form one unbroken run of 39 values, 2131755013 to 2131755051, in name order.
     * For example, abc_capital_off is 2131755019 and abc_capital_on is 2131755020, in that order
     * because 'f' precedes 'n'.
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
     * app_name jumps to 2131755086, 35 past the last abc_ value, so values are not contiguous
     * across this class either.
     */
    public static final int app_name = 2131755086;
    public static final int deny_perm_lastcontent = 2131755209;
    public static final int deny_perm_sdcard = 2131755210;
    public static final int framework_bang_screen_contentDescription = 2131755287;
    public static final int framework_title_bar_contentDescription = 2131755288;
    /**
     * framework_ui_load_more, ptr_ui_load_more and ui_load_more share a suffix but are three
     * separate fields, with values 2131755289, 2131756846 and 2131757277. The name a caller writes
     * decides which number it gets.
     */
    public static final int framework_ui_load_more = 2131755289;
    public static final int framework_ui_loading_more = 2131755290;
    public static final int framework_ui_loading_none = 2131755291;
    public static final int hello_world = 2131755303;
    public static final int host_close = 2131755399;
    public static final int host_go_back = 2131755436;
    public static final int host_network_error = 2131755468;
    public static final int host_not_adapt_fine_in_multi_window_mode = 2131755481;
    public static final int host_refresh_page = 2131755509;
    public static final int host_report = 2131755511;
    public static final int host_search = 2131755516;
    public static final int host_title_bar_filter = 2131755557;
    public static final int host_title_bar_select = 2131755558;
    public static final int host_ximalaya = 2131755588;
    /**
     * ptr_ui_load_more is 1258 above host_ximalaya's 2131755588, the widest gap between
     * neighbouring fields in this class.
     */
    public static final int ptr_ui_load_more = 2131756846;
    public static final int ptr_ui_loading_more = 2131756847;
    /**
     * The from_bottom labels sort ahead of pull_to_refresh_pull_label because 'f' precedes 'p'. As
     * a result, the six pull_to_refresh_ values, 2131756848 to 2131756853, list the bottom
     * variants first.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131756848;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131756849;
    public static final int pull_to_refresh_from_bottom_release_label = 2131756850;
    public static final int pull_to_refresh_pull_label = 2131756851;
    public static final int pull_to_refresh_refreshing_label = 2131756852;
    public static final int pull_to_refresh_release_label = 2131756853;
    public static final int search_menu_title = 2131756875;
    /**
     * The value rises by 256 here, from search_menu_title's 2131756875 to 2131757131, the second
     * widest gap in the class.
     */
    public static final int status_bar_notification_info_overflow = 2131757131;
    /**
     * tag_state_contentDescription and tag_touch_not_hide_keyboard hold the adjacent values
     * 2131757135 and 2131757136. Their order is settled by the first differing character, 's'
     * against 't', so the uppercase letters later in a name do not affect it.
     */
    public static final int tag_state_contentDescription = 2131757135;
    public static final int tag_touch_not_hide_keyboard = 2131757136;
    public static final int title_bar_contentDescription = 2131757154;
    /**
     * Ten trace_txt_ fields take the unbroken run 2131757157 to 2131757166. trace_txt_child1, at
     * 2131757160, is the only one whose name contains a digit.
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
     * The three ui_ fields end the class with its highest values, 2131757277 to 2131757279.
     */
    public static final int ui_load_more = 2131757277;
    public static final int ui_loading_more = 2131757278;
    public static final int ui_loading_none = 2131757279;
}
