/*
 * Holds a flat table of named int ids and nothing else: no methods, no instance state, no logic.
 * Most fields are initialized with literals, so they are compile-time constants that javac copies
 * into every class reading them, and a changed number only reaches callers that are recompiled
 * too. The other fields are blank finals filled in by the static block at the end, so callers read
 * them from this class at runtime. Those reads first trigger this class's initialization, and
 * those fields cannot appear where Java demands a constant expression, such as a case label or an
 * annotation value.
 */
package com.cmcm.xiaobao.phone.smarthome;

/**
 * Declared final so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every field is static. Callers only
 * ever need the qualified names, for example ViewIds.tv_type, or a static import.
 */
public final class ViewIds {
  /**
   * At 2131296275 this is the smallest value in the table, and yearPicker_layout_date at
   * 2131298844 is the largest, so every id lies in a span of 2569 above this one. The compiler
   * does not check that two fields hold different numbers. A duplicated literal would compile
   * without complaint and make both names select the same id.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296275;

  /**
   * The four BaseQuickAdapter_* fields take 2131296275 through 2131296278 with no gap. ChasingDots
   * then starts at 2131296280, so 2131296279 belongs to no field here. A number missing from the
   * sequence is simply unused and does not mark a removed entry.
   */
  public static final int BaseQuickAdapter_dragging_support = 2131296276;

  public static final int BaseQuickAdapter_swiping_support = 2131296277;

  public static final int BaseQuickAdapter_viewholder_support = 2131296278;

  /**
   * Capitalized names come before every lowercase one, because in character order 'W' (87)
   * precedes 'a' (97). That is why ChasingDots through Wave hold 2131296280 to 2131296318, below
   * accessibility_action_clickable_span at 2131296320.
   */
  public static final int ChasingDots = 2131296280;

  public static final int Circle = 2131296281;

  public static final int CubeGrid = 2131296282;

  public static final int DoubleBounce = 2131296284;

  public static final int FadingCircle = 2131296286;

  public static final int FixedBehind = 2131296287;

  public static final int FixedFront = 2131296288;

  public static final int FoldingCube = 2131296289;

  public static final int MatchLayout = 2131296296;

  public static final int MultiplePulse = 2131296297;

  public static final int MultiplePulseRing = 2131296298;

  /**
   * Java names are case-sensitive, so Percent (2131296300) and the lowercase percent (2131297669)
   * are unrelated ids that lie 1369 apart. Choosing the wrong spelling still compiles, but it
   * yields the other number.
   */
  public static final int Percent = 2131296300;

  public static final int Pulse = 2131296301;

  public static final int PulseRing = 2131296302;

  public static final int RotatingCircle = 2131296303;

  public static final int RotatingPlane = 2131296304;

  public static final int SMARTDEVICE_FILL = 2131296306;

  public static final int SMART_STROKE = 2131296307;

  public static final int Scale = 2131296309;

  /**
   * Text holds 2131296312 and the lowercase text holds 2131298105, a difference of 1793. These are
   * two separate ids, not two spellings of one, so each must be referenced by its exact case.
   */
  public static final int Text = 2131296312;

  public static final int ThreeBounce = 2131296313;

  public static final int Translate = 2131296314;

  public static final int Value = 2131296316;

  public static final int WanderingCubes = 2131296317;

  public static final int Wave = 2131296318;

  /**
   * The custom-action ids begin right after this one and run without a gap. The entry here is
   * 2131296320 and accessibility_custom_action_0 is 2131296321.
   */
  public static final int accessibility_action_clickable_span = 2131296320;

  public static final int accessibility_custom_action_0 = 2131296321;

  public static final int accessibility_custom_action_1 = 2131296322;

  /**
   * Suffixes sort as text and not as numbers, so _10 (2131296323) follows _1 (2131296322)
   * directly. Adding an index to the _0 base gives the wrong field: 2131296321 + 2 = 2131296323,
   * which is _10, not _2.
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
   * Because of text ordering, _2 falls after _10 through _19 and holds 2131296333, eleven above
   * _1. Look each suffix up by name rather than deriving it from its position.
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
   * _9 closes a block of 32 suffixes, 0 through 31, that fill 2131296321 to 2131296352 with no
   * gap. The last suffix in reading order is therefore also the highest value of the group, while
   * _31 holds 2131296346.
   */
  public static final int accessibility_custom_action_9 = 2131296352;

  /**
   * account holds 2131296353 and account_layout holds 2131296357. The three values between them
   * are assigned to no field in this table.
   */
  public static final int account = 2131296353;

  public static final int account_layout = 2131296357;

  public static final int account_title = 2131296358;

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

  /**
   * action_printf_domain (2131296380) and action_printf_ip (2131296381) are neighbours by name and
   * by value. Mixing them up would give an id that is off by one, not a failure to compile.
   */
  public static final int action_printf_domain = 2131296380;

  public static final int action_printf_ip = 2131296381;

  public static final int action_settings = 2131296382;

  public static final int action_text = 2131296383;

  public static final int actions = 2131296384;

  public static final int activity_chooser_view_content = 2131296385;

  public static final int activity_video_tutorial = 2131296386;

  public static final int add = 2131296387;

  public static final int age_layout = 2131296389;

  public static final int age_type_name = 2131296390;

  public static final int agreement_checkbox = 2131296391;

  public static final int agreement_layout = 2131296392;

  public static final int agreement_textview = 2131296393;

  /**
   * A jump occurs after agreement_textview (2131296393): alertTitle comes next at 2131296401, so
   * seven values in between belong to no field here.
   */
  public static final int alertTitle = 2131296401;

  public static final int always = 2131296406;

  public static final int always_connect_fail = 2131296407;

  /**
   * A blank final: its number, 2131296408, is assigned in the static block. That slots it between
   * always_connect_fail (2131296407) and async (2131296412), just as a literal in its alphabetical
   * place would. As a non-constant field it cannot be a switch case label or an annotation value.
   */
  public static final int animator;

  public static final int async = 2131296412;

  /**
   * auto (2131296424) and automatic (2131296425) are adjacent but distinct ids. A name that is a
   * prefix of another sorts first, so the shorter one always gets the lower number here.
   */
  public static final int auto = 2131296424;

  public static final int automatic = 2131296425;

  public static final int back = 2131296426;

  public static final int back_btn = 2131296427;

  public static final int back_tiny = 2131296428;

  public static final int base_listview_footer_content = 2131296431;

  public static final int base_listview_footer_hint_textview = 2131296432;

  public static final int base_listview_footer_progressbar = 2131296433;

  public static final int base_manage_layout = 2131296434;

  public static final int beginning = 2131296439;

  public static final int binging_progress = 2131296443;

  public static final int binging_progress_activity = 2131296444;

  public static final int ble_devices_list = 2131296445;

  public static final int ble_no_discovery_image = 2131296446;

  public static final int ble_progress = 2131296447;

  public static final int ble_update_list = 2131296448;

  public static final int blocking = 2131296449;

  public static final int blur_image = 2131296452;

  public static final int blur_lightness = 2131296453;

  public static final int blur_radius = 2131296454;

  /**
   * border (2131296456) is distinct from btn_border (2131296478), smartdevice_border (2131297984)
   * and title_border (2131298144). Each of these similarly named fields is its own number, and
   * none stands in for another.
   */
  public static final int border = 2131296456;

  public static final int both = 2131296457;

  public static final int bottom = 2131296458;

  public static final int bottom_layout = 2131296460;

  public static final int bottom_progress = 2131296461;

  public static final int bottom_seek_progress = 2131296462;

  public static final int branch_new = 2131296465;

  public static final int brightness_progressbar = 2131296466;

  /**
   * Blank final whose value, 2131296467, directly follows brightness_progressbar (2131296466). The
   * four bt_* blank finals take 2131296467, 2131296468, 2131296470 and 2131296471, and
   * bt_retry_part is a plain constant at 2131296472.
   */
  public static final int bt_action;

  public static final int bt_change_device_type;

  public static final int bt_login;

  /**
   * bt_retry is a blank final, but its near neighbour bt_retry_part (2131296472) is a literal
   * constant. As a result, a switch could list bt_retry_part as a case label but not bt_retry, and
   * code testing both must use if/else comparisons.
   */
  public static final int bt_retry;

  public static final int bt_retry_part = 2131296472;

  public static final int btn_add = 2131296474;

  /**
   * The static block sets this to 2131296475, between btn_add (2131296474) and btn_bind_account
   * (2131296477). Its prefix sibling btn_add is an ordinary constant, so only btn_add can be
   * inlined into callers.
   */
  public static final int btn_add_device;

  public static final int btn_bind_account = 2131296477;

  public static final int btn_border = 2131296478;

  public static final int btn_button_flag = 2131296479;

  public static final int btn_change_child_next = 2131296481;

  public static final int btn_edit_name_confirm = 2131296486;

  public static final int btn_feedback = 2131296488;

  public static final int btn_go_back = 2131296491;

  /**
   * Filled in by the static block as 2131296492, right between btn_go_back (2131296491) and
   * btn_layout (2131296493). Reading it from another class forces this class to initialize first,
   * which does not happen for a read of btn_go_back.
   */
  public static final int btn_i_know;

