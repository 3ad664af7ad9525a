package com.sylador.ting.android.framework.smartdevice.data.bean;

/**
 * The device code the speaker cloud hands out for an authorization (binding) session.
 */
public class XYAuthorizeBean {
    private final String deviceCode;

    public XYAuthorizeBean(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }
}
