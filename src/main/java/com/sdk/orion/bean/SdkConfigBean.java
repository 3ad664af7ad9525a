package com.sdk.orion.bean;

/**
 * Holds two separate id/secret pairs, one for ovs and one for u. No setter touches the other pair,
 * and every value is null until set.
 */
public class SdkConfigBean {

    /**
     * 交互版的client_id
     */
    private String ovsClientId;

    /**
     * 交互版的client_secret
     */
    private String ovsClientSecret;

    /**
     * 中控版的client_id
     */
    private String uClientId;

    /**
     * 中控版的client_secret
     */
    private String uClientSecret;

    /**
     * 获取ovsClientId
     *
     * @return ovsClientId
     */
    public String getOvsClientId() {
        return ovsClientId;
    }

    /**
     * 设置ovsClientId
     *
     * @param ovsClientId ovsClientId
     */
    public void setOvsClientId(String ovsClientId) {
        this.ovsClientId = ovsClientId;
    }

    /**
     * 获取ovsClientSecret
     *
     * @return ovsClientSecret
     */
    public String getOvsClientSecret() {
        return ovsClientSecret;
    }

    /**
     * 设置ovsClientSecret
     *
     * @param ovsClientSecret ovsClientSecret
     */
    public void setOvsClientSecret(String ovsClientSecret) {
        this.ovsClientSecret = ovsClientSecret;
    }

    /**
     * 获取uClientId
     *
     * @return uClientId
     */
    public String getUClientId() {
        // Under JavaBeans naming, getUClientId maps to the property "UClientId", because two
        // leading capitals are kept. It does not map to "uClientId".
        return uClientId;
    }

    /**
     * 设置uClientId
     *
     * @param uClientId uClientId
     */
    public void setUClientId(String uClientId) {
        this.uClientId = uClientId;
    }

    /**
     * 获取uClientSecret
     *
     * @return uClientSecret
     */
    public String getUClientSecret() {
        return uClientSecret;
    }

    /**
     * 设置uClientSecret
     *
     * @param uClientSecret uClientSecret
     */
    public void setUClientSecret(String uClientSecret) {
        this.uClientSecret = uClientSecret;
    }
}
