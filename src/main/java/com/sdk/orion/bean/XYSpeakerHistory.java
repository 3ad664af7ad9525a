/*
 * Models a history list with paging info as nested beans. XYSpeakerHistory holds a list of
 * ListBean entries and a PageInfoBean, and each entry pairs a RequestBean with a ResponseBean that
 * can carry a card of UI and ad items, data items, an order, a link account and recommendations.
 * Nearly every member is a field whose getter and setter store and return the same reference, with
 * no copy, check or default list. Constructors seed the int constants: STATE_NORMAL into request
 * and response state, and DAY_BOOK_NORMAL into a card's dayBookStatus. AdBean, AdBodyBean,
 * Recommands, RecommandBean and VedioFileBean compare by field value, and each hashCode combines
 * the same fields its equals checks, in the same order.
 */
package com.sdk.orion.bean;

import com.google.gson.JsonElement;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Root object whose list and pageInfo start null and stay null until set, so a reader gets null
 * rather than an empty list when nothing was stored. Serializable is used as a marker only, and no
 * serialization methods are added here.
 */
public class XYSpeakerHistory implements Serializable {

    /**
     * These are values for the int state fields. The RequestBean and ResponseBean constructors set
     * state to STATE_NORMAL.
     */
    public static final int STATE_NORMAL = 0;
    /**
     * The second of the two state values. No code here assigns it, so a state field holds
     * STATE_EDITING only after a caller writes the public state field of a RequestBean or
     * ResponseBean.
     */
    public static final int STATE_EDITING = 1;

    /**
     * Values for CardBean.dayBookStatus, numbered 11 to 14, apart from the state values 0 and 1. A
     * CardBean starts at DAY_BOOK_NORMAL (14), so a card whose status was never changed reads 14,
     * not 0, and code testing these values must not treat 0 as the normal case.
     */
    public static final int DAY_BOOK_PLAY = 11;
    public static final int DAY_BOOK_LOAD = 12;
    public static final int DAY_BOOK_PAUSE = 13;
    public static final int DAY_BOOK_NORMAL = 14;

    /**
     * Entries in the order the list holds them. getList and setList hand over the same List
     * object, so adding to or clearing the returned list changes this object directly.
     */
    private List<ListBean> list;
    /**
     * Paging values kept apart from the entries; null until setPageInfo is called.
     */
    private PageInfoBean pageInfo;

