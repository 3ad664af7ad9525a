/*
 * Holds one parsed reply to a skill-center detail request as mutable objects. The top-level holder
 * keeps cookie, NLU, response, session and version parts through plain getters and setters, with
 * no checks. The payload path runs from getResponse to getData, which yields a
 * SkillCenterDetailBean from the shared bean package. NLU entries carry a domain, an intent and a
 * slot type with no fields. Any part never set reads as null.
 */
package com.sdk.orion.bean.XYOpenPlatform;

import com.sdk.orion.bean.SkillBannerBean;
import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillCenterDetailBean;

import java.util.List;

/**
 * All five fields start null. Reading the detail payload needs both response and data to be
 * non-null first.
 */
public class XYSkillCenterDetailBean {
    private CookiesBean cookies;
    /**
     * Stores the given list itself, so changes made through getNlu also reach any holder that
     * shares it.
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
     * No fields, so it holds no values.
     */
    public static class CookiesBean {
    }

    /**
     * Domain and intent are free strings that nothing here validates. Slots, once set, are an
     * object with no fields.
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

        public static class SlotsBean {
        }
    }

    /**
     * The reply body with card, payload, directives, next scene, speech output and end flag. Every
     * member is stored exactly as given.
     */
    public static class ResponseBean {
        private CardBean card;
        /**
         * Typed as the shared SkillCenterDetailBean, so setData takes only that type and getData
         * returns it unchanged.
         */
        private SkillCenterDetailBean data;
        /**
         * As List<?>, elements come back only as Object, and nothing but null can be added through
         * this reference.
         */
        private List<?> directives;
        /**
         * Any object fits here, so callers must check its runtime type before casting.
         */
        private Object nextScene;
        private OutputSpeechBean outputSpeech;
        /**
         * Primitive, so it is false by default and can never be null.
         */
        private boolean shouldEndSession;

        public CardBean getCard() {
            return card;
        }

        public SkillCenterDetailBean getData() {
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

        public void setData(SkillCenterDetailBean data) {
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

        public static class DataBean {
            private List<SkillBannerBean> banner_list;
            private List<SkillCenterBean> skill_list;
        }

        /**
         * Four strings for spoken output. text and ssml are held together, and nothing here
         * decides which one applies.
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
     * Session part: an id string plus an attributes object with no fields.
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
