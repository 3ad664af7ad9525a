/*
 * Holds one parsed reply to a device request as plain mutable objects. A top-level holder keeps
 * cookie, NLU, response, session and version parts, and static nested types describe each part.
 * The payload runs down one path: the response leads to a data part whose speaker list carries the
 * results. NLU entries carry a domain, an environment, an intent and a set of string slots. No
 * method computes or checks anything: every getter returns the stored reference as it is, and
 * every setter replaces it, so any part never set reads as null.
 */
package com.sdk.orion.bean.XYOpenPlatform;

import com.sdk.orion.bean.SpeakerInfo;

import java.util.List;

/**
 * All five fields start null and nothing here fills them. Reading the payload, as in
 * getResponse().getData().getSpeaker_list(), needs both response and data to be set, or the chain
 * throws a NullPointerException.
 */
public class XYDeviceResultBean {
    private CookiesBean cookies;
    /**
     * Holds the list object passed to setNlu, not a copy, so edits made through getNlu also change
     * any other holder that shares that list.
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
     * Declares no fields, so an instance stores no values; the outer field records only whether
     * one was set.
     */
    public static class CookiesBean {
    }

    /**
     * One NLU entry with four independent fields. None is checked against the others, so an entry
     * with an intent but null slots is accepted.
     */
    public static class NluBean {
        private String domain;
        private String env;
        private String intent;
        private SlotsBean slots;

        public String getDomain() {
            return domain;
        }

        public String getEnv() {
            return env;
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

        public void setEnv(String env) {
            this.env = env;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public void setSlots(SlotsBean slots) {
            this.slots = slots;
        }

        /**
         * Six string slots whose accessor names keep the fields' underscores, as in getSpeaker_sn
         * and setOvs_sdk_version. Renaming a field therefore means renaming its getter and setter
         * to match.
         */
        public static class SlotsBean {
            private String mobile_os_type;
            private String os_type;
            private String ovs_sdk_os;
            private String ovs_sdk_version;
            private String speaker_sn;
            private String speaker_sn_version;

            public String getMobile_os_type() {
                return mobile_os_type;
            }

            public String getOs_type() {
                return os_type;
            }

            public String getOvs_sdk_os() {
                return ovs_sdk_os;
            }

            public String getOvs_sdk_version() {
                return ovs_sdk_version;
            }

            public String getSpeaker_sn() {
                return speaker_sn;
            }

            public String getSpeaker_sn_version() {
                return speaker_sn_version;
            }

            public void setMobile_os_type(String mobile_os_type) {
                this.mobile_os_type = mobile_os_type;
            }

            public void setOs_type(String os_type) {
                this.os_type = os_type;
            }

            public void setOvs_sdk_os(String ovs_sdk_os) {
                this.ovs_sdk_os = ovs_sdk_os;
            }

            public void setOvs_sdk_version(String ovs_sdk_version) {
                this.ovs_sdk_version = ovs_sdk_version;
            }

            public void setSpeaker_sn(String speaker_sn) {
                this.speaker_sn = speaker_sn;
            }

            public void setSpeaker_sn_version(String speaker_sn_version) {
                this.speaker_sn_version = speaker_sn_version;
            }
        }
    }

    /**
     * The reply body. Besides the data part it carries a card, a directive list with no fixed
     * element type, an untyped next scene, speech output and an end flag.
     */
    public static class ResponseBean {
        private CardBean card;
        private DataBean data;
        /**
         * Because it is typed as List<?>, elements can be read only as Object, and nothing but
         * null can be added through this reference.
         */
        private List<?> directives;
        /**
         * Declared as Object, so any value can be stored here, and a reader must check its runtime
         * type before casting.
         */
        private Object nextScene;
        private OutputSpeechBean outputSpeech;
        /**
         * As a primitive boolean it is never null and reads false until setShouldEndSession(true)
         * is called.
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

        public void setData(DataBean data) {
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
         * Wraps the payload list. getSpeaker_list returns the exact list that was set, or null if
         * none was.
         */
        public static class DataBean {
            private List<SpeakerInfo> speaker_list;

            public List<SpeakerInfo> getSpeaker_list() {
                return speaker_list;
            }

            public void setSpeaker_list(List<SpeakerInfo> speaker_list) {
                this.speaker_list = speaker_list;
            }
        }

        /**
         * Four strings for spoken output. text and ssml sit side by side, and nothing here chooses
         * between them or checks that type agrees with either.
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
     * Session part: an id string plus an attributes object that has no fields and so holds no
     * values.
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
