/*
 * The constructor parses the whole reply once, stores the entries and a total, and throws
 * JSONException on malformed text. One Gson instance is shared by every PlayHistoryV2 built from
 * it. getPlayHistory returns the internal list itself.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.history;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The child account's play history from the content service: each entry of the reply's list
 * (under "play_history" or "data") becomes a PlayHistoryV2.
 */
public class PlayHistoryListV2 extends PlayHistoryList {
    private final List<PlayHistory> playHistories = new ArrayList<>();
    private int totalCount;

    public PlayHistoryListV2(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // "play_history" wins whenever that key exists, even if its value is not an array; then
        // the list stays empty and "data" is never consulted.
        JSONArray array = object.has("play_history") ? object.optJSONArray("play_history") : object.optJSONArray("data");
        Gson gson = new Gson();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                playHistories.add(new PlayHistoryV2(array.optJSONObject(i), gson));
            }
        }
        // A missing totalCount falls back to the parsed count, e.g. three entries and no key give
        // 3.
        totalCount = object.optInt("totalCount", playHistories.size());
    }

    public List<PlayHistory> getPlayHistory() {
        return playHistories;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
