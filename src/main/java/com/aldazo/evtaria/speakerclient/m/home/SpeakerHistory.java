/*
 * Gson-mapped data types for one page of history entries. SpeakerHistory holds the items list plus
 * the fields timeline, more and count. Each History pairs a Request with a Response, and a
 * Response carries a list of ResponseData entries. FormatTime and its nested LoopDate and
 * LoopDurationDateBean hold start and end date-time fields and repetition data. Besides getters
 * and setters, their methods turn loop hours, minutes, seconds and comma-separated weekday numbers
 * into display strings. All types are marked @Keep and implement Serializable.
 */
package com.aldazo.evtaria.speakerclient.m.home;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IJsonBean;
import com.aldazo.evtaria.speakerclient.widget.feedback.bean.FeedBackBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@Keep
public class SpeakerHistory implements Serializable, IJsonBean {

    /**
     * Values for Request.state and Response.state. Both fields start at STATE_NORMAL.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_EDITING = 1;
    private static final int WORKDAY_LENGTH = 2;
    /**
     * getLoopWeekString checks for a weekend pair only when the weekday list has exactly this many
     * elements.
     */
    private static final int WEEKKEND_LENGTH = 2;
    /**
     * A weekday list with exactly this many elements is labelled every day.
     */
    private static final int WEEK_LENGTH = 7;

    /**
     * No default is set, so this stays null when the JSON has no items key.
     */
    public List<History> items;
    public long timeline;
    public boolean more;
    public int count;

    @Keep
    public static class History implements Serializable {
        public String sessionId;
        public String historyId;
        public int version;
        public Request request;
        public Response response;
        public long createDt;
        /**
         * These defaults survive parsing when the JSON omits the keys, because the class has an
         * implicit no-arg constructor that runs field initializers.
         */
        public boolean needCorrect = true;
        public boolean isHello = false;
    }

    @Keep
    public static class Request implements Serializable {
        public String text;
        /**
         * Held as a String rather than a boolean, so callers must compare its text.
         */
        public String isMiddleResult;
        public String domain;
        public String intent;
        public String url;
        public String feedback;
        /**
         * Each new Request starts in STATE_NORMAL and not speaking, including parsed ones whose
         * JSON lacks these keys.
         */
        public int state = STATE_NORMAL;
        public boolean isSpeaking = false;
    }

    @Keep
    public static class Response implements Serializable {
        public int state = STATE_NORMAL;
        public String feedback;
        public String text;
        public List<ResponseData> data;
        public String event;
        public FeedBackBean feedbackOption;
        public Recommands recommands;
    }

    @Keep
    public static class ResponseData implements Serializable {
        public int pushType;
        public int status;
        public int cardId;
        public int needShow;
        public String pushTaskId;
        public String date;
        public String picSmall;
        public String picMiddle;
        public String picLarge;
        public String id;
        public String title;
        public String imageText;
        public String imageUrl;
        public String url;
        public String nowT;
        public String weatherDesc;
        public String highestT;
        public String lowestT;
        public String weatherCode;
        public String pm;
        public String pmPic;
        public String pmGrade;
        public String week;
        public String windDirection;
        public String windSpeeed;
        public String weatherPic;
        public String event;
        public String uri;
        public String view_express_title;
        public String view_express_text;
        public String view_express_count;
        public String view_express_pic_url;
        public int view_express_status;
        public String find_my_phone_title;
        public String find_my_phone_text;
        public String find_my_phone_button_text;
        public String find_my_phone_pic_url;
        public int find_my_phone_status;
        public int traffic_status;
        public String artist;
        public String album;
        public String linkUrl;
        public String appContent;
        public String cost_time;
        public int mode;
        public int totalCount;
        /**
         * Kept as a raw JSON tree, so its inner structure is not bound to any class here and must
         * be read by whoever uses it.
         */
        public JsonElement orderContent;
        public String company_name;
        public int calendarId;
        public String home_name;
        public String ttsContent;
        public int linkType;
        public FormatTime formatTime;
        public boolean curDate;
        public boolean purchase;
        public boolean isPaid;
        public PaidDetail paidDetail;
        public double discountedPrice;
        public double price;
        public String payAccessToken;
        public String biReportType;
        public String mix_android_version;
        /**
         * Defaults to true when the JSON omits canClick, because of the field initializer.
         */
        public boolean canClick = true;
    }

    @Keep
    public static class FormatTime implements Serializable {

