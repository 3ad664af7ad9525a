/*
 * Holds the reply of the third-party authorized login call: a String response code, a text
 * description and a nested DataBean with the login result. Each value is reached through a plain
 * getter and setter pair. Nothing is checked or defaulted, so a string field that is never set
 * reads as null, and bind reads as 0.
 */
package com.sdk.orion.bean;

/**
 * 第三方授权登录接口响应数据
 */
public class PlatformLoginResponseBean {

    /**
     * 响应码
     */
    private String code;

    /**
     * 具体的错误信息
     */
    private String desc;

    /**
     * 响应数据内容
     */
    private DataBean data;

    /**
     * 获取请求响应码
     *
     * @return 响应码
     */
    public String getCode() {
        // The code is kept as a String here, while PlatformResponseBean stores its code as an int,
        // so comparisons here work on text with equals rather than on numbers.
        return code;
    }

    /**
     * 设置请求响应码
     *
     * @param code 请求响应码
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 获取响应数据内容描述
     *
     * @return 数据内容描述
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 设置响应数据内容描述
     *
     * @param desc 数据内容描述
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 获取响应数据内容
     *
     * @return 数据内容
     */
    public DataBean getData() {
        return data;
    }

    /**
     * 设置响应数据内容
     *
     * @param data 数据内容
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested result record. The accessors use camelCase names such as getThirdUid for snake_case
     * fields such as third_uid, so anything that matches by field name must use the underscore
     * spelling.
     */
    public static class DataBean {
        /**
         * 是否为首次登录
         */
        private int bind;
        private String type;

        /**
         * 第三方用户唯一id
         */
        private String third_uid;

        /**
         * 第三方平台 access_token
         */
        private String third_access_token;

        /**
         * 第三方平台 refresh_token
         */
        private String third_refresh_token;

        /**
         * 获取是否为首次登录
         *
         * @return 是否为首次登录
         */
        public int getBind() {
            // bind is an int, not a boolean, so callers get a number back; an unset value reads as
            // 0.
            return bind;
        }

        public void setBind(int bind) {
            this.bind = bind;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * 获取第三方用户唯一id
         *
         * @return 第三方用户唯一id
         */
        public String getThirdUid() {
            return third_uid;
        }

        public void setThirdUid(String third_uid) {
            this.third_uid = third_uid;
        }

        /**
         * 获取 第三方平台 accessToken
         *
         * @return 第三方平台 accessToken
         */
        public String getThirdAccessToken() {
            return third_access_token;
        }

        public void setThirdAccessToken(String third_access_token) {
            this.third_access_token = third_access_token;
        }

        /**
         * 获取刷新 accessToken
         *
         * @return 第三方平台 refresh_token
         */
        public String getThirdRefreshToken() {
            return third_refresh_token;
        }

        public void setThirdRefreshToken(String third_refresh_token) {
            this.third_refresh_token = third_refresh_token;
        }
    }
}
