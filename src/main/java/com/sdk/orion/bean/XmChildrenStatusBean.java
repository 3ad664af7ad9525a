/*
 * Serializable status holder combining an int status, a skillPtfId string and two inner beans for
 * profile and login page data. Every String field starts as the empty string, so its getter
 * returns "" rather than null unless a setter is passed null.
 */
package com.sdk.orion.bean;

import java.io.Serializable;

public class XmChildrenStatusBean implements Serializable {

    private int status;
    private String skillPtfId = "";
    private ThirdProfileBean thirdProfile;
    private XmLoginBean h5;

    public int getStatus() {
        return status;
    }

    public String getSkillPtfId() {
        return skillPtfId;
    }

    public ThirdProfileBean getThirdProfile() {
        return thirdProfile;
    }

    public XmLoginBean getH5() {
        return h5;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSkillPtfId(String skillPtfId) {
        this.skillPtfId = skillPtfId;
    }

    public void setThirdProfile(ThirdProfileBean thirdProfile) {
        this.thirdProfile = thirdProfile;
    }

    public void setH5(XmLoginBean h5) {
        this.h5 = h5;
    }

    /**
     * Non-static inner class: each instance holds a hidden reference to its enclosing
     * XmChildrenStatusBean, so creating one needs an outer instance (outer.new
     * ThirdProfileBean()), and serializing one also writes that outer object.
     */
    public class ThirdProfileBean implements Serializable {
        /**
         * The field is named isVip, but its accessors are isVip() and setVip(), so JavaBeans
         * naming sees a property called vip.
         */
        private boolean isVip;
        private String nickName = "";
        private String vipEndTime = "";
        private String mobile = "";
        private int babySize;

        public boolean isVip() {
            return isVip;
        }

        public int getBabySize() {
            return babySize;
        }

        public void setBabySize(int babySize) {
            this.babySize = babySize;
        }

        public String getNickName() {
            return nickName;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public String getMobile() {
            return mobile;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }


        public void setNickName(String nickName) {
            this.nickName = nickName;
        }


        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }


    }

    /**
     * Also a non-static inner class, so like ThirdProfileBean it needs an enclosing instance to be
     * created and carries it when serialized.
     */
    public class XmLoginBean implements Serializable {
        private String loginPage = "";

        public String getLoginPage() {
            return loginPage;
        }

        public void setLoginPage(String loginPage) {
            this.loginPage = loginPage;
        }
    }
}