        private static final String LOOP_WEEKDAY = "1111100";
        private static final String LOOP_WEEK_MONDAY = "1000000";
        private static final String LOOP_WEEK_TUESDAY = "0100000";
        private static final String LOOP_WEEK_WEDNESDAY = "0010000";
        private static final String LOOP_WEEK_THURSDAY = "0001000";
        private static final String LOOP_WEEK_FRIDAY = "0000100";
        private static final String LOOP_WEEK_SATURDAY = "0000010";
        private static final String LOOP_WEEK_SUNDAY = "0000001";

        @SerializedName("dateYear")
        private int year;
        @SerializedName("dateMonth")
        private int month;
        @SerializedName("dateDay")
        private int day;
        @SerializedName("dateHour")
        private int hour;
        @SerializedName("dateMinute")
        private int minute;
        @SerializedName("dateSecond")
        private int second;
        @SerializedName("endDateYear")
        private int endYear;
        @SerializedName("endDateMonth")
        private int endMonth;
        @SerializedName("endDateDay")
        private int endDay;
        @SerializedName("endDateHour")
        private int endHour;
        @SerializedName("endDateMinute")
        private int endMinute;
        @SerializedName("endDateSecond")
        private int endSecond;
        @SerializedName("loopDates")
        private List<LoopDate> loopDate = Collections.emptyList();

        @Keep
        public static class LoopDate implements Serializable {
            @SerializedName("loopYear")
            private int loopYear;
            @SerializedName("loopMonth")
            private int loopMonth;
            @SerializedName("loopDay")
            private int loopDay;
            @SerializedName("loopHour")
            private int loopHour;
            @SerializedName("loopMinute")
            private int loopMinute;
            @SerializedName("loopSecond")
            private int loopSecond;
            @SerializedName("loopWeek")
            private String loopWeek;

            /**
             * Maps "1" to "7" to the short labels for Monday through Sunday. Any other string,
             * such as "0" or " 1", gives an empty string. A null value would throw in the switch.
             */
            private String getWeekDayOfValue(String value) {
                AppMethodBeat.i(57637);
                switch (value) {
                    case "1":
                        AppMethodBeat.o(57637);
                        return "周一";
                    case "2":
                        AppMethodBeat.o(57637);
                        return "周二";
                    case "3":
                        AppMethodBeat.o(57637);
                        return "周三";
                    case "4":
                        AppMethodBeat.o(57637);
                        return "周四";
                    case "5":
                        AppMethodBeat.o(57637);
                        return "周五";
                    case "6":
                        AppMethodBeat.o(57637);
                        return "周六";
                    case "7":
                        AppMethodBeat.o(57637);
                        return "周日";
                    default:
                        AppMethodBeat.o(57637);
                        return "";
                }
            }

