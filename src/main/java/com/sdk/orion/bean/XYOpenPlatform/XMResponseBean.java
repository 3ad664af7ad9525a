/*
 * Holds a reply's top-level status, error and message, an nlu list, a session with its sid, and a
 * response part carrying speech output, token data and an end-of-session flag. Every member is a
 * plain getter or setter with no checks, so callers must test nested parts for null themselves.
 * Several nested types declare no fields, so they carry no data beyond being null or not.
 */
package com.sdk.orion.bean.XYOpenPlatform;

import java.util.List;

/**
 * 接口返回参数
 */

public class XMResponseBean {

    private CookiesBean cookies;
    private String error;
    private String message;
    /**
     * The wildcard element type gives items no declared shape; callers must cast them.
     */
    private List<?> nlu;
    private ResponseBean response;
    private SessionBean session;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int status;
    private String version;

    public CookiesBean getCookies() {
        return cookies;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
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

    public int getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public void setCookies(CookiesBean cookies) {
        this.cookies = cookies;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Declares no fields, so no cookie values are kept; only null versus an instance can be seen.
     */
    public static class CookiesBean {
    }

    public static class ResponseBean {

        private CardBean card;
        private DataBean data;
        /**
         * Like nlu, a wildcard list whose items need casting by the caller.
         */
        private List<?> directives;
        /**
         * Typed as Object, so this class fixes no shape for it; callers must check its runtime
         * type.
         */
        private Object nextSence;
        private OutputSpeechBean outputSpeech;
        /**
         * Reads false when never set.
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

        public static class CardBean {
        }

        /**
         * osExpiresIn is an int with no unit fixed here and reads 0 when unset; the two tokens are
         * plain strings.
         */
        public static class DataBean {

            private String deviceCode;
            private String osAccessToken;
            private int osExpiresIn;
            private String osRefreshToken;

            public String getDeviceCode() {
                return deviceCode;
            }

            public String getOsAccessToken() {
                return osAccessToken;
            }

            public int getOsExpiresIn() {
                return osExpiresIn;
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

            public void setOsRefreshToken(String osRefreshToken) {
                this.osRefreshToken = osRefreshToken;
            }
        }

        /**
         * Keeps the text and ssml forms side by side with a type string; nothing here checks which
         * form type selects.
         */
        public static class OutputSpeechBean {

            private String playBehavior;
            private String ssml;
            private String text;
            private String type;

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
    }

    /**
     * A separate type from XMRequestBean.SessionBean: it adds an attributes part whose type
     * declares no fields.
     */
    public static class SessionBean {

        private AttributesBean attributes;
        private String sid;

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
