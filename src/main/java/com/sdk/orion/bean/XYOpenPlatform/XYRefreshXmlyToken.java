/*
 * Holds a list of third-party token entries. Each entry keeps a platform id, an access token, an
 * expiry number, an open id and a user id, and plain accessors store and return each value
 * unchanged. A list that was never set reads as null.
 */
package com.sdk.orion.bean.XYOpenPlatform;

import java.util.List;

public class XYRefreshXmlyToken {
    /**
     * Holds the list given to setList itself, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String ptfId;
        private String thirdAccessToken;
        /**
         * A long, so it reads 0 when unset. This code fixes no unit or base time for it and never
         * compares it to a clock.
         */
        private long thirdExpiresIn;
        private String thirdOpenId;
        private String thirdUserId;

        public String getPtfId() {
            return ptfId;
        }

        public String getThirdAccessToken() {
            return thirdAccessToken;
        }

        public long getThirdExpiresIn() {
            return thirdExpiresIn;
        }

        public String getThirdOpenId() {
            return thirdOpenId;
        }

        public String getThirdUserId() {
            return thirdUserId;
        }

        public void setPtfId(String ptfId) {
            this.ptfId = ptfId;
        }

        public void setThirdAccessToken(String thirdAccessToken) {
            this.thirdAccessToken = thirdAccessToken;
        }

        public void setThirdExpiresIn(long thirdExpiresIn) {
            this.thirdExpiresIn = thirdExpiresIn;
        }

        public void setThirdOpenId(String thirdOpenId) {
            this.thirdOpenId = thirdOpenId;
        }

        public void setThirdUserId(String thirdUserId) {
            this.thirdUserId = thirdUserId;
        }
    }
}
