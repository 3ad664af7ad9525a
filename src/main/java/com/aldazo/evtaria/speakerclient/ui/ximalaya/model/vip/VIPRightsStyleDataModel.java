/*
 * One rights entry held as a plain object that does not extend XimalayaResponse.
 * VIPRightsStyleModel keeps a list of these in sub_data. Strings stay null and rights_id stays 0
 * until set.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

public class VIPRightsStyleDataModel {
    private String link_url;
    private String list_name;
    private int rights_id;
    private String rights_image;
    private String rights_name;

    public String getLink_url() {
        return link_url;
    }

    public String getList_name() {
        return list_name;
    }

    public int getRights_id() {
        return rights_id;
    }

    public String getRights_image() {
        return rights_image;
    }

    public String getRights_name() {
        return rights_name;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }

    /**
     * Any int is stored, so the default 0 cannot be told apart from an id that really is 0.
     */
    public void setRights_id(int rights_id) {
        this.rights_id = rights_id;
    }

    public void setRights_image(String rights_image) {
        this.rights_image = rights_image;
    }

    public void setRights_name(String rights_name) {
        this.rights_name = rights_name;
    }
}
