/*
 * Pairs a list of SkillBannerBean banners with a list of SkillCenterBean skills; with getters
 * only, an unset list reads as null.
 */
package com.sdk.orion.bean;

import java.io.Serializable;
import java.util.List;

public class SkillCenterListBean implements Serializable {

    private List<SkillBannerBean> banner_list;

    private List<SkillCenterBean> skill_list;

    public List<SkillBannerBean> getBannerList() {
        return banner_list;
    }

    public List<SkillCenterBean> getSkillList() {
        return skill_list;
    }
}
