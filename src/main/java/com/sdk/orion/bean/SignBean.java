package com.sdk.orion.bean;

/**
 * Answer of a sign call: data.sign.
 */
public class SignBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sign;

        public String getSign() {
            return sign;
        }
    }
}
