/*
 * Models one push notification as a three-level tree. The top level holds routing fields such as
 * domain, intent, code and messageId, a DataBean holds display, link and history details, and
 * inside it a NoticeDataBean holds caller and channel details. Every level implements Serializable
 * and every field is a String, an int or one of these nested beans, so the whole tree can be
 * written with Java serialization. Accessors are plain except for the two sn getters and the
 * NoticeDataBean constructors, which decide whether unset strings read as null or as an empty
 * string.
 */
package com.aldazo.evtaria.speakerclient.utils.bean;

import java.io.Serializable;

public class PushNotificationBean implements Serializable {

    /**
     * Null until set, so callers need a null check on getData before reading any nested field.
     */
    private DataBean data;
    private String domain;
    private String intent;
    /**
     * Held as an int, so an unset code reads as 0 rather than null.
     */
    private int code;
    private String english_domain;
    private String text;
    private String messageId;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getEnglishDomain() {
        return english_domain;
    }

    public void setEnglishDomain(String english_domain) {
        this.english_domain = english_domain;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Static nested class, so instances hold no reference to an enclosing PushNotificationBean and
     * can be created and serialized on their own.
     */
    public static class DataBean implements Serializable {

        private String appContent;
        private String imageUrl;
        private String title;
        private String body;
        /**
         * The int fields linkType, pushType and historySceneType read as 0 when unset, so a real 0
         * cannot be told apart from a missing value.
         */
        private int linkType;
        private String linkUrl;
        private String historyId;
        private int pushType;
        /**
         * The field itself may be null, but getSn hides that from readers.
         */
        private String sn;
        private String pushTime;
        private int historySceneType;
        private String taskId;
        private String noticeType;
        private NoticeDataBean noticeData;

        public String getAppContent() {
            return appContent;
        }

        public void setAppContent(String appContent) {
            this.appContent = appContent;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getHistoryId() {
            return historyId;
        }

        public void setHistoryId(String historyId) {
            this.historyId = historyId;
        }

        public int getPushType() {
            return pushType;
        }

        public void setPushType(int pushType) {
            this.pushType = pushType;
        }

        /**
         * Unlike the other getters, this one maps a null sn to an empty string, so callers can use
         * string methods on the result without a null check. After setSn(null) it still reads back
         * as "".
         */
        public String getSn() {
            if (sn == null) {
                return "";
            }
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public int getHistorySceneType() {
            return historySceneType;
        }

        public void setHistorySceneType(int historySceneType) {
            this.historySceneType = historySceneType;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public NoticeDataBean getNoticeData() {
            return noticeData;
        }

        public void setNoticeData(NoticeDataBean noticeData) {
            this.noticeData = noticeData;
        }

        /**
         * Static and Serializable for the same reasons as DataBean, but here the string defaults
         * depend on which constructor built the instance.
         */
        public static class NoticeDataBean implements Serializable {

            /**
             * These fields have no access modifier, so code in the same package can read and write
             * them directly without going through the accessors.
             */
            String caller_name;
            String channel_token;
            String caller_id;
            String caller_avatar;
            String call_record_id;
            /**
             * Primitive int, so it is 0 after the no-arg constructor.
             */
            int channel;
            String sigId;
            String thirdOpenId;
            String type;
            String token;
            String name;
            String sn;

            /**
             * Sets every string field except call_record_id to an empty string, so those getters
             * return "" rather than null until set. call_record_id stays null.
             */
            public NoticeDataBean() {
                caller_name = "";
                channel_token = "";
                caller_id = "";
                caller_avatar = "";
                sigId = "";
                thirdOpenId = "";
                type = "";
                token = "";
                name = "";
                sn = "";
            }

            public String getCaller_name() {
                return caller_name;
            }

            public void setCaller_name(String caller_name) {
                this.caller_name = caller_name;
            }

            public String getChannel_token() {
                return channel_token;
            }

            public void setChannel_token(String channel_token) {
                this.channel_token = channel_token;
            }

            public String getCaller_id() {
                return caller_id;
            }

            public void setCaller_id(String caller_id) {
                this.caller_id = caller_id;
            }

            public String getCaller_avatar() {
                return caller_avatar;
            }

            public void setCaller_avatar(String caller_avatar) {
                this.caller_avatar = caller_avatar;
            }

            public String getCall_record_id() {
                return call_record_id;
            }

            public void setCall_record_id(String call_record_id) {
                this.call_record_id = call_record_id;
            }

            public int getChannel() {
                return channel;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public String getSigId() {
                return sigId;
            }

            public void setSigId(String sigId) {
                this.sigId = sigId;
            }

            public String getThirdOpenId() {
                return thirdOpenId;
            }

            public void setThirdOpenId(String thirdOpenId) {
                this.thirdOpenId = thirdOpenId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the field as stored, without the null mapping that DataBean.getSn does. It
             * is empty only after the no-arg constructor or after setSn with an empty string.
             */
            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            /**
             * Copies each argument as given, null included, so the empty-string defaults of the
             * no-arg constructor do not apply to instances built here.
             */
            public NoticeDataBean(String caller_name, String channel_token, String caller_id, String caller_avatar, String call_record_id, int channel, String sigId, String thirdOpenId, String type, String token, String name, String sn) {
                this.caller_name = caller_name;
                this.channel_token = channel_token;
                this.caller_id = caller_id;
                this.caller_avatar = caller_avatar;
                this.call_record_id = call_record_id;
                this.channel = channel;
                this.sigId = sigId;
                this.thirdOpenId = thirdOpenId;
                this.type = type;
                this.token = token;
                this.name = name;
                this.sn = sn;
            }
        }
    }
}
