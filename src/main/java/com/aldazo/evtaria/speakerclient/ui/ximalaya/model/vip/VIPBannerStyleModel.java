/*
 * Wraps a list of banner entries, each a VIPBannerStyleDataModel, with a count. Both values are
 * stored and returned unchanged.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

/**
 * 专属优惠
 */

public class VIPBannerStyleModel extends XimalayaResponse {
    /**
     * Set separately from sub_data, so it is not guaranteed to match the list's size.
     */
    private int                       sub_count;
    /**
     * Null until set; the same list instance is returned to callers.
     */
    private List<VIPBannerStyleDataModel> sub_data;

    public int getSub_count() {
        return sub_count;
    }

    public List<VIPBannerStyleDataModel> getSub_data() {
        return sub_data;
    }

    public void setSub_count(int sub_count) {
        this.sub_count = sub_count;
    }

    public void setSub_data(List<VIPBannerStyleDataModel> sub_data) {
        this.sub_data = sub_data;
    }
}
