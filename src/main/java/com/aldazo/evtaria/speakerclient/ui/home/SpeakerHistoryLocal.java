/*
 * Keeps a single SpeakerHistory in MyCache as Gson JSON under one fixed key; put overwrites the
 * previous value and get parses it back.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.m.home.SpeakerHistory;
import com.aldazo.evtaria.speakerclient.utils.MyCache;

/**
 * Description : 本地缓存音箱历史记录
 */
public class SpeakerHistoryLocal {

    private static final String KEY_HISTORY_LIST = "key_history_list";

    /**
     * Returns null when the cached text is missing or cannot be parsed, since any parse error is
     * caught and ignored.
     */
    public static SpeakerHistory get() {
        String jsonString = MyCache.get(SpeakerApp.getAppContext()).getAsString(KEY_HISTORY_LIST);
        SpeakerHistory history = null;
        try {
            history = new Gson().fromJson(jsonString, SpeakerHistory.class);
        } catch(Throwable e) {

        }
        return history;
    }

    public static void put(SpeakerHistory history) {
        String jsonString = new Gson().toJson(history);
        MyCache.get(SpeakerApp.getAppContext()).put(KEY_HISTORY_LIST, jsonString);
    }
}
