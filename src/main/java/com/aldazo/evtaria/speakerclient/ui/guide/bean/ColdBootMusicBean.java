package com.aldazo.evtaria.speakerclient.ui.guide.bean;

/**
 * One choice offered on a cold-boot guide page (a music style or a news topic): its id, which is sent
 * back with the user's picks, its name and its picture.
 */
public class ColdBootMusicBean {

    private int id;
    private String name;
    private String img_url;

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

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
