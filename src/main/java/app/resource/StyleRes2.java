package app.resource;

import com.aldazo.sdk.lib.wakeupword.R;

/**
 * Styles of the custom wake word pages.
 */
public final class StyleRes2 {
    public static final int common_dialog_style = R.style.common_dialog_style;
}
