/*
 * Carries one skill's details as a Parcelable so they can travel in an Intent or Bundle.
 * SkillItemBean parcels only its DataBean, which writes its sixteen fields in a fixed order.
 * DataBean's Parcel constructor reads those fields back in the same order. The CREATOR fields
 * point at separate creator classes that rebuild each object from a parcel. Adding, removing or
 * reordering a field means changing writeToParcel and the Parcel constructor together, or every
 * later field is read from the wrong position.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.os.Parcel;
import android.os.Parcelable;

/** A skill as the skill pages pass it around (intent extra "key_name"). */
public class SkillItemBean implements Parcelable {
    /**
     * Parcelable requires a static field with exactly this name; Android uses it to recreate
     * instances from a parcel.
     */
    public static final Parcelable.Creator<SkillItemBean> CREATOR = new SkillItemBeanCreator();

    private DataBean data;

    public SkillItemBean(DataBean data) {
        this.data = data;
    }

    protected SkillItemBean(Parcel in) {
        // Uses DataBean's class loader so the nested Parcelable's class can be found. A null
        // written by writeParcelable comes back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are handed on unchanged to the nested DataBean's writeToParcel.
        dest.writeParcelable(data, flags);
    }

    public static class DataBean implements Parcelable {
        /**
         * Same required name as the outer class; this creator rebuilds DataBean through its Parcel
         * constructor.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new SkillDataBeanCreator();

        private String skill_id;
        private String skill_name;
        private String skill_icon_url;
        private int skill_type;
        private String skill_intro;
        private String skill_sh_company;
        private String skill_sh_company_url;
        private String skill_support_device_tips;
        private String auth_type;
        private int is_smarthome;
        private String ovs_platform_id;
        /**
         * Held as ArrayList because createStringArrayList returns that type when reading it back.
         */
        private java.util.ArrayList<String> ovs_skill_id;
        private String skill_version;
        private String category_name;
        private java.util.ArrayList<String> order_words;
        private String skill_tts_answer;

        /**
         * Empty constructor, so a DataBean can be built and then filled through its setters.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // The reads must match writeToParcel position by position. For example, skill_type is
            // the fourth value and an int both ways. Reading it as a string instead would shift
            // every field after it.
            skill_id = in.readString();
            skill_name = in.readString();
            skill_icon_url = in.readString();
            skill_type = in.readInt();
            skill_intro = in.readString();
            skill_sh_company = in.readString();
            skill_sh_company_url = in.readString();
            skill_support_device_tips = in.readString();
            auth_type = in.readString();
            is_smarthome = in.readInt();
            ovs_platform_id = in.readString();
            // createStringArrayList returns null when null was written, so a missing list stays
            // null across the round trip.
            ovs_skill_id = in.createStringArrayList();
            skill_version = in.readString();
            category_name = in.readString();
            order_words = in.createStringArrayList();
            skill_tts_answer = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order mirrors the Parcel constructor; keep the two in step.
            dest.writeString(skill_id);
            dest.writeString(skill_name);
            dest.writeString(skill_icon_url);
            dest.writeInt(skill_type);
            dest.writeString(skill_intro);
            dest.writeString(skill_sh_company);
            dest.writeString(skill_sh_company_url);
            dest.writeString(skill_support_device_tips);
            dest.writeString(auth_type);
            dest.writeInt(is_smarthome);
            dest.writeString(ovs_platform_id);
            // writeStringList records null as a null list, which the reader turns back into null.
            dest.writeStringList(ovs_skill_id);
            dest.writeString(skill_version);
            dest.writeString(category_name);
            dest.writeStringList(order_words);
            dest.writeString(skill_tts_answer);
        }

        public String getSkill_tts_answer() {
            return skill_tts_answer;
        }

        public void setSkill_tts_answer(String skill_tts_answer) {
            this.skill_tts_answer = skill_tts_answer;
        }

        public String getSkill_id() {
            return skill_id;
        }

        public void setSkill_id(String skill_id) {
            this.skill_id = skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
        }

        public String getSkill_icon_url() {
            return skill_icon_url;
        }

        public void setSkill_icon_url(String skill_icon_url) {
            this.skill_icon_url = skill_icon_url;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public void setSkill_type(int skill_type) {
            this.skill_type = skill_type;
        }

        public String getSkill_intro() {
            return skill_intro;
        }

        public void setSkill_intro(String skill_intro) {
            this.skill_intro = skill_intro;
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

        public String getSkill_support_device_tips() {
            return skill_support_device_tips;
        }

        public void setSkill_support_device_tips(String skill_support_device_tips) {
            this.skill_support_device_tips = skill_support_device_tips;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public int getIs_smarthome() {
            return is_smarthome;
        }

        public void setIs_smarthome(int is_smarthome) {
            this.is_smarthome = is_smarthome;
        }

        public String getOvs_platform_id() {
            return ovs_platform_id;
        }

        public void setOvs_platform_id(String ovs_platform_id) {
            this.ovs_platform_id = ovs_platform_id;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes show up here and in
         * the next parcel.
         */
        public java.util.ArrayList<String> getOvs_skill_id() {
            return ovs_skill_id;
        }

        public void setOvs_skill_id(java.util.ArrayList<String> ovs_skill_id) {
            this.ovs_skill_id = ovs_skill_id;
        }

        public String getSkill_version() {
            return skill_version;
        }

        public void setSkill_version(String skill_version) {
            this.skill_version = skill_version;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        /**
         * Also the stored list itself; edits by the caller change this bean.
         */
        public java.util.ArrayList<String> getOrder_words() {
            return order_words;
        }

        public void setOrder_words(java.util.ArrayList<String> order_words) {
            this.order_words = order_words;
        }

    }
}
