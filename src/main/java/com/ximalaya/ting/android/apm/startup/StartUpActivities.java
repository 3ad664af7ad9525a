package com.ximalaya.ting.android.apm.startup;

import java.util.ArrayList;
import java.util.List;

/** Canonical names of the app's launch activities in launch order (splash first), set by the host app. */
public final class StartUpActivities {
    public static final List<String> startUpActivities = new ArrayList<>();

    private StartUpActivities() {
    }
}
