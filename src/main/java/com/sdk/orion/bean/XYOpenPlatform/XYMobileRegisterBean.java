/*
 * Holds one parsed reply to a mobile registration request as mutable objects. A top-level holder
 * keeps cookie, NLU, response, session and version parts, each through a plain getter and setter.
 * The payload sits under the response as a MobileRegisterBean from the shared bean package. The
 * nested DataBean is a separate flat record of device fields with its own accessors, and it is not
 * the type that getData returns. Nothing is computed or validated, so every object part left unset
 * reads as null.
 */
package com.sdk.orion.bean.XYOpenPlatform;

import com.sdk.orion.bean.MobileRegisterBean;

import java.util.List;

/**
 * Every field starts null. A caller that wants the registration payload must check getResponse()
 * and then getData() before using either.
 */
public class XYMobileRegisterBean {
    private CookiesBean cookies;
    /**
     * Stores the caller's list itself, so later edits to that list show through getNlu.
     */
    private List<NluBean> nlu;
    private ResponseBean response;
    private SessionBean session;
    private String version;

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
     * No fields, so an instance carries no values.
     */
    public static class CookiesBean {
    }

    /**
     * Holds three fields: domain and intent as strings, and a slot object that holds no values.
     */
    public static class NluBean {
        private String domain;
        private String intent;
        private SlotsBean slots;

        public String getDomain() {
            return domain;
        }

        public String getIntent() {
            return intent;
        }

        public SlotsBean getSlots() {
            return slots;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public void setSlots(SlotsBean slots) {
            this.slots = slots;
        }

        /**
         * Empty type, so slot data has nowhere to be kept on this entry.
         */
        public static class SlotsBean {
        }
    }

    /**
     * The reply body. It carries a card, the registration data, an untyped directive list and next
     * scene, speech output and an end flag.
     */
    public static class ResponseBean {
        private CardBean card;
        /**
         * Typed as MobileRegisterBean rather than the nested DataBean below, so setData accepts
         * only that type and getData returns it without any conversion.
         */
        private MobileRegisterBean data;
        /**
         * List<?> lets elements be read only as Object and allows nothing but null to be added
         * through this reference.
         */
        private List<?> directives;
        /**
         * Declared as Object, so any value fits, and readers must test its runtime type before
         * casting.
         */
        private Object nextScene;
        private OutputSpeechBean outputSpeech;
        /**
         * A primitive boolean, so it is never null and stays false until set to true.
         */
        private boolean shouldEndSession;

        public CardBean getCard() {
            return card;
        }

        public MobileRegisterBean getData() {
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

        public void setData(MobileRegisterBean data) {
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
         * A flat record of device fields, each with a getter and setter. The strings start null
         * and the int fields start at 0, so a stored 0 cannot be told apart from a value that was
         * never set.
         */
        public static class DataBean {
            private String appVersion;
            /**
             * Held as int, so no value above 2147483647 fits. The same bound applies to uid and
             * updatedAt.
             */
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
            /**
             * A plain int with no range checked here. setStatus stores any value, negatives
             * included.
             */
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
         * Four strings for spoken output. text and ssml are kept side by side, and nothing here
         * picks one or checks them against type.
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
     * Session part: an id string plus an attributes object that has no fields.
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

        /**
         * No fields, so attributes carry no values here.
         */
        public static class AttributesBean {
        }
    }
}
