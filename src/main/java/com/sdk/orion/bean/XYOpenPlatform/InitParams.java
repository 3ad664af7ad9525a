/*
 * Holds the four open-platform values used to start the SDK: client id, client secret, product id
 * and factory id. They are set once in the constructor and only read afterwards, since there are
 * no setters.
 */
package com.sdk.orion.bean.XYOpenPlatform;

/**
 * 初始化SDK需要的一些参数
 */

public class InitParams {
    /**
     * Open Platform Client Id
     */
    private String mOsClientId;
    /**
     * Open Platform Client Secret
     */
    private String mOsClientSecret;
    /***
     * Open Platform Product Id
     */
    private String mOsProductId;
    /**
     * Open Platform Factory Id
     */
    private String mPtfId;

    /**
     * The secret comes before the client id, so swapped arguments silently land in each other's
     * fields.
     */
    public InitParams(String osClientSecret, String osClientId, String osProductId, String ptfId) {
        mOsClientSecret = osClientSecret;
        mOsClientId = osClientId;
        mOsProductId = osProductId;
        mPtfId = ptfId;
    }

    public String getOsClientId() {
        return mOsClientId;
    }

    public String getOsClientSecret() {
        return mOsClientSecret;
    }

    public String getOsProductId() {
        return mOsProductId;
    }

    public String getPtfId() {
        return mPtfId;
    }

}
