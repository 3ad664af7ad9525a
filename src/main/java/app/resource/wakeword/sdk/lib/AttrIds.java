package app.resource.wakeword.sdk.lib;

import com.aldazo.sdk.lib.wakeupword.R;

/**
 * Theme attributes of the custom wake word pages.
 */
public final class AttrIds {
    public static final int orion_sdk_custom_indicator_color = R.attr.orion_sdk_custom_indicator_color;
}
