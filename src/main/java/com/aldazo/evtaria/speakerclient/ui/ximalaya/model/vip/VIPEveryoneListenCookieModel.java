/*
 * Holds a ranking list's id and name as two strings. It extends XimalayaResponse, and the getters
 * and setters pass the values through unchanged.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

/**
 * 大家正在听Cookie
 */

public class VIPEveryoneListenCookieModel extends XimalayaResponse {

    /**
     * A String, like ranking_list_id in RankListQueryModel. It can be copied across as-is, with no
     * number conversion.
     */
    private String rank_list_id;
    private String rank_list_name;

    public String getRank_list_id() {
        return rank_list_id;
    }

    public String getRank_list_name() {
        return rank_list_name;
    }

    public void setRank_list_id(String rank_list_id) {
        this.rank_list_id = rank_list_id;
    }

    public void setRank_list_name(String rank_list_name) {
        this.rank_list_name = rank_list_name;
    }
}
