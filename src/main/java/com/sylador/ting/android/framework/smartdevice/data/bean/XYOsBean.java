/*
 * Holds the parsed form of a JSON reply: a version string, a session with an id, and a response
 * carrying spoken output, an end-of-session flag and a raw data element, plus a list of
 * domain/intent pairs. The classes only store values: Gson fills them by reflection, and
 * XYOsBeanParseModel reads response.data from the result and parses it a second time into a type
 * its caller chooses. Several nested classes declare no fields, so whatever JSON arrives under
 * those keys is discarded.
 */
package com.sylador.ting.android.framework.smartdevice.data.bean;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * Gson matches JSON keys to these field names directly, with no renaming annotations, so renaming
 * a field changes which key it reads. Keys with no matching field are ignored, and missing keys
 * leave the field null.
 */
public class XYOsBean {

    private String version;
    /**
     * CookiesBean declares no fields, so parsing keeps only whether a cookies object was present
     * (non-null).
     */
    private CookiesBean cookies;
    private SessionBean session;
    private ResponseBean response;
    /**
     * Each array element becomes an NluBean; a missing or null nlu key leaves this null rather
     * than an empty list, so callers must check before iterating.
     */
    private List<NluBean> nlu;

    public String getVersion() {
        return version;
    }

    public CookiesBean getCookies() {
        return cookies;
    }

    public SessionBean getSession() {
        return session;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public List<NluBean> getNlu() {
        return nlu;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCookies(CookiesBean cookies) {
        this.cookies = cookies;
    }

    public void setSession(SessionBean session) {
        this.session = session;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public void setNlu(List<NluBean> nlu) {
        this.nlu = nlu;
    }

    public static class CookiesBean {
    }

    /**
     * Keeps the session id; the attributes object is read, but it has no fields and so holds
     * nothing.
     */
    public static class SessionBean {

        private String sid;
        private AttributesBean attributes;

        public String getSid() {
            return sid;
        }

        public AttributesBean getAttributes() {
            return attributes;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setAttributes(AttributesBean attributes) {
            this.attributes = attributes;
        }

        public static class AttributesBean {
        }
    }

    public static class ResponseBean {

        private CardBean card;
        private OutputSpeechBean outputSpeech;
        /**
         * Kept as an unparsed JsonElement because its shape depends on the request;
         * XYOsBeanParseModel turns it back into JSON text with toString and parses that into its
         * type argument.
         */
        private JsonElement data;
        /**
         * A primitive, so an absent key reads as false rather than null.
         */
        private boolean shouldEndSession;
        /**
         * Typed as Object, so Gson builds plain maps, lists, strings, booleans or Double numbers
         * from whatever JSON is here.
         */
        private Object nextScene;
        /**
         * Elements are likewise generic Gson values (maps, lists, strings, numbers as Double), not
         * typed beans.
         */
        private List<?> directives;

        public CardBean getCard() {
            return card;
        }

        public OutputSpeechBean getOutputSpeech() {
            return outputSpeech;
        }

        public JsonElement getData() {
            return data;
        }

        public boolean isShouldEndSession() {
            return shouldEndSession;
        }

        public Object getNextScene() {
            return nextScene;
        }

        public List<?> getDirectives() {
            return directives;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        public void setOutputSpeech(OutputSpeechBean outputSpeech) {
            this.outputSpeech = outputSpeech;
        }

        public void setData(JsonElement data) {
            this.data = data;
        }

        public void setShouldEndSession(boolean shouldEndSession) {
            this.shouldEndSession = shouldEndSession;
        }

        public void setNextScene(Object nextScene) {
            this.nextScene = nextScene;
        }

        public void setDirectives(List<?> directives) {
            this.directives = directives;
        }

        public static class CardBean {
        }

        /**
         * All four values are stored as raw strings with no checking; text and ssml are separate
         * fields, so a reply may fill either or both.
         */
        public static class OutputSpeechBean {

            private String playBehavior;
            private String text;
            private String ssml;
            private String type;

            public String getPlayBehavior() {
                return playBehavior;
            }

            public String getText() {
                return text;
            }

            public String getSsml() {
                return ssml;
            }

            public String getType() {
                return type;
            }

            public void setPlayBehavior(String playBehavior) {
                this.playBehavior = playBehavior;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setSsml(String ssml) {
                this.ssml = ssml;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * No field in this file has this type; it is a flat bean with the same key-to-field
         * mapping, usable as the target type when the raw data element is parsed on its own.
         */
        public static class DataBean {

            private String speakerVersion;
            /**
             * uid, updatedAt, createdAt and status are ints. A JSON number outside -2,147,483,648
             * to 2,147,483,647, or one with a non-zero fractional part, makes Gson throw instead
             * of parsing, and an absent key reads as 0.
             */
            private int uid;
            private String mac;
            private String productId;
            private String ssid;
            private String romVersion;
            private String sysVersion;
            private String appVersion;
            private String sn;
            private int updatedAt;
            private int status;
            private String osClientId;
            private int createdAt;
            private String speakerId;
            private String name;

            public String getSpeakerVersion() {
                return speakerVersion;
            }

            public int getUid() {
                return uid;
            }

            public String getMac() {
                return mac;
            }

            public String getProductId() {
                return productId;
            }

            public String getSsid() {
                return ssid;
            }

            public String getRomVersion() {
                return romVersion;
            }

            public String getSysVersion() {
                return sysVersion;
            }

            public String getAppVersion() {
                return appVersion;
            }

            public String getSn() {
                return sn;
            }

            public int getUpdatedAt() {
                return updatedAt;
            }

            public int getStatus() {
                return status;
            }

            public String getOsClientId() {
                return osClientId;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public String getSpeakerId() {
                return speakerId;
            }

            public String getName() {
                return name;
            }

            public void setSpeakerVersion(String speakerVersion) {
                this.speakerVersion = speakerVersion;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setSsid(String ssid) {
                this.ssid = ssid;
            }

            public void setRomVersion(String romVersion) {
                this.romVersion = romVersion;
            }

            public void setSysVersion(String sysVersion) {
                this.sysVersion = sysVersion;
            }

            public void setAppVersion(String appVersion) {
                this.appVersion = appVersion;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setUpdatedAt(int updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setOsClientId(String osClientId) {
                this.osClientId = osClientId;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public void setSpeakerId(String speakerId) {
                this.speakerId = speakerId;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * One entry of the nlu array, holding a domain and an intent as plain strings; absent keys
     * leave them null.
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
