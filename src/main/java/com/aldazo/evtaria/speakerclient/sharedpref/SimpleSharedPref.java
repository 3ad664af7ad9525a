package com.aldazo.evtaria.speakerclient.sharedpref;

import com.aldazo.evtaria.speakerclient.storage.AppPreferences;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;

/** The app's preferences under the name part of its callers use; the proxy is PreferenceFactory's. */
public class SimpleSharedPref {
    public static AppPreferences getService() {
        return PreferenceFactory.getService();
    }
}
