package com.ximalaya.evtaria.UrlConstants;

/**
 * Addresses of the user tracker: where its event batches go (setting {@code xiaoya.tracker.url}), and
 * the content API calls whose cookie carries its attribution, the play calls (primary group: trace
 * id and play source) and the listing calls (secondary group: content source), on {@code content.url}.
 */
public class ApiUrls {
    private static final ApiUrls INSTANCE = new ApiUrls();

    public static ApiUrls getInstance() {
        return INSTANCE;
    }

    private static String content(String path) {
        return System.getProperty("content.url", "https://api.ximalaya.com") + path;
    }

    public String getPostJsonUrl() {
        return System.getProperty("xiaoya.tracker.url", "http://xdcs-collector.audiohost.example/api/v1/statistics");
    }

    public String getFirstPrimaryUrl() { return content("/tracks/get_batch"); }
    public String getSecondPrimaryUrl() { return content("/tracks/get_single"); }
    public String getThirdPrimaryUrl() { return content("/albums/browse"); }
    public String getFourthPrimaryUrl() { return content("/play/history"); }

    public String getFirstSecondaryUrl() { return content("/categories/list"); }
    public String getSecondSecondaryUrl() { return content("/albums/list"); }
    public String getThirdSecondaryUrl() { return content("/ranks/album_list"); }
    public String getFourthSecondaryUrl() { return content("/albums/guess_like"); }
}
