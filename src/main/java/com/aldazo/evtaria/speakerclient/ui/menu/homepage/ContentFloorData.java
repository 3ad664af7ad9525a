package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

public class ContentFloorData {
    private int code;
    private String message;
    private java.util.List<FloorBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public java.util.List<FloorBean> getData() {
        return data;
    }

    public void setData(java.util.List<FloorBean> data) {
        this.data = data;
    }

    /** One floor of the content home page; style holds the floor-type specific model. */
    public static class FloorBean {
        private long id;
        private String name;
        private String subtitle;
        private int floor_type_id;
        private long channel_id;
        private transient Object style;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getFloor_type_id() {
            return floor_type_id;
        }

        public long getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(long channel_id) {
            this.channel_id = channel_id;
        }

        public Object getStyle() {
            return style;
        }

        public void setStyle(Object style) {
            this.style = style;
        }
    }
}
