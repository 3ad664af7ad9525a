/*
 * Mutable holder for a reply made of cookies, a list of domain and intent pairs, a response
 * payload, a session and a version string, with plain getters and setters and no other logic. The
 * response field and ResponseBean.data are Gson JsonElement trees rather than typed beans, so
 * their shape stays open until a caller reads them, for example into ResponseBean or
 * ResponseBean.DataBean. The nested static classes give those typed shapes. No setter copies or
 * checks its argument, so each reference is stored as given and stays shared with the caller.
 */
package com.sdk.orion.bean;

import com.google.gson.JsonElement;

import java.util.List;

public class XYOsFlutterBean {
    private CookiesBean cookies;
    /**
     * Holds one entry per NluBean; the list reference is stored and returned as is, so null stays
     * null and changes the caller makes to the list show through here.
     */
    private List<NluBean> nlu;
    /**
     * Kept as a raw JsonElement instead of ResponseBean, so any JSON value (object, array,
     * primitive or JSON null) fits, and a reader must check its kind before turning it into a
     * typed bean.
     */
    private JsonElement response;
    private SessionBean session;
    private String version;

    public CookiesBean getCookies() {
        return cookies;
    }

    public List<NluBean> getNlu() {
        return nlu;
    }

    public JsonElement getResponse() {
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

    public void setResponse(JsonElement response) {
        this.response = response;
    }

    public void setSession(SessionBean session) {
        this.session = session;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Declares no fields, so an instance carries no data beyond being present or null.
     */
    public static class CookiesBean {
    }

    /**
     * Domain and intent are independent strings, each null until its setter runs, and nothing here
     * checks that they are set together.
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

    /**
     * Typed shape for a response object; shouldEndSession is a primitive boolean, so it reads
     * false whenever it was never set, which looks the same as an explicit false.
     */
    public static class ResponseBean {
        private CardBean card;
        /**
         * Like the outer response field, left as an untyped JsonElement; DataBean below is one
         * shape it may be read into, not its declared type.
         */
        private JsonElement data;
        /**
         * The wildcard element type means readers get each item as Object and must inspect or cast
         * it.
         */
        private List<?> directives;
        /**
         * Declared as Object, so any value may be stored and a reader must test its runtime type
         * before use.
         */
        private Object nextScene;
        private OutputSpeechBean outputSpeech;
        private boolean shouldEndSession;

        public CardBean getCard() {
            return card;
        }

        public JsonElement getData() {
            return data;
        }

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

        /**
         * Device record; createdAt, updatedAt, uid and status are int, so they read 0 when unset
         * and only hold values from -2,147,483,648 to 2,147,483,647.
         */
        public static class DataBean {
            private String appVersion;
            private int createdAt;
            private String mac;
            private String name;
            private String osClientId;
            private String productId;
            private String romVersion;
            private String sn;
            private String speakerId;
            private String speakerVersion;
            private String ssid;
            private int status;
            private String sysVersion;
            private int uid;
            private int updatedAt;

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
         * Declares no fields, so only its presence or absence is carried.
         */
        public static class CardBean {
        }

        /**
         * Carries both text and ssml plus a type string; nothing here ties type to which of the
         * two is filled, so readers must check each one for null.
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
     * The sid and the attributes are set independently; AttributesBean declares no fields, so only
     * whether it is present is carried.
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
