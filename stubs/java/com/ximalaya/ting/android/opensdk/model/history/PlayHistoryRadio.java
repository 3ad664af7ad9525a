/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.history;

/** A radio entry of the play history. */
public class PlayHistoryRadio {
    private long radioId;
    private String radioName;
    private String radioCoverUrl;

    public long getRadioId() { return radioId; }
    public String getRadioName() { return radioName; }
    public String getRadioCoverUrl() { return radioCoverUrl; }
}
