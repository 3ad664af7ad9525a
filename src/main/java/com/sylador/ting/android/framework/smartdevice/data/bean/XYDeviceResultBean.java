/*
 * Data model for a device-list reply, bound by field name from JSON shaped like the sample below.
 * The response's data carries speaker_list, and each entry is parsed into SpeakerInfo. The nlu
 * part is a typed list of NluBean entries whose slots hold the speaker and SDK identifiers as
 * strings. Field names match the reply's snake_case keys, which is why several accessors contain
 * underscores. Keys with no matching field, such as cur_speaker_index, are dropped during parsing.
 */
package com.sylador.ting.android.framework.smartdevice.data.bean;

import com.sdk.orion.bean.SpeakerInfo;
import java.util.List;

/**
 * 喜马的bean
 */

public class XYDeviceResultBean {

    /**
     * response : {"outputSpeech":{"text":"","type":"PlainText","ssml":"","playBehavior":"REPLACE_ENQUEUED"},"directives":[],"card":{},"data":{"speaker_list":[{"ip":"192.168.2.141","domain":"speaker.example","third_http_url":"http://192.168.2.141:5430","cloud_http_url":"http://speaker.example","third_ws_url":"ws://192.168.2.141:5431","cloud_ws_url":"ws://speaker.example:5433","third_access_token":"<token>","cloud_access_token":"<token>","bssid":"00-00-00-00-00-00","lan_type":1,"sn":"mockSpeaker01","ssid":"testwifi","version":"8.6.2 x86 Ubuntu 64bit"}],"cur_speaker_index":0},"shouldEndSession":false}
     * version : version
     * cookies : {}
     * nlu : [{"env":"inside","domain":"device.control.localmanagelist","slots":{"speaker_sn_version":"jshakdhk","os_type":"asjhakdhk","ovs_sdk_version":"asdasdasd","speaker_sn":"asdasdasd","mobile_os_type":"asdadasd","ovs_sdk_os":"asdasdasd"},"intent":"opposite_talk"}]
     * session : {"sid":"<sid>","attributes":{}}
     */

    private ResponseBean response;
    private String version;
    private CookiesBean cookies;
    private SessionBean session;
    /**
     * Unlike XMResponseBean's untyped nlu, each element is bound to NluBean: unknown keys inside
     * an entry are ignored and missing ones stay null.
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
     * Same shape as XMResponseBean.ResponseBean except for data, which here holds the speaker list
     * instead of token values.
     */
    public static class ResponseBean {
        /**
         * outputSpeech : {"text":"","type":"PlainText","ssml":"","playBehavior":"REPLACE_ENQUEUED"}
         * directives : []
         * card : {}
         * data : {"speaker_list":[{"ip":"192.168.2.141","domain":"speaker.example","third_http_url":"http://192.168.2.141:5430","cloud_http_url":"http://speaker.example","third_ws_url":"ws://192.168.2.141:5431","cloud_ws_url":"ws://speaker.example:5433","third_access_token":"<token>","cloud_access_token":"<token>","bssid":"00-00-00-00-00-00","lan_type":1,"sn":"mockSpeaker01","ssid":"testwifi","version":"8.6.2 x86 Ubuntu 64bit"}],"cur_speaker_index":0}
         * shouldEndSession : false
         */

        private OutputSpeechBean outputSpeech;
        private DataBean data;
        /**
         * Primitive, so a reply without this key reads as false.
         */
        private boolean shouldEndSession;
        private CardBean card;
        private List<?> directives;
        /**
         * Bound to the key "nextScene", whereas XMResponseBean uses "nextSence", so a given key
         * spelling fills at most one of the two.
         */
        private Object nextScene;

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

        public static class OutputSpeechBean {
            /**
             * text :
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
         * Only speaker_list is declared; cur_speaker_index from the sample has no field and is
         * lost, so this bean cannot tell which speaker is current.
         */
        public static class DataBean {
            /**
             * speaker_list : [{"ip":"192.168.2.141","domain":"speaker.example","third_http_url":"http://192.168.2.141:5430","cloud_http_url":"http://speaker.example","third_ws_url":"ws://192.168.2.141:5431","cloud_ws_url":"ws://speaker.example:5433","third_access_token":"<token>","cloud_access_token":"<token>","bssid":"00-00-00-00-00-00","lan_type":1,"sn":"mockSpeaker01","ssid":"testwifi","version":"8.6.2 x86 Ubuntu 64bit"}]
             * cur_speaker_index : 0
             */

            private List<SpeakerInfo> speaker_list;

            /**
             * Returns null when the key is missing and an empty list when the reply sends [], so
             * callers need to handle both before indexing.
             */
            public List<SpeakerInfo> getSpeaker_list() {
                return speaker_list;
            }

            public void setSpeaker_list(List<SpeakerInfo> speaker_list) {
                this.speaker_list = speaker_list;
            }

        }

        /**
         * Has no fields, so card contents are discarded.
         */
        public static class CardBean {
        }
    }

    /**
     * Has no fields, so cookie contents are discarded and only presence or absence remains.
     */
    public static class CookiesBean {

    }

    /**
     * Carries the session sid returned with this reply; attributes are parsed into a type with no
     * fields, so they keep no values.
     */
    public static class SessionBean {
        /**
         * sid : <sid>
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

    /**
     * One recognised utterance, with env, domain and intent as strings and slots as a nested
     * object, each matched to the key of the same name.
     */
    public static class NluBean {
        /**
         * env : inside
         * domain : device.control.localmanagelist
         * slots : {"speaker_sn_version":"jshakdhk","os_type":"asjhakdhk","ovs_sdk_version":"asdasdasd","speaker_sn":"asdasdasd","mobile_os_type":"asdadasd","ovs_sdk_os":"asdasdasd"}
         * intent : opposite_talk
         */

        private String env;
        private String domain;
        /**
         * Slots are bound to a fixed set of six string fields, so any other slot key in a reply is
         * dropped.
         */
        private SlotsBean slots;
        private String intent;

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
         * Field names equal the slot keys exactly; renaming any field leaves that value null after
         * parsing.
         */
        public static class SlotsBean {
            /**
             * speaker_sn_version : jshakdhk
             * os_type : asjhakdhk
             * ovs_sdk_version : asdasdasd
             * speaker_sn : asdasdasd
             * mobile_os_type : asdadasd
             * ovs_sdk_os : asdasdasd
             */

            private String speaker_sn_version;
            private String os_type;
            private String ovs_sdk_version;
            private String speaker_sn;
            private String mobile_os_type;
            private String ovs_sdk_os;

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
}
