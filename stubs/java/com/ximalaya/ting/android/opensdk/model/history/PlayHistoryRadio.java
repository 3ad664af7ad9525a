/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.history;

/** A radio entry of the play history. */
public class PlayHistoryRadio {
    private String radioId;
    private long scheduleId;
    private String radioName;
    private String radioCoverUrl;

    /** The radio id as the history service sends it (text). */
    public String getRadioId() { return radioId; }
    public long getScheduleId() { return scheduleId; }
    public String getRadioName() { return radioName; }
    public String getRadioCoverUrl() { return radioCoverUrl; }
}
