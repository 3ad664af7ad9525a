/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.history;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.ArrayList;
import java.util.List;

/** A page of play history. */
public class PlayHistoryList extends XimalayaResponse {
    private final List<PlayHistory> playHistory = new ArrayList<>();

    public List<PlayHistory> getPlayHistory() { return playHistory; }
}
