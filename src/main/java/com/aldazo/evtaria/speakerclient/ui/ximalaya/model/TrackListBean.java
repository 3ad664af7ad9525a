/*
 * Holds one page of an album's track listing as plain mutable data. It carries album-level
 * details, the uploader, the most recent upload, price entries and the list of Track items for the
 * current page. Every accessor only reads or writes its own field, with no checks, copies or
 * derived values, so a field that is never set keeps the Java default of 0, false or null.
 * TrackListBean and its nested Track both extend XimalayaResponse. Nested static types describe
 * the announcer, images, album and per-format audio links. Track alone carries an extra playState
 * field that starts as "2".
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class TrackListBean extends XimalayaResponse {

    /**
     * Typed Object, so whatever is stored comes back unchanged. A caller that expects text must
     * test the runtime type before casting. It is null while unset.
     */
    private Object album_intro;
    private String album_rich_intro;
    private String album_tags;
    private String album_title;
    /**
     * Holds an AnnouncerBean. Track uses AnnouncerBeanX instead, which has the same fields but is
     * a separate type, so moving data between them means copying field by field.
     */
    private AnnouncerBean announcer;
    private boolean can_download;
    private int category_id;
    private String category_name;
    private String cover_url_large;
    private String cover_url_middle;
    private String cover_url_small;
    /**
     * Created_at and updated_at are raw longs, and no unit or time-zone conversion happens
     * anywhere in this bean.
     */
    private long created_at;
    /**
     * Current_page, total_page and total_count are independent ints. Nothing keeps current_page
     * within total_page or ties total_count to the size of items, so a fresh bean reports 0 for
     * all three.
     */
    private int current_page;
    private int favorite_count;
    /**
     * The album id here is an int, while Track.AlbumBean stores album_id as a long, so values
     * above 2147483647 fit only on the nested side.
     */
    private int id;
    private int include_track_count;
    private boolean is_authorized;
    /**
     * Unlike the boolean is_* flags around it, this is an int, so it can hold more than two values
     * and stores whatever it is given.
     */
    private int is_finished;
    private boolean is_paid;
    private boolean is_should_pay;
    private boolean is_sample;
    private boolean is_subscribe;
    private boolean is_vip_free;
    private boolean is_vip_only;
    private String kind;
    /**
     * The outer bean types last_uptrack as LastUptrackBean, while Track types its own last_uptrack
     * as Object, so the two cannot be read the same way.
     */
    private LastUptrackBean last_uptrack;
    /**
     * Play_count is a long, but favorite_count, share_count and subscribe_count are ints that
     * would overflow past 2147483647 if set from a larger value.
     */
    private long play_count;
    private int price_type_id;
    private int share_count;
    private String sort;
    private int subscribe_count;
    private int total_count;
    private int total_page;
    private boolean tracks_natural_ordered;
    private long updated_at;
    /**
     * The two lists are null until set. A caller must tell null apart from an empty list before
     * iterating, or it risks a NullPointerException.
     */
    private List<PriceTypeInfoModel> price_type_info;
    /**
     * Holds the Track entries for this page in the order given. The bean keeps the exact List
     * reference it receives and never sorts or filters it.
     */
    private List<Track> items;

    /**
     * Returns the stored Object as is, with no conversion to String.
     */
    public Object getAlbum_intro() {
        return album_intro;
    }

    public String getAlbum_rich_intro() {
        return album_rich_intro;
    }

    public String getAlbum_tags() {
        return album_tags;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public AnnouncerBean getAnnouncer() {
        return announcer;
    }

    public boolean isCan_download() {
        return can_download;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCover_url_large() {
        return cover_url_large;
    }

    public String getCover_url_middle() {
        return cover_url_middle;
    }

    public String getCover_url_small() {
        return cover_url_small;
    }

    public long getCreated_at() {
        return created_at;
    }

    /**
     * Returns the raw page value. A result of 0 means it was either never set or was set to 0, and
     * the two cases cannot be told apart here.
     */
    public int getCurrent_page() {
        return current_page;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    /**
     * An unset bean returns 0, which is indistinguishable from an album whose id really is 0.
     */
    public int getId() {
        return id;
    }

    public int getInclude_track_count() {
        return include_track_count;
    }

    public boolean isIs_authorized() {
        return is_authorized;
    }

    /**
     * Returns the raw int. Any code treating it as a flag must decide for itself which values
     * count as finished, since no mapping exists here.
     */
    public int getIs_finished() {
        return is_finished;
    }

    public boolean isIs_paid() {
        return is_paid;
    }

    public boolean isIs_should_pay() {
        return is_should_pay;
    }

    public boolean isIs_sample() {
        return is_sample;
    }

    public boolean isIs_subscribe() {
        return is_subscribe;
    }

    public boolean isIs_vip_free() {
        return is_vip_free;
    }

    public boolean isIs_vip_only() {
        return is_vip_only;
    }

    public String getKind() {
        return kind;
    }

    /**
     * Returns null when no last upload was set, so chained calls such as
     * getLast_uptrack().getTrack_title() need a null check first.
     */
    public LastUptrackBean getLast_uptrack() {
        return last_uptrack;
    }

    /**
     * The long return means callers summing or displaying counts should keep a long rather than
     * narrowing to int, which would wrap past 2147483647.
     */
    public long getPlay_count() {
        return play_count;
    }

    public int getPrice_type_id() {
        return price_type_id;
    }

    public int getShare_count() {
        return share_count;
    }

    public String getSort() {
        return sort;
    }

    public int getSubscribe_count() {
        return subscribe_count;
    }

    /**
     * Returns the stored total as given. It is not computed from items, so it may differ from
     * getItems().size().
     */
    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public boolean isTracks_natural_ordered() {
        return tracks_natural_ordered;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean. The result is null if the list was never set.
     */
    public List<PriceTypeInfoModel> getPrice_type_info() {
        return price_type_info;
    }

    /**
     * Returns the same List instance that setItems received, or null. Edits made through the
     * returned list show up in later calls.
     */
    public List<Track> getItems() {
        return items;
    }

    /**
     * Accepts any object, including null, and later getters return exactly that reference.
     */
    public void setAlbum_intro(Object album_intro) {
        this.album_intro = album_intro;
    }

    public void setAlbum_rich_intro(String album_rich_intro) {
        this.album_rich_intro = album_rich_intro;
    }

    public void setAlbum_tags(String album_tags) {
        this.album_tags = album_tags;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setAnnouncer(AnnouncerBean announcer) {
        this.announcer = announcer;
    }

    public void setCan_download(boolean can_download) {
        this.can_download = can_download;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCover_url_large(String cover_url_large) {
        this.cover_url_large = cover_url_large;
    }

    public void setCover_url_middle(String cover_url_middle) {
        this.cover_url_middle = cover_url_middle;
    }

    public void setCover_url_small(String cover_url_small) {
        this.cover_url_small = cover_url_small;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    /**
     * No range check is made, so negative or zero page numbers are stored as given.
     */
    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInclude_track_count(int include_track_count) {
        this.include_track_count = include_track_count;
    }

    public void setIs_authorized(boolean is_authorized) {
        this.is_authorized = is_authorized;
    }

    /**
     * Accepts any int, including negatives, with no mapping to a boolean meaning.
     */
    public void setIs_finished(int is_finished) {
        this.is_finished = is_finished;
    }

    public void setIs_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    public void setIs_should_pay(boolean is_should_pay) {
        this.is_should_pay = is_should_pay;
    }

    public void setIs_sample(boolean is_sample) {
        this.is_sample = is_sample;
    }

    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public void setIs_vip_free(boolean is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    public void setIs_vip_only(boolean is_vip_only) {
        this.is_vip_only = is_vip_only;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLast_uptrack(LastUptrackBean last_uptrack) {
        this.last_uptrack = last_uptrack;
    }

    /**
     * Stores the full long, so values larger than the int counters can hold are kept intact here.
     */
    public void setPlay_count(long play_count) {
        this.play_count = play_count;
    }

    public void setPrice_type_id(int price_type_id) {
        this.price_type_id = price_type_id;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSubscribe_count(int subscribe_count) {
        this.subscribe_count = subscribe_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setTracks_natural_ordered(boolean tracks_natural_ordered) {
        this.tracks_natural_ordered = tracks_natural_ordered;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getPrice_type_info.
     */
    public void setPrice_type_info(List<PriceTypeInfoModel> price_type_info) {
        this.price_type_info = price_type_info;
    }

    /**
     * Stores the reference, not a copy, so the caller and this bean share one list. Passing null
     * makes getItems return null again.
     */
    public void setItems(List<Track> items) {
        this.items = items;
    }

    /**
     * Uploader details for the album. Url and announcer_tags are untyped Objects, while the other
     * fields are plain values with Java defaults when unset.
     */
    public static class AnnouncerBean {

        private int announcer_id;
        private String nickname;
        /**
         * Typed Object rather than String, so it holds whatever value was assigned, and callers
         * must check its type before treating it as a link.
         */
        private Object url;
        private Object announcer_tags;
        private boolean is_verified;
        private String avatar_url;
        private int popularity;

        public int getAnnouncer_id() {
            return announcer_id;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getUrl() {
            return url;
        }

        public Object getAnnouncer_tags() {
            return announcer_tags;
        }

        /**
         * Returns false both when the flag was set to false and when it was never set.
         */
        public boolean isIs_verified() {
            return is_verified;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setAnnouncer_id(int announcer_id) {
            this.announcer_id = announcer_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public void setAnnouncer_tags(Object announcer_tags) {
            this.announcer_tags = announcer_tags;
        }

        public void setIs_verified(boolean is_verified) {
            this.is_verified = is_verified;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }
    }

    /**
     * Describes the most recent upload on the album. Its album and announcer are untyped Objects,
     * unlike the typed beans in Track, and its image uses the nested ImageBean.
     */
    public static class LastUptrackBean {

        private boolean can_download;
        private int favorite_count;
        private long play_count;
        /**
         * Duration is a raw int with no unit conversion applied. An unset value reads as 0.
         */
        private int duration;
        private int comment_count;
        private String kind;
        /**
         * Source is stored as a raw int with no mapping to named values.
         */
        private int source;
        private ImageBean image;
        /**
         * Album and announcer are plain Objects here, so reading them needs a runtime type check
         * before any cast.
         */
        private Object album;
        private Object announcer;
        private long updated_at;
        private long created_at;
        /**
         * Track_id is an int, the same width as Track.id, so the two can be compared directly
         * without casting.
         */
        private int track_id;
        private String track_title;
        private String track_tags;
        /**
         * Track_intro is an Object, so null, text or any other value passes through unchanged.
         */
        private Object track_intro;
        /**
         * Order_num is stored as given, and nothing checks that it is unique or positive.
         */
        private int order_num;

        public boolean isCan_download() {
            return can_download;
        }

        public int getFavorite_count() {
            return favorite_count;
        }

        public long getPlay_count() {
            return play_count;
        }

        public int getDuration() {
            return duration;
        }

        public int getComment_count() {
            return comment_count;
        }

        public String getKind() {
            return kind;
        }

        public int getSource() {
            return source;
        }

        /**
         * Returns null when no image was set, so callers must check before reading its url, width
         * or height.
         */
        public ImageBean getImage() {
            return image;
        }

        public Object getAlbum() {
            return album;
        }

        public Object getAnnouncer() {
            return announcer;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public long getCreated_at() {
            return created_at;
        }

        public int getTrack_id() {
            return track_id;
        }

        public String getTrack_title() {
            return track_title;
        }

        public String getTrack_tags() {
            return track_tags;
        }

        public Object getTrack_intro() {
            return track_intro;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setCan_download(boolean can_download) {
            this.can_download = can_download;
        }

        public void setFavorite_count(int favorite_count) {
            this.favorite_count = favorite_count;
        }

        public void setPlay_count(long play_count) {
            this.play_count = play_count;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setImage(ImageBean image) {
            this.image = image;
        }

        public void setAlbum(Object album) {
            this.album = album;
        }

        public void setAnnouncer(Object announcer) {
            this.announcer = announcer;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setTrack_id(int track_id) {
            this.track_id = track_id;
        }

        public void setTrack_title(String track_title) {
            this.track_title = track_title;
        }

        public void setTrack_tags(String track_tags) {
            this.track_tags = track_tags;
        }

        public void setTrack_intro(Object track_intro) {
            this.track_intro = track_intro;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        /**
         * Width and height are unchecked ints that read 0 when unset, so integer division by
         * either on an unset image throws ArithmeticException.
         */
        public static class ImageBean {

            private String url;
            private int width;
            private int height;

            /**
             * Returns the url string as stored, or null if never set.
             */
            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setHeight(int height) {
                this.height = height;
            }
        }
    }

    /**
     * One entry in the items list. Because it extends XimalayaResponse, each Track can also be
     * handled wherever that type is expected.
     */
    public static class Track extends XimalayaResponse {

        /**
         * Album and announcer are typed here (AlbumBean and AnnouncerBeanX), unlike
         * LastUptrackBean, where both are Objects.
         */
        private AlbumBean album;
        private AnnouncerBeanX announcer;
        //play_info The bean below
        private PlayInfoBean play_info;
        private boolean can_download;
        private int favorite_count;
        /**
         * Play_count is a long, while favorite_count and comment_count are ints and overflow past
         * 2147483647.
         */
        private long play_count;
        private int comment_count;
        private String kind;
        private int source;
        private ImageBeanX image;
        private boolean is_authorized;
        private int order_num;
        private long updated_at;
        private int duration;
        /**
         * Is_free and is_paid are separate flags. Nothing keeps them consistent, so both can be
         * true or both false at once.
         */
        private boolean is_free;
        private int id;
        private boolean is_paid;
        private long created_at;
        /**
         * Typed Object, unlike the outer bean's LastUptrackBean, so its contents must be
         * type-checked before use.
         */
        private Object last_uptrack;
        private String track_tags;
        private Object track_intro;
        private String track_title;
        /**
         * Track_index is independent of order_num and of the entry's position in the items list;
         * neither is derived from the other.
         */
        private int track_index;
        /**
         * The only field in these beans with a non-default initial value, so a new Track reports
         * "2" before any setter runs. Because it is a String, callers must compare it with equals
         * rather than ==.
         */
        private String playState="2";//1播放 2暂停

        /**
         * Returns "2" for a Track whose state was never changed, and otherwise whatever the last
         * setPlayState call stored, null included.
         */
        public String getPlayState() {
            return playState;
        }

        /**
         * Stores any string with no check, so values other than "1" and "2", or null, are accepted
         * and returned as is.
         */
        public void setPlayState(String playState) {
            this.playState = playState;
        }

        public AlbumBean getAlbum() {
            return album;
        }

        public AnnouncerBeanX getAnnouncer() {
            return announcer;
        }

        /**
         * Returns null when no play_info was set, so the audio links must be reached through a
         * null check.
         */
        public PlayInfoBean getPlay_info() {
            return play_info;
        }

        public boolean isCan_download() {
            return can_download;
        }

        public int getFavorite_count() {
            return favorite_count;
        }

        public long getPlay_count() {
            return play_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public String getKind() {
            return kind;
        }

        public int getSource() {
            return source;
        }

        public ImageBeanX getImage() {
            return image;
        }

        public boolean isIs_authorized() {
            return is_authorized;
        }

        public int getOrder_num() {
            return order_num;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        /**
         * Returns the raw int duration, with no conversion.
         */
        public int getDuration() {
            return duration;
        }

        public boolean isIs_free() {
            return is_free;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_paid() {
            return is_paid;
        }

        public long getCreated_at() {
            return created_at;
        }

        public Object getLast_uptrack() {
            return last_uptrack;
        }

        public String getTrack_tags() {
            return track_tags;
        }

        public Object getTrack_intro() {
            return track_intro;
        }

        public String getTrack_title() {
            return track_title;
        }

        /**
         * Returns 0 for an unset index, which cannot be told apart from an explicit index of 0.
         */
        public int getTrack_index() {
            return track_index;
        }

        public void setAlbum(AlbumBean album) {
            this.album = album;
        }

        public void setAnnouncer(AnnouncerBeanX announcer) {
            this.announcer = announcer;
        }

        public void setPlay_info(PlayInfoBean play_info) {
            this.play_info = play_info;
        }

        public void setCan_download(boolean can_download) {
            this.can_download = can_download;
        }

        public void setFavorite_count(int favorite_count) {
            this.favorite_count = favorite_count;
        }

        public void setPlay_count(long play_count) {
            this.play_count = play_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setImage(ImageBeanX image) {
            this.image = image;
        }

        public void setIs_authorized(boolean is_authorized) {
            this.is_authorized = is_authorized;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setIs_free(boolean is_free) {
            this.is_free = is_free;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_paid(boolean is_paid) {
            this.is_paid = is_paid;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setLast_uptrack(Object last_uptrack) {
            this.last_uptrack = last_uptrack;
        }

        public void setTrack_tags(String track_tags) {
            this.track_tags = track_tags;
        }

        public void setTrack_intro(Object track_intro) {
            this.track_intro = track_intro;
        }

        public void setTrack_title(String track_title) {
            this.track_title = track_title;
        }

        /**
         * Accepts any int, and no other field is updated to match.
         */
        public void setTrack_index(int track_index) {
            this.track_index = track_index;
        }
        /**
         * Groups four audio links for a track, each its own small type holding a size and a url.
         * Any of them may be null, so a caller choosing one must check each before reading its
         * url.
         */
        public static class PlayInfoBean {

            private Play24M4aBean play_24_m4a;
            private DownloadUrlBean download_url;
            private PlayAmrBean play_amr;
            private Play64M4aBean play_64_m4a;

            /**
             * Returns null when this format was not set.
             */
            public Play24M4aBean getPlay_24_m4a() {
                return play_24_m4a;
            }

            public DownloadUrlBean getDownload_url() {
                return download_url;
            }

            public PlayAmrBean getPlay_amr() {
                return play_amr;
            }

            public Play64M4aBean getPlay_64_m4a() {
                return play_64_m4a;
            }

            public void setPlay_24_m4a(Play24M4aBean play_24_m4a) {
                this.play_24_m4a = play_24_m4a;
            }

            public void setDownload_url(DownloadUrlBean download_url) {
                this.download_url = download_url;
            }

            public void setPlay_amr(PlayAmrBean play_amr) {
                this.play_amr = play_amr;
            }

            public void setPlay_64_m4a(Play64M4aBean play_64_m4a) {
                this.play_64_m4a = play_64_m4a;
            }

            /**
             * Size is an int, so values above 2147483647 cannot be held. An unset size reads 0.
             */
            public static class Play24M4aBean {

                private int size;
                private String url;

                public int getSize() {
                    return size;
                }

                public String getUrl() {
                    return url;
                }

                public void setSize(int size) {
                    this.size = size;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * The same size and url shape as the other format beans, but a separate type, so
             * instances cannot be swapped between fields.
             */
            public static class DownloadUrlBean {

                private int size;
                private String url;

                public int getSize() {
                    return size;
                }

                public String getUrl() {
                    return url;
                }

                public void setSize(int size) {
                    this.size = size;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Holds size and url for this format. Both are stored as given, with no check that the
             * url is non-empty.
             */
            public static class PlayAmrBean {

                private int size;
                private String url;

                public int getSize() {
                    return size;
                }

                public String getUrl() {
                    return url;
                }

                public void setSize(int size) {
                    this.size = size;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Size and url for this format. An unset entry has size 0 and a null url.
             */
            public static class Play64M4aBean {

                private int size;
                private String url;

                public int getSize() {
                    return size;
                }

                public String getUrl() {
                    return url;
                }

                public void setSize(int size) {
                    this.size = size;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Album details embedded in a Track. Album_id is a long here, while the outer bean's id is
         * an int, and announcer, album_intro and last_update_track are untyped Objects.
         */
        public static class AlbumBean {

            private long album_id;
            private String album_title;
            private String cover_url_small;
            private String cover_url_middle;
            private String cover_url_large;
            private long created_at;
            private long updated_at;
            private int favorite_count;
            private long play_count;
            private String kind;
            /**
             * Is_finished is an int here too, matching the outer bean rather than the boolean
             * flags.
             */
            private int is_finished;
            private int include_track_count;
            private int share_count;
            private int subscribe_count;
            /**
             * Typed Object, so it needs a runtime type check before being cast to any announcer
             * bean.
             */
            private Object announcer;
            private boolean tracks_natural_ordered;
            private int category_id;
            private boolean is_authorized;
            private boolean is_paid;
            private String album_tags;
            private Object album_intro;
            /**
             * Last_update_track is an Object, so whatever is assigned is returned unchanged.
             */
            private Object last_update_track;
            private boolean can_download;
            private boolean is_subscribe;

            /**
             * Returns a long. Narrowing it to int for comparison with the outer bean's id would
             * wrap values above 2147483647.
             */
            public long getAlbum_id() {
                return album_id;
            }

            public String getAlbum_title() {
                return album_title;
            }

            public String getCover_url_small() {
                return cover_url_small;
            }

            public String getCover_url_middle() {
                return cover_url_middle;
            }

            public String getCover_url_large() {
                return cover_url_large;
            }

            public long getCreated_at() {
                return created_at;
            }

            public long getUpdated_at() {
                return updated_at;
            }

            public int getFavorite_count() {
                return favorite_count;
            }

            public long getPlay_count() {
                return play_count;
            }

            public String getKind() {
                return kind;
            }

            public int getIs_finished() {
                return is_finished;
            }

            public int getInclude_track_count() {
                return include_track_count;
            }

            public int getShare_count() {
                return share_count;
            }

            public int getSubscribe_count() {
                return subscribe_count;
            }

            public Object getAnnouncer() {
                return announcer;
            }

            public boolean isTracks_natural_ordered() {
                return tracks_natural_ordered;
            }

            public int getCategory_id() {
                return category_id;
            }

            public boolean isIs_authorized() {
                return is_authorized;
            }

            public boolean isIs_paid() {
                return is_paid;
            }

            public String getAlbum_tags() {
                return album_tags;
            }

            public Object getAlbum_intro() {
                return album_intro;
            }

            public Object getLast_update_track() {
                return last_update_track;
            }

            public boolean isCan_download() {
                return can_download;
            }

            public boolean isIs_subscribe() {
                return is_subscribe;
            }

            public void setAlbum_id(long album_id) {
                this.album_id = album_id;
            }

            public void setAlbum_title(String album_title) {
                this.album_title = album_title;
            }

            public void setCover_url_small(String cover_url_small) {
                this.cover_url_small = cover_url_small;
            }

            public void setCover_url_middle(String cover_url_middle) {
                this.cover_url_middle = cover_url_middle;
            }

            public void setCover_url_large(String cover_url_large) {
                this.cover_url_large = cover_url_large;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(long updated_at) {
                this.updated_at = updated_at;
            }

            public void setFavorite_count(int favorite_count) {
                this.favorite_count = favorite_count;
            }

            public void setPlay_count(long play_count) {
                this.play_count = play_count;
            }

            public void setKind(String kind) {
                this.kind = kind;
            }

            public void setIs_finished(int is_finished) {
                this.is_finished = is_finished;
            }

            public void setInclude_track_count(int include_track_count) {
                this.include_track_count = include_track_count;
            }

            public void setShare_count(int share_count) {
                this.share_count = share_count;
            }

            public void setSubscribe_count(int subscribe_count) {
                this.subscribe_count = subscribe_count;
            }

            public void setAnnouncer(Object announcer) {
                this.announcer = announcer;
            }

            public void setTracks_natural_ordered(boolean tracks_natural_ordered) {
                this.tracks_natural_ordered = tracks_natural_ordered;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setIs_authorized(boolean is_authorized) {
                this.is_authorized = is_authorized;
            }

            public void setIs_paid(boolean is_paid) {
                this.is_paid = is_paid;
            }

            public void setAlbum_tags(String album_tags) {
                this.album_tags = album_tags;
            }

            public void setAlbum_intro(Object album_intro) {
                this.album_intro = album_intro;
            }

            public void setLast_update_track(Object last_update_track) {
                this.last_update_track = last_update_track;
            }

            public void setCan_download(boolean can_download) {
                this.can_download = can_download;
            }

            public void setIs_subscribe(boolean is_subscribe) {
                this.is_subscribe = is_subscribe;
            }
        }

        /**
         * It has the same fields as AnnouncerBean but is a distinct type used only by Track, so
         * values must be copied field by field to move between the two.
         */
        public static class AnnouncerBeanX {

            private int announcer_id;
            private String nickname;
            /**
             * Url is typed Object, as in AnnouncerBean, and so holds whatever value was assigned.
             */
            private Object url;
            private Object announcer_tags;
            private boolean is_verified;
            private String avatar_url;
            private int popularity;

            public int getAnnouncer_id() {
                return announcer_id;
            }

            public String getNickname() {
                return nickname;
            }

            public Object getUrl() {
                return url;
            }

            public Object getAnnouncer_tags() {
                return announcer_tags;
            }

            public boolean isIs_verified() {
                return is_verified;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public int getPopularity() {
                return popularity;
            }

            public void setAnnouncer_id(int announcer_id) {
                this.announcer_id = announcer_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public void setAnnouncer_tags(Object announcer_tags) {
                this.announcer_tags = announcer_tags;
            }

            public void setIs_verified(boolean is_verified) {
                this.is_verified = is_verified;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setPopularity(int popularity) {
                this.popularity = popularity;
            }
        }

        /**
         * It has the same fields as LastUptrackBean.ImageBean but is a separate type. Width and
         * height read 0 when unset.
         */
        public static class ImageBeanX {

            private String url;
            private int width;
            private int height;

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setHeight(int height) {
                this.height = height;
            }
        }
    }
}
