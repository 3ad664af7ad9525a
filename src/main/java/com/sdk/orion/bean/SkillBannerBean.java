/*
 * Read-only skill banner with an id, link, picture and title; with no setters, each getter returns
 * null unless the private fields are filled directly.
 */
package com.sdk.orion.bean;

public class SkillBannerBean {

    private String banner_id;

    private String link;

    private String pic;

    private String title;

    public String getBannerId() {
        return banner_id;
    }

    public String getLink() {
        return link;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
