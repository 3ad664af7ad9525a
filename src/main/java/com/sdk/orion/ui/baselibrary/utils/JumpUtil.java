package com.sdk.orion.ui.baselibrary.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

public class JumpUtil {
    /**
     * uri跳转
     */
    public static void goToWhere(String uri) {
        AppMethodBeat.i(80340);
        // The uri is wrapped in an EventTag and posted on the default EventBus.
        // goToH5Where posts an EventTag.EventArousal as a sticky event instead.
        EventBus.getDefault().post(new EventTag(uri));
        AppMethodBeat.o(80340);
    }

    /**
     * 跳转h5
     */
    public static void goToH5Where(String uri) {
        AppMethodBeat.i(80342);
        EventBus.getDefault().postSticky(new EventTag.EventArousal(uri));
        AppMethodBeat.o(80342);
    }
}
