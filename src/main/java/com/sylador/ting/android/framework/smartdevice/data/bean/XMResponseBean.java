/*
 * Data model for a JSON reply bound by field name, as Gson does. The top level holds response,
 * nlu, cookies, session and version, and ResponseBean nests the spoken output, card, data,
 * directives and the end-of-session flag. DataBean carries the device code and the access and
 * refresh tokens with their expiry values. Every field is matched to a JSON key by its exact name,
 * so renaming a field leaves it unset after parsing without any error.
 */
package com.sylador.ting.android.framework.smartdevice.data.bean;

import java.util.List;

public class XMResponseBean {


    private ResponseBean response;
    /**
     * Untyped list: a binder such as Gson fills it with generic maps, lists and primitives, so
     * callers must check each element's type themselves.
     */
    private List<?> nlu;
    /**
     * CookiesBean declares no fields, so anything inside the cookies object is dropped on parse.
     * Only null versus an empty instance shows whether the key was present.
     */
    private CookiesBean cookies;
    private SessionBean session;
    private String version;

    public CookiesBean getCookies() {
        return cookies;
    }

    public List<?> getNlu() {
        return nlu;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public SessionBean getSession() {
        return session;
    }

    public String getVersion() {
        return version;
    }

    public void setCookies(CookiesBean cookies) {
        this.cookies = cookies;
    }

    public void setNlu(List<?> nlu) {
        this.nlu = nlu;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public void setSession(SessionBean session) {
        this.session = session;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class ResponseBean {
        /**
         * outputSpeech : {"text":"好呀~确定要解绑XX设备吗？","type":"PlainText","ssml":"","playBehavior":"REPLACE_ENQUEUED"}
         * directives : []
         * card : {}
         * data : {}
         * shouldEndSession : false
         */

        private OutputSpeechBean outputSpeech;
        private CardBean card;
        private DataBean data;
        /**
         * Bound only to a key spelled exactly "nextSence"; kept as Object, so its shape is
         * whatever the binder produces for that value.
         */
        private Object nextSence;
        private List<?> directives;
        /**
         * Primitive, so a reply without this key reads as false.
         */
        private boolean shouldEndSession;

        public CardBean getCard() {
            return card;
        }

        public DataBean getData() {
            return data;
        }

        public List<?> getDirectives() {
            return directives;
        }

        public Object getNextSence() {
            return nextSence;
        }

        public OutputSpeechBean getOutputSpeech() {
            return outputSpeech;
        }

        public boolean isShouldEndSession() {
            return shouldEndSession;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setDirectives(List<?> directives) {
            this.directives = directives;
        }

        public void setNextSence(Object nextSence) {
            this.nextSence = nextSence;
        }

        public void setOutputSpeech(OutputSpeechBean outputSpeech) {
            this.outputSpeech = outputSpeech;
        }

        public void setShouldEndSession(boolean shouldEndSession) {
            this.shouldEndSession = shouldEndSession;
        }

        /**
         * All four values of the outputSpeech object are kept as plain strings; none is checked
         * against a fixed set of types or behaviors.
         */
        public static class OutputSpeechBean {
            /**
             * text : 好呀~确定要解绑XX设备吗？
             * type : PlainText
             * ssml :
             * playBehavior : REPLACE_ENQUEUED
             */

            private String text;
            private String type;
            private String ssml;
            private String playBehavior;

            public String getPlayBehavior() {
                return playBehavior;
            }

            public String getSsml() {
                return ssml;
            }

            public String getText() {
                return text;
            }

            public String getType() {
                return type;
            }

            public void setPlayBehavior(String playBehavior) {
                this.playBehavior = playBehavior;
            }

            public void setSsml(String ssml) {
                this.ssml = ssml;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Has no fields: card contents are discarded, and getCard only shows whether the key was
         * present.
         */
        public static class CardBean {
        }

        public static class DataBean {
            /**
             * deviceCode : <device code>
             * osRefreshToken : <refresh token>
             * osExpiresIn : 172800
             * osAccessToken : <access token>
             * osExpiresTimestamp : <unix seconds>
             */

            private String deviceCode;
            private String osRefreshToken;
            /**
             * An int, so it reads as 0 when the key is missing.
             */
            private int osExpiresIn;
            private String osAccessToken;
            /**
             * A long, so it reads as 0 when the key is missing.
             */
            private long osExpiresTimestamp;

            public String getDeviceCode() {
                return deviceCode;
            }

            public String getOsAccessToken() {
                return osAccessToken;
            }

            public int getOsExpiresIn() {
                return osExpiresIn;
            }

            public long getOsExpiresTimestamp() {
                return osExpiresTimestamp;
            }

            public String getOsRefreshToken() {
                return osRefreshToken;
            }

            public void setDeviceCode(String deviceCode) {
                this.deviceCode = deviceCode;
            }

            public void setOsAccessToken(String osAccessToken) {
                this.osAccessToken = osAccessToken;
            }

            public void setOsExpiresIn(int osExpiresIn) {
                this.osExpiresIn = osExpiresIn;
            }

            public void setOsExpiresTimestamp(long osExpiresTimestamp) {
                this.osExpiresTimestamp = osExpiresTimestamp;
            }

            public void setOsRefreshToken(String osRefreshToken) {
                this.osRefreshToken = osRefreshToken;
            }
        }
    }

    public static class CookiesBean {

    }

    /**
     * Unlike the request's SessionBean, this one also binds attributes, but AttributesBean has no
     * fields and so keeps no values.
     */
    public static class SessionBean {
        /**
         * sid :
         * attributes : {}
         */

        private String sid;
        private AttributesBean attributes;

        public AttributesBean getAttributes() {
            return attributes;
        }

        public String getSid() {
            return sid;
        }

        public void setAttributes(AttributesBean attributes) {
            this.attributes = attributes;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public static class AttributesBean {
        }
    }
}
