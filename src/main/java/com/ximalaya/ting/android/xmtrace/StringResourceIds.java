/*
 * Lists int ids for string resources as public static final literals that Java inlines into
 * callers at compile time. The trace_txt_ entries are alphabetical by name, and trace_txt_albumId
 * has a lower value than trace_txt_all.
 */
package com.ximalaya.ting.android.xmtrace;

public final class StringResourceIds {
  public static final int app_name = 2131755086;

  public static final int status_bar_notification_info_overflow = 2131757131;

  public static final int trace_txt_all = 2131757158;

  public static final int trace_txt_albumId = 2131757157;

  public static final int trace_txt_change = 2131757159;

  public static final int trace_txt_child1 = 2131757160;

  public static final int trace_txt_flow = 2131757161;

  public static final int trace_txt_more = 2131757162;

  public static final int trace_txt_play = 2131757163;

  public static final int trace_txt_refresh = 2131757164;

  public static final int trace_txt_see_more = 2131757165;

  public static final int trace_txt_uninteresting = 2131757166;

  /**
   * Only static members exist, so an instance carries no data.
   */
  public StringResourceIds() {
  }
}
