/*
 * Describes one skill-center category: its id, name, type, icon, image, URL, a layout style number
 * with its JSON text, a list of sample queries, and a list of skills. Each skill carries a score,
 * update value, icon, id, name, version, wake-up phrase and usage notes. The top class and its
 * three nested classes all implement Serializable, so a whole category with its lists can go
 * through Java serialization, provided the List objects put in are serializable too. Getters hand
 * back the stored objects directly, and setters store them as given.
 */
package com.sdk.orion.bean;

import java.io.Serializable;
import java.util.List;

public class SkillCenterBean implements Serializable {

    private int category_type;

    private String category_icon;

    private String category_img;

    private List<QueryCollect> query_collect;

    private List<SkillCollect> skill_collect;

    private String category_id;

    private String category_name;

    /**
     * 动态化布局类型
     */
    private int category_style;

    private String category_url;

    /**
     * 动态化JSON数据
     */
    private String category_url_style;

    public int getCategoryType() {
        return category_type;
    }

    public String getCategoryIcon() {
        return category_icon;
    }

    public String getCategoryImg() {
        return category_img;
    }

    public List<QueryCollect> getQueryCollect() {
        return query_collect;
    }

    public List<SkillCollect> getSkillCollect() {
        return skill_collect;
    }

    public String getCategoryId() {
        return category_id;
    }

    public String getCategoryName() {
        return category_name;
    }

    /**
     * category_style is an int layout type paired with the JSON text in category_url_style;
     * nothing here checks that the two agree.
     */
    public int getCategoryStyle() {
        return category_style;
    }

    public String getCategoryUrl() {
        return category_url;
    }

    public String getCategoryUrlStyle() {
        return category_url_style;
    }

    /**
     * Setter names mix forms: some match the field (setCategory_icon), others use camelCase
     * (setCategoryId, setCategoryType), so look up each name rather than guessing the pattern.
     */
    public void setCategory_icon(String category_icon) {
        this.category_icon = category_icon;
    }

    public void setCategory_img(String category_img) {
        this.category_img = category_img;
    }

    public void setCategoryId(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCategoryType(int category_type) {
        this.category_type = category_type;
    }

    public void setCategory_style(int category_style) {
        this.category_style = category_style;
    }

    public void setCategory_url(String category_url) {
        this.category_url = category_url;
    }

    /**
     * Takes a camelCase parameter and assigns it without this, which works because the parameter
     * name differs from the field.
     */
    public void setCategory_url_style(String categoryUrlStyle) {
        category_url_style = categoryUrlStyle;
    }

    public void setSkillCollect(List<SkillCollect> skill_collect) {
        this.skill_collect = skill_collect;
    }

    public void setQueryCollect(List<QueryCollect> query_collect) {
        this.query_collect = query_collect;
    }

    /**
     * One skill inside the category. skill_score is a float and skill_update an int; neither is
     * range-checked, and both read 0 when unset.
     */
    public static class SkillCollect implements Serializable {

        private float skill_score;

        private int skill_update;

        private String skill_icon;

        private String skill_id;

        private String skill_name;

        private String skill_version;

        private String skill_wake_up;

        private List<UsageDetail> usage_detail_list;

        public float getSkillScore() {
            return skill_score;
        }

        public int getSkillUpdate() {
            return skill_update;
        }

        public String getSkillIcon() {
            return skill_icon;
        }

        public String getSkillId() {
            return skill_id;
        }

        public String getSkillName() {
            return skill_name;
        }

        public String getSkillVersion() {
            return skill_version;
        }

        /**
         * This getter mixes camelCase and underscore (getSkillWake_up), while its setter is named
         * setSkill_wake_up.
         */
        public String getSkillWake_up() {
            return skill_wake_up;
        }

        /**
         * Returns the stored list itself, which is null until setUsage_detail_list is called.
         */
        public List<UsageDetail> getUsageDetailList() {
            return usage_detail_list;
        }

        public void setSkill_score(float skill_score) {
            this.skill_score = skill_score;
        }

        public void setSkill_update(int skill_update) {
            this.skill_update = skill_update;
        }

        public void setSkill_icon(String skill_icon) {
            this.skill_icon = skill_icon;
        }

        public void setSkill_id(String skill_id) {
            this.skill_id = skill_id;
        }

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
        }

        public void setSkill_version(String skill_version) {
            this.skill_version = skill_version;
        }

        public void setSkill_wake_up(String skill_wake_up) {
            this.skill_wake_up = skill_wake_up;
        }

        public void setUsage_detail_list(List<UsageDetail> usage_detail_list) {
            this.usage_detail_list = usage_detail_list;
        }
    }

    /**
     * A sample query with no setter, so its text is fixed by the constructor. There is no
     * no-argument constructor, so any code that builds one must pass the query.
     */
    public static class QueryCollect implements Serializable {

        private String query;

        public QueryCollect(String query) {
            this.query = query;
        }

        public String getQuery() {
            return query;
        }
    }

    /**
     * Same pattern as QueryCollect: one usage note, set only in the constructor and read through
     * getUsageDetail.
     */
    public static class UsageDetail implements Serializable {
        /**
         * 使用说明
         */
        private String usage_detail;

        public UsageDetail(String usage_detail) {
            this.usage_detail = usage_detail;
        }

        public String getUsageDetail() {
            return usage_detail;
        }
    }
}