  public static final int btn_layout = 2131296493;

  /**
   * btn_negative (2131296495) and btn_positive (2131296505) are ten apart because the ids are
   * given out in name order, and the other btn_n* and btn_p* names fall in between.
   */
  public static final int btn_negative = 2131296495;

  public static final int btn_networking_help_left = 2131296496;

  public static final int btn_networking_help_right = 2131296497;

  public static final int btn_next = 2131296498;

  public static final int btn_no_content = 2131296499;

  public static final int btn_no_net = 2131296500;

  public static final int btn_pay_button;

  public static final int btn_positive = 2131296505;

  public static final int btn_search_help_left = 2131296511;

  public static final int btn_search_help_right = 2131296512;

  public static final int btn_selected = 2131296514;

  public static final int btn_separator_border_1 = 2131296515;

  public static final int btn_separator_border_2 = 2131296516;

  public static final int btn_setting_button;

  public static final int btn_sure = 2131296521;

  public static final int btn_update_hint = 2131296523;

  public static final int btn_upgrade = 2131296524;

  public static final int btn_vip_dialog_get = 2131296525;

  public static final int buttonPanel = 2131296527;

  public static final int bv_left = 2131296528;

  public static final int bv_right = 2131296529;

  public static final int cancel_action = 2131296535;

  public static final int cancel_btn = 2131296537;

  public static final int cannot_support = 2131296540;

  public static final int cannot_wifi_support = 2131296541;

  /**
   * Blank final set to 2131296547 in the static block. It is not a constant variable, so an
   * expression such as card_list + 1 is not a compile-time constant either, unlike the same sum
   * built from cancel_btn.
   */
  public static final int card_list;

  public static final int cb_auto_listen = 2131296549;

  public static final int cb_ishidde = 2131296552;

  public static final int cb_listen_mode = 2131296558;

  public static final int center = 2131296563;

  public static final int check_tag = 2131296570;

  public static final int checkbox = 2131296571;

  public static final int child_bottom_container = 2131296575;

  public static final int child_center = 2131296576;

  public static final int child_top_container = 2131296577;

  public static final int child_vip_bottom_container = 2131296578;

  public static final int child_vip_confirm = 2131296579;

  public static final int child_vip_retry = 2131296580;

  public static final int child_vip_skip = 2131296581;

  public static final int chronometer = 2131296582;

  public static final int circles = 2131296584;

  public static final int cl_children_select = 2131296591;

  public static final int cl_parent = 2131296595;

  public static final int cl_parent_layout = 2131296596;

  public static final int cl_title_layout = 2131296597;

  public static final int cl_top = 2131296598;

  public static final int cl_top_layout = 2131296599;

  public static final int clear_account = 2131296600;

  public static final int close = 2131296603;

  public static final int close_dialog = 2131296604;

  public static final int collapseActionView = 2131296606;

  /**
   * The eight common_dialog_* blank finals and the one constant common_dialog_btn_root together
   * fill 2131296610 through 2131296618 in a single unbroken run. Only common_dialog_btn_root, at
   * 2131296615, is usable as a case label.
   */
  public static final int color_bottom_line;

  public static final int common_dialog_btn_cancel;

  public static final int common_dialog_btn_divider1;

  public static final int common_dialog_btn_divider2;

  public static final int common_dialog_btn_middle;

  public static final int common_dialog_btn_ok;

  /**
   * The only literal constant among the common_dialog_* names. common_dialog_btn_ok (2131296614)
   * sits just below it, and common_dialog_content_flayout (2131296616) sits just above it.
   */
  public static final int common_dialog_btn_root = 2131296615;

  public static final int common_dialog_content_flayout;

  public static final int common_dialog_message_tv;

  public static final int common_dialog_title_tv;

  /**
   * common_key_mark_inflate_layout_name (2131296619) comes right after the common_dialog run,
   * because "common_k" sorts after "common_d".
   */
  public static final int common_key_mark_inflate_layout_name = 2131296619;

  public static final int comp_actionbar = 2131296620;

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

  public static final int company;

  public static final int connect_state = 2131296634;

  public static final int connect_title_layout = 2131296635;

  /**
   * container (2131296636), container_layout (2131296637) and the unrelated rl_container
   * (2131297787) are three separate numbers. Code that looks up one of them will not find an
   * element registered under another.
   */
  public static final int container = 2131296636;

  public static final int container_layout = 2131296637;

  public static final int content = 2131296638;

  public static final int contentPanel = 2131296639;

  public static final int content_describe = 2131296641;

  public static final int context_ll = 2131296645;

  public static final int coordinator = 2131296646;

  public static final int crow_layout = 2131296647;

  public static final int current = 2131296648;

  public static final int custom = 2131296649;

  public static final int customPanel = 2131296651;

  public static final int cv_parent = 2131296653;

  public static final int datePicker = 2131296654;

  public static final int dayPicker_layout_date = 2131296655;

  public static final int decor_content_parent = 2131296671;

  public static final int default_activity_button = 2131296672;

  public static final int default_img = 2131296673;

  public static final int default_in_src = 2131296674;

  public static final int design_bottom_sheet = 2131296676;

  public static final int design_menu_item_action_area = 2131296677;

  public static final int design_menu_item_action_area_stub = 2131296678;

  public static final int design_menu_item_text = 2131296679;

  public static final int design_navigation_view = 2131296680;

  /**
   * The detail, device_icon, device_name, device_type_name and device_web_view blank finals get
   * 2131296681, 2131296686, 2131296689, 2131296694 and 2131296699. The constant device_rssi
   * (2131296693) lies between device_name and device_type_name.
   */
  public static final int detail;

  public static final int device_icon;

  public static final int device_name;

  /**
   * device_rssi is a literal constant, while the device_* fields on either side of it are blank
   * finals. A switch over device ids can therefore list only this one as a case label.
   */
  public static final int device_rssi = 2131296693;

  public static final int device_type_name;

  public static final int device_web_view;

  public static final int dialog_button = 2131296700;

  public static final int dialog_speaker_one_container = 2131296701;

  public static final int dialog_speaker_title = 2131296702;

  public static final int dialog_sub_title = 2131296703;

  public static final int dialog_title = 2131296705;

  public static final int disableHome = 2131296709;

  public static final int divider = 2131296713;

  public static final int divider_line = 2131296716;

  public static final int divider_wifi_name = 2131296719;

  public static final int dot = 2131296720;

  public static final int drawer_layout = 2131296722;

  public static final int drop_down = 2131296723;

  public static final int duration_image_tip = 2131296724;

  public static final int duration_progressbar = 2131296725;

  public static final int edit_device = 2131296726;

  public static final int edit_input = 2131296727;

  /**
   * Set in the static block to 2131296728, between edit_input (2131296727) and edit_query
   * (2131296729). All three are distinct ids despite their shared prefix.
   */
  public static final int edit_nickname_text;

  public static final int edit_query = 2131296729;

  public static final int end = 2131296731;

  public static final int end_padder = 2131296732;

  public static final int error_loading;

  /**
   * The et_action, et_location, et_pwd, et_type and et_user_name blank finals receive 2131296740,
   * 2131296760, 2131296769, 2131296772 and 2131296773.
   */
  public static final int et_action;

  public static final int et_content = 2131296746;

  public static final int et_hotspot = 2131296751;

  public static final int et_location;

  public static final int et_name = 2131296766;

  /**
   * et_pwd (2131296769) is a blank final, but et_pwd_hotspot (2131296770) right after it is a
   * constant. The two differ by one, so a mix-up still compiles and picks the neighbouring id.
   */
  public static final int et_pwd;

  public static final int et_pwd_hotspot = 2131296770;

  public static final int et_type;

  public static final int et_user_name;

  public static final int et_wifi = 2131296776;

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

  public static final int fl_album = 2131296798;

  public static final int fl_down = 2131296801;

  public static final int fl_inner = 2131296804;

  public static final int fl_play = 2131296812;

  public static final int fl_top = 2131296818;

  public static final int float_view = 2131296824;

  public static final int follow = 2131296827;

  public static final int forever = 2131296828;

  public static final int fragment_container_view_tag = 2131296831;

  public static final int framework_home_page_view_pager = 2131296832;

  public static final int framework_ll_toast_custom = 2131296833;

  public static final int framework_lottie_view_subscription = 2131296834;

  public static final int framework_tab_top_bg = 2131296835;

  public static final int framework_toast_custom = 2131296836;

  public static final int framework_toast_lottie = 2131296837;

  public static final int framework_tv_toast_content = 2131296838;

  public static final int framework_tv_toast_custom = 2131296839;

  public static final int framework_view_holder_data = 2131296840;

  public static final int fullscreen = 2131296841;

  public static final int ghost_view = 2131296843;

  public static final int gl_v = 2131296847;

  public static final int gone = 2131296848;

  public static final int gridview = 2131296850;

  public static final int group_divider = 2131296852;

  public static final int group_item = 2131296854;

  /**
   * guideline5 (2131296862) and guideline7 (2131296863) are consecutive, and no guideline6 exists.
   * The digits in the names say nothing about the numbers.
   */
  public static final int guideline5 = 2131296862;

