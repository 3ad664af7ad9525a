/*
 * Holds the detail record of one skill as a plain data holder: scalar text and score fields, a
 * list of SkillUsage groups that each hold their own UsageDetail lines, and one RemindBean holding
 * a code and a description. Getters use camel-case names, while setters keep the underscore field
 * names. The nested SkillUsage and RemindBean have getters only. No method checks or converts a
 * value, so any field never set reads as null, 0 or 0.0f.
 */
package com.sdk.orion.bean;

import java.io.Serializable;
import java.util.List;

public class SkillCenterDetailBean implements Serializable {

    /**
     * Kept as text, unlike the float scores below, so no number parsing happens in this class.
     */
    private String score_num;//评分
    private String skill_version;//技能版本
    private String skill_name;//技能名
    private String skill_icon;//技能图标
    private String skill_login;//技能登录说明
    private String skill_id;
    /**
     * Held as an int rather than a boolean, and nothing in this class reads meaning into its
     * value.
     */
    private int skill_update;//是否有更新
    private String skill_no;//技能编号
    private String skill_introduce;//技能介绍
    private String platform_id;
    /**
     * Null when never set, and getSkillUsage passes that null straight to callers.
     */
    private List<SkillUsage> skill_usage;//功能使用说明
    private String skill_version_info;//版本说明
    private String skill_company;//开发公司
    /**
     * A float field defaults to 0.0f, so an unset score reads the same as a real zero.
     */
    private float user_skill_score; //用户评分
    private float skill_score;//技能评分
    private String skill_version_update_time;//更新时间
    private String skill_company_url;//公司网站地址

    /**
     * No setter exists for this field, so getRemind returns null unless the field is written some
     * other way.
     */
    private RemindBean remind;

    /**
     * Getters only, with no constructor taking values, so each field stays null unless it is
     * written directly.
     */
    public static class SkillUsage {

        private List<UsageDetail> usage_detail_list;
        private String usage_icon;
        private String usage_type;//功能名称

        public List<UsageDetail> getUsageDetailList() {
            return usage_detail_list;
        }

        public String getUsageIcon() {
            return usage_icon;
        }

        public String getUsageType() {
            return usage_type;
        }
    }

    /**
     * Its only constructor takes the detail string, so there is no no-argument way to build one,
     * and its accessors keep the underscore name.
     */
    public static class UsageDetail {

        private String usage_detail;//功能明细

        public UsageDetail(String detail) {
            this.usage_detail = detail;
        }

        public String getUsage_detail() {
            return usage_detail;
        }

        public void setUsage_detail(String usage_detail) {
            this.usage_detail = usage_detail;
        }
    }

    /**
     * Getters only, so an unset code reads as 0 and an unset desc as null.
     */
    public static class RemindBean {

        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }

    public String getPlatformId() {
        return platform_id;
    }

    public RemindBean getRemind() {
        return remind;
    }

    public String getScoreNum() {
        return score_num;
    }

    public String getSkillCompany() {
        return skill_company;
    }

    public String getSkillCompanyUrl() {
        return skill_company_url;
    }

    public String getSkillIcon() {
        return skill_icon;
    }

    public String getSkillId() {
        return skill_id;
    }

    public String getSkillIntroduce() {
        return skill_introduce;
    }

    public String getSkillLogin() {
        return skill_login;
    }

    public String getSkillName() {
        return skill_name;
    }

    public String getSkillNo() {
        return skill_no;
    }

    public float getSkillScore() {
        return skill_score;
    }

    public int getSkillUpdate() {
        return skill_update;
    }

    public List<SkillUsage> getSkillUsage() {
        return skill_usage;
    }

    public String getSkillVersion() {
        return skill_version;
    }

    public String getSkillVersionInfo() {
        return skill_version_info;
    }

    public String getSkillVersionUpdateTime() {
        return skill_version_update_time;
    }

    public float getUserSkillScore() {
        return user_skill_score;
    }

    /**
     * Setter names follow the underscore fields, not the camel-case getters, so getSkillId pairs
     * with setSkill_id.
     */
    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public void setScore_num(String score_num) {
        this.score_num = score_num;
    }

    public void setSkill_company(String skill_company) {
        this.skill_company = skill_company;
    }

    public void setSkill_company_url(String skill_company_url) {
        this.skill_company_url = skill_company_url;
    }

    public void setSkill_icon(String skill_icon) {
        this.skill_icon = skill_icon;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public void setSkill_introduce(String skill_introduce) {
        this.skill_introduce = skill_introduce;
    }

    public void setSkill_login(String skill_login) {
        this.skill_login = skill_login;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public void setSkill_no(String skill_no) {
        this.skill_no = skill_no;
    }

    public void setSkill_score(float skill_score) {
        this.skill_score = skill_score;
    }

    public void setSkill_update(int skill_update) {
        this.skill_update = skill_update;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getSkillUsage.
     */
    public void setSkill_usage(List<SkillUsage> skill_usage) {
        this.skill_usage = skill_usage;
    }

    public void setSkill_version(String skill_version) {
        this.skill_version = skill_version;
    }

    public void setSkill_version_info(String skill_version_info) {
        this.skill_version_info = skill_version_info;
    }

    public void setSkill_version_update_time(String skill_version_update_time) {
        this.skill_version_update_time = skill_version_update_time;
    }

    public void setUser_skill_score(float user_skill_score) {
        this.user_skill_score = user_skill_score;
    }

}
