/*
 * Holds one page of album results: paging counters plus a list of AlarmSmokeAlbum entries, each
 * carrying nested LastTrack and LastUpTrack records. Every class is a plain data holder; the
 * top-level one extends XimalayaResponse from the Ximalaya open SDK. All fields are public and
 * each has a getter and setter, so values can be read or written either way. No method computes or
 * checks anything, so whoever fills the bean keeps the counters and the list consistent.
 */
package com.sdk.orion.lib.myalarm.bean;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class AlarmSmokeTabAlbumBean extends XimalayaResponse {

    /**
     * Paging counters are stored as given; nothing here checks that current_page lies within
     * total_page or that the list's size agrees with total_count.
     */
    public int current_page;
    public int total_count;
    public int total_page;
    /**
     * Null until set; getList returns this same list object, so changes made through it affect the
     * bean.
     */
    public List<AlarmSmokeAlbum> list;

    public int getCurrent_page() {
        return this.current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal_count() {
        return this.total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getTotal_page() {
        return this.total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<AlarmSmokeAlbum> getList() {
        return this.list;
    }

    public void setList(List<AlarmSmokeAlbum> list) {
        this.list = list;
    }

    /**
     * One album entry; album_id is held as a String, while the nested records hold track_id as an
     * int.
     */
    public static class AlarmSmokeAlbum {
        public String album_id;
        public String album_short_intro;
        public String album_title;
        public String avatar_url;
        public int has_bought_count;
        public boolean is_best_select;
        /**
         * Unlike the snake_case fields around it, this flag is reached through isSelected() and
         * setSelected(), the bean-style accessors for a boolean property named selected.
         */
        public boolean isSelected;
        /**
         * An int, unlike the boolean is_ flags beside it, so it is read through getIs_finished
         * rather than an is-prefixed getter.
         */
        public int is_finished;
        public boolean is_paid;
        public boolean is_should_pay;
        public boolean is_vip_free;
        /**
         * Either nested record may be null when not set; the getters return it unchanged.
         */
        public LastTrack last_track;
        public LastUpTrack last_up_track;
        public String nickname;
        /**
         * A long with two setters: an int argument picks the int overload, which widens the value
         * without loss, and a long argument picks the long one.
         */
        public long play_count;
        public int track_count;

        public String getAlbum_id() {
            return this.album_id;
        }

        public void setAlbum_id(String album_id) {
            this.album_id = album_id;
        }

        public String getAlbum_short_intro() {
            return this.album_short_intro;
        }

        public void setAlbum_short_intro(String album_short_intro) {
            this.album_short_intro = album_short_intro;
        }

        public String getAlbum_title() {
            return this.album_title;
        }

        public void setAlbum_title(String album_title) {
            this.album_title = album_title;
        }

        public String getAvatar_url() {
            return this.avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public int getHas_bought_count() {
            return this.has_bought_count;
        }

        public void setHas_bought_count(int has_bought_count) {
            this.has_bought_count = has_bought_count;
        }

        public boolean isIs_best_select() {
            return this.is_best_select;
        }

        public void setIs_best_select(boolean is_best_select) {
            this.is_best_select = is_best_select;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }

        public int getIs_finished() {
            return this.is_finished;
        }

        public void setIs_finished(int is_finished) {
            this.is_finished = is_finished;
        }

        public boolean isIs_paid() {
            return this.is_paid;
        }

        public void setIs_paid(boolean is_paid) {
            this.is_paid = is_paid;
        }

        public boolean isIs_should_pay() {
            return this.is_should_pay;
        }

        public void setIs_should_pay(boolean is_should_pay) {
            this.is_should_pay = is_should_pay;
        }

        public boolean isIs_vip_free() {
            return this.is_vip_free;
        }

        public void setIs_vip_free(boolean is_vip_free) {
            this.is_vip_free = is_vip_free;
        }

        public LastTrack getLast_track() {
            return this.last_track;
        }

        public void setLast_track(LastTrack last_track) {
            this.last_track = last_track;
        }

        public LastUpTrack getLast_up_track() {
            return this.last_up_track;
        }

        public void setLast_up_track(LastUpTrack last_up_track) {
            this.last_up_track = last_up_track;
        }

        public String getNickname() {
            return this.nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getPlay_count() {
            return this.play_count;
        }

        /**
         * The int overload of the play_count setter.
         */
        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

        public int getTrack_count() {
            return this.track_count;
        }

        public void setTrack_count(int track_count) {
            this.track_count = track_count;
        }

        /**
         * The long overload, needed for counts beyond the int range.
         */
        public void setPlay_count(long play_count) {
            this.play_count = play_count;
        }

        /**
         * Holds timing values as plain numbers: break_second, start_at, ended_at and
         * total_duration are stored without unit conversion or any check that ended_at follows
         * start_at.
         */
        public static class LastTrack {
            public int break_second;
            public long ended_at;
            public long start_at;
            public int total_duration;
            public int track_id;
            public String track_title;

            public int getBreak_second() {
                return this.break_second;
            }

            public void setBreak_second(int break_second) {
                this.break_second = break_second;
            }

            public long getEnded_at() {
                return this.ended_at;
            }

            public void setEnded_at(long ended_at) {
                this.ended_at = ended_at;
            }

            public long getStart_at() {
                return this.start_at;
            }

            public void setStart_at(long start_at) {
                this.start_at = start_at;
            }

            public int getTotal_duration() {
                return this.total_duration;
            }

            public void setTotal_duration(int total_duration) {
                this.total_duration = total_duration;
            }

            public int getTrack_id() {
                return this.track_id;
            }

            public void setTrack_id(int track_id) {
                this.track_id = track_id;
            }

            public String getTrack_title() {
                return this.track_title;
            }

            public void setTrack_title(String track_title) {
                this.track_title = track_title;
            }
        }

        /**
         * Shares track_id and track_title with LastTrack, but it is a separate class, so one
         * cannot be assigned to the other.
         */
        public static class LastUpTrack {
            public int comment_count;
            public int track_id;
            public String track_title;
            /**
             * A long, like the start_at and ended_at fields of LastTrack.
             */
            public long updated_at;

            public int getComment_count() {
                return this.comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public int getTrack_id() {
                return this.track_id;
            }

            public void setTrack_id(int track_id) {
                this.track_id = track_id;
            }

            public String getTrack_title() {
                return this.track_title;
            }

            public void setTrack_title(String track_title) {
                this.track_title = track_title;
            }

            public long getUpdated_at() {
                return this.updated_at;
            }

            public void setUpdated_at(long updated_at) {
                this.updated_at = updated_at;
            }
        }
    }
}