  public static final int guideline7 = 2131296863;

  public static final int gvp = 2131296866;

  public static final int hardware = 2131296867;

  public static final int header = 2131296868;

  public static final int home = 2131296884;

  public static final int homeAsUp = 2131296885;

  public static final int host_banner_img = 2131296896;

  public static final int host_divider = 2131296897;

  public static final int host_divider_line = 2131296898;

  public static final int host_iv_icon = 2131296900;

  public static final int host_loading_view_progress_layout = 2131296901;

  public static final int host_loading_view_progress_tv = 2131296902;

  public static final int host_loading_view_progress_xmlottieview = 2131296903;

  public static final int host_lv_content_base_dialog = 2131296904;

  public static final int host_no_net_iv = 2131296905;

  public static final int host_progress_bar = 2131296907;

  public static final int host_red_dot = 2131296908;

  public static final int host_tv_edit_dialog = 2131296912;

  public static final int host_tv_title = 2131296913;

  public static final int host_tv_title_extra = 2131296914;

  public static final int ib_add_volume = 2131296915;

  public static final int ib_back = 2131296916;

  public static final int ib_close = 2131296917;

  public static final int ib_collect = 2131296918;

  public static final int ib_down = 2131296919;

  public static final int ib_expand_play = 2131296920;

  public static final int ib_forward = 2131296921;

  public static final int ib_loop = 2131296922;

  public static final int ib_next = 2131296923;

  public static final int ib_play = 2131296924;

  public static final int ib_power_off = 2131296925;

  public static final int ib_previous = 2131296926;

  public static final int ib_reduce_volume = 2131296927;

  public static final int ib_volume_down = 2131296928;

  public static final int ib_volume_up = 2131296929;

  public static final int ic_drop_down = 2131296932;

  public static final int ic_loading = 2131296933;

  public static final int icon = 2131296935;

  public static final int icon_group = 2131296936;

  public static final int ifRoom = 2131296939;

  public static final int image = 2131296940;

  public static final int image_no_content = 2131296943;

  /**
   * Blank final assigned 2131296944, just above image_no_content (2131296943) since "img" sorts
   * after "image". Changing the literal in the static block only requires recompiling this class,
   * because callers do not copy the value.
   */
  public static final int img;

  public static final int img_arrow_global_dialog_item = 2131296949;

  public static final int img_close = 2131296956;

  public static final int img_icon_logo;

  public static final int img_load_istran = 2131296961;

  public static final int img_recover_mark = 2131296970;

  public static final int img_speaker_global_dialog_item = 2131296975;

  public static final int img_start_use = 2131296977;

  public static final int img_wifi_list = 2131296987;

  public static final int indeterminateDrawable = 2131296992;

  public static final int info = 2131296993;

  public static final int invisible = 2131296999;

  public static final int is_open_free_pay = 2131297001;

  public static final int is_success__layout = 2131297002;

  public static final int is_success_content = 2131297003;

  public static final int is_success_imageview = 2131297004;

  public static final int italic = 2131297005;

  public static final int item_divider = 2131297007;

  public static final int item_title = 2131297008;

  public static final int item_touch_helper_previous_elevation = 2131297010;

  public static final int item_voice = 2131297011;

  public static final int item_voice_layout = 2131297012;

  public static final int item_voice_text = 2131297013;

  public static final int item_voice_text_correct = 2131297014;

  /**
   * Assigned 2131297015 in the static block, one below iv_01 (2131297016). The shorter name sorts
   * first, so this field leads the whole iv_* group.
   */
  public static final int iv;

  /**
   * iv_01 through iv_05 run from 2131297016 to 2131297020 with no gap. Here the digit order
   * matches the value order, because every suffix has two digits.
   */
  public static final int iv_01 = 2131297016;

  public static final int iv_02 = 2131297017;

  public static final int iv_03 = 2131297018;

  public static final int iv_04 = 2131297019;

  public static final int iv_05 = 2131297020;

  public static final int iv_add = 2131297021;

  /**
   * Blank final set to 2131297022, between the constants iv_add (2131297021) and iv_advice
   * (2131297023).
   */
  public static final int iv_add_device;

  public static final int iv_advice = 2131297023;

  public static final int iv_album_bg = 2131297024;

  public static final int iv_album_bg_default = 2131297025;

  public static final int iv_album_pic = 2131297027;

  public static final int iv_album_rotate = 2131297028;

  public static final int iv_anim = 2131297029;

  public static final int iv_arrow;

  public static final int iv_avatar = 2131297039;

  public static final int iv_back = 2131297040;

  public static final int iv_back_edit_name = 2131297041;

  public static final int iv_back_tws_base_set = 2131297042;

  public static final int iv_bg = 2131297043;

  public static final int iv_bg_line;

  public static final int iv_button_connect = 2131297051;

  public static final int iv_button_connect_power = 2131297052;

  public static final int iv_change_child_name = 2131297056;

  public static final int iv_check = 2131297058;

  public static final int iv_check_tag = 2131297059;

  public static final int iv_child_head = 2131297060;

  public static final int iv_child_top_logo = 2131297061;

  public static final int iv_clear_name;

  public static final int iv_clear_pwd;

  public static final int iv_clear_wifiname = 2131297066;

  public static final int iv_close = 2131297067;

  public static final int iv_close_dialog;

  public static final int iv_close_view = 2131297069;

  public static final int iv_configured;

  public static final int iv_display = 2131297080;

  public static final int iv_error = 2131297082;

  public static final int iv_error_part = 2131297083;

  public static final int iv_female = 2131297087;

  /**
   * The worded ordinals sort as text: iv_first 2131297088, iv_four 2131297096, iv_second
   * 2131297174, iv_third 2131297189. The value order is therefore first, four, second, third, not
   * the counting order.
   */
  public static final int iv_first = 2131297088;

  public static final int iv_four = 2131297096;

  public static final int iv_guide = 2131297097;

  public static final int iv_has_tag = 2131297101;

  public static final int iv_head = 2131297102;

  /**
   * Blank final holding 2131297103, just above iv_head (2131297102). It is also distinct from
   * smartdevice_iv_icon (2131298006) and host_iv_icon (2131296900).
   */
  public static final int iv_icon;

  public static final int iv_info_image = 2131297109;

  public static final int iv_left;

  public static final int iv_loading;

  public static final int iv_logo = 2131297117;

  public static final int iv_male = 2131297118;

  public static final int iv_midea;

  public static final int iv_mismart;

  public static final int iv_model_icon = 2131297124;

  public static final int iv_palying = 2131297146;

  public static final int iv_pic = 2131297149;

  public static final int iv_pic_empty;

  public static final int iv_rank = 2131297165;

  public static final int iv_right = 2131297166;

  public static final int iv_right_arrow = 2131297167;

  public static final int iv_rocket = 2131297168;

  public static final int iv_scene = 2131297172;

  public static final int iv_second = 2131297174;

  public static final int iv_sowrd;

  public static final int iv_step_1 = 2131297182;

  public static final int iv_step_1_arrow = 2131297183;

  public static final int iv_step_num = 2131297184;

  public static final int iv_sub_left = 2131297185;

  public static final int iv_tab = 2131297186;

  public static final int iv_third = 2131297189;

  public static final int iv_tip;

  public static final int iv_tips = 2131297191;

  public static final int iv_title_logo = 2131297192;

  public static final int iv_top = 2131297193;

  public static final int iv_tws_headset_icon = 2131297194;

  public static final int iv_type;

  public static final int iv_upgrade_close = 2131297197;

  public static final int iv_upgrade_loading = 2131297198;

  public static final int iv_vip_dialog_avatar = 2131297200;

  public static final int iv_vip_dialog_time = 2131297202;

  public static final int iv_wifi_connecting_wave = 2131297206;

  /**
   * The four key_for_view_ubt_* fields occupy 2131297209 through 2131297212, one after another, in
   * the order the names sort.
   */
  public static final int key_for_view_ubt_properties = 2131297209;

  public static final int key_for_view_ubt_properties_is_visible = 2131297210;

  public static final int key_for_view_ubt_properties_test = 2131297211;

  public static final int key_for_view_ubt_traceid = 2131297212;

  public static final int labeled = 2131297213;

  public static final int largeLabel = 2131297214;

  public static final int last_blur_image = 2131297215;

  public static final int last_refresh_time = 2131297216;

  public static final int layout1 = 2131297218;

  public static final int layout_bottom = 2131297219;

  public static final int layout_center = 2131297223;

  public static final int layout_empty = 2131297230;

  public static final int layout_grid = 2131297235;

  public static final int layout_header = 2131297237;

  public static final int layout_left = 2131297240;

  public static final int layout_nomal_item = 2131297250;

  public static final int layout_play = 2131297252;

  public static final int layout_right = 2131297257;

  public static final int layout_score = 2131297259;

  public static final int layout_skill_banner = 2131297264;

  public static final int layout_skill_feedback = 2131297265;

  public static final int layout_skill_star_big = 2131297266;

  public static final int layout_sore = 2131297267;

  public static final int layout_status = 2131297269;

