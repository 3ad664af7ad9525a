/*
 * Holds a scene id and a title. getTitle maps a null title to "", so a new bean reads 0 and an
 * empty string.
 */
package com.sdk.orion.bean;

public class MyAlarmSimpleSceneSetBean {

    private int scene_id;
    private String title;

    public int getScene_id() {
        return scene_id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
