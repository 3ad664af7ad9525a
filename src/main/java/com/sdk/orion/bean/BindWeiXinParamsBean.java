/*
 * Gathers seven request parameters (access token, timestamp, sign, platform, skill and client ids,
 * and a code), all Strings stored exactly as given. Nothing here builds the timestamp, computes
 * the sign or checks one field against another.
 */
package com.sdk.orion.bean;

public class BindWeiXinParamsBean {
    private String access_token;
    /**
     * A String, so the caller must produce whatever format the receiver expects.
     */
    private String timestamp;
    /**
     * Not recomputed when other fields change, so a sign set before a later setter call still
     * holds its earlier value.
     */
    private String sign;
    private String platform_id;
    private String skill_id;
    private String client_id;
    private String code;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
