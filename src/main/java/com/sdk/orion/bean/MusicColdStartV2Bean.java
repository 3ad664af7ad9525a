/*
 * Models grouped choices. The outer list holds MusicColdStartBean groups, each with a tag string
 * and a list of DataBean entries. Each DataBean gives a name, a picture string and an is_choose
 * int. Every accessor passes the field through, so lists are null and strings are null until set.
 */
package com.sdk.orion.bean;

import java.util.List;

public class MusicColdStartV2Bean {

    private List<MusicColdStartBean> list;

    public List<MusicColdStartBean> getList() {
        return list;
    }

    public void setList(List<MusicColdStartBean> list) {
        this.list = list;
    }

    /**
     * A group's tag and its data list are set separately. Nothing here keeps tags unique across
     * groups or requires data to be non-empty.
     */
    public static class MusicColdStartBean {

        private List<DataBean> data;
        private String tag;

        public List<DataBean> getData() {
            return data;
        }

        public String getTag() {
            return tag;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * is_choose is an int, not a boolean, and this class gives its values no meaning. An unset
         * entry reads 0.
         */
        public static class DataBean {
            private int is_choose;
            private String name;
            private String pic;

            public int getIsChoose() {
                return is_choose;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public void setIsChoose(int is_choose) {
                this.is_choose = is_choose;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
