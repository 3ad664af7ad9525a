package com.sdk.orion.lib.history.note;

import java.util.List;

/** A note page (assets notes/*.json): its title and sections, each with an icon, a coloured name and example lines. */
public class OrionNoteData {
    private String title;
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String icon;
        private String name;
        private String color;
        private List<String> content;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }

        public List<String> getContent() {
            return content;
        }
    }
}
