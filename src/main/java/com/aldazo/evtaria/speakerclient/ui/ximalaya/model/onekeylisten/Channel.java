/*
 * Holds one listening channel: display data, recommendation info, its track list with a play
 * position, and a PlayParam that turns into request parameters. Gson fills the annotated fields.
 * Both constructors start tracks as an empty list. create makes a field-by-field copy in which the
 * tracks list and the PlayParam object are shared with the source, not duplicated. The section,
 * categoryName and isFirstIncategory fields hold grouping data for the same purpose as the
 * matching fields on OneKeyChannel.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.onekeylisten;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Channel {

    //频道
    public long channelId;
    public String channelName;
    public float ratio;
    public String cover;
    public String bigCover;
    public int duration;
    //曲目
    public String recSrc;
    public String recTrack;
    /**
     * Starts as an empty list in both constructors, so it is non-null unless reassigned or set to
     * null by deserialization.
     */
    public List<Track> tracks;
    /**
     * Meant as a position in tracks; nothing here checks it against the list size.
     */
    public int curPlayIndex;//当前播放位置

    @SerializedName("channelProperty")
    public String channelProperty;
    @SerializedName("jumpUrl")
    public String jumpUrl;
    @SerializedName("playUrl")
    public String playUrl;
    @SerializedName("slogan")
    public String slogan;
    @SerializedName("playParam")
    public PlayParam playParam;
    @SerializedName("createdAt")
    public long createdAt;
    @SerializedName("subscribe")
    public boolean subscribe;

    public int section;
    public String categoryName;
    public boolean isFirstIncategory;

    /**
     * Paging and album settings for a channel's play request, read from JSON by the annotated
     * names.
     */
    public static class PlayParam {
        @SerializedName(value = "pageSize")
        public int pageSize;
        @SerializedName(value = "albumId")
        public int albumId;
        @SerializedName(value = "pageId")
        public int pageId;
        @SerializedName(value = "isWrap")
        public boolean isWrap;
        @SerializedName(value = "tabid")
        public int tabid;

        /**
         * Every value is turned into a string by concatenation. For example isWrap true gives
         * "true" and albumId 0 gives "0". The map starts with room for 4 but takes 5 entries, so
         * it grows once.
         */
        public Map<String, String> createParamsMap() {
            AppMethodBeat.i(121961);
            Map<String, String> params = new ArrayMap<>(4);
            params.put("pageSize", "" + pageSize);
            params.put("albumId", "" + albumId);
            params.put("pageId", "" + pageId);
            params.put("isWrap", "" + isWrap);
            // The map key is "tabId" even though the JSON name is "tabid".
            params.put("tabId", "" + tabid);
            AppMethodBeat.o(121961);
            return params;
        }
    }

    /**
     * These strings equal the ONE_KEY, DT and TOU_TIAO values in OneKeyChannel.Property.
     */
    public static final String CHANNEL_TOU_TIAO = "TOUTIAO";
    public static final String CHANNEL_DAILY_REC = "DT";
    public static final String CHANNEL_ONE_KEY = "ONE_KEY";

    public Channel() {
        AppMethodBeat.i(121966);
        tracks = new ArrayList<>();
        AppMethodBeat.o(121966);
    }


    /**
     * Shallow copy: the new channel shares tracks and playParam with newChannel, so adding a track
     * to one list shows up in the other.
     */
    public static Channel create(Channel newChannel) {
        AppMethodBeat.i(121970);
        Channel channel = new Channel();
        channel.channelId = newChannel.channelId;
        channel.channelName = newChannel.channelName;
        channel.ratio = newChannel.ratio;
        channel.cover = newChannel.cover;
        channel.bigCover = newChannel.bigCover;
        channel.duration = newChannel.duration;
        channel.recSrc = newChannel.recSrc;
        channel.recTrack = newChannel.recTrack;
        channel.curPlayIndex = newChannel.curPlayIndex;
        channel.tracks = newChannel.tracks;
        channel.channelProperty = newChannel.channelProperty;
        channel.jumpUrl = newChannel.jumpUrl;
        channel.playUrl = newChannel.playUrl;
        channel.slogan = newChannel.slogan;
        channel.playParam = newChannel.playParam;
        channel.createdAt = newChannel.createdAt;
        channel.subscribe = newChannel.subscribe;
        channel.section = newChannel.section;
        channel.categoryName = newChannel.categoryName;
        channel.isFirstIncategory = newChannel.isFirstIncategory;
        AppMethodBeat.o(121970);
        return channel;
    }

    /**
     * Same as the no-argument constructor, but it also sets the id; all other fields stay at their
     * defaults.
     */
    public Channel(long id) {
        AppMethodBeat.i(121968);
        tracks = new ArrayList<>();
        this.channelId = id;
        AppMethodBeat.o(121968);
    }

    public static boolean isPlayInChannel(Context activity, Channel mLocalChannel) {
        return false;
    }
}
