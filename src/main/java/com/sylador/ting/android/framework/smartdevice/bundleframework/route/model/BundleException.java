package com.sylador.ting.android.framework.smartdevice.bundleframework.route.model;

/** A bundle action could not give the asked-for page. */
public class BundleException extends Exception {
    public BundleException(String message) {
        super(message);
    }
}
