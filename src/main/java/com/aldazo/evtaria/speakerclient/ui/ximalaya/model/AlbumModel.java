/*
 * Extends the album with recommendation, discount, VIP and playback-position fields, and makes
 * albums compare by id alone so lists and hash sets treat two objects with the same album id as
 * one album.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

/**
 * @Description: 专辑的model
 */

public class AlbumModel extends Album {

    private String category;
    private String kind;
    private String rec_tag;

    /**
     * Discount details as one DiscountInfo object, separate from the priceTypeInfos list inherited
     * from Album.
     */
    private DiscountInfo discounts;

    private long timeline;

    private boolean is_vip_free;

    private boolean is_vip_only;

    private boolean ximaBookTrackPlay ;

    // 当前播放
    private long currentPlayTrackId;

    private long item_id;

    /**
     * Equal only when the runtime classes match and getId() agrees; titles and other fields are
     * ignored, so two AlbumModels with id 42 but different titles are equal, while an AlbumModel
     * never equals a plain Album of the same id.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }
        AlbumModel album = ((AlbumModel) obj);
        return this.getId() == album.getId();
    }

    /**
     * Hashes the id alone, matching equals so equal objects share a hash code; id 42 hashes to
     * Long.hashCode(42), which is 42.
     */
    @Override
    public int hashCode() {
        return Long.valueOf(getId()).hashCode();
    }

    public String getCategory() {
        return category;
    }

    public long getCurrentPlayTrackId() {
        return currentPlayTrackId;
    }

    public DiscountInfo getDiscounts() {
        return discounts;
    }

    public long getItem_id() {
        return item_id;
    }

    public String getKind() {
        return kind;
    }

    public String getRec_tag() {
        return rec_tag;
    }

    public long getTimeline() {
        return timeline;
    }

    public boolean isIs_vip_free() {
        return is_vip_free;
    }

    public boolean isIs_vip_only() {
        return is_vip_only;
    }

    public boolean isXimaBookTrackPlay() {
        return ximaBookTrackPlay;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCurrentPlayTrackId(long currentPlayTrackId) {
        this.currentPlayTrackId = currentPlayTrackId;
    }

    public void setDiscounts(DiscountInfo discounts) {
        this.discounts = discounts;
    }

    public void setIs_vip_free(boolean is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    public void setIs_vip_only(boolean is_vip_only) {
        this.is_vip_only = is_vip_only;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setRec_tag(String rec_tag) {
        this.rec_tag = rec_tag;
    }

    public void setTimeline(long timeline) {
        this.timeline = timeline;
    }

    public void setXimaBookTrackPlay(boolean ximaBookTrackPlay) {
        this.ximaBookTrackPlay = ximaBookTrackPlay;
    }
}
