/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.album;

/** The album a track belongs to. */
public class SubordinatedAlbum {
    private long albumId;
    private String albumTitle;
    private String coverUrlMiddle;

    public long getAlbumId() { return albumId; }
    public void setAlbumId(long albumId) { this.albumId = albumId; }
    public String getAlbumTitle() { return albumTitle; }
    public void setAlbumTitle(String albumTitle) { this.albumTitle = albumTitle; }
    public String getCoverUrlMiddle() { return coverUrlMiddle; }
    public void setCoverUrlMiddle(String coverUrlMiddle) { this.coverUrlMiddle = coverUrlMiddle; }
}
