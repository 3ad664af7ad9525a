/*
 * Holds one lecture book as a XimalayaResponse. It covers book details (name, author, cover,
 * abstract, category ids), access flags (is_authorized, is_free, is_paid), counts and the track to
 * play (id, title, durations). Only the constructor does work: it starts the category-id list
 * empty so the getter does not return null before a setter runs. Every other member reads or
 * writes one field with no checks.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class XimaLectureBookModel extends XimalayaResponse {
    private String book_abstract;
    private String book_author;
    private List<Integer> book_category_ids;
    private String book_cover;
    /**
     * An int, while track_id is a long. A book id outside the int range cannot be held here.
     */
    private int book_id;
    private String book_name;
    /**
     * The three access flags are independent booleans. No method keeps them consistent with each
     * other, so for example is_free and is_paid can both be true.
     */
    private boolean is_authorized;
    private boolean is_free;
    private boolean is_paid;
    private long online_date;
    private int play_count;
    private int price_type_id;
    private String recommendation;
    /**
     * An int here, while track_duration is a String, so the two durations cannot be compared
     * without converting one.
     */
    private int sample_duration;
    private String speaker;
    private String track_duration;
    private long track_id;
    private String track_title;

    public XimaLectureBookModel() {
        // The AppMethodBeat i and o calls bracket the body with the same number. Keep them paired
        // with matching values if the body changes.
        AppMethodBeat.i(122302);
        // Starts empty rather than null, so callers can iterate or add to the list straight after
        // construction.
        book_category_ids = new ArrayList<>();
        AppMethodBeat.o(122302);
    }

    public String getBook_abstract() {
        return book_abstract;
    }

    public String getBook_author() {
        return book_author;
    }

    /**
     * Returns the stored list itself. Adding or removing through it changes this model.
     */
    public List<Integer> getBook_category_ids() {
        return book_category_ids;
    }

    public String getBook_cover() {
        return book_cover;
    }

    public int getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public long getOnline_date() {
        return online_date;
    }

    public int getPlay_count() {
        return play_count;
    }

    public int getPrice_type_id() {
        return price_type_id;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public int getSample_duration() {
        return sample_duration;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getTrack_duration() {
        return track_duration;
    }

    public long getTrack_id() {
        return track_id;
    }

    public String getTrack_title() {
        return track_title;
    }

    public boolean isIs_authorized() {
        return is_authorized;
    }

    public boolean isIs_free() {
        return is_free;
    }

    public boolean isIs_paid() {
        return is_paid;
    }

    public void setBook_abstract(String book_abstract) {
        this.book_abstract = book_abstract;
    }

    public void setBook_author(String book_author) {
        this.book_author = book_author;
    }

    /**
     * Replaces the list reference without copying. Passing null undoes the constructor's
     * guarantee, so getBook_category_ids can then return null.
     */
    public void setBook_category_ids(List<Integer> book_category_ids) {
        this.book_category_ids = book_category_ids;
    }

    public void setBook_cover(String book_cover) {
        this.book_cover = book_cover;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setIs_authorized(boolean is_authorized) {
        this.is_authorized = is_authorized;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }

    public void setIs_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    /**
     * Stored as a raw long with no conversion, so its unit is whatever the caller supplies.
     */
    public void setOnline_date(long online_date) {
        this.online_date = online_date;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setPrice_type_id(int price_type_id) {
        this.price_type_id = price_type_id;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public void setSample_duration(int sample_duration) {
        this.sample_duration = sample_duration;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public void setTrack_duration(String track_duration) {
        this.track_duration = track_duration;
    }

    public void setTrack_id(long track_id) {
        this.track_id = track_id;
    }

    public void setTrack_title(String track_title) {
        this.track_title = track_title;
    }
}
