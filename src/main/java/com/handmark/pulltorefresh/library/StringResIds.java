/*
 * Holds int constants, one per named string, grouped as pull-to-refresh labels and then general
 * widget labels, with no other state or behaviour. Each field is a static final int set from a
 * literal, so javac copies the value into every class that reads it. Changing a number therefore
 * takes effect only after those readers are recompiled too.
 */
package com.handmark.pulltorefresh.library;

public final class StringResIds {

    /**
     * The eight pull-to-refresh entries run consecutively from 2131756846 to 2131756853, one
     * number per label, in the order listed.
     */
    public static final int ptr_ui_load_more = 2131756846;
    public static final int ptr_ui_loading_more = 2131756847;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131756848;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131756849;
    public static final int pull_to_refresh_from_bottom_release_label = 2131756850;
    public static final int pull_to_refresh_pull_label = 2131756851;
    public static final int pull_to_refresh_refreshing_label = 2131756852;
    public static final int pull_to_refresh_release_label = 2131756853;

    /**
     * Every abc_ entry from here through abc_toolbar_collapse_description forms one unbroken run,
     * 2131755013 to 2131755051, despite the blank lines between groups. Inserting a name in the
     * middle means renumbering the rest to keep that run consistent.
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

    /**
     * The shortcut labels continue the same run directly after the font family entries, 2131755033
     * to 2131755042.
     */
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
     * These two values stand apart from both runs above and from each other, so they cannot be
     * derived from a neighbour's number.
     */
    public static final int search_menu_title = 2131756875;
    public static final int status_bar_notification_info_overflow = 2131757131;
}
