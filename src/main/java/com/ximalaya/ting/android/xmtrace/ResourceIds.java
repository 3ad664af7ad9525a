/*
 * Declares int ids as public static final literals, which Java inlines into every caller at
 * compile time, so callers must be recompiled after a value changes. DialogFragmentCallbacks uses
 * trace_id_key_pop_class_name as the key for View.setTag to store a dialog's class name on its
 * root view. Android's View.setTag(int, Object) throws IllegalArgumentException for a key that is
 * not an application resource id, so such keys cannot be replaced by arbitrary numbers.
 */
package com.ximalaya.ting.android.xmtrace;

public final class ResourceIds {
  /**
   * All these names share one class namespace, so a new id whose name matches an existing one will
   * not compile; keep names unique when adding entries.
   */
  public static final int accessibility_action_clickable_span = 2131296320;

  public static final int accessibility_custom_action_0 = 2131296321;

  public static final int accessibility_custom_action_1 = 2131296322;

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

  public static final int accessibility_custom_action_9 = 2131296352;

  /**
   * Names here are listed alphabetically rather than by value, so reading the file top to bottom
   * does not show the values in order.
   */
  public static final int action_container = 2131296370;

  public static final int action_divider = 2131296372;

  public static final int action_image = 2131296373;

  public static final int action_text = 2131296383;

  public static final int actions = 2131296384;

  public static final int async = 2131296412;

  public static final int blocking = 2131296449;

  public static final int bottom = 2131296458;

  public static final int chronometer = 2131296582;
  /**
   * Its name does not begin with trace_, unlike most ids used by the trace code, so a search by
   * that prefix will miss it.
   */
  public static final int common_key_mark_inflate_layout_name = 2131296619;

  /**
   * 对话框按钮
   */
  public static final int dialog_button = 2131296700;

  public static final int end = 2131296731;

  public static final int forever = 2131296828;

  public static final int icon = 2131296935;

  public static final int icon_group = 2131296936;

  public static final int info = 2131296993;

  public static final int italic = 2131297005;

  public static final int item_touch_helper_previous_elevation = 2131297010;
  /**
   * These four key_for_view_ubt_ ids are distinct values. A View tag stored under one of them is
   * not returned when the view is read under another.
   */
  public static final int key_for_view_ubt_properties = 2131297209;
  public static final int key_for_view_ubt_properties_is_visible = 2131297210;
  public static final int key_for_view_ubt_properties_test = 2131297211;
  public static final int key_for_view_ubt_traceid = 2131297212;
  public static final int left = 2131297281;

  public static final int line1 = 2131297296;

  public static final int line3 = 2131297297;

  public static final int none = 2131297599;

  public static final int normal = 2131297600;

  public static final int notification_background = 2131297606;

  public static final int notification_main_column = 2131297607;

  public static final int notification_main_column_container = 2131297608;

  public static final int right = 2131297758;

  public static final int right_icon = 2131297761;

  public static final int right_side = 2131297763;

  public static final int start = 2131298057;

  public static final int tag_accessibility_actions = 2131298086;

  public static final int tag_accessibility_clickable_spans = 2131298087;

  public static final int tag_accessibility_heading = 2131298088;

  public static final int tag_accessibility_pane_title = 2131298089;

  public static final int tag_screen_reader_focusable = 2131298094;

  public static final int tag_transition_group = 2131298097;

  public static final int tag_unhandled_key_event_manager = 2131298098;

  public static final int tag_unhandled_key_listeners = 2131298099;

  public static final int text = 2131298105;

  public static final int text2 = 2131298106;

  public static final int time = 2131298133;

  public static final int title = 2131298136;

  public static final int top = 2131298160;

  /**
   * The two trace_choose_ ids differ only in their suffix and are declared next to each other;
   * their values differ by one.
   */
  public static final int trace_choose_trace_environment = 2131298169;

  public static final int trace_choose_xlog_environment = 2131298170;

  public static final int trace_for_exposure = 2131298171;

  public static final int trace_for_exposure_key = 2131298172;

