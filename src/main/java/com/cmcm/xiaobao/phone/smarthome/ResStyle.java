package com.cmcm.xiaobao.phone.smarthome;

/**
 * Styles and themes of the smart-home pages.
 */
public final class ResStyle {
    public static final int CustomDialog = R.style.CustomDialog;
    public static final int common_dialog_style = R.style.common_dialog_style;
    public static final int sh_sdk_default_theme = R.style.sh_sdk_default_theme;

    private ResStyle() {
    }
}
