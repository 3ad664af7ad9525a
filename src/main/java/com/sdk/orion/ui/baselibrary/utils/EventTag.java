/*
 * Plain event payloads: EventTag and its nested EventArousal each carry one public URL string,
 * while GetMediaPlayerInfo carries no data.
 */
package com.sdk.orion.ui.baselibrary.utils;

public class EventTag {

    public static class EventArousal {
        public String urlArousal;

        public EventArousal(String urlArousal) {
            this.urlArousal = urlArousal;
        }
    }

    public String url;

    public EventTag(String url) {
        this.url = url;
    }

    public static class GetMediaPlayerInfo {

    }
}
