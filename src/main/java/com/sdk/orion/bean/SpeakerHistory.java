/*
 * Holds a tree of plain Serializable value objects: a SpeakerHistory carries one History or a list
 * of them, and each History links a Request, a Response and a Card, which in turn hold lists and
 * nested beans down to time, order and UI-attribute records. Most of the logic is hand-written
 * equals and hashCode pairs that compare fields null-safely and descend into child objects, so two
 * trees are equal only when all compared fields, nested beans and lists match in order. A few
 * helpers turn stored numbers into display text: FormatTime.format, LoopDate.getLoopWeekString and
 * the two getLoopTime methods. ResponseData alone customises Java serialization, writing its Gson
 * JsonElement as JSON text and parsing it back on reading. Each equals and hashCode body brackets
 * its work with AppMethodBeat.i and AppMethodBeat.o calls that carry the same number, and calls o
 * on each return path.
 */
package com.sdk.orion.bean;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SpeakerHistory itself has no methods; it groups the nested types and carries either a single
 * History in data or a list of them in items, together with timeline, count and more, which
 * nothing in this class reads or checks.
 */
public class SpeakerHistory implements Serializable {
    private static final int STATE_TWO = 2;
    private static final int STATE_FIVE = 5;
    private static final int STATE_SEVEN = 7;
    private static final int STATE_TEN = 10;
    private static final String STRING_ONE = "1";
    private static final String STRING_TWO = "2";

    /**
     * STATE_NORMAL and STATE_EDITING are the only state values named here, and Request.state and
     * Response.state both start at STATE_NORMAL. Because equals and hashCode read state, flipping
     * a request or response to STATE_EDITING changes its hash, so an entry held in a HashSet or
     * used as a HashMap key must be removed before the change and added again after it.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_EDITING = 1;

    // card.dayBookStatus 的取值
    public static final int DAY_BOOK_LOAD = 12;
    /**
     * Card.dayBookStatus defaults to DAY_BOOK_NORMAL.
     */
    public static final int DAY_BOOK_PLAY = 11;
    public static final int DAY_BOOK_PAUSE = 13;
    /**
     * The four day-book codes 11 to 14 are plain ints with no ordering meaning in this class.
     * Card.dayBookStatus starts at DAY_BOOK_NORMAL (14), and since Card.equals and hashCode
     * include it, a card whose status moves between load, play and pause no longer equals an
     * earlier copy of itself.
     */
    public static final int DAY_BOOK_NORMAL = 14;

    /**
     * A single History held directly; it and items are independent fields, and nothing here keeps
     * them in step or requires either to be non-null.
     */
    public History data; //一问一答
    /**
     * Searches on this list such as List.contains or indexOf use History.equals, which walks the
     * whole request, response and card tree, so such lookups cost far more than an id comparison
     * and fail if any nested field differs.
     */
    public List<History> items; //列表

    public long timeline;
    public int count;
    public boolean more;

    // 一问一答
    public static class History implements Serializable {
        /**
         * History joins one request, one response and one card with identity fields. equals reads
         * every field, not just historyId, so two entries with the same id but different content,
         * time, flags or version are still unequal.
         */
        public String historyId;
        public String sessionId;
        public long createDt;
        public Request request;
        public Response response;
        /**
         * needCorrect starts true and isHello starts false for instances built with new; both
         * flags take part in equals and hashCode, so an otherwise identical greeting and ordinary
         * entry are unequal.
         */
        public boolean needCorrect = true;
        public Card card;

        /**
         * 问候语标志位，默认false, isHello为true的为问候语
         */
        public boolean isHello = false;
        /**
         * version is compared as a plain int and added directly into the hash, so a higher version
         * of the same historyId counts as a different History.
         */
        public int version;

        /**
         * Shared equals shape used by every bean in this file: true on identity, false on null or
         * any other runtime class, then cheap primitive checks before null-safe object fields,
         * returning at the first difference. Each return is preceded by AppMethodBeat.o with the
         * number used in the matching AppMethodBeat.i, so any new early return needs its own o
         * call.
         */
        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(62569);
            if (this == o) {
                AppMethodBeat.o(62569);
                return true;
            }

            // Comparing getClass rather than using instanceof means a subclass instance never
            // equals a History even with identical fields, which keeps equals symmetric in both
            // directions.
            if (o == null || History.class != o.getClass()) {
                AppMethodBeat.o(62569);
                return false;
            }

            History that = (History) o;

