package app.resource.sdk.ui.values;

import com.aldazo.sdk.lib.wakeupword.R;

/**
 * Colours the SDK's dialogs use on the wake word pages.
 */
public final class ColorRes {
    public static final int red = R.color.red;
}
