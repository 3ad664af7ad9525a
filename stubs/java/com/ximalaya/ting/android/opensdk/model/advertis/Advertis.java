/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.advertis;

public class Advertis {
    private String linkUrl;
    private String name;
    private boolean isAutoNotifyInstall;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public boolean getIsAutoNotifyInstall() {
        return isAutoNotifyInstall;
    }
}
