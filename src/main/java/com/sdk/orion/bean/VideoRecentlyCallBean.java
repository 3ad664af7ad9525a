/*
 * Describes one recent call: the caller's id, name and avatar, the call record id, channel and
 * channel token, sigId, token, type and state. It repeats most of VideoCallBean.CallInfoBean, but
 * it has no contact fields and adds a state. Every field, channel included, is a String that stays
 * null until set.
 */
package com.sdk.orion.bean;

public class VideoRecentlyCallBean {
    //通话记录 ID
    private String call_record_id;
    //发起人头像
    private String caller_avatar;
    //发起人id
    private String caller_id;
    //发起人名称
    private String caller_name;
    //通道号
    private String channel;
    //通道token
    private String channel_token;
    private String sigId;
    //视频通话状态
    private String state;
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
     * Returns the channel as text. CallInfoBean.getChannel gives an int, so matching the two needs
     * Integer.parseInt or a string conversion.
     */
    public String getChannel() {
        return channel;
    }

    public String getChannel_token() {
        return channel_token;
    }

    public String getSigId() {
        return sigId;
    }

    /**
     * state is free text; this class defines no values for it and checks nothing.
     */
    public String getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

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

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannel_token(String channel_token) {
        this.channel_token = channel_token;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
