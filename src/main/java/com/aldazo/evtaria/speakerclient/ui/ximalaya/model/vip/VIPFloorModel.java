/*
 * Describes a page as a list of floors, stored along with a code and a message. Each FloorModel
 * has ids, an order, a status, a module name and three untyped payloads: cookie, css and style.
 * The getters for the payloads cast to whatever type the caller asks for. A caller reads the floor
 * list, then for each floor asks for the payload types it expects.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

/**
 * VIP页面楼层数
 */

public class VIPFloorModel extends XimalayaResponse {

    /**
     * Stored as set; this class attaches no success or failure meaning to any code value.
     */
    private int                 code;
    /**
     * Null until set, and the list is returned as-is; order and status are not used to sort or
     * filter it here.
     */
    private List<FloorModel>    data;
    private String              message;

    public int getCode() {
        return code;
    }

    public List<FloorModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<FloorModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A static nested class, so instances can be created without an outer VIPFloorModel.
     */
    public static class FloorModel{

        private int     activity_id;
        /**
         * cookie, css and style are held as Object, so any value can be stored; the type only
         * matters when a caller reads it back.
         */
        private Object  cookie;
        private Object  css;
        private int     floor_type_id;
        private int     id;
        private String  module_name;
        private int     order;
        private int     status;
        private Object  style;
        /**
         * A UI-state flag stored with the data; it defaults to false.
         */
        private boolean isPullToRefresh;

        /**
         * The accessor names use camel case (getActivityId/setActivityId) while the field is
         * activity_id.
         */
        public int getActivityId() {
            return activity_id;
        }

        public <K> K getCookie() {
            // This is an unchecked cast that erasure turns into no runtime check here. If the
            // stored object is a different type, the ClassCastException appears at the caller's
            // assignment, not in this method. A null cookie comes back as null for any K.
            return (K) cookie;
        }

        public <C> C getCss() {
            // This works like getCookie: the caller picks C, and a wrong choice fails where the
            // result is assigned.
            return (C) css;
        }

        public int getFloor_type_id() {
            return floor_type_id;
        }

        public int getId() {
            return id;
        }

        public String getModule_name() {
            return module_name;
        }

        public int getOrder() {
            return order;
        }

        public int getStatus() {
            return status;
        }

        public <S> S getStyle() {
            // This is the same unchecked pattern, so the caller must know the stored type; for
            // example, assigning it to a List fails if a map was stored.
            return (S) style;
        }

        public boolean isPullToRefresh() {
            return isPullToRefresh;
        }

        public void setActivityId(int activity_id) {
            this.activity_id = activity_id;
        }

        public void setCookie(Object cookie) {
            this.cookie = cookie;
        }

        public void setCss(Object css) {
            this.css = css;
        }

        public void setFloor_type_id(int floor_type_id) {
            this.floor_type_id = floor_type_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setPullToRefresh(boolean pullToRefresh) {
            isPullToRefresh = pullToRefresh;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStyle(Object style) {
            this.style = style;
        }
    }
}
