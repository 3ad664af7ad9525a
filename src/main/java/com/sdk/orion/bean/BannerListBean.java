/*
 * Describes one banner as a title, picture, link, link style and id, with getters and setters that
 * only read and write the fields.
 */
package com.sdk.orion.bean;

public class BannerListBean {
    private String title;
    private String pic;
    private String link;
    /**
     * The int fields default to 0 when never set, so a link_style or banner_id of 0 cannot be told
     * apart from a missing value.
     */
    private int link_style;
    private int banner_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getLink_style() {
        return link_style;
    }

    public void setLink_style(int link_style) {
        this.link_style = link_style;
    }

    public int getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }
}
