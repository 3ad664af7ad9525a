/*
 * Carries the reply to a video call request: an errno code, a msg text and a CallInfoBean
 * describing the caller, the contact and the channel. ERRNO_NOT_SUPPORT names one errno value, and
 * nothing in this class checks errno. A fresh bean has errno 0, an empty msg and a null call_info.
 */
package com.sdk.orion.bean;

/**
 * 发起视频通话实体类
 */

public class VideoCallBean {

    /**
     * 当前不支持此功能
     */
    public static final int ERRNO_NOT_SUPPORT = 40005;

    //视频通话信息
    private CallInfoBean call_info;
    //异常码
    private int errno;
    //非0状态下，返回的异常信息
    private String msg = "";

    public CallInfoBean getCall_info() {
        return call_info;
    }

    /**
     * Returns 0 until setErrno runs, since int fields default to 0.
     */
    public int getErrno() {
        return errno;
    }

    /**
     * Returns the empty string until set, because msg starts as "". After setMsg(null) it returns
     * null.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setCall_info(CallInfoBean call_info) {
        this.call_info = call_info;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Groups the call's two parties and its channel. The caller and the contact each have an id,
     * name and avatar string. Beside them sit the record id, channel number, channel token, sigId,
     * thirdOpenId, token and type, all plain fields with no checks.
     */
    public static class CallInfoBean {
        //通话记录 ID
        private String call_record_id;
        //发起人头像
        private String caller_avatar;
        //发起人id
        private String caller_id;
        //发起人名称
        private String caller_name;
        //通道号
        private int channel;
        //通道token
        private String channel_token;
        //联系人头像
        private String contact_avatar;
        //联系人 ID
        private String contact_id;
        //联系人名称
        private String contact_name;
        private String sigId;
        //第三方 openId
        private String thirdOpenId;
        private String token;
        //通话类型
        private String type;

        public String getCall_record_id() {
            return call_record_id;
        }

        public String getCaller_avatar() {
            return caller_avatar;
        }

        public String getCaller_id() {
            return caller_id;
        }

        public String getCaller_name() {
            return caller_name;
        }

        /**
         * channel is an int here, while VideoRecentlyCallBean keeps its channel as a String, so
         * moving a value between the two needs a conversion.
         */
        public int getChannel() {
            return channel;
        }

        public String getChannel_token() {
            return channel_token;
        }

        public String getContact_avatar() {
            return contact_avatar;
        }

        public String getContact_id() {
            return contact_id;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getSigId() {
            return sigId;
        }

        public String getThirdOpenId() {
            return thirdOpenId;
        }

        public String getToken() {
            return token;
        }

        /**
         * type is a free string; this class defines no values for it.
         */
        public String getType() {
            return type;
        }

        public void setCall_record_id(String call_record_id) {
            this.call_record_id = call_record_id;
        }

        public void setCaller_avatar(String caller_avatar) {
            this.caller_avatar = caller_avatar;
        }

        public void setCaller_id(String caller_id) {
            this.caller_id = caller_id;
        }

        public void setCaller_name(String caller_name) {
            this.caller_name = caller_name;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setChannel_token(String channel_token) {
            this.channel_token = channel_token;
        }

        public void setContact_avatar(String contact_avatar) {
            this.contact_avatar = contact_avatar;
        }

        public void setContact_id(String contact_id) {
            this.contact_id = contact_id;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public void setSigId(String sigId) {
            this.sigId = sigId;
        }

        public void setThirdOpenId(String thirdOpenId) {
            this.thirdOpenId = thirdOpenId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
