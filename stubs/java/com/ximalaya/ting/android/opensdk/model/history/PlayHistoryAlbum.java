/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.history;

/** An album entry of the play history: the album and the track last played in it. */
public class PlayHistoryAlbum {
    @com.google.gson.annotations.SerializedName("album_id")
    private long albumId;
    @com.google.gson.annotations.SerializedName("album_title")
    private String albumTitle;
    @com.google.gson.annotations.SerializedName("album_cover_url_middle")
    private String albumCoverUrlMiddle;
    @com.google.gson.annotations.SerializedName("track_id")
    private long trackId;
    @com.google.gson.annotations.SerializedName("track_title")
    private String trackTitle;
    @com.google.gson.annotations.SerializedName("track_duration")
    private int trackDuration;

    public long getAlbumId() { return albumId; }
    public void setAlbumId(long albumId) { this.albumId = albumId; }
    public String getAlbumTitle() { return albumTitle; }
    public void setAlbumTitle(String albumTitle) { this.albumTitle = albumTitle; }
    public String getAlbumCoverUrlMiddle() { return albumCoverUrlMiddle; }
    public void setAlbumCoverUrlMiddle(String url) { this.albumCoverUrlMiddle = url; }
    public long getTrackId() { return trackId; }
    public void setTrackId(long trackId) { this.trackId = trackId; }
    public String getTrackTitle() { return trackTitle; }
    public void setTrackTitle(String trackTitle) { this.trackTitle = trackTitle; }
    public int getTrackDuration() { return trackDuration; }
    public void setTrackDuration(int trackDuration) { this.trackDuration = trackDuration; }
}
