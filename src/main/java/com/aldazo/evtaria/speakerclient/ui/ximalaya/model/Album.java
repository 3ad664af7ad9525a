/*
 * Holds one album and fills itself from JSON whose key names differ between responses. parseAlbum
 * reads each field from the first present key in a fixed list of alternatives, so one object
 * accepts several key spellings; the String constructor parses text and then calls parseAlbum.
 * parseAlbum fills only the id, intro, cover, title, count, time, announcer and avatarPath fields,
 * leaving isFinished, isPaid, albumScore, updatedTracksCount, albumRichIntro, priceTypeInfos and
 * lastUptrack untouched.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import com.ximalaya.ting.android.opensdk.model.album.Announcer;
import com.ximalaya.ting.android.opensdk.model.album.LastUpTrack;
import com.ximalaya.ting.android.opensdk.model.pay.AlbumPriceTypeDetail;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 接口返回的专辑模型
 */

public class Album {

    /**
     * 专辑 id
     */
    private long id;

    /**
     * 播放数量
     */
    private long playCount;

    /**
     * 包含的声音个数
     */
    private int includeTrackCount;

    /**
     * 专辑的封面图片地址
     */
    private String coverUrlSmall;

    /**
     * 中等大小专辑封面图片地址
     */
    private String coverUrlMiddle;

    /**
     * 相对较大的专辑封面图片地址
     */
    private String coverUrlLarge;

    /**
     * 原图地址
     */
    private String coverOrigin;

    /**
     * 290X290的封面图片地址
     */
    private String albumCoverUrl290;

    /**
     * 专题网页显示的图片地址
     */
    private String coverWebLarge;

    /**
     * 专辑名称
     */
    private String albumTitle;

    /**
     * 专辑简介
     */
    private String albumIntro;

    /**
     * 创建时间
     */
    private long createdAt;

    /**
     * 更新时间
     */
    private long updatedAt;

    /**
     * Set by parseAlbum only when the JSON has an avatarPath key; otherwise it keeps its prior
     * value.
     */
    private String avatarPath;

    /**
     * Rebuilt on every parseAlbum call from the flat nickname, avatar and uid keys, so it is
     * non-null once parseAlbum has run to the end.
     */
    private Announcer announcer;

    // 2 = finished
    private int isFinished;
    private boolean isPaid;
    private String albumScore;
    private long updatedTracksCount;
    private String albumRichIntro;
    private List<AlbumPriceTypeDetail> priceTypeInfos;
    private LastUpTrack lastUptrack;

    public int getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public String getAlbumScore() {
        return albumScore;
    }

    public long getUpdatedTracksCount() {
        return updatedTracksCount;
    }

    public String getAlbumRichIntro() {
        return albumRichIntro;
    }

    public List<AlbumPriceTypeDetail> getPriceTypeInfos() {
        return priceTypeInfos;
    }

    public LastUpTrack getLastUptrack() {
        return lastUptrack;
    }

    /**
     * Leaves every field at its Java default: numbers 0, booleans false, strings and lists null.
     */
    public Album() {

    }

