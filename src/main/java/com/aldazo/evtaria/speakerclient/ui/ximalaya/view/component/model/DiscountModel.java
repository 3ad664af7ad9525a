/*
 * Data holder that pairs an int activity id with an album list. The accessors are named
 * getActivityId and setActivityId, although the field is activity_id.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class DiscountModel extends XimalayaResponse {
    private int activity_id;
    private List<AlbumModel> albums;

    public int getActivityId() {
        return activity_id;
    }

    public void setActivityId(int activity_id) {
        this.activity_id = activity_id;
    }

    public List<AlbumModel> getAlbums() {
        return albums;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show here.
     */
    public void setAlbums(List<AlbumModel> albums) {
        this.albums = albums;
    }

}