    public List<ListBean> getList() {
        return list;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * Stores the argument itself; passing null clears the list, and getList then returns null.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Three paging values that keep Java defaults until set: hasMore false, timeline 0 and count
     * 0. The setters store whatever they get, so a negative count or timeline is kept as is.
     */
    public static class PageInfoBean {

        private boolean hasMore;
        /**
         * A long, unlike count, so values above the int limit of 2,147,483,647 fit without
         * overflow.
         */
        private long timeline;
        private int count;

        /**
         * Named isHasMore because the field is hasMore; it returns the field unchanged.
         */
        public boolean isHasMore() {
            return hasMore;
        }

        public long getTimeline() {
            return timeline;
        }

        public int getCount() {
            return count;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setTimeline(long timeline) {
            this.timeline = timeline;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * One history entry. historyId, request and response are public and also have accessors, so a
     * direct field write and a setter call reach the same storage and each path sees the other's
     * value.
     */
    public static class ListBean {

        public String historyId;
        public RequestBean request;
        public ResponseBean response;
        /**
         * Unlike the fields above, sid and createTs are private and reachable only through their
         * accessors; createTs reads 0 until set.
         */
        private String sid;
        private long createTs;

        /**
         * Public flag with no accessor that starts false. needCorrect below likewise has no
         * accessor and starts true, so it reads true unless a caller sets it false.
         */
        public boolean isHello = false;

        //是否需要纠错
        public boolean needCorrect = true;

        public String getHistoryId() {
            return historyId;
        }

        /**
         * Returns request directly. Nothing ties request to response, so either may be null on its
         * own, and callers check each separately.
         */
        public RequestBean getRequest() {
            return request;
        }

        public ResponseBean getResponse() {
            return response;
        }

        public String getSid() {
            return sid;
        }

        public long getCreateTs() {
            return createTs;
        }

        public void setHistoryId(String historyId) {
            this.historyId = historyId;
        }

        public void setRequest(RequestBean request) {
            this.request = request;
        }

        public void setResponse(ResponseBean response) {
            this.response = response;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setCreateTs(long createTs) {
            this.createTs = createTs;
        }

        /**
         * The request side of an entry. The four text fields are private with accessors, while
         * isSpeaking, state and feedback are public with none, so those three are read and written
         * only through the field.
         */
        public static class RequestBean {

            private String domain;
            private String intent;
            private String speechUrl;
            private String text;
            public boolean isSpeaking=false;
            /**
             * A plain int meant for STATE_NORMAL or STATE_EDITING; any other int is stored without
             * complaint, since nothing here checks it.
             */
            public int state;
            /**
             * A String left null until a caller assigns it; no accessor exists.
             */
            public String feedback;

            /**
             * The constructor sets the same defaults as the field initializers: isSpeaking is
             * false and state is STATE_NORMAL.
             */
            public RequestBean() {
                isSpeaking=false;
                state=STATE_NORMAL;
            }

            public String getDomain() {
                return domain;
            }

            public String getIntent() {
                return intent;
            }

            public String getSpeechUrl() {
                return speechUrl;
            }

            public String getText() {
                return text;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public void setIntent(String intent) {
                this.intent = intent;
            }

            public void setSpeechUrl(String speechUrl) {
                this.speechUrl = speechUrl;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * The response side of an entry. Only card is private; the rest are public, and
         * linkAccount, state, order, feedbackOption and recommands have no accessors, so they are
         * reached through the field alone.
         */
        public static class ResponseBean {
            /**
             * Holds a LinkAccount, the class declared at the end of XYSpeakerHistory; null until
             * assigned.
             */
            public LinkAccount linkAccount;

            /**
             * The only private field in ResponseBean, so card is read and written only through
             * getCard and setCard.
             */
            private CardBean card;
            public int state;
            public String text;
            /**
             * DataBean items. getData and setData share the reference, and a null list and an
             * empty list are distinct states here.
             */
            public List<DataBean> data;
            public String feedback;
            /**
             * An OrderBean, null until assigned; a newly created OrderBean has canClick set to
             * true.
             */
            public OrderBean order;
            /**
             * A Gson JsonElement holding a generic JSON tree, so its shape is not fixed by a bean
             * type. Readers must check whether it is an object, array, primitive or JsonNull
             * before use. It is separate from CustomBean's typed orderContent.
             */
            public JsonElement orderContent;
            public FeedBackBean feedbackOption;

            /**
             * Recommendation lists. Recommands defines value equality, so the recommands of two
             * responses can be compared with equals.
             */
            public Recommands recommands;

            /**
             * state starts at STATE_NORMAL. The other fields start null.
             */
            public ResponseBean() {
                state=STATE_NORMAL;
            }

            /**
             * Returns the card itself; null when none was set, with no empty card put in its
             * place.
             */
            public CardBean getCard() {
                return card;
            }

            public List<DataBean> getData() {
                return data;
            }

            public String getFeedback() {
                return feedback;
            }

            /**
             * Returns the tree itself. Gson's getAsJsonObject on it throws IllegalStateException
             * when the element is not a JSON object, so test isJsonObject first.
             */
            public JsonElement getOrderContent() {
                return orderContent;
            }

            public String getText() {
                return text;
            }

            public void setCard(CardBean card) {
                this.card = card;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public void setFeedback(String feedback) {
                this.feedback = feedback;
            }

            public void setOrderContent(JsonElement orderContent) {
                this.orderContent = orderContent;
            }

            public void setText(String text) {
                this.text = text;
            }

            /**
             * Card content of a response: a text, UI items, ad items and a day-book status.
             */
            public static class CardBean {
                /**
                 * Holds one of the DAY_BOOK_* values; the constructor seeds DAY_BOOK_NORMAL, and
                 * the field has no accessor.
                 */
                public int dayBookStatus;
                private String text;
                /**
                 * ui has accessors while ad does not; both lists are null until assigned.
                 */
                public List<UiBean> ui;
                public List<AdBean> ad;

                /**
                 * Runs for every new CardBean. Without it dayBookStatus would start at 0, which
                 * matches none of the DAY_BOOK_* values.
                 */
                public CardBean(){
                    dayBookStatus = DAY_BOOK_NORMAL;
                }

                public String getText() {
                    return text;
                }

                public List<UiBean> getUi() {
                    return ui;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setUi(List<UiBean> ui) {
                    this.ui = ui;
                }

                /**
                 * One UI element of a card. type is a free String, and nothing here maps it to the
                 * other fields, so which of attr, custom, skillIcon and bg are filled depends on
                 * how the bean was built.
                 */
                public static class UiBean {

                    /**
                     * attr and custom are public and also have accessors; skillIcon and bg below
                     * are private and reachable only through theirs.
                     */
                    public AttrBean attr;
                    public String type;
                    public CustomBean custom;
                    /**
                     * text is public and, unlike the fields around it, has no accessor in UiBean.
                     */
                    public String text;
                    private SkillIconBean skillIcon;
                    private BgBean bg;

                    public AttrBean getAttr() {
                        return attr;
                    }

                    public BgBean getBg() {
                        return bg;
                    }

                    public CustomBean getCustom() {
                        return custom;
                    }

                    public SkillIconBean getSkillIcon() {
                        return skillIcon;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setAttr(AttrBean attr) {
                        this.attr = attr;
                    }

                    public void setBg(BgBean bg) {
                        this.bg = bg;
                    }

                    public void setCustom(CustomBean custom) {
                        this.custom = custom;
                    }

                    public void setSkillIcon(SkillIconBean skillIcon) {
                        this.skillIcon = skillIcon;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    /**
                     * Name and image of a skill icon; both are private Strings that stay null
                     * until set.
                     */
                    public static class SkillIconBean {
                        //技能图片
                        private String image;
                        private String name;

                        public String getImage() {
                            return image;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setImage(String image) {
                            this.image = image;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }
                    }

                    /**
                     * A background that can carry an image, a color, both or neither, since each
                     * String may stay null. virtual is a public flag with no accessor that starts
                     * false.
                     */
                    public static class BgBean {

                        //背景
                        private String image;
                        /**
                         * Kept as a String, so no color format is checked when it is set.
                         */
                        private String color;
                        public boolean virtual;

                        public String getColor() {
                            return color;
                        }

                        public String getImage() {
                            return image;
                        }

                        public void setColor(String color) {
                            this.color = color;
                        }

                        public void setImage(String image) {
                            this.image = image;
                        }
                    }

                    /**
                     * Display attributes of a UI element. Fields mix public ones (autosize, title,
                     * subTitle, image, vipExpireTime) with private ones. Every field except
                     * vipExpireTime has a getter and a setter, and a public field and its setter
                     * write the same storage.
                     */
                    public static class AttrBean {

                        public boolean autosize;
                        public String title;
                        private String author;
                        private String size;
                        private String player;
                        /**
                         * Snake_case fields keep the underscore in their accessor names, as in
                         * getBg_url and getCover_image, so renaming such a field means renaming
                         * its accessors to match.
                         */
                        private String bg_url;
                        private ButtonBean button;
                        private String cover_image;
                        private String link;
                        public String subTitle;
                        public String image;
                        /**
                         * A String here, while AdditionDataBean.vipExpireTime is a long, so code
                         * copying between the two must convert.
                         */
                        public String vipExpireTime;
                        /**
                         * Private flag read through isVip() and written through setVip. The getter
                         * can share the field's name because Java keeps fields and methods in
                         * separate namespaces.
                         */
                        private boolean isVip;

                        public String getAuthor() {
                            return author;
                        }

                        public String getBg_url() {
                            return bg_url;
                        }

                        public ButtonBean getButton(){
                            return button;
                        }

                        public String getCover_image() {
                            return cover_image;
                        }

                        public String getImage() {
                            return image;
                        }

                        public String getLink() {
                            return link;
                        }

                        public String getPlayer() {
                            return player;
                        }

                        public String getSize() {
                            return size;
                        }

                        public String getSubTitle() {
                            return subTitle;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public boolean isAutosize() {
                            return autosize;
                        }

                        public boolean isVip() {
                            return isVip;
                        }

                        public void setAuthor(String author) {
                            this.author = author;
                        }

                        public void setAutosize(boolean autosize) {
                            this.autosize = autosize;
                        }
                        public void setBg_url(String bg_url){
                            this.bg_url = bg_url;
                        }

                        public void setButton(ButtonBean button){
                            this.button = button;
                        }

                        public void setCover_image(String cover_image) {
                            this.cover_image = cover_image;
                        }

                        public void setImage(String image) {
                            this.image = image;
                        }

                        public void setLink(String link) {
                            this.link = link;
                        }

                        public void setPlayer(String player) {
                            this.player = player;
                        }

                        public void setSize(String size) {
                            this.size = size;
                        }

                        public void setSubTitle(String subTitle) {
                            this.subTitle = subTitle;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        /**
                         * The parameter is named vip, so the field isVip is reached without a
                         * this. prefix.
                         */
                        public void setVip(boolean vip) {
                            isVip = vip;
                        }

                        /**
                         * Target of an AttrBean button, with public link, iosLink and text fields,
                         * no accessors, and all three null until assigned.
                         */
                        public static class ButtonBean {

                            public String link;
                            public String iosLink;
                            public String text;
                        }
                    }

                    /**
                     * Content behind a custom UI element. It groups many independent String, int,
                     * boolean and BigDecimal fields side by side. Every field, public or private,
                     * has a getter and a setter, and each starts null, 0 or false.
                     */
                    public static class CustomBean {

                        public String gradeDesc;
                        /**
                         * Two separate album ids: albumId as an int and album_id as a String.
                         * Setting one leaves the other unchanged, so a reader must use whichever
                         * was filled.
                         */
                        private int albumId;
                        private String album_id;
                        private String track_id;
                        private String date;

                        /**
                         * Public, and also reachable through getDay_book_id and setDay_book_id.
                         */
                        public  int day_book_id;

                        private int sub_source;

                        /**
                         * Private, read through isNeed_buy and written through setNeed_buy; false
                         * until set.
                         */
                        private boolean need_buy;

                        public String subject;
                        private String subSubject;
                        private String weatherDesc;
                        private String lowTemp;
                        private String aqiPic;
                        private String aqi;
                        private String nowTemp;
                        private String domain;
                        private String aqiGrade;
                        private String iconUrl;
                        private String highTemp;
                        public String text;

                        public String pmDesc;
                        /**
                         * Read through isIsPaid() and written through setIsPaid; starts false.
                         */
                        private boolean isPaid;
                        private String payAccessToken;
                        /**
                         * A BigDecimal, which keeps decimal amounts exact. Compare prices with
                         * compareTo, since BigDecimal.equals treats 1.0 and 1.00 as different
                         * because their scales differ.
                         */
                        private BigDecimal price;
                        public boolean purchase;
                        /**
                         * This is CustomBean.OrderContentBean, whose prices are Strings; the
                         * BigDecimal price above is a separate value.
                         */
                        private OrderContentBean orderContent;
                        /**
                         * Public, and also exposed through getAdditionData and setAdditionData;
                         * null until assigned.
                         */
                        public AdditionDataBean additionData;

                        /**
                         * Named after the ADDITION_TYPE_* constants below, but as a plain String
                         * it stores any value unchecked, null included. Writing
                         * ADDITION_TYPE_NORMAL.equals(additionType) avoids a NullPointerException
                         * when it is unset.
                         */
                        private String additionType;

                        private String btnTitle;

                        private String desc;

                        /**
                         * Four compile-time String constants, which Java inlines into the code
                         * that reads them, so changing one requires recompiling every user.
                         */
                        public static final String ADDITION_TYPE_VIP_ONLY = "vipOnly";
                        public static final String ADDITION_TYPE_VIP_FREE = "vipFree";
                        public static final String ADDITION_TYPE_VIP_DISCOUNT = "vipDiscount";
                        public static final String ADDITION_TYPE_NORMAL = "normal";

                        public String getAdditionType() {
                            return additionType;
                        }

                        public void setAdditionType(String additionType) {
                            this.additionType = additionType;
                        }

                        public AdditionDataBean getAdditionData() {
                            return additionData;
                        }

                        public void setAdditionData(AdditionDataBean additionData) {
                            this.additionData = additionData;
                        }

                        public String getAlbum_id() {
                            return album_id;
                        }

                        public String getAqi() {
                            return aqi;
                        }

                        public String getAqiGrade() {
                            return aqiGrade;
                        }

                        public String getAqiPic() {
                            return aqiPic;
                        }

                        public String getBtnTitle() {
                            return btnTitle;
                        }

                        public int getDay_book_id() {
                            return day_book_id;
                        }

                        public String getDomain() {
                            return domain;
                        }

                        public String getGradeDesc() {
                            return gradeDesc;
                        }

                        public String getHighTemp() {
                            return highTemp;
                        }

                        public String getIconUrl() {
                            return iconUrl;
                        }

                        public String getLowTemp() {
                            return lowTemp;
                        }

                        public String getNowTemp() {
                            return nowTemp;
                        }

                        public String getPayAccessToken() {
                            return payAccessToken;
                        }

                        public String getPmDesc() {
                            return pmDesc;
                        }

                        /**
                         * Returns the stored BigDecimal, which is null until setPrice is called,
                         * so arithmetic on it needs a null check.
                         */
                        public BigDecimal getPrice() {
                            return price;
                        }

                        public String getDate() {
                            return date;
                        }

                        public String getDesc() {
                            return desc;
                        }

                        public OrderContentBean getOrderContent() {
                            return orderContent;
                        }

                        public String getSubSubject() {
                            return subSubject;
                        }

                        public String getSubject() {
                            return subject;
                        }

                        public String getText() {
                            return text;
                        }

                        public String getTrack_id() {
                            return track_id;
                        }

                        public String getWeatherDesc() {
                            return weatherDesc;
                        }

                        /**
                         * The doubled "Is" comes from the field name isPaid; it returns that field
                         * unchanged.
                         */
                        public boolean isIsPaid() {
                            return isPaid;
                        }

                        public boolean isNeed_buy() {
                            return need_buy;
                        }


                        /**
                         * purchase is public, so this getter and direct reads of the field always
                         * see the same value.
                         */
                        public boolean isPurchase(){
                            return purchase;
                        }

                        public int getAlbumId() {
                            return albumId;
                        }

                        public int getSub_source() {
                            return sub_source;
                        }


                        public void setAlbumId(int albumId) {
                            this.albumId = albumId;
                        }

                        public void setAlbum_id(String album_id) {
                            this.album_id = album_id;
                        }

                        public void setAqi(String aqi) {
                            this.aqi = aqi;
                        }

                        public void setAqiGrade(String aqiGrade) {
                            this.aqiGrade = aqiGrade;
                        }

                        public void setAqiPic(String aqiPic) {
                            this.aqiPic = aqiPic;
                        }

                        public void setBtnTitle(String btnTitle) {
                            this.btnTitle = btnTitle;
                        }

                        public void setDate(String date) {
                            this.date = date;
                        }

                        public void setDay_book_id(int day_book_id) {
                            this.day_book_id = day_book_id;
                        }

                        public void setDesc(String desc) {
                            this.desc = desc;
                        }

                        public void setDomain(String domain) {
                            this.domain = domain;
                        }

                        public void setGradeDesc(String gradeDesc) {
                            this.gradeDesc = gradeDesc;
                        }

                        public void setHighTemp(String highTemp) {
                            this.highTemp = highTemp;
                        }

                        public void setIconUrl(String iconUrl) {
                            this.iconUrl = iconUrl;
                        }

                        public void setIsPaid(boolean isPaid) {
                            this.isPaid = isPaid;
                        }

                        public void setLowTemp(String lowTemp) {
                            this.lowTemp = lowTemp;
                        }

                        public void setNeed_buy(boolean need_buy) {
                            this.need_buy = need_buy;
                        }

                        public void setNowTemp(String nowTemp) {
                            this.nowTemp = nowTemp;
                        }

                        public void setOrderContent(OrderContentBean orderContent) {
                            this.orderContent = orderContent;
                        }

                        public void setPayAccessToken(String payAccessToken) {
                            this.payAccessToken = payAccessToken;
                        }

                        public void setPmDesc(String pmDesc) {
                            this.pmDesc = pmDesc;
                        }

                        public void setPrice(BigDecimal price) {
                            this.price = price;
                        }

                        public void setPurchase(boolean purchase){
                            this.purchase = purchase;
                        }

                        public void setSubSubject(String subSubject) {
                            this.subSubject = subSubject;
                        }

                        public void setSub_source(int sub_source) {
                            this.sub_source = sub_source;
                        }

                        public void setSubject(String subject) {
                            this.subject = subject;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }

                        public void setTrack_id(String track_id) {
                            this.track_id = track_id;
                        }

                        public void setWeatherDesc(String weatherDesc) {
                            this.weatherDesc = weatherDesc;
                        }

                        /**
                         * Details of an addition. The private fields have getters and setters, and
                         * isVip is public with accessors too. The public button-label fields and
                         * couponInfo have none.
                         */
                        public static class AdditionDataBean {
                            private String content;
                            private String image;
                            private String link;
                            private String author;
                            /**
                             * A String, so no numeric check happens when it is set.
                             */
                            private String vipDiscount;
                            /**
                             * A long that reads 0 until set, so 0 is how an unset expiry appears.
                             */
                            private long vipExpireTime;
                            private String subText;
                            /**
                             * Public, and also reachable through isIsVip and setIsVip, which both
                             * touch this one field.
                             */
                            public boolean isVip;
                            /**
                             * Button labels split by platform, each as a separate iOS and Android
                             * String. btnLink and rightBtnLink hold links, and all of these are
                             * public with no accessors.
                             */
                            public String btnTextIos;
                            public String btnTextAndroid;
                            public String btnLink;
                            public String leftBtnTextIos;
                            public String leftBtnTextAndroid;
                            public String rightBtnTextIos;
                            public String rightBtnTextAndroid;
                            public String rightBtnLink;
                            /**
                             * A CouponInfoBean that stays null until assigned; it has no accessor.
                             */
                            public CouponInfoBean couponInfo;

                            public String getAuthor() {
                                return author;
                            }

                            public String getContent() {
                                return content;
                            }

                            public String getImage() {
                                return image;
                            }

                            public String getLink() {
                                return link;
                            }

                            public String getSubText() {
                                return subText;
                            }

                            public String getVipDiscount() {
                                return vipDiscount;
                            }

                            public long getVipExpireTime() {
                                return vipExpireTime;
                            }

                            public boolean isIsVip() {
                                return isVip;
                            }

                            public void setAuthor(String author) {
                                this.author = author;
                            }

                            public void setContent(String content) {
                                this.content = content;
                            }

                            public void setImage(String image) {
                                this.image = image;
                            }

                            public void setIsVip(boolean isVip) {
                                this.isVip = isVip;
                            }

                            public void setLink(String link) {
                                this.link = link;
                            }

                            public void setSubText(String subText) {
                                this.subText = subText;
                            }

                            public void setVipDiscount(String vipDiscount) {
                                this.vipDiscount = vipDiscount;
                            }

                            public void setVipExpireTime(long vipExpireTime) {
                                this.vipExpireTime = vipExpireTime;
                            }
                        }

                        /**
                         * Coupon data exposed through XYDiscountInfo. Each of the four overridden
                         * getters returns its snake_case public field as is, so a write to a field
                         * shows up at once through the interface.
                         */
                        public static class CouponInfoBean implements XYDiscountInfo {

                            public String btn_text;
                            /**
                             * The two ids are longs and read 0 when unset.
                             */
                            public long discounts_activity_id;
                            public long discounts_coupon_id;
                            public String discounts_info;

                            @Override
                            public String getBtnText() {
                                return btn_text;
                            }

                            @Override
                            public long getDiscountsActivityId() {
                                return discounts_activity_id;
                            }

                            @Override
                            public long getDiscountsCouponId() {
                                return discounts_coupon_id;
                            }

                            @Override
                            public String getDiscountsInfo() {
                                return discounts_info;
                            }
                        }

                        /**
                         * Order pricing held as text. price, platformVipPrice and discountedPrice
                         * are Strings, so any arithmetic must parse them first. Every field is
                         * public and also has a getter and a setter.
                         */
                        public static class OrderContentBean {
                            public String payContent;
                            public String price;
                            public String platformVipPrice;
                            public String discountedPrice;
                            /**
                             * Plain ints that read 0 until set; their setters store any value
                             * without a range check.
                             */
                            public int orderType;
                            public int priceType;

                            public String getDiscountedPrice() {
                                return discountedPrice;
                            }

                            public int getOrderType() {
                                return orderType;
                            }

                            public String getPayContent() {
                                return payContent;
                            }

                            public String getPlatformVipPrice() {
                                return platformVipPrice;
                            }

                            public String getPrice() {
                                return price;
                            }
                            public int getPriceType() {
                                return priceType;
                            }

                            public void setDiscountedPrice(String discountedPrice) {
                                this.discountedPrice = discountedPrice;
                            }

                            public void setOrderType(int orderType) {
                                this.orderType = orderType;
                            }

                            public void setPayContent(String payContent) {
                                this.payContent = payContent;
                            }

                            public void setPlatformVipPrice(String platformVipPrice) {
                                this.platformVipPrice = platformVipPrice;
                            }

                            public void setPrice(String price) {
                                this.price = price;
                            }

                            public void setPriceType(int priceType) {
                                this.priceType = priceType;
                            }
                        }
                    }
                }

                /**
                 * An ad item whose equality covers type and body, so two distinct AdBean objects
                 * with equal type and equal body fields compare equal.
                 */
                public static class AdBean implements Serializable {
                    private String type;
                    private AdBodyBean body;

                    /**
                     * Returns true only when o is an AdBean of exactly this class with an equal
                     * type and an equal body. Every return is preceded by AppMethodBeat.o with the
                     * id passed to AppMethodBeat.i on entry, and a new exit path keeps that
                     * pairing.
                     */
                    @Override
                    public boolean equals(Object o) {
                        AppMethodBeat.i(72049);
                        // Same reference, so the objects are equal without comparing fields.
                        if (this == o) {
                            AppMethodBeat.o(72049);
                            return true;
                        }
                        // Compares exact classes instead of using instanceof, so a subclass
                        // instance never equals an AdBean, which keeps equals symmetric.
                        if (o == null || AdBean.class != o.getClass()) {
                            AppMethodBeat.o(72049);
                            return false;
                        }

                        AdBean adBean = (AdBean) o;

                        // Null-safe: two null types match, a null and a non-null type do not, and
                        // otherwise String.equals decides.
                        if (type != null ? !type.equals(adBean.type) : adBean.type != null){
                            AppMethodBeat.o(72049);
                            return false;
                        }
                        // Delegates to AdBodyBean.equals, which compares all seven body fields.
                        if (body != null ? !body.equals(adBean.body) : adBean.body != null){
                            AppMethodBeat.o(72049);
                            return false;
                        }
                        // Both fields matched, so the ads are equal.
                        AppMethodBeat.o(72049);
                        return true;
                    }

                    public String getType() {
                        return type;
                    }

                    public AdBodyBean getBody() {
                        return body;
                    }

                    /**
                     * Returns 31*hash(type) + hash(body), using 0 for a null field. For example,
                     * type "a" (hash 97) and a null body give 31*97 + 0 = 3007. Both fields have
                     * setters, so changing one while the ad sits in a HashSet or serves as a
                     * HashMap key changes its hash, and the entry can no longer be found.
                     */
                    @Override
                    public int hashCode() {
                        AppMethodBeat.i(72051);
                        int result = type != null ? type.hashCode() : 0;
                        result = 31 * result + (body != null ? body.hashCode() : 0);
                        // Closes the AppMethodBeat.i call above with the same id before returning.
                        AppMethodBeat.o(72051);
                        return result;
                    }

                    public void setBody(AdBodyBean body) {
                        this.body = body;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    /**
                     * Ad content compared by value across all seven String fields. Accessors for
                     * the snake_case fields use a lower-case letter after get or set, as in
                     * getadId and setlinkUrl, so they must be called by those exact names.
                     */
                    public static class AdBodyBean {
                        private String ad_id;
                        private String album_id;
                        private String cover_pic;
                        private String desc;
                        private String link_url;
                        private String source;
                        private String title;

                        /**
                         * Compares ad_id, title, desc, cover_pic, link_url, source and then
                         * album_id, returning false at the first difference, with the same
                         * null-safe rule as AdBean applied to each field.
                         */
                        @Override
                        public boolean equals(Object o) {
                            AppMethodBeat.i(72025);
                            if (this == o) {
                                AppMethodBeat.o(72025);
                                return true;
                            }
                            // Exact class comparison, as in AdBean, so subclasses are never equal
                            // to an AdBodyBean.
                            if (o == null || AdBodyBean.class != o.getClass()) {
                                AppMethodBeat.o(72025);
                                return false;
                            }

                            AdBodyBean that = (AdBodyBean) o;

                            if (ad_id != null ? !ad_id.equals(that.ad_id) : that.ad_id != null){
                                AppMethodBeat.o(72025);
                                return false;
                            }
                            if (title != null ? !title.equals(that.title) : that.title != null){
                                AppMethodBeat.o(72025);
                                return false;
                            }
                            if (desc != null ? !desc.equals(that.desc) : that.desc != null){
                                AppMethodBeat.o(72025);
                                return false;
                            }
                            if (cover_pic != null ? !cover_pic.equals(that.cover_pic) : that.cover_pic != null){
                                AppMethodBeat.o(72025);
                                return false;
                            }
                            if (link_url != null ? !link_url.equals(that.link_url) : that.link_url != null){
                                AppMethodBeat.o(72025);
                                return false;
                            }
                            if (source != null ? !source.equals(that.source) : that.source != null){
                                AppMethodBeat.o(72025);
                                return false;
                            }
                            // album_id is checked last; reaching the true return means all seven
                            // fields matched.
                            if (album_id != null ? !album_id.equals(that.album_id) : that.album_id != null) {
                                AppMethodBeat.o(72025);
                                return false;
                            }
                            AppMethodBeat.o(72025);
                            return true;
                        }

                        /**
                         * Returns ad_id unchanged.
                         */
                        public String getadId() {
                            return ad_id;
                        }

                        public String getalbumId() {
                            return album_id;
                        }

                        public String getcoverPic() {
                            return cover_pic;
                        }

                        public String getDesc() {
                            return desc;
                        }

                        public String getlinkUrl() {
                            return link_url;
                        }

                        public String getSource() {
                            return source;
                        }

                        public String getTitle() {
                            return title;
                        }

                        /**
                         * Folds the seven fields in equals order, each step computing result =
                         * 31*result + hash(field), with 0 for null and int overflow wrapping. All
                         * fields null gives 0, and only album_id set with hash h gives h. Only
                         * ad_id set gives h*31^6, where 31^6 is 887,503,681, so even "a" (97)
                         * overflows and wraps.
                         */
                        @Override
                        public int hashCode() {
                            AppMethodBeat.i(72027);
                            int result = ad_id != null ? ad_id.hashCode() : 0;
                            result = 31 * result + (title != null ? title.hashCode() : 0);
                            result = 31 * result + (desc != null ? desc.hashCode() : 0);
                            result = 31 * result + (cover_pic != null ? cover_pic.hashCode() : 0);
                            result = 31 * result + (link_url != null ? link_url.hashCode() : 0);
                            result = 31 * result + (source != null ? source.hashCode() : 0);
                            // album_id is folded last, matching its place in equals.
                            result = 31 * result + (album_id != null ? album_id.hashCode() : 0);
                            AppMethodBeat.o(72027);
                            return result;
                        }

                        /**
                         * Stores the argument in ad_id; this changes both equals and hashCode
                         * results for the object.
                         */
                        public void setadId(String ad_id) {
                            this.ad_id = ad_id;
                        }

                        public void setalbumId(String album_id) {
                            this.album_id = album_id;
                        }

                        public void setcoverPic(String cover_pic) {
                            this.cover_pic = cover_pic;
                        }

                        public void setDesc(String desc) {
                            this.desc = desc;
                        }

                        public void setlinkUrl(String link_url) {
                            this.link_url = link_url;
                        }

                        public void setSource(String source) {
                            this.source = source;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }
                    }
                }
            }

            /**
             * An order attached to a response. Every field except canClick is private with a
             * getter and a setter, while canClick is public.
             */
            public static class OrderBean implements Serializable{
                private int status;
                private int quality;
                private String subject;
                private String subSubject;
                /**
                 * amount is a String, so it must be parsed before any arithmetic.
                 */
                private String amount;
                private String detail;
                private String orderNo;
                /**
                 * Read through isPush() and written through setPush(boolean push), which both
                 * touch this one field.
                 */
                private boolean isPush;
                private String payClientId;
                private String payAccessToken;

                /**
                 * Starts true on every new OrderBean and has no accessor.
                 */
                public boolean canClick = true;

                /**
                 * Declared as ArrayList rather than List, so setPictures accepts only an ArrayList
                 * and getPictures returns the stored list itself.
                 */
                private ArrayList<String> pictures;

                public String getAmount() {
                    return amount;
                }

                public String getDetail() {
                    return detail;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getPayAccessToken() {
                    return payAccessToken;
                }

                public String getPayClientId() {
                    return payClientId;
                }

                /**
                 * Returns the stored list, so changes made through it affect this order; null
                 * until set.
                 */
                public ArrayList<String> getPictures() {
                    return pictures;
                }

                public int getQuality() {
                    return quality;
                }

                public int getStatus() {
                    return status;
                }

                public String getSubSubject() {
                    return subSubject;
                }

                public String getSubject() {
                    return subject;
                }

                public boolean isPush() {
                    return isPush;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public void setPayAccessToken(String payAccessToken) {
                    this.payAccessToken = payAccessToken;
                }

                public void setPayClientId(String payClientId) {
                    this.payClientId = payClientId;
                }

                public void setPictures(ArrayList<String> pictures) {
                    this.pictures = pictures;
                }

                public void setPush(boolean push) {
                    isPush = push;
                }

                public void setQuality(int quality) {
                    this.quality = quality;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setSubSubject(String subSubject) {
                    this.subSubject = subSubject;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }
            }

            /**
             * One data item of a response. Every field is public and also has a getter and a
             * setter, and isPaid has two of each.
             */
            public static class DataBean {

                public int type;
                public int cardId;
                public String id;
                /**
                 * A String here, unlike CustomBean's int albumId.
                 */
                public String albumId;

                public String title;
                public String imageText;
                public String imageUrl;
                /**
                 * Three picture sizes held as separate Strings; nothing here chooses one over
                 * another.
                 */
                public String picMiddle;
                public String picLarge;
                public String picSmall;
                /**
                 * An int that reads 0 until set; linkUrl is stored separately.
                 */
                public int   linkType;
                public String linkUrl;
                public String pushTaskId;
                public String appContent;
                /**
                 * Kept as a String, so any comparison must parse it; compared as text, "10" sorts
                 * before "9".
                 */
                public String minAndroidVersion;
                public String url;
                public String ttsContent;
                public String biReportType;

                public String payAccessToken;
                public String artist;
                public boolean isPaid;
                public int totalCount;
                public String artistId;
                /**
                 * discountedPrice and price are ints here, while CustomBean uses a BigDecimal and
                 * OrderContentBean uses Strings for prices; this code does not fix the unit of
                 * these ints.
                 */
                public int discountedPrice;
                public PaidDetailBean paidDetail;
                public String album;
                /**
                 * Resolves to DataBean.OrderContentBean declared below, not to the CustomBean
                 * class with the same simple name, and the two types are unrelated.
                 */
                public OrderContentBean orderContent;
                public int price;

                public boolean purchase;

                public int getCardId() {
                    return cardId;
                }


                public String getAlbum() {
                    return album;
                }

                public String getAlbumId() {
                    return albumId;
                }

                public String getAppContent() {
                    return appContent;
                }

                public String getArtist() {
                    return artist;
                }

                public String getArtistId() {
                    return artistId;
                }

                public String getBiReportType() {
                    return biReportType;
                }

                public int getDiscountedPrice() {
                    return discountedPrice;
                }

                public String getId() {
                    return id;
                }

                public String getImageText() {
                    return imageText;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public int getLinkType() {
                    return linkType;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public String getMinAndroidVersion() {
                    return minAndroidVersion;
                }

                public OrderContentBean getOrderContent() {
                    return orderContent;
                }

                public PaidDetailBean getPaidDetail() {
                    return paidDetail;
                }

                public String getPayAccessToken() {
                    return payAccessToken;
                }

                public String getPicLarge() {
                    return picLarge;
                }

                public String getPicMiddle() {
                    return picMiddle;
                }

                public String getPicSmall() {
                    return picSmall;
                }

                public int getPrice() {
                    return price;
                }

                public String getPushTaskId() {
                    return pushTaskId;
                }

                public int getTotalCount() {
                    return totalCount;
                }

                public String getTtsContent() {
                    return ttsContent;
                }

                public int getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                /**
                 * isIsPaid and isPaid below both return the same field, so either can be called.
                 */
                public boolean isIsPaid() {
                    return isPaid;
                }

                /**
                 * Returns isPaid, the same value as isIsPaid.
                 */
                public boolean isPaid() {
                    return isPaid;
                }


                /**
                 * Returns the public purchase field unchanged; false until set.
                 */
                public boolean isPurchase(){
                    return purchase;
                }

                public String getTitle(){
                    return title;
                }

                public void setAlbum(String album) {
                    this.album = album;
                }

                public void setAlbumId(String albumId) {
                    this.albumId = albumId;
                }

                public void setAppContent(String appContent) {
                    this.appContent = appContent;
                }

                public void setArtist(String artist) {
                    this.artist = artist;
                }

                public void setArtistId(String artistId) {
                    this.artistId = artistId;
                }

                public void setBiReportType(String biReportType) {
                    this.biReportType = biReportType;
                }

                public void setCardId(int cardId) {
                    this.cardId = cardId;
                }

                public void setDiscountedPrice(int discountedPrice) {
                    this.discountedPrice = discountedPrice;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImageText(String imageText) {
                    this.imageText = imageText;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                /**
                 * setIsPaid and setPaid both write isPaid, so whichever is called last determines
                 * the value.
                 */
                public void setIsPaid(boolean paid) {
                    isPaid = paid;
                }

                public void setLinkType(int linkType) {
                    this.linkType = linkType;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setMinAndroidVersion(String minAndroidVersion) {
                    this.minAndroidVersion = minAndroidVersion;
                }

                public void setOrderContent(OrderContentBean orderContent) {
                    this.orderContent = orderContent;
                }

                public void setPaid(boolean paid) {
                    isPaid = paid;
                }

                public void setPaidDetail(PaidDetailBean paidDetail) {
                    this.paidDetail = paidDetail;
                }

                public void setPayAccessToken(String payAccessToken) {
                    this.payAccessToken = payAccessToken;
                }

                public void setPicLarge(String picLarge) {
                    this.picLarge = picLarge;
                }

                public void setPicMiddle(String picMiddle) {
                    this.picMiddle = picMiddle;
                }

                public void setPicSmall(String picSmall) {
                    this.picSmall = picSmall;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setPurchase(boolean purchase){
                    this.purchase = purchase;
                }

                public void setPushTaskId(String pushTaskId) {
                    this.pushTaskId = pushTaskId;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTotalCount(int totalCount) {
                    this.totalCount = totalCount;
                }

                public void setTtsContent(String ttsContent) {
                    this.ttsContent = ttsContent;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Declares no members; DataBean.orderContent holds this type.
                 */
                public static class OrderContentBean {
                }

                /**
                 * Declares no members; DataBean.paidDetail holds this type.
                 */
                public static class PaidDetailBean {
                }
            }

            /**
             * Recommendation lists compared by value; both lists are private with accessors and
             * stay null until set.
             */
            public static class Recommands {

                private List<RecommandBean> recommand;

                private List<VedioFileBean> vedio_file;

                /**
                 * Equal when both recommand lists and both vedio_file lists are equal under
                 * List.equals, which checks size and then each element in order through the
                 * element's equals; RecommandBean and VedioFileBean compare by field value. A null
                 * list never equals an empty list.
                 */
                @Override
                public boolean equals(Object o) {
                    AppMethodBeat.i(75904);
                    if (this == o) {
                        AppMethodBeat.o(75904);
                        return true;
                    }
                    if (o == null || Recommands.class != o.getClass()) {
                        AppMethodBeat.o(75904);
                        return false;
                    }

                    Recommands that = (Recommands) o;

                    // Order matters: the same items in a different order make the lists unequal,
                    // and so the objects.
                    if (recommand != null ? !recommand.equals(that.recommand) : that.recommand != null) {
                        AppMethodBeat.o(75904);
                        return false;
                    }
                    if (vedio_file != null ? !vedio_file.equals(that.vedio_file) : that.vedio_file != null){
                        AppMethodBeat.o(75904);
                        return false;
                    }
                    AppMethodBeat.o(75904);
                    return true;
                }

                /**
                 * Returns the list itself; adding or removing items through it changes this
                 * object's equals and hashCode results.
                 */
                public List<RecommandBean> getRecommand() {
                    return recommand;
                }

                public List<VedioFileBean> getVedio_file() {
                    return vedio_file;
                }

                /**
                 * Returns 31*hash(recommand) + hash(vedio_file), using 0 for null. An empty List
                 * hashes to 1 under the List contract, so two empty lists give 31*1 + 1 = 32 while
                 * two null lists give 0, which matches equals, where null and empty differ.
                 */
                @Override
                public int hashCode() {
                    AppMethodBeat.i(75907);
                    int result = recommand != null ? recommand.hashCode() : 0;
                    result = 31 * result + (vedio_file != null ? vedio_file.hashCode() : 0);
                    AppMethodBeat.o(75907);
                    return result;
                }

                public void setRecommand(List<RecommandBean> recommand) {
                    this.recommand = recommand;
                }

                public void setVedio_file(List<VedioFileBean> vedio_file) {
                    this.vedio_file = vedio_file;
                }

                /**
                 * One recommended item, compared on all three of its String fields.
                 */
                public static class RecommandBean {

                    private String albums_title;
                    private String cover_url_large;
                    private String order_text;

                    /**
                     * Follows the same steps as the other equals methods here: identity, exact
                     * class, then albums_title, cover_url_large and order_text in turn, null-safe,
                     * stopping at the first mismatch.
                     */
                    @Override
                    public boolean equals(Object o) {
                        AppMethodBeat.i(75892);
                        if (this == o) {
                            AppMethodBeat.o(75892);
                            return true;
                        }
                        if (o == null || RecommandBean.class != o.getClass()) {
                            AppMethodBeat.o(75892);
                            return false;
                        }

                        RecommandBean that = (RecommandBean) o;
                        if (albums_title != null ? !albums_title.equals(that.albums_title) : that.albums_title != null){
                            AppMethodBeat.o(75892);
                            return false;
                        }
                        if (cover_url_large != null ? !cover_url_large.equals(that.cover_url_large) : that.cover_url_large != null){
                            AppMethodBeat.o(75892);
                            return false;
                        }
                        if (order_text != null ? !order_text.equals(that.order_text) : that.order_text != null) {
                            AppMethodBeat.o(75892);
                            return false;
                        }
                        AppMethodBeat.o(75892);
                        return true;
                    }

                    public String getAlbums_title() {
                        return albums_title;
                    }

                    public String getCover_url_large() {
                        return cover_url_large;
                    }

                    public String getOrder_text() {
                        return order_text;
                    }

                    public void setAlbums_title(String albums_title) {
                        this.albums_title = albums_title;
                    }

                    public void setCover_url_large(String cover_url_large) {
                        this.cover_url_large = cover_url_large;
                    }

                    public void setOrder_text(String order_text) {
                        this.order_text = order_text;
                    }

                    /**
                     * Folds the three fields in equals order. For "a", "b" and "c" (hashes 97, 98
                     * and 99): 97*31 + 98 = 3105, then 3105*31 + 99 = 96354.
                     */
                    @Override
                    public int hashCode() {
                        AppMethodBeat.i(75895);
                        int result = albums_title != null ? albums_title.hashCode() : 0;
                        result = 31 * result + (cover_url_large != null ? cover_url_large.hashCode() : 0);
                        result = 31 * result + (order_text != null ? order_text.hashCode() : 0);
                        AppMethodBeat.o(75895);
                        return result;
                    }
                }

                /**
                 * A picture URL and a video URL, compared by value.
                 */
                public static class VedioFileBean{

                    private String pic_url;
                    private String vedio_url;

                    /**
                     * Equal when pic_url and vedio_url both match under the null-safe rule, after
                     * the identity and exact-class checks.
                     */
                    @Override
                    public boolean equals(Object o) {
                        AppMethodBeat.i(75898);
                        if (this == o) {
                            AppMethodBeat.o(75898);
                            return true;
                        }
                        if (o == null || VedioFileBean.class != o.getClass()) {
                            AppMethodBeat.o(75898);
                            return false;
                        }

                        VedioFileBean that = (VedioFileBean) o;

                        if (pic_url != null ? !pic_url.equals(that.pic_url) : that.pic_url != null) {
                            AppMethodBeat.o(75898);
                            return false;
                        }
                        if (vedio_url != null ? !vedio_url.equals(that.vedio_url) : that.vedio_url != null){
                            AppMethodBeat.o(75898);
                            return false;
                        }
                        AppMethodBeat.o(75898);
                        return true;
                    }

                    public String getPic_url() {
                        return pic_url;
                    }

                    public String getVedio_url() {
                        return vedio_url;
                    }

                    public void setPic_url(String pic_url) {
                        this.pic_url = pic_url;
                    }

                    public void setVedio_url(String vedio_url) {
                        this.vedio_url = vedio_url;
                    }

                    /**
                     * Returns 31*hash(pic_url) + hash(vedio_url). "a" and "b" give 31*97 + 98 =
                     * 3105, while swapping them gives 31*98 + 97 = 3135, so field order affects
                     * the hash.
                     */
                    @Override
                    public int hashCode() {
                        AppMethodBeat.i(75899);
                        int result = pic_url != null ? pic_url.hashCode() : 0;
                        result = 31 * result + (vedio_url != null ? vedio_url.hashCode() : 0);
                        AppMethodBeat.o(75899);
                        return result;
                    }
                }
            }
        }
    }

    /**
     * Link-account data of a response: six public fields with no accessors and no constructor, so
     * the Strings start null and status starts at 0.
     */
    public static class LinkAccount {
        public String skillId;
        public String title;
        public String icon;
        public int status;
        public String subTitle;
        public String platformId;

    }
}
