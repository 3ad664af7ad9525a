/*
 * Holds layout ids as public static final int literals, which Java inlines into every caller at
 * compile time. Changing a value therefore needs the callers to be recompiled.
 */
package com.ximalaya.ting.android.xmtrace;

public final class LayoutResourceIds {

  public static final int custom_dialog = 2131492938;

  public static final int notification_action = 2131493187;

  public static final int notification_action_tombstone = 2131493188;

  public static final int notification_template_custom_big = 2131493195;

  public static final int notification_template_icon_group = 2131493196;

  public static final int notification_template_part_chronometer = 2131493200;

  public static final int notification_template_part_time = 2131493201;

  /**
   * 调试模式下的 dialog
   */
  public static final int trace_debug_menu_dialog = 2131493526;

  /**
   * Only static members exist, so an instance carries no data.
   */
  public LayoutResourceIds() {
  }
}
