/*
 * Pairs a banner list with a skill list. Both are null until set, with no empty default, so
 * callers must check for null before iterating.
 */
package com.sdk.orion.bean;

import java.util.List;

/**
 * Skill list with its banner row.
 */
public class SkillListWithStyleBean {

    /**
     * The fully qualified java.util.List is the same type as the imported List.
     */
    private java.util.List<SkillBannerBean> banner;
    private java.util.List<SkillListBean> list;

    public java.util.List<SkillBannerBean> getBanner() {
        return banner;
    }

    public void setBanner(java.util.List<SkillBannerBean> banner) {
        this.banner = banner;
    }

    public java.util.List<SkillListBean> getList() {
        return list;
    }

    public void setList(java.util.List<SkillListBean> list) {
        this.list = list;
    }
}
