/*
 * Gives names to a fixed set of int values. Each field is a public static final int set from a
 * literal, so it is a compile-time constant and reading it needs no lookup or call. Names run in
 * ASCII order, with uppercase before underscore before lowercase, and the values rise strictly
 * with them, from 2131296320 to 2131298838. No two fields share a value, but there are gaps
 * between the numbers. The class has no methods and no mutable state, so there is no call order to
 * keep and nothing to set up before use.
 */
package com.ximalaya.ting.android.xdeviceframework;

/**
 * Every field is a constant variable, so javac copies its number into each class that reads it. A
 * changed value here only reaches callers that are recompiled. Reading a field does not trigger
 * initialisation of this class.
 */
public final class ResourceIds {
    /**
     * Any field here can serve as a case label in a switch on an int, because it is a constant
     * expression. Two fields with one value in the same switch would be rejected as duplicate
     * labels, and the strictly rising values rule that out.
     */
    public static final int accessibility_action_clickable_span = 2131296320;
    public static final int accessibility_custom_action_0 = 2131296321;
    public static final int accessibility_custom_action_1 = 2131296322;
    /**
     * Names are ordered by character, not by number, so _10 through _19 sit between _1 and _2.
     * Traced through the values, _1 is 2131296322, _10 is 2131296323 and _2 is 2131296333. The
     * number in a name therefore says nothing about its value, and no value can be worked out from
     * another by adding that number.
     */
    public static final int accessibility_custom_action_10 = 2131296323;
    public static final int accessibility_custom_action_11 = 2131296324;
    public static final int accessibility_custom_action_12 = 2131296325;
    public static final int accessibility_custom_action_13 = 2131296326;
    public static final int accessibility_custom_action_14 = 2131296327;
    public static final int accessibility_custom_action_15 = 2131296328;
    public static final int accessibility_custom_action_16 = 2131296329;
    public static final int accessibility_custom_action_17 = 2131296330;
    public static final int accessibility_custom_action_18 = 2131296331;
    public static final int accessibility_custom_action_19 = 2131296332;
    public static final int accessibility_custom_action_2 = 2131296333;
    public static final int accessibility_custom_action_20 = 2131296334;
    public static final int accessibility_custom_action_21 = 2131296335;
    public static final int accessibility_custom_action_22 = 2131296336;
    public static final int accessibility_custom_action_23 = 2131296337;
    public static final int accessibility_custom_action_24 = 2131296338;
    public static final int accessibility_custom_action_25 = 2131296339;
    public static final int accessibility_custom_action_26 = 2131296340;
    public static final int accessibility_custom_action_27 = 2131296341;
    public static final int accessibility_custom_action_28 = 2131296342;
    public static final int accessibility_custom_action_29 = 2131296343;
    public static final int accessibility_custom_action_3 = 2131296344;
    public static final int accessibility_custom_action_30 = 2131296345;
    public static final int accessibility_custom_action_31 = 2131296346;
    public static final int accessibility_custom_action_4 = 2131296347;
    public static final int accessibility_custom_action_5 = 2131296348;
    public static final int accessibility_custom_action_6 = 2131296349;
    public static final int accessibility_custom_action_7 = 2131296350;
    public static final int accessibility_custom_action_8 = 2131296351;
    /**
     * _9 closes an unbroken run of 33 fields, clickable_span plus _0 to _31, holding the
     * consecutive values 2131296320 to 2131296352.
     */
    public static final int accessibility_custom_action_9 = 2131296352;
    /**
     * The value jumps from 2131296352 to 2131296359 here, so values are not contiguous across the
     * table and the distance between two fields cannot be relied on.
     */
    public static final int act_fragment_container = 2131296359;
    public static final int action0 = 2131296361;
    public static final int action_bar = 2131296362;
    public static final int action_bar_activity_content = 2131296363;
    public static final int action_bar_container = 2131296364;
    public static final int action_bar_root = 2131296365;
    public static final int action_bar_spinner = 2131296366;
    public static final int action_bar_subtitle = 2131296367;
    public static final int action_bar_title = 2131296368;
    public static final int action_container = 2131296370;
    public static final int action_context_bar = 2131296371;
    public static final int action_divider = 2131296372;
    public static final int action_image = 2131296373;
    public static final int action_menu_divider = 2131296375;
    public static final int action_menu_presenter = 2131296376;
    public static final int action_mode_bar = 2131296377;
    public static final int action_mode_bar_stub = 2131296378;
    public static final int action_mode_close_button = 2131296379;
    public static final int action_text = 2131296383;
    public static final int actions = 2131296384;
    public static final int activity_chooser_view_content = 2131296385;
    public static final int add = 2131296387;
    /**
     * alertTitle follows add because the comparison is by character code, with 'l' after 'd'. Its
     * value, 2131296401, is 14 above add's 2131296387.
     */
    public static final int alertTitle = 2131296401;
    public static final int async = 2131296412;
    public static final int automatic = 2131296425;
    public static final int back_btn = 2131296427;
    public static final int base_manage_layout = 2131296434;
    public static final int blocking = 2131296449;
    public static final int blur_image = 2131296452;
    public static final int blur_lightness = 2131296453;
    public static final int blur_radius = 2131296454;
    public static final int border = 2131296456;
    public static final int bottom = 2131296458;
    public static final int btn_border = 2131296478;
    public static final int btn_layout = 2131296493;
    public static final int btn_no_net = 2131296500;
    public static final int btn_selected = 2131296514;
    public static final int btn_separator_border_1 = 2131296515;
    public static final int btn_separator_border_2 = 2131296516;
    public static final int buttonPanel = 2131296527;
    public static final int cancel_action = 2131296535;
    public static final int cancel_btn = 2131296537;
    public static final int checkbox = 2131296571;
    public static final int chronometer = 2131296582;
    public static final int common_key_mark_inflate_layout_name = 2131296619;
    public static final int content = 2131296638;
    public static final int contentPanel = 2131296639;
    public static final int context_ll = 2131296645;
    public static final int custom = 2131296649;
    public static final int customPanel = 2131296651;
    public static final int decor_content_parent = 2131296671;
    public static final int default_activity_button = 2131296672;
    public static final int default_img = 2131296673;
    public static final int default_in_src = 2131296674;
    public static final int dialog_button = 2131296700;
    public static final int edit_query = 2131296729;
    public static final int end = 2131296731;
    public static final int end_padder = 2131296732;
    public static final int expand_activities_button = 2131296780;
    public static final int expanded_menu = 2131296782;
    public static final int firework_container_id = 2131296789;
    public static final int firework_dialog_in_page_id = 2131296790;
    public static final int firework_dialog_title = 2131296791;
    public static final int firework_fl = 2131296792;
    public static final int firework_page_logic_name = 2131296793;
    public static final int fl_inner = 2131296804;
    public static final int float_view = 2131296824;
    public static final int forever = 2131296828;
    /**
     * The eight framework_ fields from here to framework_tv_toast_custom hold the consecutive
     * values 2131296832 to 2131296839, one apart in name order.
     */
    public static final int framework_home_page_view_pager = 2131296832;
    public static final int framework_ll_toast_custom = 2131296833;
    public static final int framework_lottie_view_subscription = 2131296834;
    public static final int framework_tab_top_bg = 2131296835;
    public static final int framework_toast_custom = 2131296836;
    public static final int framework_toast_lottie = 2131296837;
    public static final int framework_tv_toast_content = 2131296838;
    public static final int framework_tv_toast_custom = 2131296839;
    public static final int gridview = 2131296850;
    public static final int group_divider = 2131296852;
    public static final int group_item = 2131296854;
    public static final int hardware = 2131296867;
    public static final int home = 2131296884;
    public static final int host_loading_view_progress_layout = 2131296901;
    public static final int host_loading_view_progress_tv = 2131296902;
    public static final int host_loading_view_progress_xmlottieview = 2131296903;
    public static final int host_no_net_iv = 2131296905;
    public static final int host_progress_bar = 2131296907;
    public static final int icon = 2131296935;
    public static final int icon_group = 2131296936;
    public static final int image = 2131296940;
    public static final int img_load_istran = 2131296961;
    public static final int img_recover_mark = 2131296970;
    public static final int info = 2131296993;
    public static final int italic = 2131297005;
    public static final int item_touch_helper_previous_elevation = 2131297010;
    /**
     * This value is 199 above item_touch_helper_previous_elevation's 2131297010, the widest gap
     * between neighbouring fields in the class.
     */
    public static final int key_for_view_ubt_properties = 2131297209;
    public static final int key_for_view_ubt_properties_is_visible = 2131297210;
    public static final int key_for_view_ubt_properties_test = 2131297211;
    public static final int key_for_view_ubt_traceid = 2131297212;
    public static final int last_blur_image = 2131297215;
    public static final int layout_center = 2131297223;
    public static final int layout_left = 2131297240;
    public static final int layout_right = 2131297257;
    public static final int left = 2131297281;
    /**
     * line1 and line3 hold the adjacent values 2131297296 and 2131297297, another case where a
     * digit in a name is not an offset.
     */
    public static final int line1 = 2131297296;
    public static final int line3 = 2131297297;
    /**
     * listMode sorts ahead of list_item because 'M' (code 77) is below '_' (code 95). The values
     * follow that order: 2131297303, then 2131297312.
     */
    public static final int listMode = 2131297303;
    public static final int list_item = 2131297312;
    public static final int listview = 2131297313;
    public static final int lottie_layer_name = 2131297507;
    public static final int media_actions = 2131297554;
    public static final int message = 2131297555;
    public static final int msg_tv = 2131297571;
    public static final int multiply = 2131297574;
    public static final int my_live_entrance = 2131297579;
    public static final int neutral_btn = 2131297591;
    public static final int new_feature = 2131297593;
    public static final int next_img = 2131297596;
    public static final int no_net_layout = 2131297598;
    public static final int none = 2131297599;
    public static final int normal = 2131297600;
    public static final int notification_background = 2131297606;
    public static final int notification_main_column = 2131297607;
    public static final int notification_main_column_container = 2131297608;
    public static final int ok_btn = 2131297620;
    public static final int overlay_radius = 2131297635;
    public static final int parentPanel = 2131297643;
    public static final int progress_bar = 2131297694;
    public static final int progress_circular = 2131297695;
    public static final int progress_horizontal = 2131297696;
    public static final int ptr_ui_footer_loading_bar = 2131297708;
    public static final int ptr_ui_footer_loading_tv = 2131297709;
    public static final int pull_to_refresh_image = 2131297715;
    public static final int pull_to_refresh_progress = 2131297716;
    public static final int pull_to_refresh_sub_text = 2131297717;
    public static final int pull_to_refresh_text = 2131297718;
    public static final int pulldown_widget = 2131297719;
    public static final int radio = 2131297727;
    public static final int restart = 2131297753;
    public static final int reverse = 2131297755;
    public static final int right = 2131297758;
    public static final int right_icon = 2131297761;
    public static final int right_side = 2131297763;
    public static final int rl_dialog_content = 2131297791;
    public static final int rl_top_bar = 2131297844;
    public static final int root_view_slide = 2131297855;
    public static final int screen = 2131297907;
    public static final int scrollIndicatorDown = 2131297909;
    public static final int scrollIndicatorUp = 2131297910;
    /**
     * scrollView and scrollview differ only in the case of one letter. Java names are
     * case-sensitive, so these are separate fields with separate values, 2131297911 and
     * 2131297921. A caller that gets the case wrong still compiles but receives the other number.
     */
    public static final int scrollView = 2131297911;
    public static final int scrollview = 2131297921;
    public static final int search = 2131297923;
    public static final int search_badge = 2131297924;
    public static final int search_bar = 2131297925;
    public static final int search_button = 2131297926;
    public static final int search_close_btn = 2131297927;
    public static final int search_edit_frame = 2131297928;
    public static final int search_go_btn = 2131297929;
    public static final int search_mag_icon = 2131297930;
    public static final int search_plate = 2131297931;
    public static final int search_src_text = 2131297932;
    public static final int search_voice_btn = 2131297933;
    public static final int select_dialog_listview = 2131297937;
    public static final int share_img = 2131297941;
    public static final int shortcut = 2131297942;
    public static final int software = 2131298034;
    public static final int spacer = 2131298038;
    public static final int split_action_bar = 2131298047;
    /**
     * src_atop, src_in and src_over hold the consecutive values 2131298052, 2131298053 and
     * 2131298054, in the order of their third letters.
     */
    public static final int src_atop = 2131298052;
    public static final int src_in = 2131298053;
    public static final int src_over = 2131298054;
    public static final int start = 2131298057;
    public static final int status_bar_latest_event_content = 2131298059;
    public static final int submenuarrow = 2131298068;
    public static final int submit_area = 2131298069;
    public static final int tabMode = 2131298082;
    /**
     * The fourteen tag_ fields from here to tag_unhandled_key_listeners take the consecutive
     * values 2131298086 to 2131298099 in name order.
     */
    public static final int tag_accessibility_actions = 2131298086;
    public static final int tag_accessibility_clickable_spans = 2131298087;
    public static final int tag_accessibility_heading = 2131298088;
    public static final int tag_accessibility_pane_title = 2131298089;
    public static final int tag_bundle_fra = 2131298090;
    public static final int tag_first = 2131298091;
    public static final int tag_isrecycle = 2131298092;
    public static final int tag_progress = 2131298093;
    public static final int tag_screen_reader_focusable = 2131298094;
    public static final int tag_second = 2131298095;
    public static final int tag_third = 2131298096;
    public static final int tag_transition_group = 2131298097;
    public static final int tag_unhandled_key_event_manager = 2131298098;
    public static final int tag_unhandled_key_listeners = 2131298099;
    public static final int text = 2131298105;
    public static final int text2 = 2131298106;
    public static final int textSpacerNoButtons = 2131298108;
    public static final int textSpacerNoTitle = 2131298109;
    public static final int time = 2131298133;
    public static final int title = 2131298136;
    public static final int titleDividerNoCustom = 2131298141;
    public static final int title_bar_divide = 2131298143;
    public static final int title_border = 2131298144;
    public static final int title_template = 2131298146;
    public static final int title_tv = 2131298148;
    public static final int top = 2131298160;
    public static final int topPanel = 2131298161;
    /**
     * The 35 trace_ fields from here to trace_xlog_uat hold the unbroken run 2131298169 to
     * 2131298203. For example, trace_trace_debug, trace_trace_release and trace_trace_uat take
     * 2131298196, 2131298197 and 2131298198.
     */
    public static final int trace_choose_trace_environment = 2131298169;
    public static final int trace_choose_xlog_environment = 2131298170;
    public static final int trace_for_exposure = 2131298171;
    public static final int trace_for_exposure_key = 2131298172;
    public static final int trace_id_key_bind_data_callback = 2131298173;
    public static final int trace_id_key_bind_page_data_bundle = 2131298174;
    public static final int trace_id_key_bind_page_data_callback = 2131298175;
    public static final int trace_id_key_bind_trace_data = 2131298176;
    public static final int trace_id_key_for_fragment_status = 2131298177;
    public static final int trace_id_key_for_mark = 2131298178;
    public static final int trace_id_key_for_page_traceid = 2131298179;
    public static final int trace_id_key_for_page_trackid = 2131298180;
    public static final int trace_id_key_for_view_ubt_source = 2131298181;
    public static final int trace_id_key_has_multi_same_sub_view = 2131298182;
    public static final int trace_id_key_is_lock_screen = 2131298183;
    public static final int trace_id_key_is_same_view = 2131298184;
    public static final int trace_id_key_pop_class_name = 2131298185;
    public static final int trace_log_tag = 2131298186;
    public static final int trace_mark_view_is_page_root_view = 2131298187;
    public static final int trace_mark_window_is_dialog_or_pp_view = 2131298188;
    public static final int trace_record_fragment_id = 2131298189;
    public static final int trace_record_fragment_title = 2131298190;
    public static final int trace_record_layout_file_id = 2131298191;
    public static final int trace_record_module_type = 2131298192;
    public static final int trace_record_page_class_current = 2131298193;
    public static final int trace_switch_ksh_trace_data_debug = 2131298194;
    public static final int trace_switch_ksh_trace_debug = 2131298195;
    public static final int trace_trace_debug = 2131298196;
    public static final int trace_trace_release = 2131298197;
    public static final int trace_trace_uat = 2131298198;
    public static final int trace_tv_close_dialog = 2131298199;
    public static final int trace_tv_trace_clear_cache = 2131298200;
    public static final int trace_xlog_debug = 2131298201;
    public static final int trace_xlog_release = 2131298202;
    public static final int trace_xlog_uat = 2131298203;
    /**
     * After the trace_ run the value jumps by 198, from 2131298203 to 2131298401.
     */
    public static final int tv_load_more = 2131298401;
    public static final int tv_no_net_tips = 2131298456;
    public static final int tv_title_right = 2131298589;
    public static final int tv_web_back = 2131298655;
    public static final int ui_footer_loading_bar = 2131298666;
    public static final int ui_footer_loading_tv = 2131298667;
    public static final int uniform = 2131298669;
    public static final int up = 2131298671;
    public static final int used_for_package_name_retrieval = 2131298675;
    /**
     * view_holder, view_holder_data and view_holder_position take the adjacent values 2131298717,
     * 2131298718 and 2131298719, because the shorter name sorts before its longer extensions.
     */
    public static final int view_holder = 2131298717;
    public static final int view_holder_data = 2131298718;
    public static final int view_holder_position = 2131298719;
    public static final int webview = 2131298811;
    public static final int wrap_content = 2131298823;
    public static final int wrap_progress = 2131298824;
    /**
     * xdcs_id is last in name order and holds the highest value, 2131298838. That is still below
     * every value in ResourceStrings, whose lowest is 2131755013, so no int here equals one there.
     */
    public static final int xdcs_id = 2131298838;
}
