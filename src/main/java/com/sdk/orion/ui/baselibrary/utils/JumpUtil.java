package com.sdk.orion.ui.baselibrary.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

public class JumpUtil {
    /**
     * uri跳转
     */
    public static void goToWhere(String uri) {
        AppMethodBeat.i(80340);
        // The uri is wrapped in an EventTag and handed to the default EventBus through b.
        // goToH5Where uses EventTag.EventArousal and c instead.
        EventBus.getDefault().b(new EventTag(uri));
        AppMethodBeat.o(80340);
    }

    /**
     * 跳转h5
     */
    public static void goToH5Where(String uri) {
        AppMethodBeat.i(80342);
        EventBus.getDefault().c(new EventTag.EventArousal(uri));
        AppMethodBeat.o(80342);
    }
}
