/*
 * Holds a response of content-home-page floors: a code, a message and a list of FloorBean. Each
 * FloorBean carries an id, name, subtitle, floor type and channel, plus transient fields.
 * Serializers that honour that modifier leave the transient fields out. Those fields are style and
 * the paging state of the floor's batch button, and code sets them through setters.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

public class ContentFloorData {
    private int code;
    private String message;
    /**
     * Null until set, for example when a response carries no list.
     */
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
        /**
         * The id is a long, like channel_id; the floor type is an int.
         */
        private long id;
        private String name;
        private String subtitle;
        private int floor_type_id;
        private long channel_id;
        /**
         * Being transient, a serializer that honours the modifier never fills it, so it is empty
         * until setStyle. A reader must cast it to the model matching floor_type_id.
         */
        private transient Object style;
        // Paging state of the floor's "another batch" button (not from the server).
        private transient int curPage;
        private transient int totalPage;
        private transient boolean cycle;
        private transient boolean clickBatch;
        private transient boolean pullToRefresh;

        /**
         * curPage and totalPage are stored as given, with no range check. Nothing here keeps
         * curPage at or below totalPage.
         */
        public int getCurPage() { return curPage; }
        public void setCurPage(int curPage) { this.curPage = curPage; }
        public int getTotalPage() { return totalPage; }
        public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
        /**
         * cycle, clickBatch and pullToRefresh are plain flags that code must set and reset itself;
         * none of them changes another field.
         */
        public boolean isCycle() { return cycle; }
        public void setCycle(boolean cycle) { this.cycle = cycle; }
        public boolean isClickBatch() { return clickBatch; }
        public void setClickBatch(boolean clickBatch) { this.clickBatch = clickBatch; }
        public boolean isPullToRefresh() { return pullToRefresh; }
        public void setPullToRefresh(boolean pullToRefresh) { this.pullToRefresh = pullToRefresh; }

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

        /**
         * subtitle and floor_type_id have no setters here, so within this class only
         * deserialization or reflection can set them.
         */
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