  public static final int layout_top = 2131297272;

  public static final int layout_update = 2131297273;

  public static final int layout_upgrade = 2131297274;

  public static final int layout_use = 2131297275;

  public static final int left = 2131297281;

  public static final int left_blue_line;

  public static final int left_bottom = 2131297283;

  public static final int left_center = 2131297284;

  public static final int left_listview;

  public static final int left_top = 2131297286;

  public static final int lin_error_layout = 2131297288;

  /**
   * lin_first (2131297289), lin_fourth (2131297290), lin_second (2131297291) and lin_third
   * (2131297292) are consecutive in name order. Iterating from lin_first by adding 1 therefore
   * visits fourth before second.
   */
  public static final int lin_first = 2131297289;

  public static final int lin_fourth = 2131297290;

  public static final int lin_second = 2131297291;

  public static final int lin_third = 2131297292;

  public static final int lin_tws_updating_container = 2131297293;

  public static final int lin_updating_warn_container = 2131297294;

  public static final int lin_upgrade_button = 2131297295;

  /**
   * line1 (2131297296) and line3 (2131297297) are adjacent, and lineBottom, a blank final, takes
   * 2131297298. The digit names come first because '1' and '3' sort before 'B'.
   */
  public static final int line1 = 2131297296;

  public static final int line3 = 2131297297;

  /**
   * Blank final assigned 2131297298. 2131297299 is used by no field, and linear_add_smart_device
   * follows at 2131297300.
   */
  public static final int lineBottom;

  public static final int linear_add_smart_device;

  public static final int linear_support_device_list;

  public static final int list = 2131297302;

  public static final int listMode = 2131297303;

  public static final int list_info_image = 2131297309;

  public static final int list_info_text = 2131297310;

  public static final int list_info_text_click = 2131297311;

  public static final int list_item = 2131297312;

  public static final int listview = 2131297313;

  public static final int listview_header_arrow = 2131297314;

  public static final int listview_header_content = 2131297315;

  public static final int listview_header_progressbar = 2131297316;

  public static final int listview_header_text = 2131297317;

  public static final int listview_view = 2131297318;

  public static final int ll_binding_activity = 2131297323;

  public static final int ll_binging = 2131297324;

  public static final int ll_ble_none_mini = 2131297325;

  public static final int ll_ble_wifi = 2131297326;

  public static final int ll_cannot_support = 2131297331;

  public static final int ll_check_update = 2131297336;

  public static final int ll_complete = 2131297337;

  public static final int ll_connect = 2131297338;

  public static final int ll_connecting = 2131297339;

  /**
   * Blank final given 2131297340, directly below the constant ll_device_info (2131297341).
   */
  public static final int ll_content;

  public static final int ll_device_info = 2131297341;

  public static final int ll_device_info_model_number = 2131297342;

  public static final int ll_device_name = 2131297343;

  public static final int ll_equipment_number_left = 2131297347;

  public static final int ll_equipment_number_right = 2131297348;

  /**
   * ll_error is a blank final at 2131297349, while ll_error_layout (2131297350) and ll_error_part
   * (2131297351) are constants. Only the last two may appear as switch labels.
   */
  public static final int ll_error;

  public static final int ll_error_layout = 2131297350;

  public static final int ll_error_part = 2131297351;

  public static final int ll_factory_info = 2131297352;

  public static final int ll_hedset = 2131297358;

  public static final int ll_info = 2131297359;

  public static final int ll_left = 2131297362;

  public static final int ll_listen_model = 2131297363;

  public static final int ll_loading;

  public static final int ll_login = 2131297365;

  public static final int ll_name;

  public static final int ll_next = 2131297377;

  public static final int ll_parent = 2131297383;

  public static final int ll_power_error = 2131297384;

  public static final int ll_progress = 2131297385;

  public static final int ll_progress_bar = 2131297386;

  public static final int ll_pwd = 2131297387;

  public static final int ll_right = 2131297388;

  public static final int ll_system_version_left = 2131297395;

  public static final int ll_system_version_right = 2131297396;

  public static final int ll_title = 2131297398;

  public static final int ll_two_operate_button = 2131297404;

  public static final int ll_unknown;

  public static final int ll_use_help = 2131297408;

  public static final int load_more_load_complete_view = 2131297411;

  public static final int load_more_load_end_view = 2131297412;

  public static final int load_more_load_fail_view = 2131297413;

  public static final int load_more_loading_view = 2131297414;

  /**
   * loading (2131297415) and loading_helper_content (2131297416) are blank finals. Their siblings
   * loading_part through loading_view, 2131297417 to 2131297421, are constants, so the run of
   * seven numbers is mixed.
   */
  public static final int loading;

  public static final int loading_helper_content;

  public static final int loading_part = 2131297417;

  public static final int loading_progress = 2131297418;

  public static final int loading_text = 2131297419;

  public static final int loading_tv_message = 2131297420;

  public static final int loading_view = 2131297421;

  public static final int location = 2131297422;

  public static final int location_line = 2131297423;

  /**
   * A wide gap comes before lottie_anim (2131297506): location_line holds 2131297423, so the 82
   * values between them are assigned to no field here.
   */
  public static final int lottie_anim = 2131297506;

  public static final int lottie_layer_name = 2131297507;

  public static final int lottie_wifi_bg = 2131297508;

  public static final int lottie_wifi_connecting = 2131297509;

  public static final int lv_ble_search = 2131297510;

  /**
   * lv_content_base_dialog (2131297511) and host_lv_content_base_dialog (2131296904) are different
   * ids despite the shared suffix.
   */
  public static final int lv_content_base_dialog = 2131297511;

  public static final int lv_scene;

  public static final int main_foreground_color = 2131297521;

  public static final int main_mult_view_type_position = 2131297537;

  public static final int main_pager_curr_color = 2131297539;

  public static final int main_pager_curr_fraction = 2131297540;

  public static final int main_tab_title = 2131297541;

  public static final int margin = 2131297551;

  public static final int masked = 2131297552;

  public static final int material = 2131297553;

  public static final int media_actions = 2131297554;

  public static final int message = 2131297555;

  public static final int middle = 2131297556;

  public static final int midea_edit_location_grid;

  public static final int midea_edit_type_grid;

  public static final int midea_exit_account;

  public static final int midea_list;

  public static final int midea_text_location_tips = 2131297561;

  public static final int midea_text_type_tips = 2131297562;

  public static final int mini = 2131297563;

  public static final int miot_cancel;

  /**
   * mode_forever (2131297567) is separate from the bare forever (2131296828), and mode_once
   * (2131297568) follows mode_forever because 'f' sorts before 'o'.
   */
  public static final int mode_forever = 2131297567;

  public static final int mode_once = 2131297568;

  public static final int monthPicker_layout_date = 2131297569;

  public static final int more_nick_button;

  public static final int msg_tv = 2131297571;

  public static final int mtrl_child_content_container = 2131297572;

  public static final int mtrl_internal_children_alpha_tag = 2131297573;

  public static final int multiply = 2131297574;

  public static final int my_live_entrance = 2131297579;

  public static final int my_voice_nick_name = 2131297580;

  public static final int my_voice_print_wakeup_content = 2131297581;

  public static final int my_voice_print_wakeup_title = 2131297582;

  public static final int my_voice_video_layout = 2131297583;

  public static final int my_voice_wei_pay_agreement_button = 2131297584;

  public static final int name;

  public static final int navigation_header_container = 2131297589;

  public static final int neutral_btn = 2131297591;

  public static final int never = 2131297592;

  public static final int new_feature = 2131297593;

  public static final int next = 2131297595;

  public static final int next_img = 2131297596;

  public static final int no_content_layout = 2131297597;

  public static final int no_net_layout = 2131297598;

  public static final int none = 2131297599;

  public static final int normal = 2131297600;

  public static final int normal_as_listview = 2131297601;

  public static final int normal_as_no_btn = 2131297602;

  public static final int normal_as_ok_btn = 2131297603;

  public static final int note_container = 2131297605;

  public static final int notification_background = 2131297606;

  public static final int notification_main_column = 2131297607;

  public static final int notification_main_column_container = 2131297608;

  public static final int number = 2131297610;

  public static final int numberPassword = 2131297611;

  /**
   * The o-prefixed fields, oBottomIVId through oTopSecondTV, fill 2131297612 to 2131297619. ok_btn
   * (2131297620) comes after all of them because the capital letters sort below 'k'.
   */
  public static final int oBottomIVId = 2131297612;

  public static final int oBottomTV = 2131297613;

  public static final int oLeftIVId = 2131297614;

  public static final int oTopFirstEV = 2131297615;

  public static final int oTopFirstTV = 2131297616;

  public static final int oTopLayout = 2131297617;

  public static final int oTopSecondEV = 2131297618;

  public static final int oTopSecondTV = 2131297619;

  public static final int ok_btn = 2131297620;

  public static final int open_voice_pay_detail = 2131297621;

  public static final int open_voice_pay_layout = 2131297622;

  public static final int outline = 2131297633;

  public static final int overlap = 2131297634;

  public static final int overlay_radius = 2131297635;

  public static final int packed = 2131297636;

