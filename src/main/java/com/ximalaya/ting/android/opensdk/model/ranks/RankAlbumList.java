/* Stand-in for the content platform's Open SDK model (not served by Maven Central): only the members this app
 * calls. It sits with the app's sources because its albums are the app's own album type. */
package com.ximalaya.ting.android.opensdk.model.ranks;

import com.google.gson.annotations.SerializedName;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

/** A page of a rank's albums. */
public class RankAlbumList extends XimalayaResponse {
    @SerializedName("total_page")
    private int totalPage;
    @SerializedName("total_count")
    private int totalCount;
    private List<Album> list;

    public int getTotalPage() { return totalPage; }
    public int getTotalCount() { return totalCount; }
    public List<Album> getRankAlbumList() { return list; }
}
