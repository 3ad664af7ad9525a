/*
 * Nests user_id and open_id under data. These private fields have no setters or constructor, so
 * only reflection can fill them.
 */
package com.sdk.orion.bean;

/**
 * Answer of the user-center user-id call.
 */
public class UserIDBean {

    private DataBean data;

    /**
     * Null when the answer had no data object.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String open_id;

        public String getUser_id() {
            return user_id;
        }

        public String getOpen_id() {
            return open_id;
        }
    }
}
