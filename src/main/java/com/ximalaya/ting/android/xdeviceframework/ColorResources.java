package com.ximalaya.ting.android.xdeviceframework;

/** Colours of the framework, from the generated R class. */
public final class ColorResources {
    public static final int host_theme_title_bar_text = R.color.host_theme_title_bar_text;
    public static final int host_color_000000_cfcfcf = R.color.host_color_000000_cfcfcf;

    private ColorResources() {
    }
}
