/*
 * Wraps an order response: an integer code, a description and a DataBeanX payload. The payload
 * carries an amount, an order number, a pay token and client id, pictures, platform and skill ids,
 * quality, status and several title fields. DataBeanX nests an empty DataBean, so whatever arrives
 * there is kept only as an object with no fields. All three types are plain mutable holders, and
 * nested objects and the pictures list are null until set and returned by reference.
 */
package com.sdk.orion.bean;

import java.util.ArrayList;

public class ContentOrderData {

    private int code;
    /**
     * data stays null until a payload is set, so a chain such as getData().getOrderNo() needs a
     * null check on getData first.
     */
    private DataBeanX data;
    private String desc;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Static nested type. Its own field named data is a second level of nesting under the outer
     * data field.
     */
    public static class DataBeanX {

        /**
         * amount is kept as a String, so any arithmetic on it requires the caller to parse it
         * first. quality and status are the only ints in this type.
         */
        private String amount;
        private DataBean data;
        private String detail;
        private String icon;
        private String orderNo;
        private String payAccessToken;
        private String payClientId;
        /**
         * pictures is declared as ArrayList rather than List, so setPictures accepts only an
         * ArrayList. Callers holding another List implementation must copy it into one first.
         */
        private ArrayList<String> pictures;
        private String platformId;
        private int quality;
        private String skillId;
        private int status;
        private String subSubject;
        private String subTitle;
        private String subject;
        private String title;

        public String getAmount() {
            return amount;
        }

        public DataBean getData() {
            return data;
        }

        public String getDetail() {
            return detail;
        }

        public String getIcon() {
            return icon;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayAccessToken() {
            return payAccessToken;
        }

        public String getPayClientId() {
            return payClientId;
        }

        public ArrayList<String> getPictures() {
            return pictures;
        }

        public String getPlatformId() {
            return platformId;
        }

        public int getQuality() {
            return quality;
        }

        public String getSkillId() {
            return skillId;
        }

        public int getStatus() {
            return status;
        }

        public String getSubSubject() {
            return subSubject;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSubject() {
            return subject;
        }

        public String getTitle() {
            return title;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayAccessToken(String payAccessToken) {
            this.payAccessToken = payAccessToken;
        }

        public void setPayClientId(String payClientId) {
            this.payClientId = payClientId;
        }

        public void setPictures(ArrayList<String> pictures) {
            this.pictures = pictures;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubSubject(String subSubject) {
            this.subSubject = subSubject;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * DataBean declares no fields or methods, so an instance carries no data, and getData on
         * DataBeanX only shows whether one was set.
         */
        public static class DataBean {
        }
    }
}
