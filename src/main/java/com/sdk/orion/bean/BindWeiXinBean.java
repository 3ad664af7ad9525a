/*
 * Wraps a bind reply with an int code, a description and a DataBean holding a type, an int bind
 * value, third-party access and refresh tokens and a third-party uid. Both levels are
 * Serializable, so any Java serialization of this object writes the tokens as well.
 */
package com.sdk.orion.bean;

import java.io.Serializable;

/**
 * Desc      : 小程序 - 根据 WX CODE 绑定服务
 */
public class BindWeiXinBean implements Serializable {

    /**
     * 0 when unset; no constants here say which values mean success.
     */
    private int code;
    private String desc;
    /**
     * Null when never set, so callers check it before reading the tokens.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String type;
        /**
         * An int, 0 when unset; no constants here name its values.
         */
        private int bind;
        /**
         * Stored and returned as given; this class neither refreshes nor validates the tokens.
         */
        private String third_access_token;
        private String third_refresh_token;
        private String third_uid;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getBind() {
            return bind;
        }

        public void setBind(int bind) {
            this.bind = bind;
        }

        public String getThird_access_token() {
            return third_access_token;
        }

        public void setThird_access_token(String third_access_token) {
            this.third_access_token = third_access_token;
        }

        public String getThird_refresh_token() {
            return third_refresh_token;
        }

        public void setThird_refresh_token(String third_refresh_token) {
            this.third_refresh_token = third_refresh_token;
        }

        public String getThird_uid() {
            return third_uid;
        }

        public void setThird_uid(String third_uid) {
            this.third_uid = third_uid;
        }
    }
}