  public static final int parallax = 2131297641;

  public static final int parent = 2131297642;

  public static final int parentPanel = 2131297643;

  public static final int parent_matrix = 2131297644;

  public static final int pay_checkbox = 2131297647;

  /**
   * Blank final set to 2131297659. The pb_* group then runs pb_connect 2131297663, pb_miot
   * 2131297665 (also a blank final) and pb_progress 2131297667.
   */
  public static final int pb;

  public static final int pb_connect = 2131297663;

  public static final int pb_miot;

  public static final int pb_progress = 2131297667;

  public static final int percent = 2131297669;

  public static final int pic_add_voice_print_education = 2131297675;

  public static final int pickerscrlllview = 2131297679;

  public static final int pin = 2131297680;

  public static final int power_off_close_button = 2131297687;

  public static final int power_off_listview = 2131297688;

  public static final int press_view = 2131297689;

  /**
   * progress_bar (2131297694), progressbar (2131297698), host_progress_bar (2131296907),
   * comp_progress_bar (2131296630) and smartdevice_progress_bar (2131298019) are five separate
   * numbers. Each must be used by its exact name.
   */
  public static final int progress_bar = 2131297694;

  public static final int progress_circular = 2131297695;

  public static final int progress_horizontal = 2131297696;

  public static final int progress_text = 2131297697;

  public static final int progressbar = 2131297698;

  public static final int psts_tab_layout = 2131297699;

  public static final int psts_tab_title = 2131297700;

  public static final int ptr_classic_header_rotate_view = 2131297701;

  public static final int ptr_classic_header_rotate_view_header_last_update = 2131297702;

  public static final int ptr_classic_header_rotate_view_header_text = 2131297703;

  public static final int ptr_classic_header_rotate_view_header_title = 2131297704;

  public static final int ptr_classic_header_rotate_view_progressbar = 2131297705;

  public static final int ptr_frame = 2131297707;

  public static final int ptr_ui_footer_loading_bar = 2131297708;

  public static final int ptr_ui_footer_loading_tv = 2131297709;

  public static final int pull_to_refresh_image = 2131297715;

  public static final int pull_to_refresh_progress = 2131297716;

  public static final int pull_to_refresh_sub_text = 2131297717;

  public static final int pull_to_refresh_text = 2131297718;

  public static final int pulldown_widget = 2131297719;

  public static final int query_name;

  public static final int query_null_layout;

  public static final int query_title;

  public static final int quite_wifi_btn = 2131297726;

  public static final int radio = 2131297727;

  public static final int reading_status_imageview = 2131297733;

  public static final int reconnect_wifi_btn = 2131297734;

  /**
   * The static block assigns recycler_brand 2131297736 and recycler_view 2131297737.
   */
  public static final int recycler_brand;

  public static final int recycler_view;

  /**
   * refreshLayout (a blank final, 2131297741) and refresh_layout (a constant, 2131297742) differ
   * only in case and underscore, and their ids differ by one. Only refresh_layout could be a case
   * label.
   */
  public static final int refreshLayout;

  public static final int refresh_layout = 2131297742;

  public static final int refresh_status_textview = 2131297743;

  public static final int rel_tws_ota_container = 2131297744;

  public static final int restart = 2131297753;

  public static final int reverse = 2131297755;

  public static final int right = 2131297758;

  public static final int right_bottom = 2131297759;

  public static final int right_center = 2131297760;

  public static final int right_icon = 2131297761;

  public static final int right_listview;

  public static final int right_side = 2131297763;

  public static final int right_text = 2131297764;

  public static final int right_top = 2131297765;

  public static final int ring = 2131297766;

  public static final int risk_verify_iv_close = 2131297767;

  public static final int risk_verify_webview = 2131297768;

  /**
   * Assigned 2131297769 in the static block. No field takes the values 2131297770 through
   * 2131297774, and rl_auto_listen follows at 2131297775.
   */
  public static final int rl;

  public static final int rl_auto_listen = 2131297775;

  public static final int rl_back_forward = 2131297776;

  public static final int rl_close = 2131297784;

  public static final int rl_command_intro;

  public static final int rl_connect_title_layout = 2131297786;

  public static final int rl_container = 2131297787;

  public static final int rl_content;

  public static final int rl_control = 2131297789;

  public static final int rl_device = 2131297790;

  public static final int rl_dialog_content = 2131297791;

  public static final int rl_down = 2131297792;

  public static final int rl_expand = 2131297793;

  public static final int rl_expand_title = 2131297794;

  public static final int rl_info;

  public static final int rl_layout = 2131297803;

  public static final int rl_midea;

  public static final int rl_mini_player = 2131297808;

  /**
   * The rl_* blank finals rl_command_intro (2131297785), rl_content (2131297788), rl_info
   * (2131297802), rl_midea (2131297807), rl_miot_loading (2131297809), rl_mismart (2131297810) and
   * rl_top (2131297842) are scattered among constant siblings.
   */
  public static final int rl_miot_loading;

  public static final int rl_mismart;

  public static final int rl_pre_post_text = 2131297829;

  public static final int rl_root = 2131297832;

  public static final int rl_scale = 2131297833;

  public static final int rl_title_change_child_name = 2131297839;

  public static final int rl_title_layout = 2131297840;

  public static final int rl_title_layout_edit_name = 2131297841;

  public static final int rl_top;

  public static final int rl_top_bar = 2131297844;

  public static final int root = 2131297852;

  /**
   * root (2131297852), root_item (a blank final, 2131297853), root_layout (2131297854),
   * root_view_slide (2131297855) and rootview (2131297856) are consecutive. '_' sorts before 'v',
   * so rootview comes last.
   */
  public static final int root_item;

  public static final int root_layout = 2131297854;

  public static final int root_view_slide = 2131297855;

  public static final int rootview = 2131297856;

  /**
   * Blank final at 2131297869. The next rv_* field, rv_change_child, is at 2131297873.
   */
  public static final int rv;

  public static final int rv_change_child = 2131297873;

  public static final int rv_listening_model = 2131297878;

  public static final int rv_nano_style = 2131297879;

  public static final int rv_speaker_list = 2131297884;

  public static final int rv_wifi_list = 2131297888;

  /**
   * In the s-prefixed group, capitals sort below lowercase. That puts sCenterViewId through
   * sRightViewId (2131297889 to 2131297895) ahead of save_image_matrix (2131297896).
   */
  public static final int sCenterViewId = 2131297889;

  public static final int sLeftImgId = 2131297890;

  public static final int sLeftViewId = 2131297891;

  public static final int sRightCheckBoxId = 2131297892;

  public static final int sRightImgId = 2131297893;

  public static final int sRightSwitchId = 2131297894;

  public static final int sRightViewId = 2131297895;

  public static final int save_image_matrix = 2131297896;

  public static final int save_non_transition_alpha = 2131297897;

  public static final int save_scale_type = 2131297898;

  public static final int screen = 2131297907;

  public static final int scrollIndicatorDown = 2131297909;

  public static final int scrollIndicatorUp = 2131297910;

  /**
   * scrollView (2131297911), scroll_view (2131297914) and scrollview (2131297921) are three
   * different ids. They fall in that order because 'V' (86) < '_' (95) < 'v' (118).
   */
  public static final int scrollView = 2131297911;

  public static final int scroll_container = 2131297912;

  public static final int scroll_view = 2131297914;

  public static final int scroll_view_layout = 2131297917;

  public static final int scrollable = 2131297920;

  public static final int scrollview = 2131297921;

  /**
   * Blank final set to 2131297922, between scrollview (2131297921) and search (2131297923).
   */
  public static final int sd_lv;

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

  public static final int seek_bar = 2131297936;

  public static final int select_dialog_listview = 2131297937;

  public static final int selected = 2131297938;

  public static final int share_img = 2131297941;

  public static final int shortcut = 2131297942;

  public static final int showCustom = 2131297943;

  public static final int showHome = 2131297944;

  public static final int showTitle = 2131297945;

  public static final int skill_content = 2131297947;

  public static final int skill_detail = 2131297948;

  public static final int skill_detail_container = 2131297949;

  public static final int skill_expand = 2131297958;

  public static final int skill_item_category = 2131297963;

  public static final int skill_item_context = 2131297965;

  public static final int skill_item_context_layout = 2131297966;

  public static final int skill_item_context_layout_more = 2131297967;

  public static final int skill_item_context_more = 2131297968;

  public static final int skill_item_image = 2131297969;

  public static final int skill_item_title = 2131297970;

  public static final int skill_mic_text = 2131297971;

  public static final int skill_simple_container = 2131297972;

  public static final int skill_spec_container = 2131297973;

  public static final int skill_spet = 2131297974;

  public static final int smallLabel = 2131297976;

  public static final int smart_device_framework_border = 2131297977;

  public static final int smartdevice_album_complete = 2131297978;

  public static final int smartdevice_album_cover = 2131297979;

  public static final int smartdevice_album_name = 2131297980;

  public static final int smartdevice_arrow_iv = 2131297981;

  public static final int smartdevice_base_manage_layout = 2131297982;

  public static final int smartdevice_blur_image = 2131297983;

