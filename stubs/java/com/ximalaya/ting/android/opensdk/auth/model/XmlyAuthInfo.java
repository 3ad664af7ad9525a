/* Stand-in for the content platform's Open SDK sign-in (SSO) module (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.auth.model;

import android.content.Context;

/** The app's sign-in registration: app key, redirect URL and scope. */
public class XmlyAuthInfo {
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public XmlyAuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getScope() {
        return scope;
    }
}
