/*
 * Holds a skill id and a list of DataBean detail records, and can pass through an Android Parcel.
 * Parcelling covers skillId alone: writeToParcel writes one string and the Parcel constructor
 * reads one back, so an object rebuilt through CREATOR has its skillId and a null data list. Each
 * DataBean holds text fields, a type int, a flat word list and labelled OrderWordsAllBean groups.
 * Of the nested types, only OrderWordsAllBean is Parcelable, and it writes its label and then its
 * word list. The @Keep annotation tells code shrinking to keep this class.
 */
package com.sdk.orion.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 语音技能详情
 */
@Keep
public class SkillDetailData implements Parcelable {

    private String skillId;
    /**
     * Not written to the parcel, so it holds a value only on the instance where it was set.
     */
    private List<DataBean> data;

    /**
     * Reads exactly the one string that writeToParcel writes. A field added to either side must be
     * added to the other at the same position, or every later read shifts.
     */
    protected SkillDetailData(Parcel in) {
        skillId = in.readString();
    }


    /**
     * Not Parcelable itself, and it carries both setters and getters for each field except the two
     * word lists, which have setters too.
     */
    public static class DataBean {

        private String skill_name;
        private String skill_intro;
        private String category_name;
        private String skill_icon_url;
        private String instruction_url;
        private String skill_support_device_tips;
        private String ovs_platform_id;
        private String skill_tts_answer;
        private String skill_sh_company_url;
        private String skill_sh_company;
        private String skill_xb_card;
        /**
         * An int whose values are not interpreted anywhere in this class.
         */
        private int skill_type;
        /**
         * A flat list of words, while order_words_all groups words under a label per entry.
         */
        private List<String> order_words;
        private List<OrderWordsAllBean> order_words_all;

        public String getCategory_name() {
            return category_name;
        }

        public String getInstruction_url() {
            return instruction_url;
        }

        public List<String> getOrder_words() {
            return order_words;
        }

        public List<OrderWordsAllBean> getOrder_words_all() {
            return order_words_all;
        }

        public String getOvs_platform_id() {
            return ovs_platform_id;
        }

        public String getSkill_icon_url() {
            return skill_icon_url;
        }

        public String getSkill_intro() {
            return skill_intro;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getSkill_sh_company() {
            return skill_sh_company;
        }

        public String getSkill_sh_company_url() {
            return skill_sh_company_url;
        }

        public String getSkill_support_device_tips() {
            return skill_support_device_tips;
        }

        public String getSkill_tts_answer() {
            return skill_tts_answer;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public String getSkill_xb_card() {
            return skill_xb_card;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setInstruction_url(String instruction_url) {
            this.instruction_url = instruction_url;
        }

        public void setOrder_words(List<String> order_words) {
            this.order_words = order_words;
        }

        public void setOrder_words_all(List<OrderWordsAllBean> order_words_all) {
            this.order_words_all = order_words_all;
        }

        public void setOvs_platform_id(String ovs_platform_id) {
            this.ovs_platform_id = ovs_platform_id;
        }

        public void setSkill_icon_url(String skill_icon_url) {
            this.skill_icon_url = skill_icon_url;
        }

        public void setSkill_intro(String skill_intro) {
            this.skill_intro = skill_intro;
        }

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
        }

        public void setSkill_sh_company(String skill_sh_company) {
            this.skill_sh_company = skill_sh_company;
        }

        public void setSkill_sh_company_url(String skill_sh_company_url) {
            this.skill_sh_company_url = skill_sh_company_url;
        }

        public void setSkill_support_device_tips(String skill_support_device_tips) {
            this.skill_support_device_tips = skill_support_device_tips;
        }

        public void setSkill_tts_answer(String skill_tts_answer) {
            this.skill_tts_answer = skill_tts_answer;
        }

        public void setSkill_type(int skill_type) {
            this.skill_type = skill_type;
        }

        public void setSkill_xb_card(String skill_xb_card) {
            this.skill_xb_card = skill_xb_card;
        }

        /**
         * Parcelable on its own, so single groups can be put into a Bundle or Intent even though
         * the enclosing DataBean cannot.
         */
        public static class OrderWordsAllBean implements Parcelable {

            private String order_label;
            private List<String> order_words;

            public String getOrder_label() {
                return order_label;
            }

            public List<String> getOrder_words() {
                return order_words;
            }

            public void setOrder_label(String order_label) {
                this.order_label = order_label;
            }

            public void setOrder_words(List<String> order_words) {
                this.order_words = order_words;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Label first, then the word list. The Parcel constructor reads them back in this
                // same order.
                dest.writeString(this.order_label);
                dest.writeStringList(this.order_words);
            }

            /**
             * Leaves both fields null for filling through the setters.
             */
            public OrderWordsAllBean() {
            }

            protected OrderWordsAllBean(Parcel in) {
                this.order_label = in.readString();
                // createStringArrayList builds a new ArrayList, or returns null when a null list
                // was written.
                this.order_words = in.createStringArrayList();
            }

            /**
             * Android looks up this static CREATOR field to rebuild instances. newArray only
             * allocates an array whose slots are null.
             */
            public static final Creator<OrderWordsAllBean> CREATOR = new Creator<OrderWordsAllBean>() {
                @Override
                public OrderWordsAllBean createFromParcel(Parcel source) {
                    return new OrderWordsAllBean(source);
                }

                @Override
                public OrderWordsAllBean[] newArray(int size) {
                    return new OrderWordsAllBean[size];
                }
            };
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getSkillId() {
        return skillId;
    }

    /**
     * Stores the caller's list reference, so edits to that list show through getData, but they
     * never reach a parcel.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.skillId);
    }

    /**
     * Goes through the protected Parcel constructor, so a rebuilt object carries only skillId.
     */
    public static final Creator<SkillDetailData> CREATOR = new Creator<SkillDetailData>() {
        @Override
        public SkillDetailData createFromParcel(Parcel source) {
            return new SkillDetailData(source);
        }

        @Override
        public SkillDetailData[] newArray(int size) {
            return new SkillDetailData[size];
        }
    };
}