  public static final int smartdevice_border = 2131297984;

  public static final int smartdevice_bottom = 2131297985;

  public static final int smartdevice_btn_layout = 2131297986;

  public static final int smartdevice_btn_separator_border_1 = 2131297987;

  public static final int smartdevice_btn_separator_border_2 = 2131297988;

  public static final int smartdevice_cancel_btn = 2131297989;

  public static final int smartdevice_collect = 2131297990;

  public static final int smartdevice_collect_count = 2131297991;

  public static final int smartdevice_collect_txt = 2131297992;

  public static final int smartdevice_content = 2131297993;

  public static final int smartdevice_default_img = 2131297994;

  public static final int smartdevice_extra_btn_tv = 2131297995;

  public static final int smartdevice_extra_layout = 2131297996;

  public static final int smartdevice_fl_icon = 2131297997;

  public static final int smartdevice_float_view = 2131297998;

  public static final int smartdevice_head_arrow_image_view = 2131297999;

  public static final int smartdevice_head_last_updated_text_view = 2131298000;

  public static final int smartdevice_head_progress_bar = 2131298001;

  public static final int smartdevice_head_tips_text_view = 2131298002;

  public static final int smartdevice_img_load_is_tran = 2131298003;

  public static final int smartdevice_img_recover_mark = 2131298004;

  public static final int smartdevice_img_update = 2131298005;

  public static final int smartdevice_iv_icon = 2131298006;

  public static final int smartdevice_iv_toast_img = 2131298007;

  public static final int smartdevice_list_view = 2131298008;

  public static final int smartdevice_main_content = 2131298009;

  public static final int smartdevice_main_layout = 2131298010;

  public static final int smartdevice_msg_tv = 2131298011;

  public static final int smartdevice_neutral_btn = 2131298012;

  public static final int smartdevice_ok_btn = 2131298013;

  public static final int smartdevice_play_count = 2131298014;

  public static final int smartdevice_play_icon = 2131298015;

  public static final int smartdevice_popup_close = 2131298016;

  public static final int smartdevice_popup_list = 2131298017;

  public static final int smartdevice_popup_title = 2131298018;

  public static final int smartdevice_progress_bar = 2131298019;

  public static final int smartdevice_pull_down_widget = 2131298020;

  public static final int smartdevice_right_layout = 2131298021;

  public static final int smartdevice_title_border = 2131298022;

  public static final int smartdevice_title_tv = 2131298023;

  public static final int smartdevice_top = 2131298024;

  public static final int smartdevice_update_at = 2131298025;

  /**
   * smartdevice_view_holder, _data and _position (2131298026 to 2131298028) are consecutive, as
   * are view_holder, _data and _position (2131298717 to 2131298719). The two sets are 691 apart,
   * and framework_view_holder_data (2131296840) is yet another id.
   */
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

  public static final int spring_view = 2131298050;

  public static final int sr_layout = 2131298051;

  public static final int src_atop = 2131298052;

  public static final int src_in = 2131298053;

  public static final int src_over = 2131298054;

  public static final int srl_tag = 2131298055;

  public static final int start = 2131298057;

  public static final int statusBarSpace = 2131298058;

  public static final int status_bar_latest_event_content = 2131298059;

  public static final int statusbarutil_fake_status_bar_view = 2131298060;

  public static final int statusbarutil_translucent_view = 2131298061;

  public static final int stretch = 2131298064;

  public static final int sub_title = 2131298067;

  public static final int submenuarrow = 2131298068;

  public static final int submit_area = 2131298069;

  /**
   * support_devices (2131298071) and support_view (2131298072) are blank finals, both assigned in
   * the static block. surface_container (2131298074) is a literal constant.
   */
  public static final int support_devices;

  public static final int support_view;

  public static final int surface_container = 2131298074;

  public static final int swipe_content = 2131298076;

  public static final int swipe_left = 2131298077;

  public static final int swipe_right = 2131298078;

  public static final int switchBtn = 2131298079;

  public static final int tabMode = 2131298082;

  public static final int tag = 2131298085;

  public static final int tag_accessibility_actions = 2131298086;

  public static final int tag_accessibility_clickable_spans = 2131298087;

  public static final int tag_accessibility_heading = 2131298088;

  public static final int tag_accessibility_pane_title = 2131298089;

  public static final int tag_bundle_fra = 2131298090;

  /**
   * tag_first (2131298091), tag_second (2131298095) and tag_third (2131298096) are not evenly
   * spaced, because tag_isrecycle, tag_progress and tag_screen_reader_focusable sort between them.
   */
  public static final int tag_first = 2131298091;

  public static final int tag_isrecycle = 2131298092;

  public static final int tag_progress = 2131298093;

  public static final int tag_screen_reader_focusable = 2131298094;

  public static final int tag_second = 2131298095;

  public static final int tag_third = 2131298096;

  public static final int tag_transition_group = 2131298097;

  public static final int tag_unhandled_key_event_manager = 2131298098;

  public static final int tag_unhandled_key_listeners = 2131298099;

  public static final int tb_score = 2131298100;

  public static final int tb_skill_start = 2131298101;

  public static final int tb_skill_start_big = 2131298102;

  public static final int tb_star = 2131298103;

  public static final int tb_start = 2131298104;

  /**
   * text (2131298105) precedes text2 (2131298106) and textPassword (2131298107), since a prefix
   * sorts first and '2' (50) is below 'P' (80).
   */
  public static final int text = 2131298105;

  public static final int text2 = 2131298106;

  public static final int textPassword = 2131298107;

  public static final int textSpacerNoButtons = 2131298108;

  public static final int textSpacerNoTitle = 2131298109;

  /**
   * textSpacerNoTitle is 2131298109 and textVisiblePassword is 2131298111. The number between them
   * is used by no field here.
   */
  public static final int textVisiblePassword = 2131298111;

  public static final int textWebPassword = 2131298112;

  public static final int text_input_password_toggle = 2131298117;

  public static final int text_line = 2131298118;

  public static final int text_text = 2131298124;

  public static final int textinput_counter = 2131298126;

  public static final int textinput_error = 2131298127;

  public static final int textinput_helper_text = 2131298128;

  public static final int thumb = 2131298132;

  public static final int time = 2131298133;

  public static final int time_view = 2131298134;

  /**
   * Blank final assigned 2131298136. The next title* field, titleDividerNoCustom, is at
   * 2131298141, and the values from 2131298137 to 2131298140 belong to no field.
   */
  public static final int title;

  public static final int titleDividerNoCustom = 2131298141;

  public static final int title_bar = 2131298142;

  public static final int title_bar_divide = 2131298143;

  public static final int title_border = 2131298144;

  public static final int title_template = 2131298146;

  public static final int title_text = 2131298147;

  public static final int title_tv = 2131298148;

  public static final int top = 2131298160;

  public static final int topPanel = 2131298161;

  public static final int top_layout = 2131298162;

  public static final int top_layout2 = 2131298163;

  public static final int top_layout3 = 2131298164;

  public static final int total = 2131298167;

  public static final int touch_outside = 2131298168;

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

  /**
   * trace_trace_debug, _release and _uat occupy 2131298196 to 2131298198, and trace_xlog_debug,
   * _release and _uat occupy 2131298201 to 2131298203. The two trace_tv_* fields sit between the
   * two sets, at 2131298199 and 2131298200.
   */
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

  /**
   * Blank final at 2131298214, followed by tv_action at 2131298216, another blank final.
   * 2131298215 is used by no field.
   */
  public static final int tv;

  public static final int tv_action;

  public static final int tv_add_tips = 2131298219;

  public static final int tv_add_tips_edit_name = 2131298220;

  public static final int tv_battery_left = 2131298240;

  public static final int tv_battery_right = 2131298241;

  public static final int tv_bind_activity = 2131298242;

  public static final int tv_bing = 2131298243;

  public static final int tv_binging = 2131298244;

  public static final int tv_binging_activity = 2131298245;

  public static final int tv_ble_none_mini = 2131298246;

  public static final int tv_blue_mode = 2131298247;

  public static final int tv_body;

  public static final int tv_boy = 2131298254;

  public static final int tv_brand;

  public static final int tv_brightness = 2131298256;

  public static final int tv_cancel = 2131298265;

  public static final int tv_cannot_support = 2131298266;

  public static final int tv_category;

  public static final int tv_change_child_title = 2131298269;

  public static final int tv_check_update = 2131298271;

  public static final int tv_child_age = 2131298272;

  public static final int tv_child_name = 2131298273;

  public static final int tv_child_nick_name = 2131298274;

  public static final int tv_child_vip_end_time = 2131298275;

  public static final int tv_complete = 2131298283;

  public static final int tv_config = 2131298285;

  public static final int tv_confirm = 2131298286;

  public static final int tv_connect = 2131298288;

  public static final int tv_content;

  public static final int tv_count = 2131298291;

  public static final int tv_count_down = 2131298292;

  public static final int tv_create_info = 2131298293;

  public static final int tv_current = 2131298294;

  /**
   * tv_des (2131298299) and tv_des2 (2131298300) are constants, but tv_desc (2131298301) and
   * tv_desc2 (2131298302) right after them are blank finals.
   */
  public static final int tv_des = 2131298299;

