/*
 * Records one deleted play-history entry, with Gson serializing each field under the snake_case
 * key named in its annotation. The static obtain method builds a record from a PlayHistory: it
 * copies the content type, then the album and track ids if an album part is present, then the
 * radio and schedule ids if a radio part is present. It stamps the deletion time last. Ids whose
 * part is absent stay at 0.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HistoryPlayDeleteRecord {
    /**
     * Gson reads and writes these annotation names, not the Java field names, so renaming a field
     * leaves the JSON unchanged.
     */
    @SerializedName("album_id")
    private long albumId;
    @SerializedName("content_type")
    private int contentType;
    @SerializedName("deleted_at")
    private long deletedAt;
    @SerializedName("radio_id")
    private long radioId;
    @SerializedName("schedule_id")
    private long scheduleId;
    @SerializedName("track_id")
    private long trackId;

    /**
     * A history with neither an album nor a radio part gives a record with all four ids at 0 and
     * only the content type and time filled in.
     */
    public static HistoryPlayDeleteRecord obtain(PlayHistory playHistory) {
        AppMethodBeat.i(121368);
        HistoryPlayDeleteRecord historyPlayDeleteRecord = new HistoryPlayDeleteRecord();
        historyPlayDeleteRecord.setContentType(playHistory.getContentType());
        if (playHistory.getHistoryAlbum() != null) {
            historyPlayDeleteRecord.setAlbumId(playHistory.getHistoryAlbum().getAlbumId());
            historyPlayDeleteRecord.setTrackId(playHistory.getHistoryAlbum().getTrackId());
        }
        if (playHistory.getHistoryRadio() != null) {
            try {
                // The radio id arrives as a string and is parsed as an int. Any text that is not a
                // valid int, such as "abc", throws and is ignored, which leaves radioId at 0; the
                // schedule id on the next line is still copied.
                historyPlayDeleteRecord.setRadioId(Integer.parseInt(playHistory.getHistoryRadio().getRadioId()));
            } catch (NumberFormatException ignored) {
            }
            historyPlayDeleteRecord.setScheduleId(playHistory.getHistoryRadio().getScheduleId());
        }
        // deletedAt is wall-clock milliseconds taken when obtain runs, not when the entry was
        // played.
        historyPlayDeleteRecord.setDeletedAt(System.currentTimeMillis());
        AppMethodBeat.o(121368);
        return historyPlayDeleteRecord;
    }

    public long getAlbumId() {
        return this.albumId;
    }

    public int getContentType() {
        return this.contentType;
    }

    public long getDeletedAt() {
        return this.deletedAt;
    }

    public long getRadioId() {
        return this.radioId;
    }

    public long getScheduleId() {
        return this.scheduleId;
    }

    public long getTrackId() {
        return this.trackId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDeletedAt(long deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setRadioId(long radioId) {
        this.radioId = radioId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }
}
