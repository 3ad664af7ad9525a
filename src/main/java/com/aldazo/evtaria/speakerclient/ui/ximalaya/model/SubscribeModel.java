package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

/** One subscribed album in the subscription feed. */
public class SubscribeModel {
    private long album_id;
    private String album_title;
    private String album_intro;
    private String cover_url_middle;
    private String cover_url_large;
    private int include_track_count;
    private long play_count;
    private long updated_at;

    public long getAlbum_id() {
        return album_id;
    }

    public String getAlbum_title() {
        return album_title;
    }

    /** The feed entry as an Album for the album lists and the album page. */
    public static Album SubscribeModel2Album(SubscribeModel model) {
        Album album = new Album();
        album.setId(model.album_id);
        album.setAlbumTitle(model.album_title);
        album.setAlbumIntro(model.album_intro);
        album.setCoverUrlMiddle(model.cover_url_middle);
        album.setCoverUrlLarge(model.cover_url_large);
        album.setIncludeTrackCount(model.include_track_count);
        album.setPlayCount(model.play_count);
        album.setUpdatedAt(model.updated_at);
        return album;
    }
}