            // createDt is a long compared exactly; two entries with the same content but different
            // creation values are unequal.
            if (createDt != that.createDt) {
                AppMethodBeat.o(62569);
                return false;
            }
            if (needCorrect != that.needCorrect) {
                AppMethodBeat.o(62569);
                return false;
            }
            if (isHello != that.isHello) {
                AppMethodBeat.o(62569);
                return false;
            }
            if (version != that.version) {
                AppMethodBeat.o(62569);
                return false;
            }
            // Null-safe pattern used for each reference field: two nulls match, one null against a
            // value fails, otherwise String.equals decides, so an empty string and null count as
            // different values.
            if (historyId != null ? !historyId.equals(that.historyId) : that.historyId != null) {
                AppMethodBeat.o(62569);
                return false;
            }
            if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null) {
                AppMethodBeat.o(62569);
                return false;
            }
            // request, response and card are compared through their own equals, which makes
            // History equality deep: one differing character in a nested ResponseData string makes
            // the two histories unequal.
            if (request != null ? !request.equals(that.request) : that.request != null) {
                AppMethodBeat.o(62569);
                return false;
            }
            if (response != null ? !response.equals(that.response) : that.response != null) {
                AppMethodBeat.o(62569);
                return false;
            }
            // The last comparison is stored in a local so that AppMethodBeat.o can run before the
            // value is returned.
            boolean equals = card != null ? card.equals(that.card) : that.card == null;
            AppMethodBeat.o(62569);
            return equals;
        }

        /**
         * Standard 31-multiplier hash over the same nine fields equals reads, so equal histories
         * always hash alike. Every field is public and mutable, so changing any of them, including
         * fields deep inside request, response or card, changes the hash of an instance already
         * stored in a hash-based collection.
         */
        @Override
        public int hashCode() {
            AppMethodBeat.i(62578);
            int result = historyId != null ? historyId.hashCode() : 0;
            result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
            // A long is folded into an int by XOR-ing its high and low halves; createDt 4294967297
            // (high half 1, low half 1) folds to 0, the same contribution as createDt 0.
            result = 31 * result + (int) (createDt ^ (createDt >>> 32));
            result = 31 * result + (request != null ? request.hashCode() : 0);
            result = 31 * result + (response != null ? response.hashCode() : 0);
            result = 31 * result + (card != null ? card.hashCode() : 0);
            // Booleans contribute 1 for true and 0 for false; with needCorrect true and isHello
            // false the two steps are result*31+1 and then result*31+0.
            result = 31 * result + (needCorrect ? 1 : 0);
            result = 31 * result + (isHello ? 1 : 0);
            result = 31 * result + version;
            AppMethodBeat.o(62578);
            return result;
        }
    }

    // 请求数据
    public static class Request implements Serializable {
        /**
         * Request holds the query side of one History: five free-text fields plus two UI flags,
         * state and isSpeaking, that also take part in equality.
         */
        public String domain;
        public String intent;
        public String text;
        public String url;
        public String feedback;
        public int state = STATE_NORMAL; // 0 正常 1 状态修改中
        /**
         * isSpeaking defaults to false and, like state, is compared in equals and mixed into
         * hashCode, so toggling it while the request is reachable from a hashed History strands
         * that History under its old hash.
         */
        public boolean isSpeaking = false;


        /**
         * Compares the int and boolean flags first, then domain, intent, text, url and feedback in
         * that order; all seven fields also feed hashCode, which keeps the two methods consistent.
         */
        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(65405);
            if (this == o) {
                AppMethodBeat.o(65405);
                return true;
            }

            if (o == null || Request.class != o.getClass()) {
                AppMethodBeat.o(65405);
                return false;
            }

            Request request = (Request) o;

            if (state != request.state) {
                AppMethodBeat.o(65405);
                return false;
            }
            if (isSpeaking != request.isSpeaking) {
                AppMethodBeat.o(65405);
                return false;
            }
            if (domain != null ? !domain.equals(request.domain) : request.domain != null) {
                AppMethodBeat.o(65405);
                return false;
            }
            if (intent != null ? !intent.equals(request.intent) : request.intent != null) {
                AppMethodBeat.o(65405);
                return false;
            }
            if (text != null ? !text.equals(request.text) : request.text != null) {
                AppMethodBeat.o(65405);
                return false;
            }
            if (url != null ? !url.equals(request.url) : request.url != null) {
                AppMethodBeat.o(65405);
                return false;
            }
            boolean equals = feedback != null ? feedback.equals(request.feedback) : request.feedback == null;
            AppMethodBeat.o(65405);
            return equals;
        }

        /**
         * Hash order (domain, intent, text, url, feedback, state, isSpeaking) differs from the
         * comparison order in equals; only the set of fields has to match, so reordering is
         * harmless, but a field must be added to or removed from both methods together.
         */
        @Override
        public int hashCode() {
            AppMethodBeat.i(65407);
            int result = domain != null ? domain.hashCode() : 0;
            result = 31 * result + (intent != null ? intent.hashCode() : 0);
            result = 31 * result + (text != null ? text.hashCode() : 0);
            result = 31 * result + (url != null ? url.hashCode() : 0);
            result = 31 * result + (feedback != null ? feedback.hashCode() : 0);
            result = 31 * result + state;
            result = 31 * result + (isSpeaking ? 1 : 0);
            AppMethodBeat.o(65407);
            return result;
        }
    }

    // 响应部分数据
    public static class Response implements Serializable {
        /**
         * Response holds the answer side: reply text, a list of ResponseData entries and optional
         * beans for recommendations, a feedback option, an order and a linked account, each
         * compared through its own equals.
         */
        public String text;
        /**
         * List equality is element-wise and order-sensitive, so the same ResponseData entries in a
         * different order make two responses unequal, and a null list differs from an empty one.
         */
        public List<ResponseData> data;
        public String event;
        public String feedback;
        /**
         * Defaults to STATE_NORMAL like Request.state and is compared before any reference field.
         */
        public int state = STATE_NORMAL; // 0 正常 1 状态修改中
        //推荐列表数据
        public Recommands recommands;
        //反馈选项
        public FeedBackBean feedbackOption;
        //下单数据
        public OrderBean order;
        // 关联外部平台信息
        public LinkAccount linkAccount;

        /**
         * Checks state first, then text, data, event, feedback, recommands, feedbackOption, order
         * and linkAccount; the data step calls ResponseData.equals on each pair of entries and is
         * usually the costliest part.
         */
        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(65429);
            if (this == o) {
                AppMethodBeat.o(65429);
                return true;
            }

            if (o == null || Response.class != o.getClass()) {
                AppMethodBeat.o(65429);
                return false;
            }

            Response response = (Response) o;

            if (state != response.state) {
                AppMethodBeat.o(65429);
                return false;
            }
            if (text != null ? !text.equals(response.text) : response.text != null) {
                AppMethodBeat.o(65429);
                return false;
            }
            if (data != null ? !data.equals(response.data) : response.data != null) {
                AppMethodBeat.o(65429);
                return false;
            }
            if (event != null ? !event.equals(response.event) : response.event != null) {
                AppMethodBeat.o(65429);
                return false;
            }
            if (feedback != null ? !feedback.equals(response.feedback) : response.feedback != null) {
                AppMethodBeat.o(65429);
                return false;
            }
            if (recommands != null ? !recommands.equals(response.recommands) : response.recommands != null) {
                AppMethodBeat.o(65429);
                return false;
            }
            if (feedbackOption != null ? !feedbackOption.equals(response.feedbackOption) : response.feedbackOption != null) {
                AppMethodBeat.o(65429);
                return false;
            }
            if (order != null ? !order.equals(response.order) : response.order != null) {
                AppMethodBeat.o(65429);
                return false;
            }
            boolean equals = linkAccount != null ? linkAccount.equals(response.linkAccount) : response.linkAccount == null;
            AppMethodBeat.o(65429);
            return equals;
        }

        /**
         * data.hashCode follows the List contract and combines every element's hash, so hashing a
         * response walks its whole entry list together with any FormatTime or PaidDetail objects
         * under those entries.
         */
        @Override
        public int hashCode() {
            AppMethodBeat.i(65430);
            int result = text != null ? text.hashCode() : 0;
            result = 31 * result + (data != null ? data.hashCode() : 0);
            result = 31 * result + (event != null ? event.hashCode() : 0);
            result = 31 * result + (feedback != null ? feedback.hashCode() : 0);
            result = 31 * result + state;
            result = 31 * result + (recommands != null ? recommands.hashCode() : 0);
            result = 31 * result + (feedbackOption != null ? feedbackOption.hashCode() : 0);
            result = 31 * result + (order != null ? order.hashCode() : 0);
            result = 31 * result + (linkAccount != null ? linkAccount.hashCode() : 0);
            AppMethodBeat.o(65430);
            return result;
        }
    }

    /**
     * ResponseData is one flat record with fields for many kinds of content; an entry fills
     * whichever fields its source supplies and the rest keep Java defaults (null, 0, false),
     * except canClick, which starts true.
     */
    public static class ResponseData implements Serializable {
        public String date;
        public String week;
        public String nowT;
        public String highestT;
        public String lowestT;
        public String pm;
        public String pmGrade;
        public String pmPic;
        public String weatherCode;
        public String weatherDesc;
        public String weatherPic;
        public String windDirection;
        public String windSpeeed;
        public String picSmall;
        public String picMiddle;
        public String picLarge;

        public String title;
        public String artist;
        public String album;
        public String url;

        public boolean curDate;
        public String event;
        public int calendarId;
        public int needShow;

        public String id;
        // 价格字段
        public double discountedPrice;
        /**
         * price and discountedPrice are doubles; equals compares them with Double.compare and
         * hashCode uses their raw bits, so NaN equals NaN here while 0.0 and -0.0 are treated as
         * different values.
         */
        public boolean isPaid;
        public double price;
        public PaidDetail paidDetail;
        /**
         * Gson's JsonElement is not Serializable, so this field is kept out of default
         * serialization by the writeObject and readObject pair below and travels as its JSON text
         * instead.
         */
        public JsonElement orderContent;
        public String payAccessToken;
        public boolean purchase;
        /**
         * canClick starts true for instances made with new and is part of both equals and
         * hashCode.
         */
        public boolean canClick = true;
        public int totalCount;
        public int traffic_status; //状态
        public int status; //状态
        public String home_name;
        public String company_name;
        public String cost_time;
        public int mode;
        public String uri;
        public String find_my_phone_title;
        public String find_my_phone_text;
        public String find_my_phone_pic_url;
        public String find_my_phone_button_text;
        public int find_my_phone_status;
        public String view_express_title;
        public String view_express_text;
        public String view_express_pic_url;
        public String view_express_count;
        public int view_express_status;
        public String biReportType;
        public int type_id;
        public int topic_id;
        public String topic_title;
        public String pushTaskId;
        public int pushType;
        public String ttsContent;
        public String appContent;
        public String imageUrl;
        public String imageText;
        public String pic_url; //图片
        public String linkUrl;
        public int linkType;
        public String minAndroidVersion;
        public int cardId;

        /**
         * JsonElement is not serializable, so orderContent is written as its JSON text and parsed
         * back on reading.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            // The live reference is kept in a local so it can be restored afterwards and written
            // out after the default fields.
            JsonElement content = orderContent;
            // Clearing the field makes defaultWriteObject write null in its slot instead of trying
            // to serialize the JsonElement, which would throw NotSerializableException.
            orderContent = null;
            try {
                out.defaultWriteObject();
            } finally {
                orderContent = content;
            }
            // The JSON text, or null, is appended after the default fields; readObject reads in
            // exactly this order, so anything written here later must be read back at the same
            // position.
            out.writeObject(content != null ? content.toString() : null);
        }

        /**
         * Mirror of writeObject: default fields first, then one extra object holding the JSON
         * text.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            // After this call orderContent is null, because that is what writeObject stored in its
            // slot.
            in.defaultReadObject();
            // The cast expects the String or null that writeObject appended; a stream lacking that
            // trailing object fails here with an exception instead of leaving orderContent unset.
            String content = (String) in.readObject();
            // Null text restores a null field; otherwise the text is parsed back into a tree, and
            // malformed text raises Gson's unchecked JsonSyntaxException rather than an
            // IOException.
            orderContent = content != null ? new JsonParser().parse(content) : null;
        }

        /**
         * Compares all primitive fields first (booleans, ints and the two doubles) and only then
         * the many String and object fields, so a difference in a numeric field is found before
         * any string comparison runs.
         */
        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(65440);
            if (this == o) {
                AppMethodBeat.o(65440);
                return true;
            }

            if (o == null || ResponseData.class != o.getClass()) {
                AppMethodBeat.o(65440);
                return false;
            }

            ResponseData that = (ResponseData) o;

            if (curDate != that.curDate) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (calendarId != that.calendarId) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (needShow != that.needShow) {
                AppMethodBeat.o(65440);
                return false;
            }
            // The argument order in Double.compare does not matter for an equality test; only a
            // zero result counts as equal.
            if (Double.compare(that.discountedPrice, discountedPrice) != 0) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (isPaid != that.isPaid) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (Double.compare(that.price, price) != 0) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (purchase != that.purchase) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (canClick != that.canClick) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (totalCount != that.totalCount) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (traffic_status != that.traffic_status) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (status != that.status) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (mode != that.mode) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (find_my_phone_status != that.find_my_phone_status) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (view_express_status != that.view_express_status) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (pushType != that.pushType) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (linkType != that.linkType) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (cardId != that.cardId) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (type_id != that.type_id) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (topic_id != that.topic_id) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (date != null ? !date.equals(that.date) : that.date != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (week != null ? !week.equals(that.week) : that.week != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (nowT != null ? !nowT.equals(that.nowT) : that.nowT != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (highestT != null ? !highestT.equals(that.highestT) : that.highestT != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (lowestT != null ? !lowestT.equals(that.lowestT) : that.lowestT != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (pm != null ? !pm.equals(that.pm) : that.pm != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (pmGrade != null ? !pmGrade.equals(that.pmGrade) : that.pmGrade != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (pmPic != null ? !pmPic.equals(that.pmPic) : that.pmPic != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (weatherCode != null ? !weatherCode.equals(that.weatherCode) : that.weatherCode != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (weatherDesc != null ? !weatherDesc.equals(that.weatherDesc) : that.weatherDesc != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (weatherPic != null ? !weatherPic.equals(that.weatherPic) : that.weatherPic != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (windDirection != null ? !windDirection.equals(that.windDirection) : that.windDirection != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (windSpeeed != null ? !windSpeeed.equals(that.windSpeeed) : that.windSpeeed != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (picSmall != null ? !picSmall.equals(that.picSmall) : that.picSmall != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (picMiddle != null ? !picMiddle.equals(that.picMiddle) : that.picMiddle != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (picLarge != null ? !picLarge.equals(that.picLarge) : that.picLarge != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (title != null ? !title.equals(that.title) : that.title != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (artist != null ? !artist.equals(that.artist) : that.artist != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (album != null ? !album.equals(that.album) : that.album != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (url != null ? !url.equals(that.url) : that.url != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (event != null ? !event.equals(that.event) : that.event != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            // formatTime is declared at the end of the class but is compared here and hashed like
            // any other field, so the schedule and loop rules inside it are part of ResponseData
            // equality.
            if (formatTime != null ? !formatTime.equals(that.formatTime) : that.formatTime != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (id != null ? !id.equals(that.id) : that.id != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (paidDetail != null ? !paidDetail.equals(that.paidDetail) : that.paidDetail != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            // Gson's JsonElement equality is structural, so two separately built trees with the
            // same content compare equal here.
            if (orderContent != null ? !orderContent.equals(that.orderContent) : that.orderContent != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (payAccessToken != null ? !payAccessToken.equals(that.payAccessToken) : that.payAccessToken != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (home_name != null ? !home_name.equals(that.home_name) : that.home_name != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (company_name != null ? !company_name.equals(that.company_name) : that.company_name != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (cost_time != null ? !cost_time.equals(that.cost_time) : that.cost_time != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (uri != null ? !uri.equals(that.uri) : that.uri != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (find_my_phone_title != null ? !find_my_phone_title.equals(that.find_my_phone_title) : that.find_my_phone_title != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (find_my_phone_text != null ? !find_my_phone_text.equals(that.find_my_phone_text) : that.find_my_phone_text != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (find_my_phone_pic_url != null ? !find_my_phone_pic_url.equals(that.find_my_phone_pic_url) : that.find_my_phone_pic_url != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (find_my_phone_button_text != null ? !find_my_phone_button_text.equals(that.find_my_phone_button_text) : that.find_my_phone_button_text != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (view_express_title != null ? !view_express_title.equals(that.view_express_title) : that.view_express_title != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (view_express_text != null ? !view_express_text.equals(that.view_express_text) : that.view_express_text != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (view_express_pic_url != null ? !view_express_pic_url.equals(that.view_express_pic_url) : that.view_express_pic_url != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (view_express_count != null ? !view_express_count.equals(that.view_express_count) : that.view_express_count != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (pushTaskId != null ? !pushTaskId.equals(that.pushTaskId) : that.pushTaskId != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (ttsContent != null ? !ttsContent.equals(that.ttsContent) : that.ttsContent != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (appContent != null ? !appContent.equals(that.appContent) : that.appContent != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (imageText != null ? !imageText.equals(that.imageText) : that.imageText != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (linkUrl != null ? !linkUrl.equals(that.linkUrl) : that.linkUrl != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (minAndroidVersion != null ? !minAndroidVersion.equals(that.minAndroidVersion) : that.minAndroidVersion != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (biReportType != null ? !biReportType.equals(that.biReportType) : that.biReportType != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            if (pic_url != null ? !pic_url.equals(that.pic_url) : that.pic_url != null) {
                AppMethodBeat.o(65440);
                return false;
            }
            boolean equals = topic_title != null ? topic_title.equals(that.topic_title) : that.topic_title == null;
            AppMethodBeat.o(65440);
            return equals;
        }

        /**
         * Mirrors equals over the same fields, reusing one long temp to fold each double.
         */
        @Override
        public int hashCode() {
            AppMethodBeat.i(65450);
            int result;
            long temp;
            result = (curDate ? 1 : 0);
            result = 31 * result + (date != null ? date.hashCode() : 0);
            result = 31 * result + (week != null ? week.hashCode() : 0);
            result = 31 * result + (nowT != null ? nowT.hashCode() : 0);
            result = 31 * result + (highestT != null ? highestT.hashCode() : 0);
            result = 31 * result + (lowestT != null ? lowestT.hashCode() : 0);
            result = 31 * result + (pm != null ? pm.hashCode() : 0);
            result = 31 * result + (pmGrade != null ? pmGrade.hashCode() : 0);
            result = 31 * result + (pmPic != null ? pmPic.hashCode() : 0);
            result = 31 * result + (weatherCode != null ? weatherCode.hashCode() : 0);
            result = 31 * result + (weatherDesc != null ? weatherDesc.hashCode() : 0);
            result = 31 * result + (weatherPic != null ? weatherPic.hashCode() : 0);
            result = 31 * result + (windDirection != null ? windDirection.hashCode() : 0);
            result = 31 * result + (windSpeeed != null ? windSpeeed.hashCode() : 0);
            result = 31 * result + (picSmall != null ? picSmall.hashCode() : 0);
            result = 31 * result + (picMiddle != null ? picMiddle.hashCode() : 0);
            result = 31 * result + (picLarge != null ? picLarge.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (artist != null ? artist.hashCode() : 0);
            result = 31 * result + (album != null ? album.hashCode() : 0);
            result = 31 * result + (url != null ? url.hashCode() : 0);
            result = 31 * result + (event != null ? event.hashCode() : 0);
            result = 31 * result + calendarId;
            result = 31 * result + (formatTime != null ? formatTime.hashCode() : 0);
            result = 31 * result + needShow;
            // A double is turned into its IEEE bits and folded like a long: 0.0 gives 0, while
            // -0.0 has bits 0x8000000000000000 and folds to Integer.MIN_VALUE, matching
            // Double.compare, which also keeps the two apart.
            temp = Double.doubleToLongBits(discountedPrice);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (id != null ? id.hashCode() : 0);
            result = 31 * result + (isPaid ? 1 : 0);
            temp = Double.doubleToLongBits(price);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (paidDetail != null ? paidDetail.hashCode() : 0);
            // orderContent contributes its JsonElement hash, consistent with the structural
            // comparison in equals.
            result = 31 * result + (orderContent != null ? orderContent.hashCode() : 0);
            result = 31 * result + (payAccessToken != null ? payAccessToken.hashCode() : 0);
            result = 31 * result + (purchase ? 1 : 0);
            result = 31 * result + (canClick ? 1 : 0);
            result = 31 * result + totalCount;
            result = 31 * result + traffic_status;
            result = 31 * result + status;
            result = 31 * result + (home_name != null ? home_name.hashCode() : 0);
            result = 31 * result + (company_name != null ? company_name.hashCode() : 0);
            result = 31 * result + (cost_time != null ? cost_time.hashCode() : 0);
            result = 31 * result + mode;
            result = 31 * result + (uri != null ? uri.hashCode() : 0);
            result = 31 * result + (find_my_phone_title != null ? find_my_phone_title.hashCode() : 0);
            result = 31 * result + (find_my_phone_text != null ? find_my_phone_text.hashCode() : 0);
            result = 31 * result + (find_my_phone_pic_url != null ? find_my_phone_pic_url.hashCode() : 0);
            result = 31 * result + (find_my_phone_button_text != null ? find_my_phone_button_text.hashCode() : 0);
            result = 31 * result + find_my_phone_status;
            result = 31 * result + (view_express_title != null ? view_express_title.hashCode() : 0);
            result = 31 * result + (view_express_text != null ? view_express_text.hashCode() : 0);
            result = 31 * result + (view_express_pic_url != null ? view_express_pic_url.hashCode() : 0);
            result = 31 * result + view_express_status;
            result = 31 * result + (view_express_count != null ? view_express_count.hashCode() : 0);
            result = 31 * result + pushType;
            result = 31 * result + (pushTaskId != null ? pushTaskId.hashCode() : 0);
            result = 31 * result + (ttsContent != null ? ttsContent.hashCode() : 0);
            result = 31 * result + (appContent != null ? appContent.hashCode() : 0);
            result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
            result = 31 * result + (imageText != null ? imageText.hashCode() : 0);
            result = 31 * result + (linkUrl != null ? linkUrl.hashCode() : 0);
            result = 31 * result + linkType;
            result = 31 * result + (minAndroidVersion != null ? minAndroidVersion.hashCode() : 0);
            result = 31 * result + (biReportType != null ? biReportType.hashCode() : 0);
            result = 31 * result + cardId;
            result = 31 * result + type_id;
            result = 31 * result + (pic_url != null ? pic_url.hashCode() : 0);
            result = 31 * result + (topic_title != null ? topic_title.hashCode() : 0);
            result = 31 * result + topic_id;
            AppMethodBeat.o(65450);
            return result;
        }

        // 使用formatTime获取时间
        public FormatTime formatTime;
    }

    // 付费内容
    public static class PaidDetail implements Serializable {
        /**
         * PaidDetail keeps its fields private behind plain getters and setters; albumId is
         * compared first in equals and seeds the hash, followed by the album title, intro and
         * three cover URLs.
         */
        private String albumTitle;
        private String albumIntro;
        private String coverUrlSmall;
        private String coverUrlMiddle;
        private String coverUrlLarge;
        private int albumId;

        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(62651);
            if (this == o) {
                AppMethodBeat.o(62651);
                return true;
            }

            if (o == null || PaidDetail.class != o.getClass()) {
                AppMethodBeat.o(62651);
                return false;
            }

            PaidDetail that = (PaidDetail) o;

            if (albumId != that.albumId) {
                AppMethodBeat.o(62651);
                return false;
            }
            if (albumTitle != null ? !albumTitle.equals(that.albumTitle) : that.albumTitle != null) {
                AppMethodBeat.o(62651);
                return false;
            }
            if (albumIntro != null ? !albumIntro.equals(that.albumIntro) : that.albumIntro != null) {
                AppMethodBeat.o(62651);
                return false;
            }
            if (coverUrlSmall != null ? !coverUrlSmall.equals(that.coverUrlSmall) : that.coverUrlSmall != null) {
                AppMethodBeat.o(62651);
                return false;
            }
            if (coverUrlMiddle != null ? !coverUrlMiddle.equals(that.coverUrlMiddle) : that.coverUrlMiddle != null) {
                AppMethodBeat.o(62651);
                return false;
            }
            boolean equals = coverUrlLarge != null ? coverUrlLarge.equals(that.coverUrlLarge) : that.coverUrlLarge == null;
            AppMethodBeat.o(62651);
            return equals;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(62661);
            int result = albumId;
            result = 31 * result + (albumTitle != null ? albumTitle.hashCode() : 0);
            result = 31 * result + (albumIntro != null ? albumIntro.hashCode() : 0);
            result = 31 * result + (coverUrlSmall != null ? coverUrlSmall.hashCode() : 0);
            result = 31 * result + (coverUrlMiddle != null ? coverUrlMiddle.hashCode() : 0);
            result = 31 * result + (coverUrlLarge != null ? coverUrlLarge.hashCode() : 0);
            AppMethodBeat.o(62661);
            return result;
        }

        public String getAlbumTitle() {
            return albumTitle;
        }

        public void setAlbumTitle(String albumTitle) {
            this.albumTitle = albumTitle;
        }

        public String getAlbumIntro() {
            return albumIntro;
        }

        public void setAlbumIntro(String albumIntro) {
            this.albumIntro = albumIntro;
        }

        public String getCoverUrlSmall() {
            return coverUrlSmall;
        }

        public void setCoverUrlSmall(String coverUrlSmall) {
            this.coverUrlSmall = coverUrlSmall;
        }

        public String getCoverUrlMiddle() {
            return coverUrlMiddle;
        }

        public void setCoverUrlMiddle(String coverUrlMiddle) {
            this.coverUrlMiddle = coverUrlMiddle;
        }

        public String getCoverUrlLarge() {
            return coverUrlLarge;
        }

        public void setCoverUrlLarge(String coverUrlLarge) {
            this.coverUrlLarge = coverUrlLarge;
        }

        public int getAlbumId() {
            return albumId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }
    }

    // 广告
    public static class AdBean implements Serializable {
        /**
         * AdBean declares its accessors before its two private fields; equals and hashCode further
         * down compare type as a string and delegate body to AdBodyBean.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public AdBodyBean getBody() {
            return body;
        }

        public void setBody(AdBodyBean body) {
            this.body = body;
        }

        private String type;
        private AdBodyBean body;

        /**
         * AdBodyBean stores seven private strings; some accessors keep a lowercase letter after
         * get or set, such as getadId and setcoverPic, and read or write the snake_case fields
         * ad_id, cover_pic, link_url and album_id.
         */
        public static class AdBodyBean implements Serializable {
            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getadId() {
                return ad_id;
            }

            public void setadId(String ad_id) {
                this.ad_id = ad_id;
            }

            public String getcoverPic() {
                return cover_pic;
            }

            public void setcoverPic(String cover_pic) {
                this.cover_pic = cover_pic;
            }

            public String getlinkUrl() {
                return link_url;
            }

            public void setlinkUrl(String link_url) {
                this.link_url = link_url;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getalbumId() {
                return album_id;
            }

            public void setalbumId(String album_id) {
                this.album_id = album_id;
            }

            private String title;
            private String desc;
            private String ad_id;
            private String cover_pic;
            private String link_url;
            private String source;
            private String album_id;

            /**
             * Compares ad_id first, then the remaining six strings; an empty string and null are
             * distinct here, as everywhere in this file.
             */
            @Override
            public boolean equals(Object o) {
                AppMethodBeat.i(62018);
                if (this == o) {
                    AppMethodBeat.o(62018);
                    return true;
                }

                if (o == null || AdBodyBean.class != o.getClass()) {
                    AppMethodBeat.o(62018);
                    return false;
                }

                AdBodyBean that = (AdBodyBean) o;

                if (ad_id != null ? !ad_id.equals(that.ad_id) : that.ad_id != null) {
                    AppMethodBeat.o(62018);
                    return false;
                }
                if (title != null ? !title.equals(that.title) : that.title != null) {
                    AppMethodBeat.o(62018);
                    return false;
                }
                if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
                    AppMethodBeat.o(62018);
                    return false;
                }
                if (cover_pic != null ? !cover_pic.equals(that.cover_pic) : that.cover_pic != null) {
                    AppMethodBeat.o(62018);
                    return false;
                }
                if (link_url != null ? !link_url.equals(that.link_url) : that.link_url != null) {
                    AppMethodBeat.o(62018);
                    return false;
                }
                if (source != null ? !source.equals(that.source) : that.source != null) {
                    AppMethodBeat.o(62018);
                    return false;
                }
                boolean equals = album_id != null ? album_id.equals(that.album_id) : that.album_id == null;
                AppMethodBeat.o(62018);
                return equals;
            }

            @Override
            public int hashCode() {
                AppMethodBeat.i(62025);
                int result = ad_id != null ? ad_id.hashCode() : 0;
                result = 31 * result + (title != null ? title.hashCode() : 0);
                result = 31 * result + (desc != null ? desc.hashCode() : 0);
                result = 31 * result + (cover_pic != null ? cover_pic.hashCode() : 0);
                result = 31 * result + (link_url != null ? link_url.hashCode() : 0);
                result = 31 * result + (source != null ? source.hashCode() : 0);
                result = 31 * result + (album_id != null ? album_id.hashCode() : 0);
                AppMethodBeat.o(62025);
                return result;
            }
        }

        /**
         * Two ads are equal when type matches and both bodies are null or equal by
         * AdBodyBean.equals; Card.equals does not read its ad list, so a card's ads never affect
         * card equality.
         */
        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(62068);
            if (this == o) {
                AppMethodBeat.o(62068);
                return true;
            }

            if (o == null || AdBean.class != o.getClass()) {
                AppMethodBeat.o(62068);
                return false;
            }

            AdBean adBean = (AdBean) o;

            if (type != null ? !type.equals(adBean.type) : adBean.type != null) {
                AppMethodBeat.o(62068);
                return false;
            }
            boolean equals = body != null ? body.equals(adBean.body) : adBean.body == null;
            AppMethodBeat.o(62068);
            return equals;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(62073);
            int result = type != null ? type.hashCode() : 0;
            result = 31 * result + (body != null ? body.hashCode() : 0);
            AppMethodBeat.o(62073);
            return result;
        }
    }

    //推荐数据
    public static class Recommands implements Serializable {
        /**
         * Recommands wraps two lists, recommand and vedio_file, behind accessors that return and
         * store the list references exactly as given.
         */
        public List<RecommandBean> getRecommand() {
            return recommand;
        }

        public void setRecommand(List<RecommandBean> recommand) {
            this.recommand = recommand;
        }

        public List<VedioFileBean> getVedio_file() {
            return vedio_file;
        }

        public void setVedio_file(List<VedioFileBean> vedio_file) {
            this.vedio_file = vedio_file;
        }

        private List<RecommandBean> recommand;
        private List<VedioFileBean> vedio_file;

        /**
         * Both lists are compared with List.equals, so element order counts and null differs from
         * an empty list; elements are compared by RecommandBean and VedioFileBean equals.
         */
        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(62772);
            if (this == o) {
                AppMethodBeat.o(62772);
                return true;
            }

            if (o == null || Recommands.class != o.getClass()) {
                AppMethodBeat.o(62772);
                return false;
            }

            Recommands that = (Recommands) o;

            if (recommand != null ? !recommand.equals(that.recommand) : that.recommand != null) {
                AppMethodBeat.o(62772);
                return false;
            }
            boolean equals = vedio_file != null ? vedio_file.equals(that.vedio_file) : that.vedio_file == null;
            AppMethodBeat.o(62772);
            return equals;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(62774);
            int result = recommand != null ? recommand.hashCode() : 0;
            result = 31 * result + (vedio_file != null ? vedio_file.hashCode() : 0);
            AppMethodBeat.o(62774);
            return result;
        }


        /**
         * RecommandBean compares albums_title, cover_url_large and order_text in that order and
         * hashes the same three strings.
         */
        public static class RecommandBean implements Serializable {
            private String cover_url_large;
            private String order_text;
            private String albums_title;

            @Override
            public boolean equals(Object o) {
                AppMethodBeat.i(62715);
                if (this == o) {
                    AppMethodBeat.o(62715);
                    return true;
                }

                if (o == null || RecommandBean.class != o.getClass()) {
                    AppMethodBeat.o(62715);
                    return false;
                }

                RecommandBean bean = (RecommandBean) o;

                if (albums_title != null ? !albums_title.equals(bean.albums_title) : bean.albums_title != null) {
                    AppMethodBeat.o(62715);
                    return false;
                }
                if (cover_url_large != null ? !cover_url_large.equals(bean.cover_url_large) : bean.cover_url_large != null) {
                    AppMethodBeat.o(62715);
                    return false;
                }
                boolean equals = order_text != null ? order_text.equals(bean.order_text) : bean.order_text == null;
                AppMethodBeat.o(62715);
                return equals;
            }

            @Override
            public int hashCode() {
                AppMethodBeat.i(62721);
                int result = albums_title != null ? albums_title.hashCode() : 0;
                result = 31 * result + (cover_url_large != null ? cover_url_large.hashCode() : 0);
                result = 31 * result + (order_text != null ? order_text.hashCode() : 0);
                AppMethodBeat.o(62721);
                return result;
            }

            public String getCover_url_large() {
                return cover_url_large;
            }

            public void setCover_url_large(String cover_url_large) {
                this.cover_url_large = cover_url_large;
            }

            public String getOrder_text() {
                return order_text;
            }

            public void setOrder_text(String order_text) {
                this.order_text = order_text;
            }

            public String getAlbums_title() {
                return albums_title;
            }

            public void setAlbums_title(String albums_title) {
                this.albums_title = albums_title;
            }
        }

        /**
         * VedioFileBean equals another only when both pic_url and vedio_url match, with null
         * matching only null.
         */
        public static class VedioFileBean implements Serializable {
            private String vedio_url;
            private String pic_url;

            @Override
            public boolean equals(Object o) {
                AppMethodBeat.i(62744);
                if (this == o) {
                    AppMethodBeat.o(62744);
                    return true;
                }

                if (o == null || VedioFileBean.class != o.getClass()) {
                    AppMethodBeat.o(62744);
                    return false;
                }

                VedioFileBean that = (VedioFileBean) o;

                if (pic_url != null ? !pic_url.equals(that.pic_url) : that.pic_url != null) {
                    AppMethodBeat.o(62744);
                    return false;
                }
                boolean equals = vedio_url != null ? vedio_url.equals(that.vedio_url) : that.vedio_url == null;
                AppMethodBeat.o(62744);
                return equals;
            }

            @Override
            public int hashCode() {
                AppMethodBeat.i(62753);
                int result = pic_url != null ? pic_url.hashCode() : 0;
                result = 31 * result + (vedio_url != null ? vedio_url.hashCode() : 0);
                AppMethodBeat.o(62753);
                return result;
            }

            public String getVedio_url() {
                return vedio_url;
            }

            public void setVedio_url(String vedio_url) {
                this.vedio_url = vedio_url;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }
    }

    /**
     * FormatTime stores a start time and an end time as separate int parts, a list of LoopDate
     * repeat rules, two type codes and an optional LoopDurationDateBean; no method checks ranges,
     * so any int, including 0 for an unset part, is kept as given.
     */
    public static class FormatTime implements Serializable {
        /**
         * 循环周期用7位字符串表示，其中每个位为"0"表示不设置该星期，"1"表示设置,从左到右依次表示为周一、周二、周三......，周六，周日
         * 例如"1000000"表示周一,"1111100"表示工作日,"0000001"表示周日
         */
        private static final String LOOP_WEEKDAY = "1111100";
        /**
         * Each single-day mask has exactly one '1', at index 0 for Monday through index 6 for
         * Sunday, following the seven-character layout described above.
         */
        private static final String LOOP_WEEK_MONDAY = "1000000";
        private static final String LOOP_WEEK_TUESDAY = "0100000";
        private static final String LOOP_WEEK_WEDNESDAY = "0010000";
        private static final String LOOP_WEEK_THURSDAY = "0001000";
        private static final String LOOP_WEEK_FRIDAY = "0000100";
        private static final String LOOP_WEEK_SATURDAY = "0000010";
        private static final String LOOP_WEEK_SUNDAY = "0000001";

        /**
         * Start-time parts; the getters and setters below map short names such as getYear onto
         * these fields without any conversion.
         */
        private int dateYear;
        private int dateMonth;
        private int dateDay;
        private int dateHour;
        private int dateMinute;
        private int dateSecond;
        /**
         * 事件结束时间
         */
        private int endDateYear;
        /**
         * End-time parts default to 0 when not set and, like the start parts, are compared one by
         * one in equals.
         */
        private int endDateMonth;
        private int endDateDay;
        private int endDateHour;
        private int endDateMinute;
        private int endDateSecond;
        /**
         * 事件循环时间
         */
        private List<LoopDate> loopDates = Collections.emptyList();

        /**
         * 循环类型
         */
        private int superType;
        /**
         * 二级类型
         */
        private int subType;
        /**
         * 事件循环时间段
         */
        private LoopDurationDateBean loopDurationDate;

        /**
         * Returns the workday mask constant regardless of this object's fields.
         */
        public String getWeekdayString() {
            return LOOP_WEEKDAY;
        }

        /**
         * Builds the start time as year-month-day hour:minute:second from the six start fields
         * only; end fields and loop rules are not used.
         */
        public String format() {
            AppMethodBeat.i(62549);
            // Each %d prints its part without padding, so hour 9 and minute 5 appear as 9:5, and
            // digits follow the default locale's formatting.
            String format = String.format("%d-%d-%d %d:%d:%d", dateYear, dateMonth, dateDay, dateHour, dateMinute, dateSecond);
            AppMethodBeat.o(62549);
            return format;
        }

        public int getYear() {
            return dateYear;
        }

        public void setYear(int dateYear) {
            this.dateYear = dateYear;
        }

        public int getMonth() {
            return dateMonth;
        }

        public void setMonth(int dateMonth) {
            this.dateMonth = dateMonth;
        }

        public int getDay() {
            return dateDay;
        }

        public void setDay(int dateDay) {
            this.dateDay = dateDay;
        }

        public int getHour() {
            return dateHour;
        }

        public void setHour(int dateHour) {
            this.dateHour = dateHour;
        }

        public int getMinute() {
            return dateMinute;
        }

        public void setMinute(int dateMinute) {
            this.dateMinute = dateMinute;
        }

        public int getSecond() {
            return dateSecond;
        }

        public void setSecond(int dateSecond) {
            this.dateSecond = dateSecond;
        }

        public int getEndYear() {
            return endDateYear;
        }

        public void setEndYear(int endDateYear) {
            this.endDateYear = endDateYear;
        }

        public int getEndMonth() {
            return endDateMonth;
        }

        public void setEndMonth(int endDateMonth) {
            this.endDateMonth = endDateMonth;
        }

        public int getEndDay() {
            return endDateDay;
        }

        public void setEndDay(int endDateDay) {
            this.endDateDay = endDateDay;
        }

        public int getEndHour() {
            return endDateHour;
        }

        public void setEndHour(int endDateHour) {
            this.endDateHour = endDateHour;
        }

        public int getEndMinute() {
            return endDateMinute;
        }

        public void setEndMinute(int endDateMinute) {
            this.endDateMinute = endDateMinute;
        }

        public int getEndSecond() {
            return endDateSecond;
        }

        public void setEndSecond(int endDateSecond) {
            this.endDateSecond = endDateSecond;
        }

        /**
         * Until setLoopDate is called this returns the shared Collections.emptyList instance,
         * which throws UnsupportedOperationException on add, so a caller that wants to append must
         * first install its own mutable list.
         */
        public List<LoopDate> getLoopDate() {
            return loopDates;
        }

        /**
         * Stores the given list reference; null is accepted, and equals and hashCode treat it as a
         * value distinct from an empty list.
         */
        public void setLoopDate(List<LoopDate> loopDates) {
            this.loopDates = loopDates;
        }

        /**
         * getType and setType read and write superType; subType has its own pair.
         */
        public int getType() {
            return superType;
        }

        public void setType(int superType) {
            this.superType = superType;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        /**
         * May return null: loopDurationDate has no default, and equals and hashCode allow for that
         * case.
         */
        public LoopDurationDateBean getLoopDurationDate() {
            return loopDurationDate;
        }

        public void setLoopDurationDate(LoopDurationDateBean loopDurationDate) {
            this.loopDurationDate = loopDurationDate;
        }

        /**
         * Compares all twelve start and end ints plus superType and subType before the two object
         * fields, so a one-second difference in either time makes two FormatTime values unequal.
         */
        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(62496);
            if (this == o) {
                AppMethodBeat.o(62496);
                return true;
            }

            if (o == null || FormatTime.class != o.getClass()) {
                AppMethodBeat.o(62496);
                return false;
            }

            FormatTime time = (FormatTime) o;

            if (dateYear != time.dateYear) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (dateMonth != time.dateMonth) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (dateDay != time.dateDay) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (dateHour != time.dateHour) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (dateMinute != time.dateMinute) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (dateSecond != time.dateSecond) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (endDateYear != time.endDateYear) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (endDateMonth != time.endDateMonth) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (endDateDay != time.endDateDay) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (endDateHour != time.endDateHour) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (endDateMinute != time.endDateMinute) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (endDateSecond != time.endDateSecond) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (superType != time.superType) {
                AppMethodBeat.o(62496);
                return false;
            }
            if (subType != time.subType) {
                AppMethodBeat.o(62496);
                return false;
            }
            // loopDates uses List.equals, so the same rules in another order form a different
            // schedule, and the default empty list equals any other empty list but not null.
            if (loopDates != null ? !loopDates.equals(time.loopDates) : time.loopDates != null) {
                AppMethodBeat.o(62496);
                return false;
            }
            boolean equals = loopDurationDate != null ? loopDurationDate.equals(time.loopDurationDate) : time.loopDurationDate == null;
            AppMethodBeat.o(62496);
            return equals;
        }

        /**
         * Each int is added straight into the 31-based sum. A fresh instance has all ints 0 and
         * the default empty list, whose List hash is 1, so the steps run 1, 31, 961 and end at
         * 29791; with loopDates set to null the result would be 0.
         */
        @Override
        public int hashCode() {
            AppMethodBeat.i(62502);
            int result = dateYear;
            result = 31 * result + dateMonth;
            result = 31 * result + dateDay;
            result = 31 * result + dateHour;
            result = 31 * result + dateMinute;
            result = 31 * result + dateSecond;
            result = 31 * result + endDateYear;
            result = 31 * result + endDateMonth;
            result = 31 * result + endDateDay;
            result = 31 * result + endDateHour;
            result = 31 * result + endDateMinute;
            result = 31 * result + endDateSecond;
            result = 31 * result + (loopDates != null ? loopDates.hashCode() : 0);
            result = 31 * result + superType;
            result = 31 * result + subType;
            result = 31 * result + (loopDurationDate != null ? loopDurationDate.hashCode() : 0);
            AppMethodBeat.o(62502);
            return result;
        }

        /**
         * LoopDate is one repeat rule: year, month, day and time-of-day ints plus loopWeek, a
         * comma-separated list of weekday numbers from 1 to 7 in the order getWeekDayOfValue maps
         * them.
         */
        public static class LoopDate implements Serializable {
            private int loopYear;
            private int loopMonth;
            // 以逗号分隔的星期值(1-7)
            private String loopWeek;
            private int loopDay;
            private int loopHour;
            private int loopMinute;
            private int loopSecond;

            /**
             * Returns the raw comma-separated text; getLoopWeekString derives the display label
             * from it.
             */
            public String getLoopWeek() {
                return loopWeek;
            }

            public void setLoopWeek(String loopWeek) {
                this.loopWeek = loopWeek;
            }

            /**
             * Builds a short display label from loopWeek. The checks run one after another and a
             * later match overwrites an earlier one, so the labels for every day, weekend, no days
             * and workdays win over the generic list built first.
             */
            public String getLoopWeekString() {
                AppMethodBeat.i(62425);
                // TextUtils.isEmpty covers both null and the empty string; either returns null
                // without any parsing.
                if (!TextUtils.isEmpty(loopWeek)) {
                    String s = null;
                    // String.split drops trailing empty strings, so "1,2," gives two entries and a
                    // value made only of commas, such as ",", gives zero.
                    String[] loop_Week = loopWeek.split(",");
                    int length = loop_Week.length;
                    // One to six entries produce the generic form: the prefix 每 followed by each
                    // recognised day name and a space.
                    if (length < 7 && length >= 1) {
                        StringBuffer stringBuffer = new StringBuffer("每");
                        for (int i = 0; i < loop_Week.length; i++) {
                            // Integer.valueOf throws NumberFormatException for an entry that is
                            // not a plain integer, such as the empty piece in "1,,3" or " 2" with
                            // a leading space, so loopWeek must hold only digits and commas.
                            // Numbers outside 1 to 7 parse but are skipped by hasValue.
                            if (hasValue(Integer.valueOf(loop_Week[i]))) {
                                // The name is looked up from the original text, not the parsed
                                // number, so "01" passes hasValue yet maps to the empty name and
                                // adds only a space. For "1,3" the result is 每周一 周三 with a
                                // trailing space.
                                stringBuffer.append(getWeekDayOfValue(loop_Week[i]) + " ");
                            }
                        }
                        s = stringBuffer.toString();
                    }
                    // Exactly seven entries give 每天 whatever their values are, so "1,1,1,1,1,1,1"
                    // gets the same label as a full week.
                    if (length == 7) {
                        s = "每天";
                    }
                    // Two weekend numbers in either order, "6,7" or "7,6", replace the generic 每周六
                    // 周日 label; "6,6" also matches because each entry is checked on its own.
                    if (length == 2 && isWeekend(loop_Week[0]) && isWeekend(loop_Week[1])) {
                        s = "周末";
                    }
                    // Reached only when loopWeek is non-empty yet splits to nothing, which happens
                    // when it consists of commas alone.
                    if (length == 0) {
                        s = "仅一次";
                    }
                    // Workdays must appear exactly as 1,2,3,4,5 in that order; "5,4,3,2,1" keeps
                    // the generic five-day list.
                    if (length == 5 && "1".equals(loop_Week[0]) && "2".equals(loop_Week[1]) && "3".equals(loop_Week[2]) && "4".equals(loop_Week[3]) && "5".equals(loop_Week[4])) {
                        s = "工作日";
                    }
                    // s is still null for more than seven entries, because none of the branches
                    // covers that length.
                    AppMethodBeat.o(62425);
                    return s;
                } else {
                    AppMethodBeat.o(62425);
                    return null;
                }
            }

            /**
             * Maps the exact strings "1" to "7" to day names and anything else, including padded
             * or spaced numbers, to the empty string.
             */
            private String getWeekDayOfValue(String weekDay) {
                AppMethodBeat.i(62435);
                String dateString;
                switch (weekDay) {
                    case "1":
                        dateString = "周一";
                        break;
                    case "2":
                        dateString = "周二";
                        break;
                    case "3":
                        dateString = "周三";
                        break;
                    case "4":
                        dateString = "周四";
                        break;
                    case "5":
                        dateString = "周五";
                        break;
                    case "6":
                        dateString = "周六";
                        break;
                    case "7":
                        dateString = "周日";
                        break;
                    default:
                        dateString = "";
                        break;

                }
                AppMethodBeat.o(62435);
                return dateString;
            }

            /**
             * Range test on the parsed value: it accepts 1 through 7 and rejects 0, 8 or
             * negatives.
             */
            private boolean hasValue(int weekNumber) {
                switch (weekNumber) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        return true;
                    default:
                        return false;
                }
            }

            /**
             * Compares the raw text, so only "6" and "7" count; "06" or " 7" do not.
             */
            private boolean isWeekend(String weekNumber) {
                AppMethodBeat.i(62429);
                switch (weekNumber) {
                    case "7":
                    case "6":
                        AppMethodBeat.o(62429);
                        return true;
                    default:
                        AppMethodBeat.o(62429);
                        return false;
                }
            }


            public int getLoopYear() {
                return loopYear;
            }

            public void setLoopYear(int loopYear) {
                this.loopYear = loopYear;
            }

            public int getLoopMonth() {
                return loopMonth;
            }

            public void setLoopMonth(int loopMonth) {
                this.loopMonth = loopMonth;
            }

            public int getLoopDay() {
                return loopDay;
            }

            public void setLoopDay(int loopDay) {
                this.loopDay = loopDay;
            }

            public int getLoopHour() {
                return loopHour;
            }

            public void setLoopHour(int loopHour) {
                this.loopHour = loopHour;
            }

            public int getLoopMinute() {
                return loopMinute;
            }

            public void setLoopMinute(int loopMinute) {
                this.loopMinute = loopMinute;
            }

            public int getLoopSecond() {
                return loopSecond;
            }

            public void setLoopSecond(int loopSecond) {
                this.loopSecond = loopSecond;
            }

            /**
             * Compares the six time ints before loopWeek; loopWeek is compared as text, so "1,2"
             * and "2,1" are different rules even though they name the same days.
             */
            @Override
            public boolean equals(Object o) {
                AppMethodBeat.i(62387);
                if (this == o) {
                    AppMethodBeat.o(62387);
                    return true;
                }

                if (o == null || LoopDate.class != o.getClass()) {
                    AppMethodBeat.o(62387);
                    return false;
                }

                LoopDate loopDate = (LoopDate) o;

                if (loopYear != loopDate.loopYear) {
                    AppMethodBeat.o(62387);
                    return false;
                }
                if (loopMonth != loopDate.loopMonth) {
                    AppMethodBeat.o(62387);
                    return false;
                }
                if (loopDay != loopDate.loopDay) {
                    AppMethodBeat.o(62387);
                    return false;
                }
                if (loopHour != loopDate.loopHour) {
                    AppMethodBeat.o(62387);
                    return false;
                }
                if (loopMinute != loopDate.loopMinute) {
                    AppMethodBeat.o(62387);
                    return false;
                }
                if (loopSecond != loopDate.loopSecond) {
                    AppMethodBeat.o(62387);
                    return false;
                }
                boolean equals = loopWeek != null ? loopWeek.equals(loopDate.loopWeek) : loopDate.loopWeek == null;
                AppMethodBeat.o(62387);
                return equals;
            }

            /**
             * Uses the same seven fields as equals, with loopWeek's String hash placed third.
             */
            @Override
            public int hashCode() {
                AppMethodBeat.i(62390);
                int result = loopYear;
                result = 31 * result + loopMonth;
                result = 31 * result + (loopWeek != null ? loopWeek.hashCode() : 0);
                result = 31 * result + loopDay;
                result = 31 * result + loopHour;
                result = 31 * result + loopMinute;
                result = 31 * result + loopSecond;
                AppMethodBeat.o(62390);
                return result;
            }

            /**
             * 提醒时间，时分秒各两位
             */
            public String getLoopTime() {
                // Each part is padded to two digits when value/10 is 0, which holds for 0 to 9
                // and, because integer division truncates toward zero, also for -1 to -9, giving
                // text like "0-5". Hour 9, minute 30 and second 5 give "093005"; there are no
                // separators, and a part of 100 or more prints all its digits.
                AppMethodBeat.i(62438);
                StringBuilder timeBuilder = new StringBuilder();
                if (loopHour / 10 == 0) {
                    timeBuilder.append("0").append(loopHour);
                } else {
                    timeBuilder.append(loopHour);
                }

                if (loopMinute / 10 == 0) {
                    timeBuilder.append("0").append(loopMinute);
                } else {
                    timeBuilder.append(loopMinute);
                }

                if (loopSecond / 10 == 0) {
                    timeBuilder.append("0").append(loopSecond);
                } else {
                    timeBuilder.append(loopSecond);
                }
                String time = timeBuilder.toString();
                AppMethodBeat.o(62438);
                return time;
            }
        }

        /**
         * LoopDurationDateBean pairs a begin and an end LoopDate; equals and hashCode accept
         * either being null.
         */
        public static class LoopDurationDateBean implements Serializable {
            private LoopDate begin;
            private LoopDate end;

            public LoopDate getBegin() {
                return begin;
            }

            public void setBegin(LoopDate begin) {
                this.begin = begin;
            }

            public LoopDate getEnd() {
                return end;
            }

            public void setEnd(LoopDate end) {
                this.end = end;
            }

            @Override
            public boolean equals(Object o) {
                AppMethodBeat.i(62450);
                if (this == o) {
                    AppMethodBeat.o(62450);
                    return true;
                }

                if (o == null || LoopDurationDateBean.class != o.getClass()) {
                    AppMethodBeat.o(62450);
                    return false;
                }

                LoopDurationDateBean that = (LoopDurationDateBean) o;
                if (begin != null ? !begin.equals(that.begin) : that.begin != null) {
                    AppMethodBeat.o(62450);
                    return false;
                }
                boolean equals = end != null ? end.equals(that.end) : that.end == null;
                AppMethodBeat.o(62450);
                return equals;
            }

            @Override
            public int hashCode() {
                AppMethodBeat.i(62455);
                int result = begin != null ? begin.hashCode() : 0;
                result = 31 * result + (end != null ? end.hashCode() : 0);
                AppMethodBeat.o(62455);
                return result;
            }

            /**
             * 开始时间的提醒时间，时分秒各两位
             */
            public String getLoopTime() {
                AppMethodBeat.i(62469);
                // begin is dereferenced without a check, so calling getLoopTime with begin unset
                // throws NullPointerException, and end is never read. The padding matches
                // LoopDate.getLoopTime, so with begin set the result is the same text as
                // begin.getLoopTime().
                int beginHour = begin.getLoopHour();
                int beginMinute = begin.getLoopMinute();
                int beginSecond = begin.getLoopSecond();

                StringBuilder timeBuilder = new StringBuilder();
                if (beginHour / 10 == 0) {
                    timeBuilder.append("0").append(beginHour);
                } else {
                    timeBuilder.append(beginHour);
                }

                if (beginMinute / 10 == 0) {
                    timeBuilder.append("0").append(beginMinute);
                } else {
                    timeBuilder.append(beginMinute);
                }

                if (beginSecond / 10 == 0) {
                    timeBuilder.append("0").append(beginSecond);
                } else {
                    timeBuilder.append(beginSecond);
                }
                String time = timeBuilder.toString();
                AppMethodBeat.o(62469);
                return time;
            }
        }
    }

    // 下单的订单信息
    public static class OrderBean implements Serializable {
        /**
         * OrderBean keeps its fields private behind accessors except canClick, which is public and
         * starts true; amount is a String, so it is compared as text and "1.0" differs from
         * "1.00".
         */
        private String amount;
        private String orderNo;
        private String payAccessToken;
        private String subSubject;
        private String subject;
        private boolean isPush;
        private String payClientId;
        // 商品的配图/质量
        private ArrayList<String> pictures;
        /**
         * quality and status are plain ints, compared in equals together with the two booleans
         * before any string.
         */
        private int quality;
        private int status;
        private String detail;
        public boolean canClick = true;

        /**
         * Checks status, quality, isPush and canClick, then the seven string fields, and finally
         * pictures with ArrayList.equals, which is order-sensitive.
         */
        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(62613);
            if (this == o) {
                AppMethodBeat.o(62613);
                return true;
            }

            if (o == null || OrderBean.class != o.getClass()) {
                AppMethodBeat.o(62613);
                return false;
            }

            OrderBean orderBean = (OrderBean) o;

            if (status != orderBean.status) {
                AppMethodBeat.o(62613);
                return false;
            }
            if (quality != orderBean.quality) {
                AppMethodBeat.o(62613);
                return false;
            }
            if (isPush != orderBean.isPush) {
                AppMethodBeat.o(62613);
                return false;
            }
            if (canClick != orderBean.canClick) {
                AppMethodBeat.o(62613);
                return false;
            }
            if (amount != null ? !amount.equals(orderBean.amount) : orderBean.amount != null) {
                AppMethodBeat.o(62613);
                return false;
            }
            if (orderNo != null ? !orderNo.equals(orderBean.orderNo) : orderBean.orderNo != null) {
                AppMethodBeat.o(62613);
                return false;
            }
            if (payAccessToken != null ? !payAccessToken.equals(orderBean.payAccessToken) : orderBean.payAccessToken != null) {
                AppMethodBeat.o(62613);
                return false;
            }
            if (subSubject != null ? !subSubject.equals(orderBean.subSubject) : orderBean.subSubject != null) {
                AppMethodBeat.o(62613);
                return false;
            }
            if (subject != null ? !subject.equals(orderBean.subject) : orderBean.subject != null) {
                AppMethodBeat.o(62613);
                return false;
            }
            if (detail != null ? !detail.equals(orderBean.detail) : orderBean.detail != null) {
                AppMethodBeat.o(62613);
                return false;
            }
            if (payClientId != null ? !payClientId.equals(orderBean.payClientId) : orderBean.payClientId != null) {
                AppMethodBeat.o(62613);
                return false;
            }
            boolean equals = pictures != null ? pictures.equals(orderBean.pictures) : orderBean.pictures == null;
            AppMethodBeat.o(62613);
            return equals;
        }

        /**
         * Hashes the strings and pictures first and the ints and booleans last; the set is the
         * same twelve fields that equals reads.
         */
        @Override
        public int hashCode() {
            AppMethodBeat.i(62620);
            int result = amount != null ? amount.hashCode() : 0;
            result = 31 * result + (orderNo != null ? orderNo.hashCode() : 0);
            result = 31 * result + (payAccessToken != null ? payAccessToken.hashCode() : 0);
            result = 31 * result + (subSubject != null ? subSubject.hashCode() : 0);
            result = 31 * result + (subject != null ? subject.hashCode() : 0);
            result = 31 * result + (detail != null ? detail.hashCode() : 0);
            result = 31 * result + (payClientId != null ? payClientId.hashCode() : 0);
            result = 31 * result + (pictures != null ? pictures.hashCode() : 0);
            result = 31 * result + status;
            result = 31 * result + quality;
            result = 31 * result + (isPush ? 1 : 0);
            result = 31 * result + (canClick ? 1 : 0);
            AppMethodBeat.o(62620);
            return result;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        /**
         * Returns the stored list itself, so a caller that edits it changes this order and its
         * hash.
         */
        public ArrayList<String> getPictures() {
            return pictures;
        }

        public void setPictures(ArrayList<String> pictures) {
            this.pictures = pictures;
        }

        public String getPayAccessToken() {
            return payAccessToken;
        }

        public void setPayAccessToken(String payAccessToken) {
            this.payAccessToken = payAccessToken;
        }

        public String getSubSubject() {
            return subSubject;
        }

        public void setSubSubject(String subSubject) {
            this.subSubject = subSubject;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * isPush and setPush read and write the isPush field; the setter's parameter is named
         * push.
         */
        public boolean isPush() {
            return isPush;
        }

        public void setPush(boolean push) {
            isPush = push;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getPayClientId() {
            return payClientId;
        }

        public void setPayClientId(String payClientId) {
            this.payClientId = payClientId;
        }


    }

    //关联外部平台信息
    public static class LinkAccount implements Serializable {
        /**
         * 平台标识
         */
        public String platformId;
        /**
         * 技能标识
         */
        public String skillId;
        /**
         * 绑定状态
         */
        public int status;
        /**
         * 用于客户端展示
         */
        public String title;
        /**
         * LinkAccount identifies a platform and skill by id with an int status, and carries title,
         * subTitle and icon for display; status is compared first in equals.
         */
        public String subTitle;
        public String icon;

        /**
         * All six fields decide equality, and hashCode covers the same six with skillId as its
         * seed.
         */
        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(62585);
            if (this == o) {
                AppMethodBeat.o(62585);
                return true;
            }
            if (o == null || LinkAccount.class != o.getClass()) {
                AppMethodBeat.o(62585);
                return false;
            }
            LinkAccount that = (LinkAccount) o;
            if (status != that.status) {
                AppMethodBeat.o(62585);
                return false;
            }
            if (skillId != null ? !skillId.equals(that.skillId) : that.skillId != null) {
                AppMethodBeat.o(62585);
                return false;
            }
            if (platformId != null ? !platformId.equals(that.platformId) : that.platformId != null) {
                AppMethodBeat.o(62585);
                return false;
            }
            if (title != null ? !title.equals(that.title) : that.title != null) {
                AppMethodBeat.o(62585);
                return false;
            }
            if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
                AppMethodBeat.o(62585);
                return false;
            }
            boolean equals = icon != null ? icon.equals(that.icon) : that.icon == null;
            AppMethodBeat.o(62585);
            return equals;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(62586);
            int result = skillId != null ? skillId.hashCode() : 0;
            result = 31 * result + (platformId != null ? platformId.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
            result = 31 * result + (icon != null ? icon.hashCode() : 0);
            result = 31 * result + status;
            AppMethodBeat.o(62586);
            return result;
        }
    }

    // 卡片UI数据
    public static class CardUI implements Serializable {
        /**
         * CardUI describes one UI element of a card: a type, text and optional background,
         * attribute, custom-data and skill-icon objects, each compared through its own equals.
         */
        public String type;
        public String text;
        public BgBean bg;
        public AttrBean attr;

        public CustomBean custom;

        public SkillIconBean skillIcon;

        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(62376);
            if (this == o) {
                AppMethodBeat.o(62376);
                return true;
            }

            if (o == null || CardUI.class != o.getClass()) {
                AppMethodBeat.o(62376);
                return false;
            }

            CardUI cardUI = (CardUI) o;

            if (type != null ? !type.equals(cardUI.type) : cardUI.type != null) {
                AppMethodBeat.o(62376);
                return false;
            }
            if (text != null ? !text.equals(cardUI.text) : cardUI.text != null) {
                AppMethodBeat.o(62376);
                return false;
            }
            if (bg != null ? !bg.equals(cardUI.bg) : cardUI.bg != null) {
                AppMethodBeat.o(62376);
                return false;
            }
            if (attr != null ? !attr.equals(cardUI.attr) : cardUI.attr != null) {
                AppMethodBeat.o(62376);
                return false;
            }
            if (custom != null ? !custom.equals(cardUI.custom) : cardUI.custom != null) {
                AppMethodBeat.o(62376);
                return false;
            }
            boolean equals = skillIcon != null ? skillIcon.equals(cardUI.skillIcon) : cardUI.skillIcon == null;
            AppMethodBeat.o(62376);
            return equals;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(62379);
            int result = type != null ? type.hashCode() : 0;
            result = 31 * result + (text != null ? text.hashCode() : 0);
            result = 31 * result + (bg != null ? bg.hashCode() : 0);
            result = 31 * result + (attr != null ? attr.hashCode() : 0);
            result = 31 * result + (custom != null ? custom.hashCode() : 0);
            result = 31 * result + (skillIcon != null ? skillIcon.hashCode() : 0);
            AppMethodBeat.o(62379);
            return result;
        }

        /**
         * BgBean holds a background image and colour plus a virtual flag; the flag is checked
         * first in equals and added last in hashCode.
         */
        public static class BgBean implements Serializable {
            public String image; //背景图
            public String color; //背景颜色
            public boolean virtual;

            @Override
            public boolean equals(Object o) {
                AppMethodBeat.i(62250);
                if (this == o) {
                    AppMethodBeat.o(62250);
                    return true;
                }

                if (o == null || BgBean.class != o.getClass()) {
                    AppMethodBeat.o(62250);
                    return false;
                }

                BgBean bgBean = (BgBean) o;

                if (virtual != bgBean.virtual) {
                    AppMethodBeat.o(62250);
                    return false;
                }
                if (image != null ? !image.equals(bgBean.image) : bgBean.image != null) {
                    AppMethodBeat.o(62250);
                    return false;
                }
                boolean equals = color != null ? color.equals(bgBean.color) : bgBean.color == null;
                AppMethodBeat.o(62250);
                return equals;
            }

            @Override
            public int hashCode() {
                AppMethodBeat.i(62254);
                int result = image != null ? image.hashCode() : 0;
                result = 31 * result + (color != null ? color.hashCode() : 0);
                result = 31 * result + (virtual ? 1 : 0);
                AppMethodBeat.o(62254);
                return result;
            }
        }

        /**
         * AttrBean mixes public fields read directly with private ones (size, bg_url, author,
         * cover_image, player, isVip) reachable only through the accessors below; both kinds take
         * part in equals and hashCode.
         */
        public static class AttrBean implements Serializable {
            public String title;
            public String subTitle;
            public String quality;
            public String image; //图片
            public String price;
            public String link;
            private String size;
            private String bg_url;
            private String author;
            private String cover_image;
            private String player;
            private boolean isVip;
            /**
             * autosize starts false; it and isVip are the only booleans and are compared before
             * the strings.
             */
            public boolean autosize = false;
            public ButtonBean button;

            /**
             * After the two booleans it compares the public display strings, then button through
             * ButtonBean.equals, then the private strings.
             */
            @Override
            public boolean equals(Object o) {
                AppMethodBeat.i(62226);
                if (this == o) {
                    AppMethodBeat.o(62226);
                    return true;
                }

                if (o == null || AttrBean.class != o.getClass()) {
                    AppMethodBeat.o(62226);
                    return false;
                }

                AttrBean attrBean = (AttrBean) o;

                if (autosize != attrBean.autosize) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                if (isVip != attrBean.isVip) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                if (title != null ? !title.equals(attrBean.title) : attrBean.title != null) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                if (subTitle != null ? !subTitle.equals(attrBean.subTitle) : attrBean.subTitle != null) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                if (quality != null ? !quality.equals(attrBean.quality) : attrBean.quality != null) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                if (image != null ? !image.equals(attrBean.image) : attrBean.image != null) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                if (price != null ? !price.equals(attrBean.price) : attrBean.price != null) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                if (link != null ? !link.equals(attrBean.link) : attrBean.link != null) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                if (button != null ? !button.equals(attrBean.button) : attrBean.button != null) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                if (size != null ? !size.equals(attrBean.size) : attrBean.size != null) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                if (bg_url != null ? !bg_url.equals(attrBean.bg_url) : attrBean.bg_url != null) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                if (author != null ? !author.equals(attrBean.author) : attrBean.author != null) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                if (cover_image != null ? !cover_image.equals(attrBean.cover_image) : attrBean.cover_image != null) {
                    AppMethodBeat.o(62226);
                    return false;
                }
                boolean equals = player != null ? player.equals(attrBean.player) : attrBean.player == null;
                AppMethodBeat.o(62226);
                return equals;
            }

            @Override
            public int hashCode() {
                AppMethodBeat.i(62237);
                int result = title != null ? title.hashCode() : 0;
                result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
                result = 31 * result + (quality != null ? quality.hashCode() : 0);
                result = 31 * result + (image != null ? image.hashCode() : 0);
                result = 31 * result + (price != null ? price.hashCode() : 0);
                result = 31 * result + (link != null ? link.hashCode() : 0);
                result = 31 * result + (autosize ? 1 : 0);
                result = 31 * result + (button != null ? button.hashCode() : 0);
                result = 31 * result + (size != null ? size.hashCode() : 0);
                result = 31 * result + (bg_url != null ? bg_url.hashCode() : 0);
                result = 31 * result + (author != null ? author.hashCode() : 0);
                result = 31 * result + (cover_image != null ? cover_image.hashCode() : 0);
                result = 31 * result + (player != null ? player.hashCode() : 0);
                result = 31 * result + (isVip ? 1 : 0);
                AppMethodBeat.o(62237);
                return result;
            }

            /**
             * ButtonBean is a text and link pair; both null-safe strings must match for equality.
             */
            public static class ButtonBean implements Serializable {
                public String text;
                public String link;

                @Override
                public boolean equals(Object o) {
                    AppMethodBeat.i(62172);
                    if (this == o) {
                        AppMethodBeat.o(62172);
                        return true;
                    }

                    if (o == null || ButtonBean.class != o.getClass()) {
                        AppMethodBeat.o(62172);
                        return false;
                    }

                    ButtonBean that = (ButtonBean) o;

                    if (text != null ? !text.equals(that.text) : that.text != null) {
                        AppMethodBeat.o(62172);
                        return false;
                    }
                    boolean equals = link != null ? link.equals(that.link) : that.link == null;
                    AppMethodBeat.o(62172);
                    return equals;
                }

                @Override
                public int hashCode() {
                    AppMethodBeat.i(62180);
                    int result = text != null ? text.hashCode() : 0;
                    result = 31 * result + (link != null ? link.hashCode() : 0);
                    AppMethodBeat.o(62180);
                    return result;
                }
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getPlayer() {
                return player;
            }

            public void setPlayer(String player) {
                this.player = player;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public boolean isVip() {
                return isVip;
            }

            public void setVip(boolean vip) {
                isVip = vip;
            }

            public String getBg_url() {
                return bg_url;
            }

            public void setBg_url(String bg_url) {
                this.bg_url = bg_url;
            }
        }

        /**
         * SkillIconBean compares image and then name, and hashes them in the same order.
         */
        public static class SkillIconBean implements Serializable {
            public String image;
            public String name;

            @Override
            public boolean equals(Object o) {
                AppMethodBeat.i(62368);
                if (this == o) {
                    AppMethodBeat.o(62368);
                    return true;
                }

                if (o == null || SkillIconBean.class != o.getClass()) {
                    AppMethodBeat.o(62368);
                    return false;
                }

                SkillIconBean that = (SkillIconBean) o;

                if (image != null ? !image.equals(that.image) : that.image != null) {
                    AppMethodBeat.o(62368);
                    return false;
                }
                boolean equals = name != null ? name.equals(that.name) : that.name == null;
                AppMethodBeat.o(62368);
                return equals;
            }

            @Override
            public int hashCode() {
                AppMethodBeat.i(62369);
                int result = image != null ? image.hashCode() : 0;
                result = 31 * result + (name != null ? name.hashCode() : 0);
                AppMethodBeat.o(62369);
                return result;
            }
        }

        /**
         * CustomBean carries the custom data of a CardUI: text fields, pay flags, a BigDecimal
         * price, an addition type with its AdditionData and an OrderContent; the private fields
         * are reached through the accessors below.
         */
        public static class CustomBean implements Serializable {
            public String subject;
            public String subSubject;

            public String desc;

            // 天气
            public String nowTemp;
            public String lowTemp;
            public String highTemp;
            public String date;
            public String weatherDesc;
            public String aqi;
            public String aqiGrade;
            public String gradeDesc;
            public String aqiPic;
            public String pmDesc;
            public String text;
            public String payAccessToken;
            public boolean isPaid;
            /**
             * canClick starts true, while isPaid and purchase start false.
             */
            public boolean canClick = true;

            public boolean purchase;
            /**
             * BigDecimal.equals counts scale, so a price of 1.0 and one of 1.00 are unequal here
             * and hash differently, though they are numerically the same.
             */
            private BigDecimal price;
            private boolean need_buy;
            private int sub_source;
            private int pay_type;
            private String album_id;
            private String domain;
            public String iconUrl;
            /**
             * Read through getAdditionType, which substitutes ADDITION_TYPE_NORMAL, but compared
             * and hashed raw in equals and hashCode.
             */
            private String additionType;
            public AdditionData additionData;

            private int day_book_id;

            private String track_id;

            /**
             * The four addition-type codes; getAdditionType returns the first of them when nothing
             * is stored.
             */
            public static final String ADDITION_TYPE_NORMAL = "normal";
            public static final String ADDITION_TYPE_VIP_ONLY = "vipOnly";
            public static final String ADDITION_TYPE_VIP_FREE = "vipFree";
            public static final String ADDITION_TYPE_VIP_DISCOUNT = "vipDiscount";

            public String btnTitle;
            private String button_icon;
            public OrderContent orderContent;

            /**
             * Returns the stored type, or ADDITION_TYPE_NORMAL when it is null or empty; a value
             * outside the four constants is returned unchanged.
             */
            public String getAdditionType() {
                AppMethodBeat.i(62266);
                if (additionType == null || additionType.isEmpty()) {
                    String str = ADDITION_TYPE_NORMAL;
                    AppMethodBeat.o(62266);
                    return str;
                }
                String str2 = this.additionType;
                AppMethodBeat.o(62266);
                return str2;
            }

            public void setAlbum_id(String album_id) {
                this.album_id = album_id;
            }

            public String getAlbum_id() {
                return album_id;
            }

            public void setNeed_buy(boolean need_buy) {
                this.need_buy = need_buy;
            }

            public boolean isNeed_buy() {
                return need_buy;
            }

            public int getSub_source() {
                return sub_source;
            }

            public void setSub_source(int sub_source) {
                this.sub_source = sub_source;
            }

            public void setPrice(BigDecimal price1) {
                price = price1;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }

            public int getPay_type() {
                return pay_type;
            }


            public void setButton_icon(String button_icon) {
                this.button_icon = button_icon;
            }

            public String getButton_icon() {
                return button_icon;
            }

            public void setDay_book_id(int day_book_id) {
                this.day_book_id = day_book_id;
            }

            public int getDay_book_id() {
                return day_book_id;
            }

            public void setTrack_id(String track_id) {
                this.track_id = track_id;
            }

            public String getTrack_id() {
                return track_id;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public String getDomain() {
                return domain;
            }

            /**
             * Seven primitives first, then strings and objects; additionType is compared as
             * stored, so a bean holding null and one holding "" are unequal even though
             * getAdditionType returns "normal" for both.
             */
            @Override
            public boolean equals(Object o) {
                AppMethodBeat.i(62320);
                if (this == o) {
                    AppMethodBeat.o(62320);
                    return true;
                }

                if (o == null || CustomBean.class != o.getClass()) {
                    AppMethodBeat.o(62320);
                    return false;
                }

                CustomBean that = (CustomBean) o;

                if (isPaid != that.isPaid) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (purchase != that.purchase) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (canClick != that.canClick) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (need_buy != that.need_buy) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (sub_source != that.sub_source) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (pay_type != that.pay_type) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (day_book_id != that.day_book_id) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (nowTemp != null ? !nowTemp.equals(that.nowTemp) : that.nowTemp != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (aqi != null ? !aqi.equals(that.aqi) : that.aqi != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (aqiPic != null ? !aqiPic.equals(that.aqiPic) : that.aqiPic != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (aqiGrade != null ? !aqiGrade.equals(that.aqiGrade) : that.aqiGrade != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (weatherDesc != null ? !weatherDesc.equals(that.weatherDesc) : that.weatherDesc != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (gradeDesc != null ? !gradeDesc.equals(that.gradeDesc) : that.gradeDesc != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (pmDesc != null ? !pmDesc.equals(that.pmDesc) : that.pmDesc != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (lowTemp != null ? !lowTemp.equals(that.lowTemp) : that.lowTemp != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (highTemp != null ? !highTemp.equals(that.highTemp) : that.highTemp != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (date != null ? !date.equals(that.date) : that.date != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (btnTitle != null ? !btnTitle.equals(that.btnTitle) : that.btnTitle != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (payAccessToken != null ? !payAccessToken.equals(that.payAccessToken) : that.payAccessToken != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (subject != null ? !subject.equals(that.subject) : that.subject != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (subSubject != null ? !subSubject.equals(that.subSubject) : that.subSubject != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (orderContent != null ? !orderContent.equals(that.orderContent) : that.orderContent != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (text != null ? !text.equals(that.text) : that.text != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (additionType != null ? !additionType.equals(that.additionType) : that.additionType != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (additionData != null ? !additionData.equals(that.additionData) : that.additionData != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (price != null ? !price.equals(that.price) : that.price != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (track_id != null ? !track_id.equals(that.track_id) : that.track_id != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (domain != null ? !domain.equals(that.domain) : that.domain != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                if (album_id != null ? !album_id.equals(that.album_id) : that.album_id != null) {
                    AppMethodBeat.o(62320);
                    return false;
                }
                boolean equals = button_icon != null ? button_icon.equals(that.button_icon) : that.button_icon == null;
                AppMethodBeat.o(62320);
                return equals;
            }

            /**
             * Covers the same fields as equals; price contributes BigDecimal.hashCode, which also
             * depends on scale.
             */
            @Override
            public int hashCode() {
                AppMethodBeat.i(62339);
                int result = desc != null ? desc.hashCode() : 0;
                result = 31 * result + (nowTemp != null ? nowTemp.hashCode() : 0);
                result = 31 * result + (aqi != null ? aqi.hashCode() : 0);
                result = 31 * result + (aqiPic != null ? aqiPic.hashCode() : 0);
                result = 31 * result + (aqiGrade != null ? aqiGrade.hashCode() : 0);
                result = 31 * result + (weatherDesc != null ? weatherDesc.hashCode() : 0);
                result = 31 * result + (gradeDesc != null ? gradeDesc.hashCode() : 0);
                result = 31 * result + (pmDesc != null ? pmDesc.hashCode() : 0);
                result = 31 * result + (lowTemp != null ? lowTemp.hashCode() : 0);
                result = 31 * result + (highTemp != null ? highTemp.hashCode() : 0);
                result = 31 * result + (date != null ? date.hashCode() : 0);
                result = 31 * result + (btnTitle != null ? btnTitle.hashCode() : 0);
                result = 31 * result + (isPaid ? 1 : 0);
                result = 31 * result + (payAccessToken != null ? payAccessToken.hashCode() : 0);
                result = 31 * result + (subject != null ? subject.hashCode() : 0);
                result = 31 * result + (subSubject != null ? subSubject.hashCode() : 0);
                result = 31 * result + (purchase ? 1 : 0);
                result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
                result = 31 * result + (orderContent != null ? orderContent.hashCode() : 0);
                result = 31 * result + (canClick ? 1 : 0);
                result = 31 * result + (text != null ? text.hashCode() : 0);
                result = 31 * result + (additionType != null ? additionType.hashCode() : 0);
                result = 31 * result + (additionData != null ? additionData.hashCode() : 0);
                result = 31 * result + (need_buy ? 1 : 0);
                result = 31 * result + sub_source;
                result = 31 * result + (price != null ? price.hashCode() : 0);
                result = 31 * result + (track_id != null ? track_id.hashCode() : 0);
                result = 31 * result + (domain != null ? domain.hashCode() : 0);
                result = 31 * result + (album_id != null ? album_id.hashCode() : 0);
                result = 31 * result + pay_type;
                result = 31 * result + (button_icon != null ? button_icon.hashCode() : 0);
                result = 31 * result + day_book_id;
                AppMethodBeat.o(62339);
                return result;
            }
        }
    }

    /**
     * AdditionData holds text, links and button labels for a CustomBean, with separate left, right
     * and single button texts per platform; isVip is compared first, and every other field is a
     * null-safe string.
     */
    public static class AdditionData implements Serializable {
        public String subText;
        public String link;

        public String content;

        public String leftBtnTextAndroid;
        public String leftBtnTextIos;
        public String rightBtnTextAndroid;
        public String rightBtnTextIos;
        public boolean isVip;

        public String rightBtnLink;
        public String author;
        public String image;
        public String btnLink;
        public String btnTextIos;
        public String btnTextAndroid;

        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(62115);
            if (this == o) {
                AppMethodBeat.o(62115);
                return true;
            }

            if (o == null || AdditionData.class != o.getClass()) {
                AppMethodBeat.o(62115);
                return false;
            }

            AdditionData that = (AdditionData) o;

            if (isVip != that.isVip) {
                AppMethodBeat.o(62115);
                return false;
            }
            if (link != null ? !link.equals(that.link) : that.link != null) {
                AppMethodBeat.o(62115);
                return false;
            }
            if (image != null ? !image.equals(that.image) : that.image != null) {
                AppMethodBeat.o(62115);
                return false;
            }
            if (author != null ? !author.equals(that.author) : that.author != null) {
                AppMethodBeat.o(62115);
                return false;
            }
            if (content != null ? !content.equals(that.content) : that.content != null) {
                AppMethodBeat.o(62115);
                return false;
            }
            if (subText != null ? !subText.equals(that.subText) : that.subText != null) {
                AppMethodBeat.o(62115);
                return false;
            }
            if (btnTextAndroid != null ? !btnTextAndroid.equals(that.btnTextAndroid) : that.btnTextAndroid != null) {
                AppMethodBeat.o(62115);
                return false;
            }
            if (btnTextIos != null ? !btnTextIos.equals(that.btnTextIos) : that.btnTextIos != null) {
                AppMethodBeat.o(62115);
                return false;
            }
            if (btnLink != null ? !btnLink.equals(that.btnLink) : that.btnLink != null) {
                AppMethodBeat.o(62115);
                return false;
            }
            if (leftBtnTextAndroid != null ? !leftBtnTextAndroid.equals(that.leftBtnTextAndroid) : that.leftBtnTextAndroid != null) {
                AppMethodBeat.o(62115);
                return false;
            }
            if (leftBtnTextIos != null ? !leftBtnTextIos.equals(that.leftBtnTextIos) : that.leftBtnTextIos != null) {
                AppMethodBeat.o(62115);
                return false;
            }
            if (rightBtnTextAndroid != null ? !rightBtnTextAndroid.equals(that.rightBtnTextAndroid) : that.rightBtnTextAndroid != null) {
                AppMethodBeat.o(62115);
                return false;
            }
            if (rightBtnTextIos != null ? !rightBtnTextIos.equals(that.rightBtnTextIos) : that.rightBtnTextIos != null) {
                AppMethodBeat.o(62115);
                return false;
            }
            boolean equals = rightBtnLink != null ? rightBtnLink.equals(that.rightBtnLink) : that.rightBtnLink == null;
            AppMethodBeat.o(62115);
            return equals;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(62132);
            int result = link != null ? link.hashCode() : 0;
            result = 31 * result + (image != null ? image.hashCode() : 0);
            result = 31 * result + (author != null ? author.hashCode() : 0);
            result = 31 * result + (content != null ? content.hashCode() : 0);
            result = 31 * result + (isVip ? 1 : 0);
            result = 31 * result + (subText != null ? subText.hashCode() : 0);
            result = 31 * result + (btnTextAndroid != null ? btnTextAndroid.hashCode() : 0);
            result = 31 * result + (btnTextIos != null ? btnTextIos.hashCode() : 0);
            result = 31 * result + (btnLink != null ? btnLink.hashCode() : 0);
            result = 31 * result + (leftBtnTextAndroid != null ? leftBtnTextAndroid.hashCode() : 0);
            result = 31 * result + (leftBtnTextIos != null ? leftBtnTextIos.hashCode() : 0);
            result = 31 * result + (rightBtnTextAndroid != null ? rightBtnTextAndroid.hashCode() : 0);
            result = 31 * result + (rightBtnTextIos != null ? rightBtnTextIos.hashCode() : 0);
            result = 31 * result + (rightBtnLink != null ? rightBtnLink.hashCode() : 0);
            AppMethodBeat.o(62132);
            return result;
        }
    }

    /**
     * 下单的数据结构
     */
    public static class OrderContent implements Serializable {
        /**
         * OrderContent is the order data inside a CustomBean: two int type codes, two double
         * prices and payContent text.
         */
        public int orderType;
        public double discountedPrice;
        public double price;
        public int priceType;
        public String payContent;

        /**
         * Compares orderType, both prices through Double.compare, priceType and finally
         * payContent; NaN matches NaN and 0.0 does not match -0.0, just as in ResponseData.
         */
        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(62630);
            if (this == o) {
                AppMethodBeat.o(62630);
                return true;
            }
            if (o == null || OrderContent.class != o.getClass()) {
                AppMethodBeat.o(62630);
                return false;
            }

            OrderContent that = (OrderContent) o;

            if (orderType != that.orderType) {
                AppMethodBeat.o(62630);
                return false;
            }
            if (Double.compare(that.discountedPrice, discountedPrice) != 0) {
                AppMethodBeat.o(62630);
                return false;
            }
            if (Double.compare(that.price, price) != 0) {
                AppMethodBeat.o(62630);
                return false;
            }
            if (priceType != that.priceType) {
                AppMethodBeat.o(62630);
                return false;
            }
            boolean equals = payContent != null ? payContent.equals(that.payContent) : that.payContent == null;
            AppMethodBeat.o(62630);
            return equals;
        }

        /**
         * Folds each double's bits as ResponseData.hashCode does; with orderType 0, both prices
         * 0.0, priceType 0 and null payContent every step adds 0, so the hash is 0.
         */
        @Override
        public int hashCode() {
            AppMethodBeat.i(62635);
            int result;
            long temp;
            result = orderType;
            temp = Double.doubleToLongBits(discountedPrice);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(price);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + priceType;
            result = 31 * result + (payContent != null ? payContent.hashCode() : 0);
            AppMethodBeat.o(62635);
            return result;
        }
    }

    /**
     * Card is the display part of a History: text, a list of CardUI, a list of AdBean, an order, a
     * linked account and the day-book status.
     */
    public static class Card implements Serializable {
        public String text;
        public List<CardUI> ui;
        /**
         * ad is left out of equals and hashCode, so two cards that differ only in their ads
         * compare equal and hash alike.
         */
        public List<AdBean> ad;
        public OrderBean order;
        public LinkAccount linkAccount;
        /**
         * Starts at DAY_BOOK_NORMAL for instances built with new; any int can be stored, and
         * nothing here checks it against the four DAY_BOOK codes.
         */
        public int dayBookStatus = DAY_BOOK_NORMAL; //默认无绘本状态

        /**
         * Compares dayBookStatus first, then text, the ui list with order-sensitive List.equals,
         * order and linkAccount.
         */
        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(62146);
            if (this == o) {
                AppMethodBeat.o(62146);
                return true;
            }

            if (o == null || Card.class != o.getClass()) {
                AppMethodBeat.o(62146);
                return false;
            }

            Card card = (Card) o;

            if (dayBookStatus != card.dayBookStatus) {
                AppMethodBeat.o(62146);
                return false;
            }
            if (text != null ? !text.equals(card.text) : card.text != null) {
                AppMethodBeat.o(62146);
                return false;
            }
            if (ui != null ? !ui.equals(card.ui) : card.ui != null) {
                AppMethodBeat.o(62146);
                return false;
            }
            if (order != null ? !order.equals(card.order) : card.order != null) {
                AppMethodBeat.o(62146);
                return false;
            }
            boolean equals = linkAccount != null ? linkAccount.equals(card.linkAccount) : card.linkAccount == null;
            AppMethodBeat.o(62146);
            return equals;
        }

        /**
         * Hashes text, ui, order, linkAccount and dayBookStatus, the same five fields equals
         * reads.
         */
        @Override
        public int hashCode() {
            AppMethodBeat.i(62152);
            int result = text != null ? text.hashCode() : 0;
            result = 31 * result + (ui != null ? ui.hashCode() : 0);
            result = 31 * result + (order != null ? order.hashCode() : 0);
            result = 31 * result + (linkAccount != null ? linkAccount.hashCode() : 0);
            result = 31 * result + dayBookStatus;
            AppMethodBeat.o(62152);
            return result;
        }
    }
}
