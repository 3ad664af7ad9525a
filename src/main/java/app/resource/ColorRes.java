package app.resource;

import com.aldazo.sdk.lib.wakeupword.R;

/**
 * Colours of the custom wake word pages.
 */
public final class ColorRes {
    public static final int red = R.color.red;
}
