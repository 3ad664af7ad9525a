/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.track;

import com.google.gson.annotations.SerializedName;

import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;

/** A playable track. */
public class Track extends com.ximalaya.ting.android.opensdk.model.PlayableModel {
    @SerializedName("id")
    private long dataId;
    @SerializedName("track_title")
    private String trackTitle;
    private String kind = "track";
    private int source;
    private int blockIndex;
    @SerializedName("is_paid")
    private boolean isPaid;
    @SerializedName(value = "subordinated_album", alternate = {"album"})
    private SubordinatedAlbum album;

    public long getDataId() { return dataId; }
    public void setDataId(long dataId) { this.dataId = dataId; }
    public long getId() { return dataId; }
    public void setId(long id) { this.dataId = id; }
    public String getTrackTitle() { return trackTitle; }
    public void setTrackTitle(String trackTitle) { this.trackTitle = trackTitle; }
    public String getKind() { return kind; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
    public int getBlockIndex() { return blockIndex; }
    public void setBlockIndex(int blockIndex) { this.blockIndex = blockIndex; }
    public boolean isPaid() { return isPaid; }
    public void setPaid(boolean paid) { isPaid = paid; }
    public SubordinatedAlbum getAlbum() { return album; }
    public void setAlbum(SubordinatedAlbum album) { this.album = album; }
}
