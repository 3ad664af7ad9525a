/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.history;

import com.google.gson.Gson;

import org.json.JSONObject;

/** One play-history entry (album or radio), read from the entry's JSON. */
public class PlayHistory {
    private int contentType;
    private int breakSecond;
    private long playBeginAt;
    private long playEndAt;
    private PlayHistoryAlbum historyAlbum;
    private PlayHistoryRadio historyRadio;

    public PlayHistory(JSONObject json, Gson gson) {
        if (json == null) return;
        contentType = json.optInt("content_type", 1);
        breakSecond = json.optInt("break_second");
        playBeginAt = json.optLong("played_at", json.optLong("play_begin_at"));
        playEndAt = json.optLong("play_end_at");
        Gson g = gson != null ? gson : new Gson();
        if (contentType == 1) historyAlbum = g.fromJson(json.toString(), PlayHistoryAlbum.class);
        else historyRadio = g.fromJson(json.toString(), PlayHistoryRadio.class);
    }

    public int getContentType() { return contentType; }
    public void setContentType(int contentType) { this.contentType = contentType; }
    public int getBreakSecond() { return breakSecond; }
    public void setBreakSecond(int breakSecond) { this.breakSecond = breakSecond; }
    public long getPlayBeginAt() { return playBeginAt; }
    public void setPlayBeginAt(long playBeginAt) { this.playBeginAt = playBeginAt; }
    public long getPlayEndAt() { return playEndAt; }
    public void setPlayEndAt(long playEndAt) { this.playEndAt = playEndAt; }
    public PlayHistoryAlbum getHistoryAlbum() { return historyAlbum; }
    public void setHistoryAlbum(PlayHistoryAlbum historyAlbum) { this.historyAlbum = historyAlbum; }
    public PlayHistoryRadio getHistoryRadio() { return historyRadio; }
    public void setHistoryRadio(PlayHistoryRadio historyRadio) { this.historyRadio = historyRadio; }
}
