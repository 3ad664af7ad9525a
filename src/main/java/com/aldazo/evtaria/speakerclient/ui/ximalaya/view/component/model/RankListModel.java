/*
 * Data holder for a rank-list entry with ids, a name, a position, a string rank_key and an int
 * rank_type. It also has viewType, the one camelCase field among snake_case ones. Getters return
 * fields unchanged and setters store without checks.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

public class RankListModel extends XimalayaResponse {
    /**
     * id, general_id and channel_id are long, while position, rank_type and viewType are int.
     */
    private long id;
    private String name;
    private int position;
    private String rank_key;
    private long general_id;
    private long channel_id;
    private int rank_type;

    /**
     * viewType stays 0 until setViewType is called, and nothing here ties it to rank_type.
     */
    private int viewType;
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRank_key() {
        return rank_key;
    }

    public void setRank_key(String rank_key) {
        this.rank_key = rank_key;
    }

    public long getGeneral_id() {
        return general_id;
    }

    public void setGeneral_id(long general_id) {
        this.general_id = general_id;
    }

    public long getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(long channel_id) {
        this.channel_id = channel_id;
    }

    public int getRank_type() {
        return rank_type;
    }

    public void setRank_type(int rank_type) {
        this.rank_type = rank_type;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
