/*
 * Holds one page of a ranked album list parsed by Gson, with the current page, the total album
 * count and the page count.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class RankFreeAlbumList extends XimalayaResponse {
    @SerializedName("current_page")
    private int currentPage;
    /**
     * Filled from the "albums" key, or from "paid_albums" when that key appears instead, so one
     * class parses both list shapes.
     */
    @SerializedName(alternate = {"paid_albums"}, value = "albums")
    private List<Album> rankAlbumList;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("total_page")
    private int totalPage;
}
