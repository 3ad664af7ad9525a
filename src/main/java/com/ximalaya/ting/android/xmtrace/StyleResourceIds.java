package com.ximalaya.ting.android.xmtrace;

/** Styles of the trace SDK's views: the settings dialog uses the platform's dialog theme. */
public final class StyleResourceIds {
    public static final int trace_dialog_style = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar;

    private StyleResourceIds() {
    }
}
