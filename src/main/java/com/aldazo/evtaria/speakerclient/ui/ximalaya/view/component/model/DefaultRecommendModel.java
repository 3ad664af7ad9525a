/*
 * Holds the settings and result of one default recommendation request as plain data: ids for the
 * item, channel and category, a calc_dimension value, count and page numbers, a dimension type
 * text, a pull-to-refresh flag and the albums. Every field is read and written straight through
 * its getter and setter, with no checks or derived values.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

public class DefaultRecommendModel {
    private long id;
    private long channel_id;
    /**
     * category_id and calc_dimension are int while id and channel_id are long. The setters take
     * the same types, so a caller holding a long category must narrow it first.
     */
    private int category_id;
    private int calc_dimension;
    private int count;
    private int page;
    private String dimensionTypeContent;
    /**
     * False until setPullToRefresh(true) is called.
     */
    private boolean pullToRefresh;
    /**
     * Null until setAlbums is called, so getAlbums can return null.
     */
    private java.util.List<com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel> albums;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(long channel_id) {
        this.channel_id = channel_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getCalc_dimension() {
        return calc_dimension;
    }

    public void setCalc_dimension(int calc_dimension) {
        this.calc_dimension = calc_dimension;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getDimensionTypeContent() {
        return dimensionTypeContent;
    }

    public void setDimensionTypeContent(String dimensionTypeContent) {
        this.dimensionTypeContent = dimensionTypeContent;
    }

    public boolean isPullToRefresh() {
        return pullToRefresh;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public java.util.List<com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel> getAlbums() {
        return albums;
    }

    public void setAlbums(java.util.List<com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel> albums) {
        this.albums = albums;
    }
}
