/*
 * Builds a play-history entry from a JSON object and keeps its own copies of the content type,
 * break point and play times, which the overriding getters and setters read and write. The
 * content_type value decides whether the same JSON is parsed by Gson into an album record (1) or a
 * radio record (2). Album reads go through getHistoryAlbumV2, so the album getter returns an album
 * only when it is a PlayHistoryAlbumV2.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.history;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryAlbum;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryRadio;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

public class PlayHistoryV2 extends PlayHistory {

    @SerializedName("content_type")
    private int contentType;

    private PlayHistoryAlbum mHistoryAlbum;
    private PlayHistoryRadio mHistoryRadio;
    private int breakSecond;
    private long playBeginAt;
    private long playEndAt;

    /**
     * A null json leaves every field at its default: type 0, no album or radio, and zero times.
     */
    public PlayHistoryV2(JSONObject json, Gson gson) {
        super(null, gson);
        AppMethodBeat.i(121952);
        if (json != null) {
            this.contentType = json.optInt("content_type");
            // Any type other than 1 or 2 leaves both mHistoryAlbum and mHistoryRadio null, though
            // the time fields below are still read.
            if (contentType == 1) {
                // Parsing into the V2 subclass matters because getHistoryAlbum returns null for
                // any other album class.
                mHistoryAlbum = gson.fromJson(json.toString(), PlayHistoryAlbumV2.class);
            } else if (contentType == 2) {
                mHistoryRadio = gson.fromJson(json.toString(), PlayHistoryRadio.class);
            }
            // optInt and optLong give 0 when a key is missing or not numeric.
            this.breakSecond = json.optInt("break_second");
            this.playBeginAt = json.optLong("play_begin_at");
            this.playEndAt = json.optLong("play_end_at");
        }
        AppMethodBeat.o(121952);
    }

    @Override
    public int getBreakSecond() {
        return this.breakSecond;
    }

    @Override
    public int getContentType() {
        return this.contentType;
    }

    /**
     * An album stored through setHistoryAlbum as a plain PlayHistoryAlbum comes back here as null.
     */
    @Override
    public PlayHistoryAlbum getHistoryAlbum() {
        AppMethodBeat.i(121954);
        PlayHistoryAlbumV2 albumV2 = getHistoryAlbumV2();
        AppMethodBeat.o(121954);
        return albumV2;
    }

    @Override
    public PlayHistoryRadio getHistoryRadio() {
        return this.mHistoryRadio;
    }

    @Override
    public long getPlayBeginAt() {
        return this.playBeginAt;
    }

    @Override
    public long getPlayEndAt() {
        return this.playEndAt;
    }

    @Override
    public void setBreakSecond(int breakSecond) {
        this.breakSecond = breakSecond;
    }

    @Override
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public void setHistoryAlbum(PlayHistoryAlbum mHistoryAlbum) {
        this.mHistoryAlbum = mHistoryAlbum;
    }

    @Override
    public void setHistoryRadio(PlayHistoryRadio mHistoryRadio) {
        this.mHistoryRadio = mHistoryRadio;
    }

    @Override
    public void setPlayBeginAt(long playBeginAt) {
        this.playBeginAt = playBeginAt;
    }

    @Override
    public void setPlayEndAt(long playEndAt) {
        this.playEndAt = playEndAt;
    }

    /**
     * Returns the album only when it is a PlayHistoryAlbumV2, otherwise null.
     */
    public PlayHistoryAlbumV2 getHistoryAlbumV2() {
        if (this.mHistoryAlbum instanceof PlayHistoryAlbumV2)
            return (PlayHistoryAlbumV2) this.mHistoryAlbum;
        return null;
    }
}
