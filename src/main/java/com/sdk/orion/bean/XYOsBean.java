/*
 * Models a response envelope as nested mutable holders. The top level keeps cookies, a response, a
 * session, a version string and a list of NluBean domain and intent pairs. ResponseBean carries
 * output speech, a card, directives and a data payload kept as a raw Gson JsonElement, so the
 * payload's shape is decided by whoever reads it rather than by a typed field. Every method only
 * reads or writes one field, so calls can come in any order, and none of these classes is
 * Serializable.
 */
package com.sdk.orion.bean;

import com.google.gson.JsonElement;

import java.util.List;

public class XYOsBean {

    private CookiesBean cookies;
    private ResponseBean response;
    private SessionBean session;
    private String version;
    /**
     * getNlu returns this same list or null, so callers iterating it must check for null first.
     */
    private List<NluBean> nlu;

    public CookiesBean getCookies() {
        return cookies;
    }

    public List<NluBean> getNlu() {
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

    public void setNlu(List<NluBean> nlu) {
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

    /**
     * Declares no fields, so an instance holds no data, and callers can only tell a null reference
     * from a present, empty object. CardBean and AttributesBean are built the same way.
     */
    public static class CookiesBean {
    }

    public static class ResponseBean {

        private CardBean card;
        /**
         * A JsonElement can be an object, array, primitive or JsonNull, and getAsJsonObject throws
         * IllegalStateException on any other kind, so check isJsonObject first. Turning it into
         * DataBean or another class takes a separate Gson call such as fromJson(data,
         * DataBean.class).
         */
        private JsonElement data;
        /**
         * nextScene and directives have no fixed element type, so reading them needs an instanceof
         * check before any cast; a wrong cast throws ClassCastException.
         */
        private Object nextScene;
        private OutputSpeechBean outputSpeech;
        /**
         * A primitive boolean, so an unset value reads as false and cannot be told apart from an
         * explicit false.
         */
        private boolean shouldEndSession;
        private List<?> directives;

        public CardBean getCard() {
            return card;
        }

        public JsonElement getData() {
            return data;
        }

        /**
         * Returns the stored list itself, so a caller changing it changes this response.
         */
        public List<?> getDirectives() {
            return directives;
        }

        public Object getNextScene() {
            return nextScene;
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

        public void setData(JsonElement data) {
            this.data = data;
        }

        public void setDirectives(List<?> directives) {
            this.directives = directives;
        }

        public void setNextScene(Object nextScene) {
            this.nextScene = nextScene;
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
         * Its int fields read as 0 when unset and cannot exceed Integer.MAX_VALUE (2147483647).
         * The string fields read as null, and no setter checks format or length.
         */
        public static class DataBean {

            private int updatedAt;
            private String romVersion;
            private int status;
            private int createdAt;
            private String speakerId;
            private String ssid;
            private String mac;
            private String productId;
            private String osClientId;
            private String appVersion;
            private String speakerVersion;
            private String sysVersion;
            private String name;
            private int uid;
            private String sn;

            public String getAppVersion() {
                return appVersion;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public String getMac() {
                return mac;
            }

            public String getName() {
                return name;
            }

            public String getOsClientId() {
                return osClientId;
            }

            public String getProductId() {
                return productId;
            }

            public String getRomVersion() {
                return romVersion;
            }

            public String getSn() {
                return sn;
            }

            public String getSpeakerId() {
                return speakerId;
            }

            public String getSpeakerVersion() {
                return speakerVersion;
            }

            public String getSsid() {
                return ssid;
            }

            public int getStatus() {
                return status;
            }

            public String getSysVersion() {
                return sysVersion;
            }

            public int getUid() {
                return uid;
            }

            public int getUpdatedAt() {
                return updatedAt;
            }

            public void setAppVersion(String appVersion) {
                this.appVersion = appVersion;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOsClientId(String osClientId) {
                this.osClientId = osClientId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setRomVersion(String romVersion) {
                this.romVersion = romVersion;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setSpeakerId(String speakerId) {
                this.speakerId = speakerId;
            }

            public void setSpeakerVersion(String speakerVersion) {
                this.speakerVersion = speakerVersion;
            }

            public void setSsid(String ssid) {
                this.ssid = ssid;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSysVersion(String sysVersion) {
                this.sysVersion = sysVersion;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUpdatedAt(int updatedAt) {
                this.updatedAt = updatedAt;
            }
        }

        /**
         * ssml and text are independent fields. Nothing here requires either one to be set or
         * keeps them in agreement, so both, one or neither may be null.
         */
        public static class OutputSpeechBean {

            private String type;
            private String playBehavior;
            private String ssml;
            private String text;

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
     * sid is a plain string with no checks. attributes is an AttributesBean, which has no fields,
     * so this object keeps no session attribute values.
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

    /**
     * domain and intent are stored as given, with no check that either is set; both read as null
     * when unset.
     */
    public static class NluBean {

        private String domain;
        private String intent;

        public String getDomain() {
            return domain;
        }

        public String getIntent() {
            return intent;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }
    }
}