  /**
   * Unlike the two page-binding keys after it, this callback key has no comment. Keep it distinct
   * from trace_id_key_bind_page_data_callback, since tags are looked up by exact key.
   */
  public static final int trace_id_key_bind_data_callback = 2131298173;

  /**
   * 页面绑定的数据Bundle
   */
  public static final int trace_id_key_bind_page_data_bundle = 2131298174;

  /**
   * 页面的绑定数据回调
   */
  public static final int trace_id_key_bind_page_data_callback = 2131298175;

  /**
   * Separate from trace_id_key_bind_data_callback above: each key holds its own tag slot on a
   * view.
   */
  public static final int trace_id_key_bind_trace_data = 2131298176;

  /**
   * 标记Fragment的状态
   */
  public static final int trace_id_key_for_fragment_status = 2131298177;

  // -------------------------------------- View 上绑定的 id
  /**
   * 标记控件埋点信息
   */
  public static final int trace_id_key_for_mark = 2131298178;

  /**
   * 页面id：traceId
   */
  public static final int trace_id_key_for_page_traceid = 2131298179;

  /**
   * 页面id：trackId
   */
  public static final int trace_id_key_for_page_trackid = 2131298180;

  /**
   * view的埋点来源
   */
  public static final int trace_id_key_for_view_ubt_source = 2131298181;

  /**
   * 隐藏的布局扫描时是否有多个同级view
   */
  public static final int trace_id_key_has_multi_same_sub_view = 2131298182;

  /**
   * 标记当前是否是锁屏未解锁的界面
   */
  public static final int trace_id_key_is_lock_screen = 2131298183;

  /**
   * 当前此控件在弹框中的index是否与前一个兄弟控件相同
   */
  public static final int trace_id_key_is_same_view = 2131298184;

  /**
   * pop window 的父类的名字
   */
  public static final int trace_id_key_pop_class_name = 2131298185;

  /**
   * 打点 log
   */
  public static final int trace_log_tag = 2131298186;

  /**
   * 当前控件是页面的根布局的一个标记
   */
  public static final int trace_mark_view_is_page_root_view = 2131298187;

  /**
   * Declared between the page-root marker and the fragment records, with no comment of its own.
   */
  public static final int trace_mark_window_is_dialog_or_pp_view = 2131298188;

  /**
   * 对应 fragmentId
   */
  public static final int trace_record_fragment_id = 2131298189;

  /**
   * 对应 fragment 的标题
   */
  public static final int trace_record_fragment_title = 2131298190;

  /**
   * 运行时一个文件中的控件id
   */
  public static final int trace_record_layout_file_id = 2131298191;

  /**
   * module 的类型
   */
  public static final int trace_record_module_type = 2131298192;

  /**
   * 当前的activity或fragment的类名
   */
  public static final int trace_record_page_class_current = 2131298193;

  /**
   * 打点数据的debug开启开关
   */
  public static final int trace_switch_ksh_trace_data_debug = 2131298194;

  /**
   * 发送打点数据开启开关
   */
  public static final int trace_switch_ksh_trace_debug = 2131298195;

  /**
   * 切换打点的环境
   */
  public static final int trace_trace_debug = 2131298196;
  /**
   * trace_trace_debug, trace_trace_release and trace_trace_uat form one group, and only the first
   * carries the environment comment.
   */
  public static final int trace_trace_release = 2131298197;
  public static final int trace_trace_uat = 2131298198;

  /**
   * 关闭对话框
   */
  public static final int trace_tv_close_dialog = 2131298199;

  /**
   * 清除打点缓存
   */
  public static final int trace_tv_trace_clear_cache = 2131298200;

  /**
   * trace_xlog_debug and trace_xlog_release pair with trace_xlog_uat below, whose comment names
   * the xlog upload environment.
   */
  public static final int trace_xlog_debug = 2131298201;
  public static final int trace_xlog_release = 2131298202;

  /**
   * xlog 日志上传环境
   */
  public static final int trace_xlog_uat = 2131298203;

  /**
   * Only static members exist, so an instance carries no data.
   */
  public ResourceIds() {
  }
}
