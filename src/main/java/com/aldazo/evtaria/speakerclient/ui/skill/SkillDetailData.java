/*
 * Holds the details of one skill and lets them pass between Android components as a Parcelable.
 * The nested OrderWordsAllBean holds a labelled group of order words and can be parcelled the same
 * way. writeToParcel and the Parcel constructor must handle the fields in exactly the same order,
 * because a Parcel stores values by position, not by name. Both classes carry @Keep so shrinking
 * tools keep their classes and members.
 */
package com.aldazo.evtaria.speakerclient.ui.skill;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SkillDetailData implements Parcelable {

    private String skill_name;
    private String skill_tts_answer;
    private String skill_intro;
    private String skill_icon_url;
    private String skill_sh_company;
    private String skill_sh_company_url;
    private String skill_support_device_tips;
    /**
     * Unset, this stays 0, which is also what a parcel round trip gives back.
     */
    private int skill_type;
    private String category_name;
    private List<String> order_words;
    /**
     * Holds grouped order words, each with its own label, alongside the flat order_words list.
     */
    private List<OrderWordsAllBean> order_words_all;

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public String getSkill_tts_answer() {
        return skill_tts_answer;
    }

    public void setSkill_tts_answer(String skill_tts_answer) {
        this.skill_tts_answer = skill_tts_answer;
    }

    public String getSkill_intro() {
        return skill_intro;
    }

    public void setSkill_intro(String skill_intro) {
        this.skill_intro = skill_intro;
    }

    public String getSkill_icon_url() {
        return skill_icon_url;
    }

    public void setSkill_icon_url(String skill_icon_url) {
        this.skill_icon_url = skill_icon_url;
    }

    public String getSkill_sh_company() {
        return skill_sh_company;
    }

    public void setSkill_sh_company(String skill_sh_company) {
        this.skill_sh_company = skill_sh_company;
    }

    public String getSkill_sh_company_url() {
        return skill_sh_company_url;
    }

    public void setSkill_sh_company_url(String skill_sh_company_url) {
        this.skill_sh_company_url = skill_sh_company_url;
    }

    public int getSkill_type() {
        return skill_type;
    }

    public void setSkill_type(int skill_type) {
        this.skill_type = skill_type;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<String> getOrder_words() {
        return order_words;
    }

    public void setOrder_words(List<String> order_words) {
        this.order_words = order_words;
    }

    public List<OrderWordsAllBean> getOrder_words_all() {
        return order_words_all;
    }

    public void setOrder_words_all(List<OrderWordsAllBean> order_words_all) {
        this.order_words_all = order_words_all;
    }

    public String getSkill_support_device_tips() {
        return skill_support_device_tips;
    }

    public void setSkill_support_device_tips(String skill_support_device_tips) {
        this.skill_support_device_tips = skill_support_device_tips;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.skill_name);
        dest.writeString(this.skill_tts_answer);
        dest.writeString(this.skill_intro);
        dest.writeString(this.skill_icon_url);
        dest.writeString(this.skill_sh_company);
        dest.writeString(this.skill_sh_company_url);
        dest.writeString(this.skill_support_device_tips);
        dest.writeInt(this.skill_type);
        dest.writeString(this.category_name);
        // A null list is written as a length of -1; createStringArrayList turns that back into
        // null, so a null order_words comes back as null.
        dest.writeStringList(this.order_words);
        // writeList writes each element with writeValue, so every OrderWordsAllBean is stored with
        // its class name, followed by its own writeToParcel output.
        dest.writeList(this.order_words_all);
    }

    /**
     * Leaves every field null or zero, so each value has to be filled in through the setters.
     */
    public SkillDetailData() {
    }

    protected SkillDetailData(Parcel in) {
        this.skill_name = in.readString();
        this.skill_tts_answer = in.readString();
        this.skill_intro = in.readString();
        this.skill_icon_url = in.readString();
        this.skill_sh_company = in.readString();
        this.skill_sh_company_url = in.readString();
        this.skill_support_device_tips = in.readString();
        this.skill_type = in.readInt();
        this.category_name = in.readString();
        this.order_words = in.createStringArrayList();
        // The list is created before readList fills it, so a null order_words_all sent through the
        // parcel comes back as an empty list, not null.
        this.order_words_all = new ArrayList<>();
        // The class loader is what lets readList turn the class names stored by writeList back
        // into OrderWordsAllBean objects.
        in.readList(this.order_words_all, OrderWordsAllBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild instances and
     * typed arrays from a parcel.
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

    @Keep
    public static class OrderWordsAllBean implements Parcelable {

        private String order_label;
        private List<String> order_words;

        public String getOrder_label() {
            return order_label;
        }

        public void setOrder_label(String order_label) {
            this.order_label = order_label;
        }

        public List<String> getOrder_words() {
            return order_words;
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
            dest.writeString(this.order_label);
            dest.writeStringList(this.order_words);
        }

        public OrderWordsAllBean() {
        }

        protected OrderWordsAllBean(Parcel in) {
            this.order_label = in.readString();
            // A word list written as null comes back as null.
            this.order_words = in.createStringArrayList();
        }

        /**
         * Used by readList in the outer class to rebuild each element.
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
