/*
 * Exposes the framework's layout IDs from the generated R class as constants of this class, so
 * other code can refer to them through one holder.
 */
package com.ximalaya.ting.android.xdeviceframework;

/** Layouts of the framework, from the generated R class. */
public final class LayoutResources {
    public static final int alert_dialog = R.layout.alert_dialog;
    public static final int host_title_bar = R.layout.host_title_bar;
    public static final int fra_manage = R.layout.fra_manage;
    public static final int framework_progress_dialog = R.layout.framework_progress_dialog;
    public static final int framework_toast_custom = R.layout.framework_toast_custom;
    public static final int framework_subscription_success_toast = R.layout.framework_subscription_success_toast;
    public static final int framework_subscription_success_toast_item = R.layout.framework_subscription_success_toast_item;
    public static final int framework_toast_use_vip_item = R.layout.framework_toast_use_vip_item;

    /**
     * The private constructor keeps the class from being instantiated; it holds only static IDs.
     */
    private LayoutResources() {
    }
}
