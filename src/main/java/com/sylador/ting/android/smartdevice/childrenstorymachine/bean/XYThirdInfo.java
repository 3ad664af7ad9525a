/*
 * Holds a list of third-party account bindings, one ListBean per entry. Each ListBean has a device
 * id, token data and a platform id, plus a nested list of SubBean profile entries with id,
 * nickname, avatar path and sex. All classes are plain holders with direct getters and setters and
 * no checks.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class XYThirdInfo {

    /**
     * list starts null and is never replaced with an empty list here, so callers see null when it
     * was never set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String deviceId;
        /**
         * The expiry field below is a long, while XMRequestBean stores thirdAccessTokenExpiresTime
         * as an int, so copying one into the other needs an explicit narrowing cast.
         */
        private String thirdAccessToken;
        //过期时间戳
        private long thirdExpiresIn;
        private String thirdOpenId;
        private String thirdUserId;
        private String ptfId;

        /**
         * sub, like list, stays null when never set.
         */
        private List<SubBean> sub;

        public String getDeviceId() {
            return deviceId;
        }

        public String getPtfId() {
            return ptfId;
        }

        public List<SubBean> getSub() {
            return sub;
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

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setPtfId(String ptfId) {
            this.ptfId = ptfId;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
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

        /**
         * SubBean's id is a long, the same type as ChidrenItemBean's id, so the two can be
         * compared without conversion.
         */
        public static class SubBean {
            private long id;
            private String nickName;
            private String logoPic;//头像
            private int sex;


            public long getId() {
                return id;
            }

            public String getLogoPic() {
                return logoPic;
            }

            public String getNickName() {
                return nickName;
            }

            public int getSex() {
                return sex;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setLogoPic(String logoPic) {
                this.logoPic = logoPic;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }


        }
    }
}
