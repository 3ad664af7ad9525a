package com.aldazo.evtaria.speakerclient.config;

import com.aldazo.evtaria.speakerclient.preference.Preference;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;

/** The signed-in user's stored settings. */
public class UserConfig {
    private static final UserConfig INSTANCE = new UserConfig();

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the user finished the post-bind guide. */
    public Preference<Boolean> getGuideFinished() {
        return PreferenceFactory.getService().guideFinished();
    }
}