  public static final int tv_des2 = 2131298300;

  public static final int tv_desc;

  public static final int tv_desc2;

  public static final int tv_detail = 2131298305;

  public static final int tv_device_info_model_number = 2131298309;

  public static final int tv_device_model_name = 2131298311;

  public static final int tv_device_name = 2131298312;

  public static final int tv_divider = 2131298316;

  public static final int tv_duration = 2131298318;

  public static final int tv_edit_dialog = 2131298319;

  public static final int tv_enter_name_lbel = 2131298322;

  public static final int tv_equipment_number_left = 2131298324;

  public static final int tv_equipment_number_right = 2131298325;

  /**
   * tv_error is a blank final at 2131298326, while tv_error_code, tv_error_msg and tv_error_part
   * (2131298327 to 2131298329) are constants.
   */
  public static final int tv_error;

  public static final int tv_error_code = 2131298327;

  public static final int tv_error_msg = 2131298328;

  public static final int tv_error_part = 2131298329;

  public static final int tv_expand = 2131298331;

  public static final int tv_expand_sub_title = 2131298332;

  public static final int tv_expand_title = 2131298333;

  /**
   * tv_first (2131298340), tv_four (2131298349), tv_second (2131298521) and tv_third (2131298570)
   * again follow text order, so the "four" id lies below "second" and "third".
   */
  public static final int tv_first = 2131298340;

  public static final int tv_first_content = 2131298341;

  public static final int tv_four = 2131298349;

  public static final int tv_function;

  public static final int tv_girl = 2131298351;

  public static final int tv_hello = 2131298357;

  public static final int tv_help = 2131298358;

  public static final int tv_hint = 2131298359;

  public static final int tv_hint_tittle = 2131298360;

  public static final int tv_history_msg = 2131298363;

  public static final int tv_history_time = 2131298364;

  public static final int tv_history_version = 2131298365;

  public static final int tv_intro;

  public static final int tv_intro_more;

  public static final int tv_item_title = 2131298375;

  public static final int tv_layout_line = 2131298378;

  public static final int tv_layout_line_last = 2131298379;

  public static final int tv_lbl_birthday = 2131298380;

  public static final int tv_lbl_tips = 2131298381;

  public static final int tv_listen_model = 2131298400;

  public static final int tv_load_more = 2131298401;

  public static final int tv_load_more_message = 2131298402;

  public static final int tv_loading_hint = 2131298403;

  public static final int tv_location = 2131298404;

  public static final int tv_miot_configing = 2131298411;

  public static final int tv_miot_percent;

  public static final int tv_model_name = 2131298413;

  public static final int tv_model_use = 2131298414;

  public static final int tv_more_play = 2131298418;

  public static final int tv_msg = 2131298420;

  /**
   * Blank final holding 2131298438, one below the constant tv_name_global_dialog_item
   * (2131298439).
   */
  public static final int tv_name;

  public static final int tv_name_global_dialog_item = 2131298439;

  public static final int tv_next;

  public static final int tv_no_content_subtitle = 2131298454;

  public static final int tv_no_content_title = 2131298455;

  public static final int tv_no_net_tips = 2131298456;

  public static final int tv_play = 2131298470;

  public static final int tv_play_title = 2131298476;

  public static final int tv_post_text = 2131298479;

  public static final int tv_power_error = 2131298480;

  public static final int tv_pre_text = 2131298481;

  public static final int tv_progress = 2131298485;

  public static final int tv_progress_lottie = 2131298486;

  public static final int tv_prompt = 2131298487;

  public static final int tv_ranking = 2131298495;

  public static final int tv_re_config;

  public static final int tv_remove_bind = 2131298502;

  public static final int tv_right;

  public static final int tv_right_change_child_name = 2131298506;

  public static final int tv_right_edit_name = 2131298507;

  public static final int tv_score = 2131298513;

  public static final int tv_score_hint = 2131298514;

  public static final int tv_score_total = 2131298515;

  public static final int tv_score_user = 2131298516;

  public static final int tv_second = 2131298521;

  public static final int tv_second_content = 2131298522;

  public static final int tv_single_confirm = 2131298530;

  public static final int tv_skill_score = 2131298532;

  public static final int tv_skill_score_title = 2131298533;

  public static final int tv_skip = 2131298535;

  public static final int tv_speed = 2131298541;

  public static final int tv_start_connect = 2131298545;

  public static final int tv_start_search = 2131298546;

  public static final int tv_status;

  public static final int tv_step_1 = 2131298549;

  public static final int tv_step_2 = 2131298550;

  public static final int tv_sub_tip = 2131298551;

  public static final int tv_sub_title = 2131298552;

  public static final int tv_submit;

  public static final int tv_system_version_left = 2131298562;

  public static final int tv_system_version_right = 2131298563;

  public static final int tv_text2 = 2131298567;

  public static final int tv_text3 = 2131298568;

  public static final int tv_text4 = 2131298569;

  public static final int tv_third = 2131298570;

  /**
   * The tv_tip* fields run tv_tip 2131298573 (blank final), tv_tip_choose 2131298574, tv_tip_desc
   * 2131298576 and tv_tip_plant 2131298577 (blank final).
   */
  public static final int tv_tip;

  public static final int tv_tip_choose = 2131298574;

  public static final int tv_tip_desc = 2131298576;

  public static final int tv_tip_plant;

  /**
   * Assigned 2131298584. It is distinct from tv_title_edit_name (2131298587), tv_title_image
   * (2131298588) and tv_title_right (2131298589), all of which are constants.
   */
  public static final int tv_title;

  public static final int tv_title_edit_name = 2131298587;

  public static final int tv_title_image = 2131298588;

  public static final int tv_title_right = 2131298589;

  public static final int tv_total = 2131298591;

  public static final int tv_tws_desc_content = 2131298597;

  public static final int tv_tws_desc_title = 2131298598;

  public static final int tv_tws_title = 2131298599;

  public static final int tv_tws_updating_desc = 2131298600;

  public static final int tv_tws_updating_title = 2131298601;

  public static final int tv_tws_version_tip_content = 2131298602;

  public static final int tv_tws_version_tip_title = 2131298603;

  /**
   * tv_type is a constant at 2131298604, while et_type, iv_type and the bare type are blank
   * finals. A switch could match only tv_type by case label.
   */
  public static final int tv_type = 2131298604;

  public static final int tv_type_error;

  public static final int tv_unconnect_left = 2131298606;

  public static final int tv_unconnect_right = 2131298607;

  public static final int tv_unknown_name;

  public static final int tv_update_history = 2131298613;

  public static final int tv_update_info = 2131298614;

  public static final int tv_update_time = 2131298615;

  public static final int tv_upgrade_hint = 2131298616;

  public static final int tv_upgrade_text = 2131298618;

  public static final int tv_upgrade_title = 2131298619;

  public static final int tv_use_info = 2131298620;

  public static final int tv_use_mode = 2131298621;

  public static final int tv_use_state = 2131298622;

  public static final int tv_use_title = 2131298623;

  public static final int tv_version = 2131298626;

  public static final int tv_vip_dialog_nick_name = 2131298634;

  public static final int tv_vip_expire_date = 2131298635;

  public static final int tv_vip_guide_msg = 2131298636;

  public static final int tv_vip_guide_name = 2131298637;

  public static final int tv_vip_msg = 2131298638;

  public static final int tv_volume = 2131298646;

  public static final int tv_web_back = 2131298655;

  public static final int tv_wifi_error = 2131298657;

  public static final int tv_wifi_name = 2131298658;

  public static final int tv_wifi_process = 2131298659;

  public static final int tws_progress_bar = 2131298661;

  public static final int tws_update_desc_container = 2131298662;

  public static final int tws_update_fault_container = 2131298663;

  public static final int tws_version_tip_container = 2131298664;

  /**
   * Blank final given 2131298665, which falls after tws_version_tip_container (2131298664) and
   * before ui_footer_loading_bar (2131298666).
   */
  public static final int type;

  /**
   * ui_footer_loading_bar (2131298666) and ptr_ui_footer_loading_bar (2131297708) differ only by a
   * prefix, but they name separate ids.
   */
  public static final int ui_footer_loading_bar = 2131298666;

  public static final int ui_footer_loading_tv = 2131298667;

  public static final int uniform = 2131298669;

  public static final int unlabeled = 2131298670;

  public static final int up = 2131298671;

  public static final int upgrade_close = 2131298672;

  public static final int upgrade_content = 2131298673;

  public static final int useLogo = 2131298674;

  public static final int used_for_package_name_retrieval = 2131298675;

  public static final int user_voice_time = 2131298676;

  public static final int user_voice_time_layout = 2131298677;

  public static final int video_bg_flag = 2131298684;

  public static final int video_bg_imageview = 2131298685;

  public static final int video_full = 2131298686;

  public static final int view_bottom = 2131298698;

  public static final int view_center = 2131298701;

  public static final int view_count_down = 2131298706;

  public static final int view_divider;

  public static final int view_guide1 = 2131298713;

  public static final int view_guide2 = 2131298714;

