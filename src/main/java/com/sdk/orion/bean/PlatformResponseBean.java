/*
 * Carries the reply of the call that fetches a third-party platform openid: an int code, a text
 * desc and a nested DataBean with the platform user's bind value, type, id and tokens. Every
 * member is a bare getter or setter with no checks, so unset strings read as null and unset ints
 * as 0.
 */
package com.sdk.orion.bean;

/**
 * 获取第三方平台 openid 接口响应数据
 */
public class PlatformResponseBean {

    /**
     * 返回码
     */
    private int code;

    /**
     * 第三方平台的用户信息
     */
    private DataBean data;

    /**
     * 回复内容
     */
    private String desc;

    /**
     * 获取请求返回码
     *
     * @return 返回码
     */
    public int getCode() {
        // Unlike PlatformLoginResponseBean, the code is an int, so a missing value cannot be told
        // apart from a reply whose code is 0.
        return code;
    }

    /**
     * 设置请求返回码
     *
     * @param code 请求返回码
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 获取第三方平台的用户信息
     *
     * @return 第三方平台的用户信息
     */
    public DataBean getData() {
        return data;
    }

    /**
     * 设置第三方平台的用户信息
     *
     * @param data 第三方平台的用户信息
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 获取回复内容
     *
     * @return 回复内容
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 设置回复内容
     *
     * @param desc 回复内容
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Same field set as PlatformLoginResponseBean.DataBean, but here the accessors keep the
     * underscore form, such as getThird_uid, so the two classes cannot be swapped without renaming
     * calls.
     */
    public static class DataBean {
        /**
         * 是否为新用户
         */
        private int bind;

        public int getBind() {
            return bind;
        }

        public void setBind(int bind) {
            this.bind = bind;
        }

        /**
         * 第三方平台用户类型
         */
        private String type;

        /**
         * 第三方平台的用户id
         */
        private String third_uid;

        /**
         * 第三方平台accessToken
         */
        private String third_access_token;

        /**
         * 刷新 third_access_token
         */
        private String third_refresh_token;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getThird_uid() {
            return third_uid;
        }

        public void setThird_uid(String third_uid) {
            this.third_uid = third_uid;
        }

        public String getThird_access_token() {
            return third_access_token;
        }

        public void setThird_access_token(String third_access_token) {
            this.third_access_token = third_access_token;
        }

        /**
         * third_refresh_token is stored as given; nothing in this class links it to
         * third_access_token or refreshes either one.
         */
        public String getThird_refresh_token() {
            return third_refresh_token;
        }

        public void setThird_refresh_token(String third_refresh_token) {
            this.third_refresh_token = third_refresh_token;
        }
    }
}
