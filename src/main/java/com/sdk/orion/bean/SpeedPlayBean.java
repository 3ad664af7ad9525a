/*
 * Holds the list of playback speed choices. Each Radios entry carries a chosen flag, two ints (num
 * and rid) and a display text. The getters return the stored list and fields as they are.
 */
package com.sdk.orion.bean;

import java.util.List;

public class SpeedPlayBean {

    private List<Radios> radios;

    public List<Radios> getRadios() {
        return radios;
    }

    public void setRadios(List<Radios> radios) {
        this.radios = radios;
    }

    public static class Radios {

        /**
         * Gson binds this field by the name is_choose, although its accessors are named isIsChoose
         * and setIsChoose.
         */
        private boolean is_choose;
        private int num;
        private int rid;
        private String text;

        public int getNum() {
            return num;
        }

        public int getRid() {
            return rid;
        }

        public String getText() {
            return text;
        }

        public boolean isIsChoose() {
            return is_choose;
        }

        public void setIsChoose(boolean is_choose) {
            this.is_choose = is_choose;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
