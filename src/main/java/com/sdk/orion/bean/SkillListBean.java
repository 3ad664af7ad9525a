/*
 * Holds one category name and its list of DataBean skill entries. DataBean defines value equality
 * over seven of its fifteen fields, with a matching hashCode. It also implements Parcelable,
 * writing and reading fourteen fields, every one but category_name, in one fixed order. Equality
 * ignores auth_type, the big icon, skill_xb_card, corners, ovs_platform_id, ovs_skill_id,
 * category_name and is_smarthome. Two entries that differ only there count as equal in sets, in
 * map keys and in List.contains. Entries that differ only in data_index or isCategory are unequal.
 */
package com.sdk.orion.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 语音技能类型的技能列表
 */
public class SkillListBean implements Serializable {

    private String category_name;
    private List<DataBean> data;

    public String getCategory_name() {
        return category_name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Stored in the Serializable outer list but itself implements Parcelable, the form it uses for
     * passing through Android parcels.
     */
    public static class DataBean implements Parcelable {
        private String skill_id;
        private String skill_name;
        private String skill_tts_answer;
        private String auth_type;
        private String skill_big_icon_url;
        private String skill_icon_url;
        private String skill_xb_card;
        private int skill_type;
        /**
         * Typed ArrayList rather than List to match writeStringList and createStringArrayList in
         * the parcel code.
         */
        private ArrayList<String> corners;
        private String ovs_platform_id;
        private ArrayList<String> ovs_skill_id;
        private String category_name;
        private int is_smarthome; //是否专享技能
        private int data_index;
        private boolean isCategory;

        @Override
        public boolean equals(Object obj) {
            // instanceof is false for null, so equals(null) returns false with no separate check.
            // Subclasses of DataBean also pass this test.
            if (!(obj instanceof DataBean)) {
                return false;
            }
            DataBean bean = (DataBean) obj;
            // TextUtils.equals treats two nulls as equal and null against non-null as unequal, so
            // missing strings compare without throwing.
            return TextUtils.equals(this.skill_id, bean.skill_id) && TextUtils.equals(this.skill_name, bean.skill_name) &&
                TextUtils.equals(this.skill_tts_answer, bean.skill_tts_answer) && TextUtils.equals(this.skill_icon_url, bean.skill_icon_url) &&
                this.skill_type == bean.skill_type && this.data_index == bean.data_index && this.isCategory == bean.isCategory;
        }

        @Override
        public int hashCode() {
            // Mixes the same seven fields that equals compares, so equal beans get equal hashes,
            // and a null string counts as 0. Example: all strings null, skill_type 1, data_index 2
            // and isCategory true give 0, 0, 0, 0, then 1, then 31*1+2=33, then 31*33+1=1024.
            int result = skill_id != null ? skill_id.hashCode() : 0;
            result = 31 * result + (skill_name != null ? skill_name.hashCode() : 0);
            result = 31 * result + (skill_tts_answer != null ? skill_tts_answer.hashCode() : 0);
            result = 31 * result + (skill_icon_url != null ? skill_icon_url.hashCode() : 0);
            // Products may wrap past the int range; only agreement with equals matters for the
            // result.
            result = 31 * result + skill_type;
            result = 31 * result + data_index;
            result = 31 * result + (isCategory ? 1 : 0);
            return result;
        }

        /**
         * No-argument constructor for building an entry through its setters. The Parcel
         * constructor below is the other way to build one.
         */
        public DataBean() {
        }

        public String getAuth_type() {
            return auth_type;
        }

        public String getCategory_name() {
            return category_name;
        }

        public ArrayList<String> getCorners() {
            return corners;
        }

        public int getData_index() {
            return data_index;
        }

        public int getIs_smarthome() {
            return is_smarthome;
        }

        public String getOvs_platform_id() {
            return ovs_platform_id;
        }

        public ArrayList<String> getOvs_skill_id() {
            return ovs_skill_id;
        }

        public String getSkill_big_icon_url() {
            return skill_big_icon_url;
        }

        public String getSkill_icon_url() {
            return skill_icon_url;
        }

        public String getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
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

        public boolean isCategory() {
            return isCategory;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public void setCategory(boolean category) {
            isCategory = category;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setCorners(ArrayList<String> corners) {
            this.corners = corners;
        }

        public void setData_index(int data_index) {
            this.data_index = data_index;
        }

        public void setIs_smarthome(int is_smarthome) {
            this.is_smarthome = is_smarthome;
        }

        public void setOvs_platform_id(String ovs_platform_id) {
            this.ovs_platform_id = ovs_platform_id;
        }

        public void setOvs_skill_id(ArrayList<String> ovs_skill_id) {
            this.ovs_skill_id = ovs_skill_id;
        }

        public void setSkill_big_icon_url(String skill_big_icon_url) {
            this.skill_big_icon_url = skill_big_icon_url;
        }

        public void setSkill_icon_url(String skill_icon_url) {
            this.skill_icon_url = skill_icon_url;
        }

        public void setSkill_id(String skill_id) {
            this.skill_id = skill_id;
        }

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This sequence is the wire format. The Parcel constructor reads the same fields in the
         * same order, so adding or moving a write on one side only shifts every later read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.skill_id);
            dest.writeString(this.skill_name);
            dest.writeString(this.skill_tts_answer);
            dest.writeString(this.skill_icon_url);
            dest.writeString(this.skill_xb_card);
            dest.writeInt(this.skill_type);
            // writeStringList accepts a null list, and the matching createStringArrayList then
            // returns null.
            dest.writeStringList(this.corners);
            dest.writeString(this.ovs_platform_id);
            dest.writeStringList(this.ovs_skill_id);
            dest.writeString(this.auth_type);
            dest.writeString(this.skill_big_icon_url);
            dest.writeInt(this.is_smarthome);
            dest.writeInt(this.data_index);
            // The boolean travels as one byte, 1 for true and 0 for false.
            dest.writeByte(this.isCategory ? (byte) 1 : (byte) 0);
        }

        /**
         * category_name is neither written nor read here, so it is null on a bean rebuilt from a
         * parcel.
         */
        protected DataBean(Parcel in) {
            this.skill_id = in.readString();
            this.skill_name = in.readString();
            this.skill_tts_answer = in.readString();
            this.skill_icon_url = in.readString();
            this.skill_xb_card = in.readString();
            this.skill_type = in.readInt();
            this.corners = in.createStringArrayList();
            this.ovs_platform_id = in.readString();
            this.ovs_skill_id = in.createStringArrayList();
            this.auth_type = in.readString();
            this.skill_big_icon_url = in.readString();
            this.is_smarthome = in.readInt();
            this.data_index = in.readInt();
            // Any non-zero byte reads back as true.
            this.isCategory = in.readByte() != 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild beans from a parcel. newArray
         * returns an array of nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
