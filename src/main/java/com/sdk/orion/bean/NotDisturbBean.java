/*
 * Holds a do-not-disturb setting: an int status plus a ConfigBean. The ConfigBean has a start time
 * (FromBean) and an end time (ToBean), each an hour and a minute, matching the sample JSON in the
 * field comments. FromBean and ToBean have the same shape and the same getter logic, but they are
 * separate classes, so a change to minute formatting in one does not reach the other.
 */
package com.sdk.orion.bean;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 勿扰模式
 */
public class NotDisturbBean {
    /**
     * status : 0
     * config : {"from":{"hour":1,"minute":10},"to":{"hour":2,"minute":5}}
     */
    private int status;
    /**
     * config and its from and to objects are null unless set. None of the getters guards against
     * that, so callers must check them before reading an hour or a minute.
     */
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public int getStatus() {
        return status;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ConfigBean {
        /**
         * from : {"hour":1,"minute":10}
         * to : {"hour":2,"minute":5}
         */
        private FromBean from;
        private ToBean to;

        public FromBean getFrom() {
            return from;
        }

        public ToBean getTo() {
            return to;
        }

        public void setFrom(FromBean from) {
            this.from = from;
        }

        public void setTo(ToBean to) {
            this.to = to;
        }

        public static class ToBean {
            /**
             * hour : 2
             * minute : 5
             */
            private int hour;
            private int minute;

            public int getHour() {
                return hour;
            }

            /**
             * Returns the minute as text rather than an int. 0 becomes "00", while other values
             * are written as is, so 5 gives "5" and 10 gives "10". Both returns call
             * AppMethodBeat.o with the number used in AppMethodBeat.i.
             */
            public String getMinute() {
                AppMethodBeat.i(56197);
                if (minute == 0) {
                    AppMethodBeat.o(56197);
                    return "00";
                }
                String minuteText = String.valueOf(minute);
                AppMethodBeat.o(56197);
                return minuteText;
            }

            public void setHour(int hour) {
                this.hour = hour;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }
        }

        public static class FromBean {
            /**
             * hour : 1
             * minute : 10
             */
            private int hour;
            private int minute;

            public int getHour() {
                return hour;
            }

            /**
             * Same formatting as ToBean.getMinute: 0 gives "00", 10 gives "10" and 7 gives "7".
             * getHour stays an int with no padding.
             */
            public String getMinute() {
                AppMethodBeat.i(56196);
                if (minute == 0) {
                    AppMethodBeat.o(56196);
                    return "00";
                }
                String minuteText = String.valueOf(minute);
                AppMethodBeat.o(56196);
                return minuteText;
            }

            public void setHour(int hour) {
                this.hour = hour;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }
        }
    }
}