  public static final int view_hint = 2131298716;

  public static final int view_holder = 2131298717;

  /**
   * view_holder_data (2131298718), smartdevice_view_holder_data (2131298027) and
   * framework_view_holder_data (2131296840) are three separate ints. Reading a value stored under
   * one of them with another does not return it.
   */
  public static final int view_holder_data = 2131298718;

  public static final int view_holder_position = 2131298719;

  public static final int view_line = 2131298720;

  public static final int view_offset_helper = 2131298730;

  public static final int view_place_height_one = 2131298732;

  public static final int view_place_height_second = 2131298733;

  public static final int view_place_height_third = 2131298734;

  public static final int view_play_line = 2131298735;

  public static final int view_press = 2131298736;

  public static final int view_scene = 2131298740;

  public static final int view_update_line = 2131298750;

  public static final int view_video;

  public static final int view_vip_success_bg = 2131298752;

  public static final int visible = 2131298770;

  public static final int visible_removing_fragment_view_tag = 2131298771;

  public static final int voice_container = 2131298772;

  public static final int voice_length = 2131298774;

  public static final int voice_sucess = 2131298776;

  public static final int voice_sucess_img = 2131298777;

  public static final int volume_bar = 2131298778;

  public static final int volume_image_tip = 2131298779;

  public static final int volume_progressbar = 2131298780;

  public static final int vp = 2131298781;

  public static final int vp_nano_style = 2131298782;

  public static final int vs_scene;

  public static final int water_drop = 2131298801;

  /**
   * webView (2131298805), webView_layout (2131298806), web_view (2131298809), web_webview (a blank
   * final, 2131298810) and webview (2131298811) are all separate ids.
   */
  public static final int webView = 2131298805;

  public static final int webView_layout = 2131298806;

  public static final int web_view = 2131298809;

  public static final int web_webview;

  /**
   * webview (2131298811) lies six above webView (2131298805). Names that differ only in case never
   * share a value in this table.
   */
  public static final int webview = 2131298811;

  public static final int weixin_agreement_content = 2131298812;

  public static final int wifi_animation = 2131298813;

  public static final int withText = 2131298821;

  public static final int wrap = 2131298822;

  public static final int wrap_content = 2131298823;

  public static final int wrap_progress = 2131298824;

  public static final int wv_networking_fail_help = 2131298826;

  public static final int wv_search_fail_help = 2131298827;

  public static final int x_dialog_btn_left = 2131298828;

  public static final int x_dialog_btn_middle = 2131298829;

  public static final int x_dialog_btn_right = 2131298830;

  public static final int x_dialog_buttons = 2131298831;

  public static final int x_dialog_content = 2131298832;

  /**
   * x_dialog_content_first_text (2131298833), fourth (2131298834), second (2131298835) and third
   * (2131298836) are consecutive in name order, so the fourth text's id comes before the second's.
   */
  public static final int x_dialog_content_first_text = 2131298833;

  public static final int x_dialog_content_fourth_text = 2131298834;

  public static final int x_dialog_content_second_text = 2131298835;

  public static final int x_dialog_content_third_text = 2131298836;

  public static final int x_dialog_image = 2131298837;

  public static final int xdcs_id = 2131298838;

  public static final int ximalaya_loading = 2131298840;

  public static final int xpermissionDesc = 2131298841;

  public static final int xpermissionTitle = 2131298842;

  public static final int xpermission_permission_tips = 2131298843;

  /**
   * The largest value here, 2131298844. Every id in the table falls between 2131296275 and this
   * one, and all are positive ints well below Integer.MAX_VALUE (2147483647).
   */
  public static final int yearPicker_layout_date = 2131298844;

  // These ids are assigned at class initialization, so they are not compile-time constants.
  static {
    // Each blank final must be assigned exactly once in this block. Leaving one out fails
    // compilation as an unassigned final, and a second assignment to the same field also fails.
    // The statements run in textual order during class initialization.
    animator = 2131296408;
    bt_action = 2131296467;
    bt_change_device_type = 2131296468;
    bt_login = 2131296470;
    bt_retry = 2131296471;
    btn_add_device = 2131296475;
    btn_i_know = 2131296492;
    btn_pay_button = 2131296504;
    btn_setting_button = 2131296517;
    // Assigning a new number here changes what callers read at runtime without recompiling them.
    // That is the opposite of the literal fields above, whose values are copied into the callers.
    card_list = 2131296547;
    color_bottom_line = 2131296607;
    // These nine assignments and the constant common_dialog_btn_root (2131296615) together cover
    // 2131296610 through 2131296618 with no gap.
    common_dialog_btn_cancel = 2131296610;
    common_dialog_btn_divider1 = 2131296611;
    common_dialog_btn_divider2 = 2131296612;
    common_dialog_btn_middle = 2131296613;
    common_dialog_btn_ok = 2131296614;
    common_dialog_content_flayout = 2131296616;
    common_dialog_message_tv = 2131296617;
    common_dialog_title_tv = 2131296618;
    company = 2131296633;
    detail = 2131296681;
    device_icon = 2131296686;
    device_name = 2131296689;
    device_type_name = 2131296694;
    device_web_view = 2131296699;
    edit_nickname_text = 2131296728;
    error_loading = 2131296737;
    et_action = 2131296740;
    et_location = 2131296760;
    et_pwd = 2131296769;
    et_type = 2131296772;
    et_user_name = 2131296773;
    // img (2131296944) and img_icon_logo (2131296959) are the only img* fields set here. The other
    // img_* fields are literal constants above.
    img = 2131296944;
    img_icon_logo = 2131296959;
    iv = 2131297015;
    iv_add_device = 2131297022;
    iv_arrow = 2131297031;
    iv_bg_line = 2131297044;
    iv_clear_name = 2131297064;
    iv_clear_pwd = 2131297065;
    iv_close_dialog = 2131297068;
    iv_configured = 2131297071;
    iv_icon = 2131297103;
    iv_left = 2131297112;
    iv_loading = 2131297115;
    iv_midea = 2131297119;
    iv_mismart = 2131297120;
    iv_pic_empty = 2131297151;
    iv_sowrd = 2131297179;
    iv_tip = 2131297190;
    iv_type = 2131297195;
    left_blue_line = 2131297282;
    left_listview = 2131297285;
    lineBottom = 2131297298;
    linear_add_smart_device = 2131297300;
    linear_support_device_list = 2131297301;
    ll_content = 2131297340;
    ll_error = 2131297349;
    ll_loading = 2131297364;
    ll_name = 2131297374;
    ll_unknown = 2131297406;
    // loading and loading_helper_content take 2131297415 and 2131297416, immediately below the
    // constant loading_part (2131297417).
    loading = 2131297415;
    loading_helper_content = 2131297416;
    lv_scene = 2131297515;
    midea_edit_location_grid = 2131297557;
    midea_edit_type_grid = 2131297558;
    midea_exit_account = 2131297559;
    midea_list = 2131297560;
    miot_cancel = 2131297566;
    more_nick_button = 2131297570;
    name = 2131297585;
    pb = 2131297659;
    pb_miot = 2131297665;
    query_name = 2131297722;
    query_null_layout = 2131297723;
    query_title = 2131297724;
    recycler_brand = 2131297736;
    recycler_view = 2131297737;
    // refreshLayout is given 2131297741, one below the constant refresh_layout (2131297742).
    refreshLayout = 2131297741;
    right_listview = 2131297762;
    rl = 2131297769;
    rl_command_intro = 2131297785;
    rl_content = 2131297788;
    rl_info = 2131297802;
    rl_midea = 2131297807;
    rl_miot_loading = 2131297809;
    rl_mismart = 2131297810;
    rl_top = 2131297842;
    root_item = 2131297853;
    rv = 2131297869;
    sd_lv = 2131297922;
    support_devices = 2131298071;
    support_view = 2131298072;
    // title receives 2131298136, and tv_title further down receives 2131298584. The two are
    // unrelated numbers.
    title = 2131298136;
    tv = 2131298214;
    tv_action = 2131298216;
    tv_body = 2131298251;
    tv_brand = 2131298255;
    tv_category = 2131298267;
    tv_content = 2131298289;
    tv_desc = 2131298301;
    tv_desc2 = 2131298302;
    tv_error = 2131298326;
    tv_function = 2131298350;
    tv_intro = 2131298371;
    tv_intro_more = 2131298372;
    tv_miot_percent = 2131298412;
    tv_name = 2131298438;
    tv_next = 2131298452;
    tv_re_config = 2131298497;
    tv_right = 2131298504;
    tv_status = 2131298548;
    tv_submit = 2131298553;
    tv_tip = 2131298573;
    tv_tip_plant = 2131298577;
    tv_title = 2131298584;
    tv_type_error = 2131298605;
    tv_unknown_name = 2131298608;
    // type gets 2131298665, which is 61 above the constant tv_type (2131298604).
    type = 2131298665;
    view_divider = 2131298707;
    view_video = 2131298751;
    vs_scene = 2131298786;
    // The last assignment, web_webview, takes 2131298810, between the constants web_view
    // (2131298809) and webview (2131298811).
    web_webview = 2131298810;
  }
}
