/*
 * Caches skill detail lists in skill_detail_local, where each row maps a url, the single key, to a
 * JSON response. The response is read and written as a List<SkillDetailData.DataBean> through the
 * TypeToken type. Setting the same url again updates that row.
 */
package com.sdk.orion.ui.baselibrary.db;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.ui.baselibrary.db.base.AbsTractLocalDao;
import com.sdk.orion.ui.baselibrary.db.base.AbstractLocal;

import java.util.List;

public class OrionSkillDetailLocal extends AbstractLocal<List<SkillDetailData.DataBean>> {

    public OrionSkillDetailLocal() {
        super(new AbsTractLocalDao(OrionSdkSQLiteHelper.getInstance(), OrionSdkSQLiteHelper.TABLE_SKILL_DETAIL_LOCAL) {

            @Override
            @NonNull
            protected String[] getKeyNameInTable() {
                return new String[]{"url"};
            }

            @Override
            protected String getDataNameInTable() {
                return "response";
            }
        }, new TypeToken<List<SkillDetailData.DataBean>>(){}.getType());
    }
}
