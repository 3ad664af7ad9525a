/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.banner;

/** A banner of the content pages. */
public class Banner {
    private long id;
    private String bannerTitle;
    private String bannerUrl;
    private String bannerRedirectUrl;

    public long getId() { return id; }
    public String getBannerTitle() { return bannerTitle; }
    public String getBannerUrl() { return bannerUrl; }
    public String getBannerRedirectUrl() { return bannerRedirectUrl; }
}
