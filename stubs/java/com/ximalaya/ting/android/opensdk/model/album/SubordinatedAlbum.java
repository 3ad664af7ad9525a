/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.album;

import com.google.gson.annotations.SerializedName;

/** The album a track belongs to. */
public class SubordinatedAlbum {
    @SerializedName("album_id")
    private long albumId;
    @SerializedName("album_title")
    private String albumTitle;
    @SerializedName("cover_url_middle")
    private String coverUrlMiddle;

    public long getAlbumId() { return albumId; }
    public void setAlbumId(long albumId) { this.albumId = albumId; }
    public String getAlbumTitle() { return albumTitle; }
    public void setAlbumTitle(String albumTitle) { this.albumTitle = albumTitle; }
    public String getCoverUrlMiddle() { return coverUrlMiddle; }
    public void setCoverUrlMiddle(String coverUrlMiddle) { this.coverUrlMiddle = coverUrlMiddle; }
}
