/*
 * Holds one reply: a code and desc, the text, the domain and intent, a sid, and an AnswerBean with
 * reply text and media fields, as in the sample in the field comment. data and skillData are kept
 * as Gson JsonElement, so their contents are untyped here. Callers must check whether each is an
 * object, array, primitive or JsonNull before reading it. AnswerBean.command is typed Object, so
 * its shape is not fixed by this class either.
 */
package com.sdk.orion.bean;

import com.google.gson.JsonElement;

public class OvsBean {

    /**
     * answer : {"audio":"","command":"","image":"","text":"再见","type":"TTS","video":""}
     * code : success
     * data : {}
     * desc : 获取成功
     * domain : chat
     * english_domain : chat
     * intent : chat.close
     * sid : 436606b8-a53e-4cec-99be-9982c5d2ec38
     * skillData : {}
     * text : 再见
     */
    private AnswerBean answer;
    /**
     * code is a String, shown as success in the sample, not a numeric code.
     */
    private String code;
    /**
     * The sample shows an empty object here. Gson's getAsJsonObject throws when the element is not
     * an object, so call isJsonObject first.
     */
    private JsonElement data;
    private String desc;
    private String domain;
    private String english_domain;
    private String intent;
    private String sid;
    private JsonElement skillData;
    private String text;

    public AnswerBean getAnswer() {
        return answer;
    }

    public String getCode() {
        return code;
    }

    public JsonElement getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getDomain() {
        return domain;
    }

    public String getEnglish_domain() {
        return english_domain;
    }

    public String getIntent() {
        return intent;
    }

    public String getSid() {
        return sid;
    }

    public JsonElement getSkillData() {
        return skillData;
    }

    public String getText() {
        return text;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setEnglish_domain(String english_domain) {
        this.english_domain = english_domain;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSkillData(JsonElement skillData) {
        this.skillData = skillData;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class AnswerBean {
        /**
         * audio :
         * command :
         * image :
         * text : 再见
         * type : TTS
         * video :
         */

        private String audio;
        /**
         * Holds whatever value was stored. The sample shows an empty string, so callers must check
         * the runtime type before casting.
         */
        private Object command;
        private String image;
        private String text;
        private String type;
        private String video;

        public String getAudio() {
            return audio;
        }

        public Object getCommand() {
            return command;
        }

        public String getImage() {
            return image;
        }

        /**
         * The accessors for the field text are named getTextX and setTextX, so JavaBeans
         * introspection sees a property named textX, not text. OvsBean.getText reads the outer
         * text field, not this one.
         */
        public String getTextX() {
            return text;
        }

        public String getType() {
            return type;
        }

        public String getVideo() {
            return video;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setCommand(Object command) {
            this.command = command;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTextX(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
