/*
 * Holds a flat table of public, unchangeable int values keyed by field name, with no methods and
 * no instance state, so other code reaches it only through static field access. Most fields get
 * their value inline, but five are blank finals that the static block at the bottom fills in, and
 * Java requires that block to assign each of them exactly once. Read in declaration order, with
 * each of those five taken at its declared place, every value is larger than the one before, so no
 * two names share a number. Entries are ordered by plain string comparison of their names, so
 * digits and letter case decide where an entry sits.
 */
package com.aldazo.evtaria.xmhybrid;

/**
 * Resource ids for the hybrid module's views.
 */
public final class HybridResourceIds {
    /**
     * Like every field given a literal here, this is a compile-time constant. The Java compiler
     * copies 2131296320 straight into any class that reads it, so editing the value has no effect
     * on callers until they are rebuilt. Such fields may also be used as switch case labels, which
     * the five fields set in the static block cannot.
     */
    public static final int accessibility_action_clickable_span = 2131296320;
    /**
     * The _0 to _31 entries take the 32 consecutive values 2131296321 through 2131296352, but in
     * string order of their names rather than numeric order. As a result, adding an index to the
     * _0 value gives the right field only for 0 and 1.
     */
    public static final int accessibility_custom_action_0 = 2131296321;
    public static final int accessibility_custom_action_1 = 2131296322;
    /**
     * Worked case: _10 sorts directly after _1, so it gets 2131296323, which is _0 plus 2 even
     * though its suffix is 10.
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
    /**
     * _2 comes after _19 in string order and takes 2131296333, twelve above _0 rather than two.
     * Code that maps a number to one of these fields therefore has to name each field explicitly
     * or keep its own table.
     */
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
     * _9 is the last of the run at 2131296352, and it sorts after _8 only because every two-digit
     * suffix starting with 1 to 3 has already been placed ahead of it.
     */
    public static final int accessibility_custom_action_9 = 2131296352;
    /**
     * Values are not contiguous across the table: the run above ends at 2131296352 and this entry
     * resumes at 2131296359. A numeric range between two fields may therefore include numbers that
     * belong to no field here.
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
    public static final int action_clear = 2131296369;
    public static final int action_container = 2131296370;
    public static final int action_context_bar = 2131296371;
    public static final int action_divider = 2131296372;
    public static final int action_image = 2131296373;
    public static final int action_menu_divider = 2131296375;
    public static final int action_menu_presenter = 2131296376;
    public static final int action_mode_bar = 2131296377;
    public static final int action_mode_bar_stub = 2131296378;
    public static final int action_mode_close_button = 2131296379;
    public static final int action_printf_domain = 2131296380;
    public static final int action_printf_ip = 2131296381;
    public static final int action_settings = 2131296382;
    public static final int action_text = 2131296383;
    public static final int actions = 2131296384;
    public static final int activity_chooser_view_content = 2131296385;
    public static final int add = 2131296387;
    public static final int alertTitle = 2131296401;
    public static final int async = 2131296412;
    public static final int auto = 2131296424;
    public static final int automatic = 2131296425;
    public static final int back_btn = 2131296427;
    /**
     * Declared without a value and set in the static block, so this is not a constant variable.
     * Callers read the field at run time, which triggers this class's initialization on first use,
     * and it cannot serve as a switch case label. Its value 2131296434 still keeps the ascending
     * order, between back_btn's 2131296427 and blocking's 2131296449.
     */
    public static final int base_manage_layout;
    public static final int blocking = 2131296449;
    public static final int blur_image = 2131296452;
    public static final int blur_lightness = 2131296453;
    public static final int blur_radius = 2131296454;
    public static final int border = 2131296456;
    public static final int bottom = 2131296458;
    public static final int btn_border = 2131296478;
    public static final int btn_go_back = 2131296491;
    public static final int btn_layout = 2131296493;
    public static final int btn_no_content = 2131296499;
    public static final int btn_no_net = 2131296500;
    public static final int btn_selected = 2131296514;
    public static final int btn_separator_border_1 = 2131296515;
    public static final int btn_separator_border_2 = 2131296516;
    public static final int buttonPanel = 2131296527;
    public static final int cancel_action = 2131296535;
    /**
     * cancel_btn (2131296537) and smartdevice_cancel_btn (2131297989) are separate values. The
     * same holds for ok_btn and smartdevice_ok_btn, so a comparison against one never matches the
     * other.
     */
    public static final int cancel_btn = 2131296537;
    public static final int center = 2131296563;
    public static final int checkbox = 2131296571;
    public static final int chronometer = 2131296582;
    public static final int common_key_mark_inflate_layout_name = 2131296619;
    /**
     * A second static-block field. Its value 2131296620 fills the one slot between 2131296619
     * above and 2131296621 below, which keeps the comp_actionbar* and following comp_* values one
     * apart from 2131296620 to 2131296632.
     */
    public static final int comp_actionbar;
    public static final int comp_actionbar_back = 2131296621;
    public static final int comp_actionbar_close = 2131296622;
    public static final int comp_actionbar_content = 2131296623;
    public static final int comp_actionbar_home = 2131296624;
    public static final int comp_actionbar_icon = 2131296625;
    public static final int comp_actionbar_text = 2131296626;
    public static final int comp_actionbar_title = 2131296627;
    public static final int comp_actionbar_up = 2131296628;
    public static final int comp_content = 2131296629;
    public static final int comp_progress_bar = 2131296630;
    public static final int comp_text_icon_menu = 2131296631;
    public static final int comp_titleview = 2131296632;
    public static final int container = 2131296636;
    public static final int container_layout = 2131296637;
    public static final int content = 2131296638;
    public static final int contentPanel = 2131296639;
    public static final int context_ll = 2131296645;
    public static final int coordinator = 2131296646;
    public static final int custom = 2131296649;
    public static final int customPanel = 2131296651;
    public static final int decor_content_parent = 2131296671;
    public static final int default_activity_button = 2131296672;
    public static final int default_img = 2131296673;
    public static final int default_in_src = 2131296674;
    public static final int design_bottom_sheet = 2131296676;
    public static final int design_menu_item_action_area = 2131296677;
    public static final int design_menu_item_action_area_stub = 2131296678;
    public static final int design_menu_item_text = 2131296679;
    public static final int design_navigation_view = 2131296680;
    public static final int dialog_button = 2131296700;
    public static final int divider_line = 2131296716;
    public static final int edit_input = 2131296727;
    public static final int edit_query = 2131296729;
    public static final int end = 2131296731;
    public static final int end_padder = 2131296732;
    public static final int expand_activities_button = 2131296780;
    public static final int expanded_menu = 2131296782;
    public static final int fill = 2131296785;
    public static final int filled = 2131296788;
    public static final int firework_container_id = 2131296789;
    public static final int firework_dialog_in_page_id = 2131296790;
    public static final int firework_dialog_title = 2131296791;
    public static final int firework_fl = 2131296792;
    public static final int firework_page_logic_name = 2131296793;
    public static final int fixed = 2131296796;
    public static final int fl_inner = 2131296804;
    public static final int float_view = 2131296824;
    public static final int forever = 2131296828;
    public static final int fragment_container_view_tag = 2131296831;
    /**
     * The framework_* entries hold nine consecutive values, 2131296832 through 2131296840, in the
     * same string order as their names.
     */
    public static final int framework_home_page_view_pager = 2131296832;
    public static final int framework_ll_toast_custom = 2131296833;
    public static final int framework_lottie_view_subscription = 2131296834;
    public static final int framework_tab_top_bg = 2131296835;
    public static final int framework_toast_custom = 2131296836;
    public static final int framework_toast_lottie = 2131296837;
    public static final int framework_tv_toast_content = 2131296838;
    public static final int framework_tv_toast_custom = 2131296839;
    /**
     * framework_view_holder_data (2131296840), smartdevice_view_holder_data (2131298027) and
     * view_holder_data (2131298718) are three distinct numbers, so a comparison against one of
     * them never matches the others.
     */
    public static final int framework_view_holder_data = 2131296840;
    public static final int ghost_view = 2131296843;
    public static final int gone = 2131296848;
    public static final int gridview = 2131296850;
    public static final int group_divider = 2131296852;
    public static final int group_item = 2131296854;
    public static final int hardware = 2131296867;
    public static final int home = 2131296884;
    public static final int host_divider = 2131296897;
    public static final int host_divider_line = 2131296898;
    public static final int host_iv_icon = 2131296900;
    public static final int host_loading_view_progress_layout = 2131296901;
    public static final int host_loading_view_progress_tv = 2131296902;
    public static final int host_loading_view_progress_xmlottieview = 2131296903;
    /**
     * host_lv_content_base_dialog at 2131296904 and lv_content_base_dialog at 2131297511 differ
     * only by prefix but share no value. The same applies to host_tv_edit_dialog and
     * tv_edit_dialog.
     */
    public static final int host_lv_content_base_dialog = 2131296904;
    public static final int host_no_net_iv = 2131296905;
    public static final int host_progress_bar = 2131296907;
    public static final int host_red_dot = 2131296908;
    public static final int host_tv_edit_dialog = 2131296912;
    public static final int host_tv_title = 2131296913;
    public static final int host_tv_title_extra = 2131296914;
    public static final int icon = 2131296935;
    public static final int icon_group = 2131296936;
    public static final int image = 2131296940;
    public static final int image_no_content = 2131296943;
    public static final int img_load_istran = 2131296961;
    public static final int img_recover_mark = 2131296970;
    public static final int info = 2131296993;
    public static final int invisible = 2131296999;
    public static final int italic = 2131297005;
    public static final int item_touch_helper_previous_elevation = 2131297010;
    public static final int iv_icon = 2131297103;
    /**
     * The four key_for_view_ubt_* entries take 2131297209 to 2131297212, and the run continues
     * straight into labeled at 2131297213. Consecutive values therefore do not mark a group of
     * related names.
     */
    public static final int key_for_view_ubt_properties = 2131297209;
    public static final int key_for_view_ubt_properties_is_visible = 2131297210;
    public static final int key_for_view_ubt_properties_test = 2131297211;
    public static final int key_for_view_ubt_traceid = 2131297212;
    public static final int labeled = 2131297213;
    public static final int largeLabel = 2131297214;
    public static final int last_blur_image = 2131297215;
    public static final int layout_center = 2131297223;
    public static final int layout_left = 2131297240;
    public static final int layout_right = 2131297257;
    public static final int left = 2131297281;
    public static final int line1 = 2131297296;
    /**
     * line1 and line3 are neighbours at 2131297296 and 2131297297, which shows that numbering
     * follows declaration order, not the digits inside a name.
     */
    public static final int line3 = 2131297297;
    public static final int listMode = 2131297303;
    public static final int list_item = 2131297312;
    public static final int listview = 2131297313;
    public static final int ll_progress = 2131297385;
    public static final int lottie_layer_name = 2131297507;
    public static final int lv_content_base_dialog = 2131297511;
    public static final int masked = 2131297552;
    public static final int media_actions = 2131297554;
    public static final int message = 2131297555;
    public static final int mini = 2131297563;
    public static final int msg_tv = 2131297571;
    public static final int mtrl_child_content_container = 2131297572;
    public static final int mtrl_internal_children_alpha_tag = 2131297573;
    public static final int multiply = 2131297574;
    public static final int my_live_entrance = 2131297579;
    public static final int navigation_header_container = 2131297589;
    public static final int neutral_btn = 2131297591;
    public static final int new_feature = 2131297593;
    public static final int next_img = 2131297596;
    public static final int no_content_layout = 2131297597;
    public static final int no_net_layout = 2131297598;
    public static final int none = 2131297599;
    public static final int normal = 2131297600;
    public static final int notification_background = 2131297606;
    public static final int notification_main_column = 2131297607;
    public static final int notification_main_column_container = 2131297608;
    public static final int number = 2131297610;
    public static final int numberPassword = 2131297611;
    public static final int ok_btn = 2131297620;
    public static final int outline = 2131297633;
    public static final int overlay_radius = 2131297635;
    public static final int packed = 2131297636;
    public static final int parallax = 2131297641;
    public static final int parent = 2131297642;
    public static final int parentPanel = 2131297643;
    public static final int parent_matrix = 2131297644;
    public static final int pb_progress = 2131297667;
    public static final int percent = 2131297669;
    public static final int pin = 2131297680;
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
    public static final int risk_verify_iv_close = 2131297767;
    public static final int risk_verify_webview = 2131297768;
    public static final int rl_dialog_content = 2131297791;
    public static final int rl_top_bar = 2131297844;
    public static final int root_view_slide = 2131297855;
    /**
     * The third static-block field. At 2131297856 it sits one above root_view_slide's 2131297855
     * and is a separate value despite the similar name. Because callers read this field instead of
     * a copied literal, a change to its value reaches them without recompiling them.
     */
    public static final int rootview;
    public static final int save_image_matrix = 2131297896;
    public static final int save_non_transition_alpha = 2131297897;
    public static final int save_scale_type = 2131297898;
    public static final int screen = 2131297907;
    public static final int scrollIndicatorDown = 2131297909;
    public static final int scrollIndicatorUp = 2131297910;
    public static final int scrollView = 2131297911;
    public static final int scrollable = 2131297920;
    /**
     * scrollView (2131297911) and scrollview (2131297921) differ only in case, and Java treats
     * them as unrelated fields. The scrollIndicator* entries and scrollView come before scrollable
     * because capital letters sort ahead of lowercase ones.
     */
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
    public static final int selected = 2131297938;
    public static final int share_img = 2131297941;
    public static final int shortcut = 2131297942;
    public static final int smallLabel = 2131297976;
    public static final int smart_device_framework_border = 2131297977;
    /**
     * A literal constant at 2131297982. It is unrelated in value and in how it is initialized to
     * base_manage_layout, which is set in the static block to 2131296434.
     */
    public static final int smartdevice_base_manage_layout = 2131297982;
    public static final int smartdevice_blur_image = 2131297983;
    public static final int smartdevice_btn_layout = 2131297986;
    public static final int smartdevice_btn_separator_border_1 = 2131297987;
    public static final int smartdevice_btn_separator_border_2 = 2131297988;
    public static final int smartdevice_cancel_btn = 2131297989;
    public static final int smartdevice_content = 2131297993;
    public static final int smartdevice_default_img = 2131297994;
    public static final int smartdevice_extra_btn_tv = 2131297995;
    public static final int smartdevice_extra_layout = 2131297996;
    public static final int smartdevice_float_view = 2131297998;
    public static final int smartdevice_head_arrow_image_view = 2131297999;
    public static final int smartdevice_head_last_updated_text_view = 2131298000;
    public static final int smartdevice_head_progress_bar = 2131298001;
    public static final int smartdevice_head_tips_text_view = 2131298002;
    public static final int smartdevice_img_load_is_tran = 2131298003;
    /**
     * smartdevice_img_recover_mark (2131298004) is distinct from img_recover_mark (2131296970).
     * Likewise, smartdevice_img_load_is_tran and img_load_istran are separate entries with
     * separate values.
     */
    public static final int smartdevice_img_recover_mark = 2131298004;
    public static final int smartdevice_iv_toast_img = 2131298007;
    public static final int smartdevice_main_content = 2131298009;
    public static final int smartdevice_main_layout = 2131298010;
    public static final int smartdevice_msg_tv = 2131298011;
    public static final int smartdevice_neutral_btn = 2131298012;
    public static final int smartdevice_ok_btn = 2131298013;
    public static final int smartdevice_pull_down_widget = 2131298020;
    public static final int smartdevice_title_border = 2131298022;
    public static final int smartdevice_title_tv = 2131298023;
    public static final int smartdevice_view_holder = 2131298026;
    public static final int smartdevice_view_holder_data = 2131298027;
    public static final int smartdevice_view_holder_position = 2131298028;
    public static final int snackbar_action = 2131298030;
    public static final int snackbar_text = 2131298031;
    public static final int software = 2131298034;
    public static final int spacer = 2131298038;
    public static final int split_action_bar = 2131298047;
    public static final int spread = 2131298048;
    public static final int spread_inside = 2131298049;
    public static final int src_atop = 2131298052;
    public static final int src_in = 2131298053;
    public static final int src_over = 2131298054;
    public static final int start = 2131298057;
    /**
     * The fourth static-block field. statusBarSpace sorts before status_bar_latest_event_content
     * because 'B' precedes '_' in character order. Its value 2131298058 fits between start
     * (2131298057) and that field (2131298059).
     */
    public static final int statusBarSpace;
    public static final int status_bar_latest_event_content = 2131298059;
    public static final int stretch = 2131298064;
    public static final int submenuarrow = 2131298068;
    public static final int submit_area = 2131298069;
    public static final int tabMode = 2131298082;
    /**
     * The fourteen tag_* entries take the consecutive values 2131298086 through 2131298099.
     * tag_second is 2131298095, four above tag_first's 2131298091, because three other tag names
     * sort between them alphabetically.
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
    public static final int textPassword = 2131298107;
    public static final int textSpacerNoButtons = 2131298108;
    public static final int textSpacerNoTitle = 2131298109;
    public static final int textVisiblePassword = 2131298111;
    public static final int textWebPassword = 2131298112;
    public static final int text_input_password_toggle = 2131298117;
    public static final int textinput_counter = 2131298126;
    public static final int textinput_error = 2131298127;
    public static final int textinput_helper_text = 2131298128;
    public static final int time = 2131298133;
    public static final int title = 2131298136;
    public static final int titleDividerNoCustom = 2131298141;
    public static final int title_bar = 2131298142;
    public static final int title_bar_divide = 2131298143;
    public static final int title_border = 2131298144;
    public static final int title_template = 2131298146;
    public static final int title_tv = 2131298148;
    public static final int top = 2131298160;
    public static final int topPanel = 2131298161;
    public static final int touch_outside = 2131298168;
    /**
     * The thirty-five trace_* entries run without a gap from 2131298169 to 2131298203, ordered by
     * name, not by any grouping their suffixes suggest.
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
    public static final int transition_current_scene = 2131298205;
    public static final int transition_layout_save = 2131298206;
    public static final int transition_position = 2131298207;
    public static final int transition_scene_layoutid_cache = 2131298208;
    public static final int transition_transform = 2131298209;
    public static final int tv_edit_dialog = 2131298319;
    public static final int tv_error_code = 2131298327;
    public static final int tv_error_msg = 2131298328;
    public static final int tv_load_more = 2131298401;
    public static final int tv_no_content_subtitle = 2131298454;
    public static final int tv_no_content_title = 2131298455;
    public static final int tv_no_net_tips = 2131298456;
    public static final int tv_progress = 2131298485;
    public static final int tv_progress_lottie = 2131298486;
    public static final int tv_title_right = 2131298589;
    public static final int tv_web_back = 2131298655;
    /**
     * ui_footer_loading_bar (2131298666) and ptr_ui_footer_loading_bar (2131297708) are different
     * values, as are the matching _tv pair. Code must use the exact name it needs.
     */
    public static final int ui_footer_loading_bar = 2131298666;
    public static final int ui_footer_loading_tv = 2131298667;
    public static final int uniform = 2131298669;
    public static final int unlabeled = 2131298670;
    public static final int up = 2131298671;
    public static final int used_for_package_name_retrieval = 2131298675;
    public static final int view_holder = 2131298717;
    public static final int view_holder_data = 2131298718;
    public static final int view_holder_position = 2131298719;
    public static final int view_offset_helper = 2131298730;
    public static final int visible = 2131298770;
    public static final int visible_removing_fragment_view_tag = 2131298771;
    /**
     * The last static-block field. Its value 2131298809 is two below webview's 2131298811, so the
     * two names are neither equal nor adjacent. webview can appear in a switch label, while
     * web_view cannot.
     */
    public static final int web_view;
    public static final int webview = 2131298811;
    public static final int wrap = 2131298822;
    public static final int wrap_content = 2131298823;
    public static final int wrap_progress = 2131298824;
    public static final int xdcs_id = 2131298838;
    public static final int ximalaya_loading = 2131298840;
    public static final int xpermissionDesc = 2131298841;
    public static final int xpermissionTitle = 2131298842;
    /**
     * The largest value, 2131298843, stays below Integer.MAX_VALUE (2147483647), and the smallest,
     * 2131296320, is the first field. Every entry fits in an int as written.
     */
    public static final int xpermission_permission_tips = 2131298843;

    static {
        // Runs once when the class is initialized, and any first read of these five fields from
        // another class triggers it. Every blank final above must be assigned exactly once here,
        // or the class does not compile. The order of these assignments does not matter, since
        // none of them reads another field.
        base_manage_layout = 2131296434;
        comp_actionbar = 2131296620;
        rootview = 2131297856;
        statusBarSpace = 2131298058;
        web_view = 2131298809;
    }
}
