/*
 * Carries app credentials and ids (app key and secret, OS client id and secret, platform id) as
 * plain Strings. The no-argument constructor leaves every field null, so each value exists only
 * after its setter runs, and nothing here checks or validates them.
 */
package com.sdk.orion.bean;

/**
 * Desc      : APP 配置 Bean
 */
public class AppConfigBean {
    private String mAppKey;
    private String mAppSecret;
    private String mOsClientId;
    private String mOsClientSecret;
    private String mPtfId;

    /**
     * Sets no field, so a getter called before its setter returns null.
     */
    public AppConfigBean() {
    }


    public String getAppKey() {
        return mAppKey;
    }

    public String getAppSecret() {
        return mAppSecret;
    }

    public String getOsClientId() {
        return mOsClientId;
    }

    public String getOsClientSecret() {
        return mOsClientSecret;
    }

    public String getPtfId() {
        return mPtfId;
    }

    public void setAppKey(String appKey) {
        this.mAppKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.mAppSecret = appSecret;
    }

    public void setOsClientId(String osClientId) {
        this.mOsClientId = osClientId;
    }

    public void setOsClientSecret(String osClientSecret) {
        this.mOsClientSecret = osClientSecret;
    }

    public void setPtfId(String ptfId) {
        this.mPtfId = ptfId;
    }
}