    /**
     * If the text is not a valid JSON object the JSONException is printed and swallowed, leaving
     * every field at its default, such as id 0 and null strings.
     */
    public Album(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            parseAlbum(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Getters
    public String getAlbumCoverUrl290() {
        return albumCoverUrl290;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public Announcer getAnnouncer() {
        return announcer;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getCoverOrigin() {
        return coverOrigin;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public String getCoverWebLarge() {
        return coverWebLarge;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getId() {
        return id;
    }

    public int getIncludeTrackCount() {
        return includeTrackCount;
    }

    public long getPlayCount() {
        return playCount;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }


    /**
     * A null argument returns with nothing changed. Fields guarded by has() keep their previous
     * values when none of their keys exist, so calling this twice on one instance merges the two
     * objects, while the 290, origin, web and large covers, title, both times and announcer are
     * overwritten on every call.
     */
    public void parseAlbum(JSONObject albumJson) throws JSONException {
        if (null == albumJson) {
            return;
        }

        // Without an albumId key the id is left as it was, 0 on a fresh instance; AlbumModel
        // equality and hashing rest on this value.
        if (albumJson.has("albumId")) {
            this.setId(albumJson.optLong("albumId"));
        }

        // album_intro wins over intro when both are present; with neither, the intro is unchanged.
        if (albumJson.has("album_intro")) {
            this.setAlbumIntro(albumJson.optString("album_intro", ""));
        } else if (albumJson.has("intro")) {
            this.setAlbumIntro(albumJson.optString("intro", ""));
        }

        // These three are written on every call, as "" when the key is missing, never null.
        this.setAlbumCoverUrl290(albumJson.optString("albumCoverUrl290", ""));
        this.setCoverOrigin(albumJson.optString("coverOrigin", ""));
        this.setCoverWebLarge(albumJson.optString("coverWebLarge", ""));
        // Falls back to coverLarge, and to "" when neither key exists.
        if (albumJson.has("cover_url_large")) {
            this.setCoverUrlLarge(albumJson.optString("cover_url_large", ""));
        } else {
            this.setCoverUrlLarge(albumJson.optString("coverLarge", ""));
        }
        // Priority is coverMiddle, cover_path, cover_url_middle, then pic; an object with both
        // cover_path and pic takes cover_path.
        if (albumJson.has("coverMiddle")) {
            this.setCoverUrlMiddle(albumJson.optString("coverMiddle", ""));
        } else if (albumJson.has("cover_path")) {
            this.setCoverUrlMiddle(albumJson.optString("cover_path"));
        } else if (albumJson.has("cover_url_middle")) {
            this.setCoverUrlMiddle(albumJson.optString("cover_url_middle", ""));
        } else if (albumJson.has("pic")) {
            this.setCoverUrlMiddle(albumJson.optString("pic"));
        }

        // Priority is coverSmall, coverPathSmall, then coverPath; with none of them the small
        // cover is unchanged.
        if(albumJson.has("coverSmall")) {
            this.setCoverUrlSmall(albumJson.optString("coverSmall", ""));
        } else if (albumJson.has("coverPathSmall")) {
            this.setCoverUrlSmall(albumJson.optString("coverPathSmall", ""));
        } else if (albumJson.has("coverPath")) {
            this.setCoverUrlSmall(albumJson.optString("coverPath", ""));
        }

        if (albumJson.has("album_title")) {
            this.setAlbumTitle(albumJson.optString("album_title", ""));
        } else {
            this.setAlbumTitle(albumJson.optString("title", ""));
        }

        // The first present key of tracks, trackCounts, include_track_count, tracksCount and
        // tracksCounts decides the count, so {"trackCounts":12,"tracksCount":30} yields 12. optInt
        // gives 0 when the value cannot be read as a number.
        if(albumJson.has("tracks")) {
            this.setIncludeTrackCount(albumJson.optInt("tracks"));
        } else if (albumJson.has("trackCounts")) {
            this.setIncludeTrackCount(albumJson.optInt("trackCounts"));
        } else if (albumJson.has("include_track_count")) {
            this.setIncludeTrackCount(albumJson.optInt("include_track_count"));
        } else if (albumJson.has("tracksCount")) {
            this.setIncludeTrackCount(albumJson.optInt("tracksCount"));
        } else if (albumJson.has("tracksCounts")) {
            this.setIncludeTrackCount(albumJson.optInt("tracksCounts"));
        }

        // Same first-present rule across six play-count spellings, from playTimes down to
        // playsCount; optLong turns a non-numeric value into 0.
        if(albumJson.has("playTimes")) {
            this.setPlayCount(albumJson.optLong("playTimes"));
        } else if (albumJson.has("playsCounts")) {
            this.setPlayCount(albumJson.optLong("playsCounts"));
        } else if (albumJson.has("play")) {
            this.setPlayCount(albumJson.optLong("play"));
        } else if (albumJson.has("play_count")) {
            this.setPlayCount(albumJson.optLong("play_count"));
        } else if (albumJson.has("count")) {
            this.setPlayCount(albumJson.optLong("count"));
        } else if (albumJson.has("playsCount")) {
            this.setPlayCount(albumJson.optLong("playsCount"));
        }

        // A missing timestamp becomes -1 rather than 0, so -1 marks an absent value.
        this.setUpdatedAt(albumJson.optLong("updatedAt", -1));
        this.setCreatedAt(albumJson.optLong("createdAt", -1));

        // A new Announcer replaces any earlier one; without a uid key its id is -1, and a missing
        // nickname or avatar becomes "".
        Announcer announcer = new Announcer();
        announcer.setNickname(albumJson.optString("nickname", ""));
        announcer.setAvatarUrl(albumJson.optString("avatar", ""));
        announcer.setAnnouncerId(albumJson.optLong("uid", -1L));
        this.setAnnouncer(announcer);

        if(albumJson.has("avatarPath")) {
            this.setAvatarPath(albumJson.optString("avatarPath"));
        }
    }


    public void setAlbumCoverUrl290(String albumCoverUrl290) {
        this.albumCoverUrl290 = albumCoverUrl290;
    }

    public void setAlbumIntro(String albumIntro) {
        this.albumIntro = albumIntro;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setAnnouncer(Announcer announcer) {
        this.announcer = announcer;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setCoverOrigin(String coverOrigin) {
        this.coverOrigin = coverOrigin;
    }

    public void setCoverUrlLarge(String coverUrlLarge) {
        this.coverUrlLarge = coverUrlLarge;
    }

    public void setCoverUrlMiddle(String coverUrlMiddle) {
        this.coverUrlMiddle = coverUrlMiddle;
    }

    public void setCoverUrlSmall(String coverUrlSmall) {
        this.coverUrlSmall = coverUrlSmall;
    }

    public void setCoverWebLarge(String coverWebLarge) {
        this.coverWebLarge = coverWebLarge;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIncludeTrackCount(int includeTrackCount) {
        this.includeTrackCount = includeTrackCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