            /**
             * Accepts only 1 to 7. getLoopWeekString uses it to skip out-of-range numbers, so
             * "1,9" lists only Monday.
             */
            private boolean hasValue(int weekday) {
                switch (weekday) {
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
             * Only "6" and "7" (Saturday and Sunday) count as weekend, and " 6" with a space does
             * not.
             */
            private boolean isWeekend(String week) {
                AppMethodBeat.i(57620);
                switch (week) {
                    case "6":
                    case "7":
                        AppMethodBeat.o(57620);
                        return true;
                    default:
                        AppMethodBeat.o(57620);
                        return false;
                }
            }

            public int getLoopDay() {
                return loopDay;
            }

            public int getLoopHour() {
                return loopHour;
            }

            public int getLoopMinute() {
                return loopMinute;
            }

            public int getLoopMonth() {
                return loopMonth;
            }

            public int getLoopSecond() {
                return loopSecond;
            }

            /**
             * Builds an hhmmss string with no separators. For example, 9 hours, 5 minutes and 30
             * seconds give "090530".
             */
            public String getLoopTime() {
                AppMethodBeat.i(57645);
                StringBuilder builder = new StringBuilder();

                // x / 10 == 0 is true for 0 to 9, so those values get a leading zero. 10 and above
                // are appended unchanged.
                if (loopHour / 10 == 0) {
                    builder.append("0").append(loopHour);
                } else {
                    builder.append(loopHour);
                }

                if (loopMinute / 10 == 0) {
                    builder.append("0").append(loopMinute);
                } else {
                    builder.append(loopMinute);
                }

                if (loopSecond / 10 == 0) {
                    builder.append("0").append(loopSecond);
                } else {
                    builder.append(loopSecond);
                }
                String value = builder.toString();
                AppMethodBeat.o(57645);
                return value;
            }

            public String getLoopWeek() {
                return loopWeek;
            }

            /**
             * Returns null when loopWeek is null or empty. Otherwise the checks below pick a
             * label, and a later check overwrites an earlier one, so their order decides the
             * result.
             */
            public String getLoopWeekString() {
                AppMethodBeat.i(57617);
                String value = null;
                if (!TextUtils.isEmpty(loopWeek)) {
                    // Each element must be an integer string, or Integer.parseInt below throws
                    // NumberFormatException. A string of only commas, such as ",", splits into
                    // zero elements.
                    String[] weekdays = loopWeek.split(",");
                    int length = weekdays.length;

                    // For 1 to 6 elements, each valid day is listed after 每 (every), each followed
                    // by a space. For example, "1,3,5" gives "每周一 周三 周五 ", with a trailing space.
                    if (length < WEEK_LENGTH && length >= 1) {
                        StringBuffer stringBuffer = new StringBuffer("每");
                        for (int i = 0; i < weekdays.length; i++) {
                            if (hasValue(Integer.parseInt(weekdays[i]))) {
                                stringBuffer.append(getWeekDayOfValue(weekdays[i]) + " ");
                            }
                        }
                        value = stringBuffer.toString();
                    }

                    // Any seven elements give 每天 (every day), without checking which numbers they
                    // are. Eight or more elements match no check and leave null.
                    if (WEEK_LENGTH == length) {
                        value = "每天";
                    }

                    // Replaces the listed label when both of two elements are 6 or 7, so both
                    // "6,7" and "7,6" give 周末 (weekend).
                    if (WEEKKEND_LENGTH == length && isWeekend(weekdays[0]) && isWeekend(weekdays[1])) {
                        value = "周末";
                    }

                    // Reached only for a non-empty string with no elements, such as ",", which
                    // gives 仅一次 (once only).
                    if (length == 0) {
                        value = "仅一次";
                    }

                    // Monday to Friday
                    if (length == 5 && "1".equals(weekdays[0]) && "2".equals(weekdays[1])
                            && "3".equals(weekdays[2]) && "4".equals(weekdays[3])
                            && "5".equals(weekdays[4])) {
                        // Only the exact order 1, 2, 3, 4, 5 gives 工作日 (workdays). "5,4,3,2,1"
                        // keeps the 每 list built above.
                        value = "工作日";
                    }
                }

                AppMethodBeat.o(57617);
                return value;
            }

            public int getLoopYear() {
                return loopYear;
            }

            public void setLoopDay(int loopDay) {
                this.loopDay = loopDay;
            }

            public void setLoopHour(int loopHour) {
                this.loopHour = loopHour;
            }

            public void setLoopMinute(int loopMinute) {
                this.loopMinute = loopMinute;
            }

            public void setLoopMonth(int loopMonth) {
                this.loopMonth = loopMonth;
            }

            public void setLoopSecond(int loopSecond) {
                this.loopSecond = loopSecond;
            }

            public void setLoopWeek(String loopWeek) {
                this.loopWeek = loopWeek;
            }

            public void setLoopYear(int loopYear) {
                this.loopYear = loopYear;
            }
        }

        @SerializedName("subType")
        private int subType;

        @SerializedName("superType")
        private int type;

        private LoopDurationDateBean loopDurationDate;

        @Keep
        public static class LoopDurationDateBean implements Serializable {
            private LoopDate begin;
            private LoopDate end;

            public LoopDate getBegin() {
                return begin;
            }

            public LoopDate getEnd() {
                return end;
            }

            /**
             * Uses the same hhmmss padding as LoopDate.getLoopTime, but reads only begin. begin
             * must be set, or the first getter call throws NullPointerException.
             */
            public String getLoopTime() {
                AppMethodBeat.i(57667);
                StringBuilder builder = new StringBuilder();
                int loopHour = begin.getLoopHour();
                int loopMinute = begin.getLoopMinute();
                int loopSecond = begin.getLoopSecond();

                if (loopHour / 10 == 0) {
                    builder.append("0").append(loopHour);
                } else {
                    builder.append(loopHour);
                }

                if (loopMinute / 10 == 0) {
                    builder.append("0").append(loopMinute);
                } else {
                    builder.append(loopMinute);
                }

                if (loopSecond / 10 == 0) {
                    builder.append("0").append(loopSecond);
                } else {
                    builder.append(loopSecond);
                }
                String value = builder.toString();
                AppMethodBeat.o(57667);
                return value;
            }

            public void setBegin(LoopDate begin) {
                this.begin = begin;
            }

            public void setEnd(LoopDate end) {
                this.end = end;
            }
        }

        /**
         * Prints only the start fields, as year-month-day hour:minute:second without zero padding.
         * For example, hour 9, minute 5 and second 0 print as "9:5:0". The end fields are not
         * included.
         */
        public String format() {
            AppMethodBeat.i(57818);
            String value = String.format("%d-%d-%d %d:%d:%d", year, month, day, hour, minute, second);
            AppMethodBeat.o(57818);
            return value;
        }

        public int getDay() {
            return day;
        }

        public int getEndDay() {
            return endDay;
        }

        public int getEndHour() {
            return endHour;
        }

        public int getEndMinute() {
            return endMinute;
        }

        public int getEndMonth() {
            return endMonth;
        }

        public int getEndSecond() {
            return endSecond;
        }

        public int getEndYear() {
            return endYear;
        }

        public int getHour() {
            return hour;
        }

        public List<LoopDate> getLoopDate() {
            return loopDate;
        }

        public LoopDurationDateBean getLoopDurationDate() {
            return loopDurationDate;
        }

        public int getMinute() {
            return minute;
        }

        public int getMonth() {
            return month;
        }

        public int getSecond() {
            return second;
        }

        public int getSubType() {
            return subType;
        }

        public int getType() {
            return type;
        }

        public int getYear() {
            return year;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setEndDay(int endDay) {
            this.endDay = endDay;
        }

        public void setEndHour(int endHour) {
            this.endHour = endHour;
        }

        public void setEndMinute(int endMinute) {
            this.endMinute = endMinute;
        }

        public void setEndMonth(int endMonth) {
            this.endMonth = endMonth;
        }

        public void setEndSecond(int endSecond) {
            this.endSecond = endSecond;
        }

        public void setEndYear(int endYear) {
            this.endYear = endYear;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public void setLoopDate(List<LoopDate> loopDate) {
            this.loopDate = loopDate;
        }

        public void setLoopDurationDate(LoopDurationDateBean loopDurationDate) {
            this.loopDurationDate = loopDurationDate;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setYear(int year) {
            this.year = year;
        }

        /**
         * Returns LOOP_WEEKDAY no matter what the object's fields hold.
         */
        public String getWeekdayString() {
            return LOOP_WEEKDAY;
        }
    }

    @Keep
    public static class PaidDetail implements Serializable {
        private int albumId;

        private String albumIntro;

        private String albumTitle;

        private String coverUrlLarge;

        private String coverUrlMiddle;

        private String coverUrlSmall;

        public int getAlbumId() {
            return albumId;
        }

        public String getAlbumIntro() {
            return albumIntro;
        }

        public String getAlbumTitle() {
            return albumTitle;
        }

        public String getCoverUrlLarge() {
            return coverUrlLarge;
        }

        public String getCoverUrlMiddle() {
            return coverUrlMiddle;
        }

        public String getCoverUrlSmall() {
            return coverUrlSmall;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public void setAlbumIntro(String albumIntro) {
            this.albumIntro = albumIntro;
        }

        public void setAlbumTitle(String albumTitle) {
            this.albumTitle = albumTitle;
        }

        public void setCoverUrlLarge(String coverUrlLarge) {
            this.coverUrlLarge = coverUrlLarge;
        }

        public void setCoverUrlMiddle(String coverUrlMiddle) {
            this.coverUrlMiddle = coverUrlMiddle;
        }

        public void setCoverUrlSmall(String coverUrlSmall) {
            this.coverUrlSmall = coverUrlSmall;
        }
    }

    @Keep
    public static class Recommands implements Serializable {
        private List<RecommandBean> recommand;
        private List<VedioFileBean> vedio_file;

        public List<RecommandBean> getRecommand() {
            return recommand;
        }

        public List<VedioFileBean> getVedio_file() {
            return vedio_file;
        }

        public void setRecommand(List<RecommandBean> recommand) {
            this.recommand = recommand;
        }

        public void setVedio_file(List<VedioFileBean> vedio_file) {
            this.vedio_file = vedio_file;
        }

        @Keep
        public static class RecommandBean implements Serializable {
            private String cover_url_large;
            private String order_text;
            private String albums_title;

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
        }

        @Keep
        public static class VedioFileBean implements Serializable {
            private String pic_url;
            private String vedio_url;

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
        }
    }
}
