/*
 * Holds one secondary classification entry as plain data: a name, a general_id, and an album
 * list's id and name. It is Serializable, so Java serialization can write and restore whole
 * entries.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

public class SecondaryClassificationModel implements java.io.Serializable {
    private String name;
    /**
     * Has a getter but no setter, so it reads 0 unless the field is filled directly, as Java
     * deserialization does.
     */
    private int general_id;
    private long album_list_id;
    private String album_list_name;

    public int getGeneral_id() {
        return general_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAlbum_list_id() {
        return album_list_id;
    }

    public void setAlbum_list_id(long album_list_id) {
        this.album_list_id = album_list_id;
    }

    public String getAlbum_list_name() {
        return album_list_name;
    }

    public void setAlbum_list_name(String album_list_name) {
        this.album_list_name = album_list_name;
    }
}
