/*
 * Reports whether the interest and VIP prompts have been shown and, through a nested VipInfoBean,
 * the user's VIP details; both booleans default to false and vip_info stays null until set.
 */
package com.sdk.orion.bean;

public class BeginnerInitBean {
    private boolean interest_showed;
    private boolean vip_showed;
    /**
     * Null when never set, so callers check it before reading any VIP field.
     */
    private VipInfoBean vip_info;

    public boolean isInterest_showed() {
        return interest_showed;
    }

    public void setInterest_showed(boolean interest_showed) {
        this.interest_showed = interest_showed;
    }

    public boolean isVip_showed() {
        return vip_showed;
    }

    public void setVip_showed(boolean vip_showed) {
        this.vip_showed = vip_showed;
    }

    public VipInfoBean getVip_info() {
        return vip_info;
    }

    public void setVip_info(VipInfoBean vip_info) {
        this.vip_info = vip_info;
    }

    /**
     * Holds user name, avatar, expiry time, separate user and device VIP statuses and a VIP type.
     * Numeric fields default to 0 when unset, which is neither of the type values listed in the
     * vip_type comment.
     */
    public static class VipInfoBean {
        private String vip_msg;
        //用户名称
        private String name;
        //用户头像
        private String avatar_url;
        //会员过期时间
        private long vip_expire_time;
        //用户vip状态
        private int user_vip_status;
        //设备vip状态
        private int speaker_vip_status;
        //用户会员类型，1-儿童会员，4-平台会员
        private int vip_type;

        public int getVip_type() {
            return vip_type;
        }

        public String getVip_msg() {
            return vip_msg;
        }

        public void setVip_msg(String vip_msg) {
            this.vip_msg = vip_msg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        /**
         * Kept as a long with no unit conversion applied here.
         */
        public long getVip_expire_time() {
            return vip_expire_time;
        }

        public void setVip_expire_time(long vip_expire_time) {
            this.vip_expire_time = vip_expire_time;
        }

        /**
         * The user and device statuses are stored separately and nothing here keeps them in step.
         */
        public int getUser_vip_status() {
            return user_vip_status;
        }

        public void setUser_vip_status(int user_vip_status) {
            this.user_vip_status = user_vip_status;
        }

        public int getSpeaker_vip_status() {
            return speaker_vip_status;
        }

        public void setSpeaker_vip_status(int speaker_vip_status) {
            this.speaker_vip_status = speaker_vip_status;
        }
    }
}
