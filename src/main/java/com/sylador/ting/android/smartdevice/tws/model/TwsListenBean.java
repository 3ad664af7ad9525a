package com.sylador.ting.android.smartdevice.tws.model;

import java.util.List;

/**
 * The cloud's listening-mode page of a headset: whether scene mode is on, the mode in use, the
 * default mode data and the modes to choose from.
 */
public class TwsListenBean {
    private int sceneStatus;
    private int sceneMode;
    private String sceneDefaultData;
    private List<TwsListenBeanItem> list;

    /** 1 when the scene (listening) mode is switched on. */
    public int getSceneStatus() {
        return sceneStatus;
    }

    public int getSceneMode() {
        return sceneMode;
    }

    public String getSceneDefaultData() {
        return sceneDefaultData;
    }

    public List<TwsListenBeanItem> getList() {
        return list;
    }

    /** One listening mode: its id, name, the data the headset is sent, and whether it is in use. */
    public static class TwsListenBeanItem {
        private int id;
        private String title;
        private String data;
        private boolean use;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getData() {
            return data;
        }

        public boolean isUse() {
            return use;
        }
    }
}
