/*
 * Holds one page of subscribed albums parsed by Gson, accepting several JSON key names for both
 * the album list and the total count. getFeedAlbums turns each SubscribeModel into an Album
 * through SubscribeModel2Album and returns a new list in the same order. Because that list is new
 * on each call, changing it does not touch feedAlbumResults.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class SubscribeList {
    /**
     * Filled from whichever of the four keys is present, so responses with differently named lists
     * all map here.
     */
    @SerializedName(alternate = {"list", "albumResults", "albums"}, value = "feedAlbumResults")
    private List<SubscribeModel> feedAlbumResults;
    private boolean hasMore;
    /**
     * Read from "totalSize" or "totalCount".
     */
    @SerializedName(alternate = {"totalCount"}, value = "totalSize")
    private int totalSize;
    private int upgradeDataStatus;

    public List<SubscribeModel> getFeedAlbumResults() {
        return this.feedAlbumResults;
    }

    /**
     * The loop iterates the stored list directly. An empty list gives an empty result, but a null
     * list, as when the JSON had none of the four keys, throws NullPointerException.
     */
    public List<Album> getFeedAlbums() {
        AppMethodBeat.i(121510);
        List<SubscribeModel> feedAlbumResults = getFeedAlbumResults();
        ArrayList<Album> arrayList = new ArrayList<>();
        for (SubscribeModel subscribeModel : feedAlbumResults) {
            arrayList.add(SubscribeModel.SubscribeModel2Album(subscribeModel));
        }
        AppMethodBeat.o(121510);
        return arrayList;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    public int getUpgradeDataStatus() {
        return this.upgradeDataStatus;
    }

    public boolean hasMore() {
        return this.hasMore;
    }

    public void setFeedAlbumResults(List<SubscribeModel> feedAlbumResults) {
        this.feedAlbumResults = feedAlbumResults;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setUpgradeDataStatus(int upgradeDataStatus) {
        this.upgradeDataStatus = upgradeDataStatus;
    }
}
