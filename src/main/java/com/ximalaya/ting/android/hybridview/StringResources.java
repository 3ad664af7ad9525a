/*
 * Table of named int constants, grouped by prefix into abc_, host_, search, status bar and
 * trace_txt_ entries, with no methods or state beyond the values. Most are compile-time constants,
 * which Java copies into every class that reads them, so changing a value here has no effect on
 * callers until they are recompiled as well. Across the whole file the values rise as the names go
 * in alphabetical order, with gaps between groups.
 */
package com.ximalaya.ting.android.hybridview;

public final class StringResources {
	/**
	 * The 39 abc_ entries take consecutive values one apart, from 2131755013 to 2131755051, in
	 * name order.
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
	public static final int app_name = 2131755086;
	/**
	 * Declared without an initializer and assigned in the static block below, so unlike its
	 * neighbours it is not a compile-time constant: readers load the field at runtime, and it
	 * cannot serve as a switch case label.
	 */
	public static final int host_direct_in;
	public static final int host_loading = 2131755454;
	public static final int host_network_error = 2131755468;
	public static final int host_tipview_error_default = 2131755555;
	public static final int host_tipview_load_again = 2131755556;
	public static final int search_menu_title = 2131756875;
	public static final int status_bar_notification_info_overflow = 2131757131;
	/**
	 * The ten trace_txt_ entries are also consecutive, 2131757157 through 2131757166.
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

	static {
		// Runs once when the class is initialized; the value 2131755419 keeps the file's rising
		// order, falling between app_name and host_loading.
		host_direct_in = 2131755419;
	}

}
