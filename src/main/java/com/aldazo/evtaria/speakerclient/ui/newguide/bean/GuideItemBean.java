package com.aldazo.evtaria.speakerclient.ui.newguide.bean;

/**
 * One tag on a guide page (a music style, a singer or a radio group): the id sent back with the
 * choice, its name and its picture.
 */
public class GuideItemBean {
    private int id;
    private String name;
    private String pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
