/*
 * Wraps a list of VIPRightsStyleDataModel entries in a XimalayaResponse, with a separate count.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class VIPRightsStyleModel extends XimalayaResponse {
    private List<VIPRightsStyleDataModel> sub_data;
    private int sub_total;

    public List<VIPRightsStyleDataModel> getSub_data() {
        return sub_data;
    }

    public int getSub_total() {
        return sub_total;
    }

    /**
     * Keeps the caller's list reference, not a copy, and does not update sub_total; the count and
     * the list size can differ.
     */
    public void setSub_data(List<VIPRightsStyleDataModel> sub_data) {
        this.sub_data = sub_data;
    }

    public void setSub_total(int sub_total) {
        this.sub_total = sub_total;
    }
}
